/*
 * Base activity that gets its presenter from a PresenterViewModel and forwards each lifecycle step
 * to that presenter. It shows the view's messages, dialogs and errors by delegating to the
 * snackbar and dialog helpers. The presenter is obtained in onCreate, bound to the activity in
 * onStart and unbound in onStop, so it holds the view only while the activity is started.
 * Subclasses supply createPresenter and the presenter type T.
 */
package com.evroren.recradio.common;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.mvp.ActivityView;
import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.PresenterViewModel;
import com.evroren.recradio.util.DialogHelper;
import com.evroren.recradio.util.SnackbarHelper;

import java.util.List;

import timber.log.Timber;

public abstract class BaseActivity<T extends BaseActivityPresenter> extends BaseCustomTransitionsActivity implements ActivityView {
    protected T presenter;
    @Nullable
    PresenterViewModel presenterViewModel;

    public abstract T createPresenter();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to every attached fragment, whatever the request code, so each
        // fragment has to check the code itself.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Timber.d("BaseActivity");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application application = getApplication();
        // getApplication is null only before the activity is attached, and the ViewModel factory
        // needs it; failing here gives a clear message.
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(application);
        // Scoped to this activity's ViewModelStore, so a configuration change that recreates the
        // activity gets back the same PresenterViewModel.
        presenterViewModel = new ViewModelProvider(getViewModelStore(), factory).get(PresenterViewModel.class);
        // Unchecked cast: getPresenter must return an instance of T, otherwise a
        // ClassCastException surfaces where presenter is first used as T.
        presenter = (T) presenterViewModel.getPresenter(this);

        // Runs after the presenter is set, so subclasses can use presenter once their
        // super.onCreate returns.
        presenter.onCreate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is bound before presenter.onStart, so start logic can reach it; onStop unbinds
        // before presenter.onStop.
        presenter.bindView(this);
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unbindView();
        presenter.onStop();
    }

    @Override
    public void showCustomMessage(@NonNull SnackBarData data) {
        SnackbarHelper.customSnackBar(this, data);
    }

    public void showCustomMessage(@NonNull SnackBarData data, @DrawableRes int iconRes) {
        SnackbarHelper.customSnackBarWithIcon(this, data, iconRes);
    }

    @Override
    public void showDialog(@Nullable String title, @NonNull String message) {
        DialogHelper.showDialog(this, title, message);
    }

    @Override
    public void showDialog(@Nullable String title, @NonNull String message, @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener, @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener) {
        DialogHelper.showDialog(this, title, message, onPositiveButtonClickListener, onNegativeButtonClickListener);
    }

    @Override
    public void showError(@NonNull String message) {
        SnackbarHelper.snackbar(this, message);
    }

    @Override
    public void showError(@NonNull String message, @Nullable String actionTitle, @Nullable View.OnClickListener actionListener) {
        SnackbarHelper.snackbar(this, message, actionTitle, actionListener);
    }

    @Override
    public void showError(@NonNull Throwable throwable) {
        // The converter prefers the server's own error message and falls back to localized text
        // chosen by status code.
        SnackbarHelper.snackbar(this, ThrowableToStringConverter.convertThrowableToString(this, throwable));
    }

    @Override
    public void showMessage(@NonNull String message) {
        SnackbarHelper.snackbar(this, message);
    }
}
