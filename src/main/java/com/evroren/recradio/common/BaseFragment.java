/*
 * Base fragment that follows the same presenter pattern as the activities. It gets its presenter
 * from a PresenterViewModel, inflates the subclass layout with ButterKnife binding, binds the
 * presenter to the view in onStart and unbinds it in onStop. View requests such as messages,
 * dialogs, errors, keyboard hiding and fragment pushing go to the host activity only when it is a
 * BaseActivity or BaseFragNavActivity. Subclasses provide the presenter, the layout and, if they
 * want one, a title.
 */
package com.evroren.recradio.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.evroren.recradio.mvp.PresenterViewModel;
import com.evroren.recradio2.R;

public abstract class BaseFragment<T extends BaseFragmentPresenter> extends Fragment implements FragmentView {
    public T presenter;
    @Nullable
    PresenterViewModel presenterViewModel;
    /**
     * Set only when a layout was inflated, and released in onDestroyView, so bindings do not
     * outlive the view hierarchy.
     */
    private Unbinder unbinder;

    @Override
    public void activityOnBackPressed(){
        // getActivity is null once the fragment is detached, so this throws NullPointerException
        // then.
        getActivity().onBackPressed();
    }

    public abstract T createPresenter();

    public abstract int getLayout();

    @Nullable
    public String getTitle() {
        return null;
    }

    @Override
    public void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseFragNavActivity) {
            ((BaseFragNavActivity) activity).hideSoftKeyboard();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment rather than its activity, so each fragment has its own
        // PresenterViewModel; the cast below needs getPresenter to return a T.
        presenterViewModel = ViewModelProviders.of(this).get(PresenterViewModel.class);
        presenter = (T) presenterViewModel.getPresenter(this);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A child fragment that is leaving plays the none animation resource instead of the
        // requested one; top-level fragments and entering fragments keep the default behaviour.
        if (!enter && getParentFragment() != null) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.none);
            return animation;
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A layout of -1 skips inflation and binding, leaves presenter.onCreateView uncalled and
        // returns no view.
        if (getLayout() != -1) {
            View v = inflater.inflate(getLayout(), container, false);
            unbinder = ButterKnife.bind(this, v);
            if (presenter != null){
                // Called after ButterKnife binding, so the presenter can rely on the bound views.
                presenter.onCreateView();
            }

            return v;
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is told before unbinding, while the bound view fields are still set.
        if (presenter != null) {
            presenter.onDestroyView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // There is no null check here, so presenter must already be set by onCreate.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null){
            T currentPresenter = this.presenter;
            // The presenter holds this view only from onStart to onStop.
            currentPresenter.bindView((FragmentView)this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.presenter != null) {
            BasePresenter currentPresenter = this.presenter;
            currentPresenter.unbindView();
        }
    }

    /**
     * Empty by default; subclasses override it.
     */
    public void onTabSwitched() {
    }

    @Override
    public void pushFragment(@NonNull BaseFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseFragNavActivity) {
            ((BaseFragNavActivity) activity).pushFragment(fragment);
        }
    }

    @Override
    public void showCustomMessage(@NonNull SnackBarData data) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showCustomMessage(data);
        }
    }

    @Override
    public void showDialog(@Nullable String title, @NonNull String message) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDialog(title, message);
        }
    }

    @Override
    public void showDialog(@Nullable String title, @NonNull String message, @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener, @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDialog(title, message, onPositiveButtonClickListener, onNegativeButtonClickListener);
        }
    }

    @Override
    public void showError(@NonNull String message) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showError(message);
        }
    }

    @Override
    public void showError(@NonNull String message, @Nullable String actionTitle, @Nullable View.OnClickListener actionListener) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showError(message, actionTitle, actionListener);
        }
    }

    @Override
    public void showError(@NonNull Throwable throwable) {
        // The error is processed even when the host is not a BaseActivity and nothing is shown.
        ProcessErrorHelper.processError(throwable);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showError(throwable);
        }
    }
}
