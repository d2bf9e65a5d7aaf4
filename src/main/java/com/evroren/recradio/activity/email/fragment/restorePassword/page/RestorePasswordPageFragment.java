/*
 * Shows the restore password form and passes its events to the presenter. Tapping restore asks the
 * presenter, which calls back validateRestore here. When the email is valid, the presenter calls
 * restore here, and this hands the address back to the presenter to send the request. Both back
 * buttons trigger the activity's back navigation.
 */
package com.evroren.recradio.activity.email.fragment.restorePassword.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.validator.RestorePasswordValidator;
import com.evroren.recradio2.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public class RestorePasswordPageFragment extends BaseFragment<RestorePasswordPageFragmentPresenter>
        implements RestorePasswordPageFragmentContract.View {

    /**
     * These fields are set by RestorePasswordPageFragment_ViewBinding and set back to null by its
     * unbind, so they are only valid while the binding is active.
     */
    @BindView(R.id.form_content)
    protected ViewGroup formContent;
    @BindView(R.id.nested_scroll_view)
    protected NestedScrollView nestedScrollView;
    @BindView(R.id.email)
    protected EditText email;

    @NonNull
    public static RestorePasswordPageFragment newInstance() {
        return new RestorePasswordPageFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_restore_password_page_new;
    }

    @Override
    public RestorePasswordPageFragmentPresenter createPresenter() {
        return new RestorePasswordPageFragmentPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick(R.id.backBottomBtn)
    public void onBackBottomClicked() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.header_back)
    public void onBackToolBarClicked() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.restorePasswordBtn)
    public void onRestoreClicked() {
        presenter.onRestoreClicked();
    }

    @Override
    public void validateRestore() {
        // The validator checks the email field. On success it reads the field's current text and
        // forwards it; on failure it forwards the validation errors, with null for the server
        // field errors.
        RestorePasswordValidator restorePasswordValidator = new RestorePasswordValidator(email, new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                presenter.validationSuccess(email.getText().toString());
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                presenter.validationFail(errors, null);
            }
        });
        restorePasswordValidator.validate();
    }

    /**
     * Called by the presenter once validation passes; the email goes straight back to the
     * presenter, which sends the request.
     */
    @Override
    public void restore(@NonNull String userEmail) {
        presenter.restore(userEmail);
    }
}
