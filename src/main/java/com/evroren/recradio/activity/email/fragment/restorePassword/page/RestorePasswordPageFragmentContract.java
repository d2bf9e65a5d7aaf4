/*
 * Declares the restore-password page's MVP pair: an abstract presenter typed to its View through
 * BaseFragmentPresenter, and the View interface the page implements. The user's email passes as a
 * plain String through restore on both sides.
 */
package com.evroren.recradio.activity.email.fragment.restorePassword.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

public interface RestorePasswordPageFragmentContract {

    abstract class Presenter extends BaseFragmentPresenter<View> {

        public abstract void onRestoreClicked();

        public abstract void restore(@NonNull String userEmail);

        /**
         * Either list may be null, so implementations must check both.
         */
        public abstract void validationFail(@Nullable List<ValidationError> errors, @Nullable List<String> serverFieldErrors);

        public abstract void validationSuccess(@NonNull String email);
    }

    interface View extends FragmentView {

        void validateRestore();

        void restore(@NonNull String userEmail);
    }
}
