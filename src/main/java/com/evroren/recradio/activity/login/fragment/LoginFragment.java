/*
 * Login form fragment with e-mail and password fields, a password visibility toggle, and buttons
 * for e-mail, VK and Facebook login, registration, password restore and closing. Clicks go to the
 * presenter, which calls back into this view for validation, navigation and the social auth
 * Singles. The e-mail path runs login click, then validateLogin, then validationSuccess on the
 * presenter, then login here, then login on the presenter. onViewCreated copies the host
 * activity's fromScreen into the presenter, so the host must be a LoginActivity and the presenter
 * must already exist.
 */
package com.evroren.recradio.activity.login.fragment;

import android.app.Activity;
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

import com.evroren.recradio.activity.email.fragment.restorePassword.page.RestorePasswordPageFragment;
import com.evroren.recradio.activity.login.LoginActivity;
import com.evroren.recradio.activity.register.fragment.register.page.RegisterPageFragment;
import com.evroren.recradio.chat.util.Preferences;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.validator.LoginValidator;
import com.evroren.recradio2.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import io.reactivex.Single;

import java.util.List;

import store.auth.AuthFascade;

public class LoginFragment
        extends BaseFragment<LoginFragmentPresenter>
        implements LoginFragmentContract.View {

    @BindView(R.id.email)
    protected EditText email;
    @BindView(R.id.password)
    protected EditText password;

    @BindView(R.id.ic_password_viewer) ImageView imageView;
    @BindView(R.id.restorePasswordTv) TextView restorePasswordTv;
    @BindView(R.id.regFbBtn) ImageView regFbBtn;

    /**
     * Lives on the fragment rather than the view, so onViewCreated reapplies the last toggle state
     * when the view is recreated.
     */
    private boolean passwordVisibleFlag = false;

    @NonNull
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the stored state before any click, so the field and icon agree from the start.
        changePasswordVisibility(passwordVisibleFlag);
        imageView.setOnClickListener(view1 -> {
            passwordVisibleFlag = !passwordVisibleFlag;
            changePasswordVisibility(passwordVisibleFlag);
        });

        ((LoginFragmentPresenter)presenter).fromScreen = ((LoginActivity)getActivity()).fromScreen;
        // The Facebook button is shown only when the stored preference says Facebook login is
        // available; otherwise it takes no space.
        setFbBtnVisibility();
    }

    @Override
    public LoginFragmentPresenter createPresenter() {
        return new LoginFragmentPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_new_login_modal;
    }

    @Override
    public void validateLogin() {
        new LoginValidator(email, password, new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                // The e-mail is trimmed but the password is passed untouched, so spaces in a
                // password count.
                presenter.validationSuccess(email.getText()
                        .toString().trim(), password.getText().toString());
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                // Only validator errors are passed; the extra message list is null here.
                presenter.validationFail(errors, null);
            }
        }).validate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter can feed the result to the Facebook login manager.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openMainAcitivty() {
    }

    /**
     * Leaves the login activity; the presenter has already stored a successful login.
     */
    @Override
    public void close() {
        ((LoginActivity) requireActivity()).close();
    }

    @Override
    public void openRestorePasswordFragment() {
        pushFragment(RestorePasswordPageFragment.newInstance());
    }

    @Override
    public void openRegisterActivity() {
        // A launch from chat opens the chat variant of registration; any other fromScreen value
        // opens the plain one.
        if(((LoginActivity)requireActivity()).fromScreen.equals("fromChat")) {
            IntentHelper.openRegisterActivityFromChat(requireActivity());
        }
        else {
            IntentHelper.openRegisterActivity(requireActivity());
        }
    }

    @Override
    public void openAgreement() {
        IntentHelper.openAgreement(requireActivity());
    }

    @Override
    public void openPrivacyPolicy() {
        IntentHelper.openPrivacyPolicy(requireActivity());
    }

    @Override
    public void showProgressBar(boolean show) {

    }

    @Override
    public void openChatActivity() {
        Activity a = getActivity();
        if (getActivity() != null) {
            IntentHelper.openChatActivity(getActivity());
            // The host is finished after starting chat, so back from chat does not return to the
            // login screen.
            a.finish();
        }
    }

    @OnClick(R.id.restorePasswordTv) public void onRestorePasswordClick() {
        presenter.onRestorePasswordClick();
    }

    @OnClick(R.id.login) public void onLoginClicked() {
        presenter.onLoginClicked();
    }

    @OnClick(R.id.regVkBtn) public void onVkClick() {
        presenter.onVkClick();
    }

    @OnClick(R.id.regFbBtn) public void onFacebookClick() {
        presenter.onFacebookClick();
    }

    @OnClick(R.id.register) public void onClickRegister() {
        presenter.openRegistrationFragment();
    }

    @OnClick(R.id.back) public void onCloseClick() { presenter.onCloseClick(); }

    private void setFbBtnVisibility(){
        regFbBtn.setVisibility(SharedPrefsHelper.isFBAvailable() ? View.VISIBLE : View.GONE);
    }
    /**
     * true shows the password as plain text with the visible icon; false masks it and shows the
     * hidden icon.
     */
    private void changePasswordVisibility(boolean passwordVisibleFlag){
        if (passwordVisibleFlag) { // Если поле показываем пароль
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_password_visible_new);
        } else { // Если поле скрываем пароль
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_password_invisible_new);
        }

    }

    @Override
    public Single<AuthResponse> authWithVk(@NonNull AuthFascade authFascade) {
        return authFascade.authWithVk();
    }

    @Override
    public Single<AuthResponse> authWithFb(@NonNull AuthFascade authFascade) {
        // Facebook auth is given the host activity; VK auth needs none.
        return authFascade.authWithFb(getActivity());
    }

    @Override
    public void login(@NonNull String email, @NonNull String password) {
        // Called by the presenter after validation succeeds and sent straight back to it, closing
        // the e-mail login round trip.
        presenter.login(email, password);
    }

    @Override
    public void openRegistrationFragment() {
        pushFragment(RegisterPageFragment.newInstance());
    }

    @Override
    public void setPhoneConfirmed(Boolean result) {
        // The phone-confirmed flag is stored in the chat preferences.
        Preferences.Companion.setPhoneConfirmed(requireContext(), result);
    }
}
