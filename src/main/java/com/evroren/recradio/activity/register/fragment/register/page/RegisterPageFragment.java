/*
 * Registration screen for email and password. Fields are bound with ButterKnife; the screen also
 * toggles password masking, turns the policy text into clickable links, and hides the Facebook
 * button unless prefs report it available. Taps go to RegisterPageFragmentPresenter. Registering
 * first runs validateRegister, whose listener reports back either the typed email and password or
 * the errors; the presenter then calls register on this view, which hands the call straight back.
 * Social sign-in passes the presenter's AuthFascade into authWithVk or authWithFb, and activity
 * results are forwarded to the presenter.
 */
package com.evroren.recradio.activity.register.fragment.register.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.evroren.recradio.activity.register.RegisterActivity;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.util.links.HyperLinksHelper;
import com.evroren.recradio.util.links.TextViewLinkHandler;
import com.evroren.recradio.validator.RegisterValidatorNew;
import com.evroren.recradio2.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import io.reactivex.Single;

import java.util.List;

import store.auth.AuthFascade;

public class RegisterPageFragment extends BaseFragment<RegisterPageFragmentPresenter>
        implements RegisterPageFragmentContract.View {

    /**
     * Current masking state; it starts false, so the password is hidden when the view is first
     * built.
     */
    private boolean passwordVisibleFlag = false;

    @BindView(R.id.email)
    protected EditText email;
    @BindView(R.id.password)
    protected EditText password;

    @BindView(R.id.ic_password_viewer)
    ImageView imageView;

    @BindView(R.id.policyTv)
    TextView policyTv;

    @BindView(R.id.regFbBtn)
    ImageView regFbBtn;

    @NonNull
    public static RegisterPageFragment newInstance() {
        return new RegisterPageFragment();
    }

    @Override
    public RegisterPageFragmentPresenter createPresenter() {
        return new RegisterPageFragmentPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_new_register_page;
    }

    @OnClick(R.id.back)
    public void onBackToolBarClicked() {
        getActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // password and imageView are used just below, so they must already be bound when
        // super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        changePasswordVisibility(passwordVisibleFlag);
        imageView.setOnClickListener(this::onPasswordToggleClick);
        return view;
    }

    /**
     * Each tap flips the flag and reapplies it; for example, false becomes true, which shows the
     * plain text and the visible-eye icon.
     */
    public void onPasswordToggleClick(View v) {
        passwordVisibleFlag = !passwordVisibleFlag;
        changePasswordVisibility(passwordVisibleFlag);
    }

    private void changePasswordVisibility(boolean isShowALL) {
        if (isShowALL) {
            // HideReturnsTransformationMethod shows the characters as typed.
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_password_visible_new);
        } else {
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_password_invisible_new);
        }
    }

    @OnClick(R.id.register)
    public void onRegisterClicked() {
        presenter.onRegisterClicked();
    }

    @Override
    public void validateRegister() {
        // The validator checks only the email and password fields. Even on success,
        // getStringErrors is consulted, so extra messages can still route to validationFail, with
        // null as the field-error list.
        RegisterValidatorNew validator = new RegisterValidatorNew(email, password, new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                if (getStringErrors() != null)
                    presenter.validationFail(null, getStringErrors());
                else
                    presenter.validationSuccess(email.getText().toString(), password.getText().toString());
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                presenter.validationFail(errors, getStringErrors());
            }
        });
        validator.validate();
    }

    // Extra checks beyond the field validator; currently there are none.
    @Nullable
    private List<String> getStringErrors() {
        List<String> errorsList = null;
        return errorsList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so policyTv and regFbBtn are already bound.
        enableHyperLinksAgreement();
        setFbBtnVisibility();
    }

    public void enableHyperLinksAgreement() {
        HyperLinksHelper.enableHyperLinks(policyTv, new TextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                // Only these two link targets are handled; any other url is ignored.
                switch (url) {
                    case "privacy_policy":
                        presenter.onClickPrivacyPolicy();
                        break;
                    case "terms_of_use":
                        presenter.onClickAgreement();
                        break;
                }
            }
        });
    }

    @Override
    public void openAgreement() {
        // requireActivity throws IllegalStateException when the fragment is detached, instead of
        // returning null.
        IntentHelper.openAgreement(requireActivity());
    }

    @Override
    public void openPrivacyPolicy() {
        IntentHelper.openPrivacyPolicy(requireActivity());
    }

    @OnClick(R.id.regVkBtn)
    public void onVkClick() {
        presenter.onVkClick();
    }

    @OnClick(R.id.regFbBtn)
    public void onFacebookClick() {
        presenter.onFacebookClick();
    }

    private void setFbBtnVisibility() {
        // GONE removes the button from the layout rather than leaving an empty gap.
        int visibility = SharedPrefsHelper.isFBAvailable() ? View.VISIBLE : View.GONE;
        regFbBtn.setVisibility(visibility);
    }

    @Override
    public Single<AuthResponse> authWithVk(@NonNull AuthFascade authFascade) {
        // Returns the facade's Single without subscribing; the presenter picks the schedulers,
        // subscribes and keeps the Disposable.
        return authFascade.authWithVk();
    }

    @Override
    public Single<AuthResponse> authWithFb(@NonNull AuthFascade authFascade) {
        // Facebook sign-in is given the host activity, which is null if the fragment is detached.
        return authFascade.authWithFb(getActivity());
    }

    /**
     * RegisterActivity closes with its result; pushed onto another screen (the my-record tab, the
     * login screen) the page just goes back.
     */
    @Override
    public void close(boolean success) {
        if (getActivity() instanceof RegisterActivity) ((RegisterActivity)getActivity()).close(success);
        else activityOnBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the presenter passes it to the AuthFascade's login manager
        // without checking the request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void register(@NonNull String login, @NonNull String password) {
        // Reached from the presenter's validationSuccess; it hands control straight back to start
        // the network request.
        presenter.register(login, password);
    }
}
