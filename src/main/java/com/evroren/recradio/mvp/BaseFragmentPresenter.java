/*
 * Base presenter for fragments: it keeps a CompositeDisposable for subclasses, tracks whether a
 * view binding is the first one, and offers empty lifecycle hooks. Errors, messages, snackbars and
 * dialogs are wrapped in the shared ViewAction classes with the fragment type code. They are then
 * handed to execute or executeBounded.
 */
package com.evroren.recradio.mvp;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.activity.login.fragment.PresenterStringPairAction;
import com.evroren.recradio.data.model.snackbar.SnackBarData;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class BaseFragmentPresenter<T extends FragmentView> extends BasePresenter<T> {

    @NonNull
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * True until the first bindView and never set back, so a presenter kept across view
     * re-creation reports later binds as not first.
     */
    private boolean mFirstBind = true;

    @Override
    public void bindView(T view) {
        super.bindView(view);
        boolean firstBind = this.mFirstBind;
        this.mFirstBind = false;
        // Called after super.bindView; the first call passes true and every later call passes
        // false.
        bindViewAfterTransaction(firstBind);
    }

    public void bindViewAfterTransaction(boolean firstBind) {
    }

    public void updatedStations() {
    }

    public void onCreateView() {
    }

    public void onDestroyView() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Only the subscriptions are disposed, and the disposable cannot hold new ones afterward,
        // since later additions are disposed at once.
        this.compositeDisposable.dispose();
    }

    public void showError(@NonNull String message) {
        // Type 2 falls to MessageViewAction's fragment error branch.
        execute(new MessageViewAction(message, 2));
    }

    public void showError(@NonNull String message, @Nullable String action, @Nullable final View.OnClickListener onClickListener) {
        execute(view -> view.showError(message, action, onClickListener));
    }

    public void showError(@NonNull final Throwable error) {
        // Logged with Timber before display, instead of going through ProcessErrorHelper as the
        // activity presenter does.
        Timber.e(error);
        // Type 1 selects the fragment branch here, as it does for SnackBarViewAction and
        // DialogViewAction below.
        execute(new ErrorViewAction(error, 1));
    }

    public void showDialog(@Nullable String title, @NonNull String message) {
        executeBounded(new PresenterStringPairAction(title, message, 3));
    }

    public void showCustomMessage(@NonNull final SnackBarData snackBarData) {
        execute(new SnackBarViewAction(snackBarData, 1));
    }

    public void showDialog(@Nullable String title, @NonNull String message, @Nullable final DialogInterface.OnClickListener positiveListener, @Nullable final DialogInterface.OnClickListener negativeListener) {
        executeBounded(new DialogViewAction(title, message, positiveListener, negativeListener, 1));
    }

    public static void forwardError(Throwable error, FragmentView view) {
        view.showError(error);
    }

    public static void forwardError(String message, FragmentView view) {
        view.showError(message);
    }

    public static void forwardDialog(String title, String message, FragmentView view) {
        view.showDialog(title, message);
    }

    public static void forwardCustomMessage(SnackBarData data, FragmentView view) {
        view.showCustomMessage(data);
    }

    public static void forwardDialog(String title, String message, DialogInterface.OnClickListener positiveListener,
                                     DialogInterface.OnClickListener negativeListener, FragmentView view) {
        view.showDialog(title, message, positiveListener, negativeListener);
    }
}
