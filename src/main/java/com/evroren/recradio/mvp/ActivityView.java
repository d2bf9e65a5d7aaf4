/*
 * Contract a presenter uses to reach its activity through the view it holds. The showDialog and
 * showError overloads add optional parts: listeners for the two dialog buttons, an action title
 * with its click listener, or a Throwable in place of text. The nullable parameters may be passed
 * as null.
 */
package com.evroren.recradio.mvp;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.snackbar.SnackBarData;

/**
 * What an activity shows for its presenter: messages, errors and dialogs.
 */
public interface ActivityView extends MvpView {

    void showMessage(@NonNull String message);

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
