package com.evroren.recradio.mvp;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.data.model.snackbar.SnackBarData;

/**
 * What a fragment offers its presenter. Messages, dialogs and navigation are carried out by the
 * host activity.
 */
public interface FragmentView extends MvpView {

    void activityOnBackPressed();

    void hideSoftKeyboard();

    /**
     * Same as hideSoftKeyboard; some contracts ask for it under this name.
     */
    default void hideKeyboard() {
        hideSoftKeyboard();
    }

    void pushFragment(@NonNull BaseFragment fragment);

    void showCustomMessage(@NonNull SnackBarData data);

    void showDialog(@Nullable String title, @NonNull String message);

    void showDialog(@Nullable String title, @NonNull String message,
                    @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                    @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener);

    void showError(@NonNull String message);

    void showError(@NonNull String message, @Nullable String actionTitle,
                   @Nullable View.OnClickListener actionListener);

    void showError(@NonNull Throwable throwable);
}
