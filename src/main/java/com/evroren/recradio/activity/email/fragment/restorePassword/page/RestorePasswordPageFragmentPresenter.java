/*
 * Drives the restore password screen: it asks the view to validate, receives the result, and sends
 * the email to the auth data source's forgotPassword call. The request runs on an io thread and
 * delivers its result on the main thread, where a message or an error is shown. The static helpers
 * let small callback classes call in: RestorePasswordResultConsumer uses handleRestoreResponse,
 * and RestorePasswordViewAction uses dispatchRestore.
 */
package com.evroren.recradio.activity.email.fragment.restorePassword.page;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.evroren.recradio2.R;
import com.mobsandgeeks.saripaar.ValidationError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RestorePasswordPageFragmentPresenter extends RestorePasswordPageFragmentContract.Presenter {

    public static void handleRestoreResponse(RestorePasswordPageFragmentPresenter presenter,
            GeneralResponse baseResponse) {
        presenter.showRestoreMessage(baseResponse);
    }

    // Runs when the restore request completes; nothing is left to do there.
    public static void onRestoreFinished() {
    }

    public static void dispatchRestore(String email, RestorePasswordPageFragmentContract.View view) {
        view.restore(email);
    }

    @Override
    public void onRestoreClicked() {
        execute(RestorePasswordPageFragmentContract.View::validateRestore);
    }

    @Override
    public void restore(@NonNull String userEmail) {
        executeBounded(RestorePasswordPageFragmentContract.View::hideSoftKeyboard);
        // The subscription joins compositeDisposable, so it is disposed along with the presenter's
        // other subscriptions. A success goes through RestorePasswordResultConsumer kind 0, and an
        // error goes to showError.
        compositeDisposable.add(RetrofitAuthDataSource.getInstance()
                .forgotPassword(userEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(RestorePasswordPageFragmentPresenter::onRestoreFinished)
                .subscribe(new RestorePasswordResultConsumer(this, 0), this::showError));
    }

    @Override
    public void validationFail(@Nullable List<ValidationError> errors, @Nullable List<String> serverFieldErrors) {
        // Merges local validation errors and server field errors into one message; the keyboard is
        // then hidden and the message shown under the attention title.
        String message = ValidatorStringUtils.getMessageFromValidationError(errors, serverFieldErrors);
        executeBounded(RestorePasswordPageFragmentContract.View::hideSoftKeyboard);
        showDialog(App.getContext().getString(R.string.attention), message);
    }

    @Override
    public void validationSuccess(@NonNull String email) {
        executeBounded(v -> v.restore(email));
    }

    private void showRestoreMessage(@NonNull GeneralResponse baseResponse) {
        String message = baseResponse.getMessage();
        // A null or empty message shows no dialog, so a response without text gives the user no
        // feedback.
        if (!TextUtils.isEmpty(message)) {
            showDialog(App.getContext().getString(R.string.attention), message);
        }
    }
}
