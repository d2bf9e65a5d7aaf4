/*
 * Presenter for the edit-profile screen. It tracks the current session (fed by SessionService
 * LiveData), edit mode, app bar collapse and progress state, and pushes them to the view through
 * executeBounded, mostly via updateSessionStatus. User actions such as saving, linking or
 * unlinking social accounts, confirming a phone and logging out start Rx requests. These run on
 * the io scheduler, are observed on the main thread and are added to compositeDisposable; results
 * update the session user and re-render the view. Saving goes through the view: onSaveClick asks
 * it to validate, and it calls back validationSuccess or validationFail. The quality buttons store
 * bitrate 0, 1 or 2 in BitrateManager, and high is gated on premium.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.auth.LoginException;
import com.evroren.recradio.common.ProfileHelper;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitSocialDataSource;
import com.evroren.recradio.util.manager.BitrateManager;
import com.evroren.recradio.util.subscription.SubscriptionHelper;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.evroren.recradio2.R;
import com.mobsandgeeks.saripaar.ValidationError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import store.auth.AuthFascade;

public class EditProfileFragmentPresenter extends EditProfileFragmentContract.Presenter {

    /**
     * Created per presenter; its login manager also receives activity results so that connect
     * flows started with it can finish.
     */
    private final AuthFascade authFascade;
    /**
     * Latest session delivered by SessionService LiveData; null means logged out, which decides
     * what updateSessionStatus renders.
     */
    @Nullable
    private Session session;
    private boolean appBarCollapsed;
    /**
     * Starts true, so a back press on a fresh screen is consumed by onBackPressed and routed
     * through onCancelClick.
     */
    private boolean edit = true;
    /**
     * Remembers the last progress state applied in showProgressBar so onCreateView can reapply it
     * to a recreated view.
     */
    private boolean showProgressBar;
    // Bitrate changes need no reaction here
    final BitrateManager.Listener bitrateListener = bitrate -> {
    };

    public EditProfileFragmentPresenter(@NonNull Fragment fragment) {
        authFascade = new AuthFascade();
        // Uses the fragment as lifecycle owner, so onSessionChanged is called only while the
        // fragment is active and the observer is dropped when it is destroyed.
        SessionService.INSTANCE.getSessionLiveData().observe(fragment, this::onSessionChanged);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the social login manager so a connect flow that opened another
        // activity can complete.
        authFascade.getLoginManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void bindViewAfterTransaction(boolean afterTransaction) {
        super.bindViewAfterTransaction(afterTransaction);
        // The remote profile refresh runs only on the after-transaction bind, not on every bind.
        if (afterTransaction) {
            updateRemote();
        }
    }

    @Override
    public boolean onBackPressed() {
        // In edit mode, back acts as cancel and is consumed; otherwise false lets the caller
        // handle it.
        if (edit) {
            onCancelClick();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onAppBarCollapsed(boolean collapsed) {
        appBarCollapsed = collapsed;
    }

    @Override
    public void onCancelPremiumClick() {
        executeBounded(EditProfileFragmentContract.View::openCancelSubscription);
    }

    @Override
    public void confirmPhone(String phone) {
        // Only digits count: "+7 (912) 345-67-89" becomes "79123456789", 11 digits, inside the
        // accepted 7 to 13 range.
        String numbers = phone.replaceAll("[^0-9]", "");
        if (numbers.length() < 7 || numbers.length() > 13) {
            executeBounded(EditProfileFragmentContract.View::showErrorPhoneFormat);
            return;
        }
        executeBounded(EditProfileFragmentContract.View::hideSoftKeyboard);
        if (session != null) {
            String currentPhone = session.getUser().getPhone();
            // If the digits already match the stored phone, no request is sent; the screen goes
            // back and confirmation opens with the phone as typed. Otherwise the digits are saved
            // first. With no session, nothing happens after hiding the keyboard.
            if (numbers.equals(currentPhone)) {
                executeBounded(disposable -> disposable.activityOnBackPressed());
                executeBounded(disposable -> disposable.openConfirmPhoneFragment(phone));
            } else {
                updateOnlyPhoneInProfile(numbers, true);
            }
        }
    }

    @Override
    public void onConnectVkClick() {
        connect(AuthTypeEnum.VK);
    }

    @Override
    public void onDisconnectedVkClick() {
        // The positive button unlinks the account; the negative one only closes the dialog.
        showDialog(
                App.getContext().getString(R.string.attention),
                App.getContext().getString(R.string.disconnect_vk_question),
                (dialog, which) -> disconnectVk(),
                (dialog, which) -> {
                });
    }

    @Override
    public void onConnectFbClick() {
        connect(AuthTypeEnum.FB);
    }

    @Override
    public void onDisconnectedFbClick() {
        showDialog(
                App.getContext().getString(R.string.attention),
                App.getContext().getString(R.string.disconnect_fb_question),
                (dialog, which) -> disconnectFb(),
                (dialog, which) -> {
                });
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Registered here and removed in onDestroyView, so the listener lives exactly as long as
        // the view.
        BitrateManager.getInstance().addListener(bitrateListener);
        // A recreated view gets the current session, edit mode and collapse state, then the
        // remembered progress state.
        updateSessionStatus();
        executeBounded(disposable -> disposable.showProgressBar(showProgressBar));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BitrateManager.getInstance().removeListener(bitrateListener);
    }

    void disconnectVk() {
        disconnect(AuthTypeEnum.VK);
    }

    void disconnectFb() {
        disconnect(AuthTypeEnum.FB);
    }

    private void disconnect(@NonNull AuthTypeEnum authTypeEnum) {
        // Progress stays visible until doFinally. Success clears the linked flag in the session;
        // on error the view is re-rendered from the unchanged session and the error is shown.
        showProgressBar(true);
        Disposable disposable = RetrofitSocialDataSource.getInstance()
                .disconnect(authTypeEnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    showProgressBar(false);
                })
                .subscribe(generalResponse -> {
                    saveConnected(authTypeEnum, false);
                }, throwable -> {
                    updateSessionStatus();
                    showError(throwable);
                });
        compositeDisposable.add(disposable);
    }

    public void connect(AuthTypeEnum authType) {
        showProgressBar(true);
        // The view builds the login stream from authFascade; on success the linked flag is set,
        // and on failure the view is re-rendered from the session and processLoginError decides
        // whether to show the error.
        executeBounded(disposable -> {
            Disposable loginDisposable = disposable.connect(authType, authFascade)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        showProgressBar(false);
                    })
                    .subscribe(generalResponse -> {
                        saveConnected(authType, true);
                    }, throwable -> {
                        updateSessionStatus();
                        processLoginError(throwable);
                    });
            compositeDisposable.add(loginDisposable);
        });
    }

    private void processLoginError(@NonNull Throwable throwable) {
        // Error code 1 is not reported to the user
        if (throwable instanceof LoginException && ((LoginException) throwable).getErrorCode() == 1) {
            return;
        }
        showError(throwable);
    }

    void saveConnected(@NonNull AuthTypeEnum authTypeEnum, boolean connected) {
        // Reads the session from SessionService rather than the field, mutates its user in place
        // and writes it back with setSession; without a session only the re-render happens.
        SessionService service = SessionService.INSTANCE;
        Session session = service.getSession();
        if (session != null) {
            // Auth types other than VK and FB change no flag, but the session is still written
            // back.
            switch (authTypeEnum) {
                case VK:
                    session.getUser().setConnectedToVk(connected);
                    break;
                case FB:
                    session.getUser().setConnectedToFb(connected);
                    break;
            }
            service.setSession(session);
        }
        updateSessionStatus();
    }

    void showProgressBar(boolean show) {
        executeBounded(disposable -> {
            // The field is set together with the view update so onCreateView can restore the same
            // state.
            showProgressBar = show;
            disposable.showProgressBar(show);
        });
    }

    @Override
    public void onGoToPremiumClick() {
        executeBounded(EditProfileFragmentContract.View::openPremiumActivity);
    }

    @Override
    public void validationFail(@Nullable List<ValidationError> errors, @Nullable List<String> messages) {
        // The dialog text is built from both the validation errors and the extra messages, either
        // of which may be null.
        String message = ValidatorStringUtils.getMessageFromValidationError(errors, messages);
        executeBounded(disposable -> disposable.hideSoftKeyboard());
        showDialog(App.getContext().getString(R.string.attention), message);
    }

    @Override
    public void onClickPrivacyPolicy() {
        executeBounded(EditProfileFragmentContract.View::openPrivacyPolicy);
    }

    @Override
    public void onClickAgreement() {
        executeBounded(EditProfileFragmentContract.View::openAgreement);
    }

    @Override
    public void onCancelClick() {
        // Clearing edit first means that a back press routed back to onBackPressed returns false
        // instead of calling onCancelClick again.
        edit = false;
        executeBounded(disposable -> disposable.activityOnBackPressed());
        updateSessionStatus();
    }

    @Override
    public void onHeaderBackClicked() {
        executeBounded(disposable -> disposable.activityOnBackPressed());
    }

    @Override
    public void onSaveClick() {
        // Nothing is sent here; the view validates its fields and answers with validationSuccess
        // or validationFail.
        executeBounded(disposable -> disposable.hideSoftKeyboard());
        executeBounded(EditProfileFragmentContract.View::validateUpdateProfile);
        updateSessionStatus();
    }

    @Override
    public void onEditClick() {
        edit = true;
        updateSessionStatus();
    }

    @Override
    public void validationSuccess(
            @NonNull String firstName,
            @NonNull String lastName,
            @Nullable String email,
            @Nullable String birthday,
            @Nullable String phone
    ) {
        // Empty names are passed on as null rather than as empty strings.
        String firstNameToUpdate = !firstName.isEmpty() ? firstName : null;
        String lastNameToUpdate = !lastName.isEmpty() ? lastName : null;
        // While logged in, the typed phone is never sent. A non-empty entry or an existing stored
        // phone gives "", and only an empty entry with no stored phone gives null; for example,
        // entry "123" with stored "456" sends "". Without a session, only an empty entry becomes
        // null.
        if (phone != null) {
            if (session != null) {
                if (!phone.isEmpty() || session.getUser().getPhone() != null) {
                    phone = "";
                } else {
                    phone = null;
                }
            } else {
                if (phone.isEmpty()) {
                    phone = null;
                }
            }
        }
        // A full save shows progress, leaves edit mode on success and then navigates back.
        updateProfile(firstNameToUpdate, lastNameToUpdate, email, null, birthday, phone, true, true);
    }

    @Override
    public void onEditAvatarClick() {
        executeBounded(EditProfileFragmentContract.View::showEditPhotoDialog);
    }

    @Override
    public void onLogOutClick() {
        logOut();
    }

    @Override
    public void onLoginRegisterClick() {
        executeBounded(EditProfileFragmentContract.View::openLoginActivity);
    }

    private void logOut() {
        // The local session is logged out whether or not the server call succeeds; on failure the
        // error is shown as well.
        showProgressBar(true);

        compositeDisposable.add(RetrofitAuthDataSource.getInstance().deleteAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SessionService.INSTANCE::logOut, throwable -> {
                    SessionService.INSTANCE.logOut();
                    showError(throwable);
                }));
    }

    @Override
    public void onPushPromoChanged(boolean newValue) {
        // Only the promo flag is sent: no progress bar, edit mode unchanged, and the screen stays
        // open.
        updateProfile(null, null, null, newValue, null, null, false, false);
    }

    /**
     * On success the confirmation screen opens with the digits-only phone that was saved.
     */
    private void updateOnlyPhoneInProfile(@Nullable String phone, boolean progress) {
        if (progress) {
            showProgressBar(true);
        }
        executeBounded(disposable -> {
            Disposable ld = RetrofitAuthDataSource.getInstance().updateProfile(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    phone
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if (progress) {
                            showProgressBar(false);
                        }
                    })
                    .subscribe(updateProfileResponse -> {
                        if (progress) {
                            // Edit mode is left only for calls that showed progress; the updated
                            // user is rendered with the resulting edit flag.
                            edit = false;
                        }
                        User newUser = updateProfileResponse.getUpdateProfileResult()
                                .getUser();
                        if (newUser != null) {
                            disposable.updateUser(newUser, edit);
                            SessionService.INSTANCE.updateUserWithoutNotify(newUser);
                        }
                        disposable.openConfirmPhoneFragment(phone);
                    }, throwable -> {
                        showError(throwable.getMessage());
                    });
            compositeDisposable.add(ld);
        });
    }

    private void updateProfile(
            @Nullable String firstName,
            @Nullable String lastName,
            @Nullable String email,
            @Nullable Boolean pushPromo,
            @Nullable String birthday,
            @Nullable String phone,
            boolean editProfileProgress,
            boolean callOnHeaderBackClicked
    ) {
        if (editProfileProgress) {
            showProgressBar(true);
        }
        executeBounded(disposable -> {
            Disposable ld = RetrofitAuthDataSource.getInstance().updateProfile(
                    firstName,
                    lastName,
                    email,
                    null,
                    pushPromo,
                    birthday,
                    phone
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if (editProfileProgress) {
                            showProgressBar(false);
                        }
                    })
                    .subscribe(updateProfileResponse -> {
                        // Edit mode is cleared before rendering so the view shows the saved
                        // profile read-only.
                        if (editProfileProgress) {
                            edit = false;
                        }
                        User newUser = updateProfileResponse.getUpdateProfileResult(
                        ).getUser();
                        if (newUser != null) {
                            disposable.updateUser(newUser, edit);
                            SessionService.INSTANCE.updateUserWithoutNotify(newUser);
                        }
                        // Only the full-profile save navigates back; the promo toggle leaves the
                        // user on the screen.
                        if (callOnHeaderBackClicked) {
                            onHeaderBackClicked();
                        }
                    }, throwable -> {
                        showError(throwable.getMessage());
                    });
            compositeDisposable.add(ld);
        });
    }

    @Override
    public void onQualityLowClick() {
        // Bitrate values 0, 1 and 2 are written only when the matching option is enabled.
        if (isQualityLowEnabled()) {
            BitrateManager.getInstance().setBitrate(0);
        }
    }

    @Override
    public void onQualityMediumClick() {
        if (isQualityMediumEnabled()) {
            BitrateManager.getInstance().setBitrate(1);
        }
    }

    @Override
    public void onQualityHighClick() {
        if (isQualityHighEnabled()) {
            BitrateManager.getInstance().setBitrate(2);
        }
    }

    @Override
    public boolean isQualityLowEnabled() {
        // Low and medium are always enabled; high depends on the premium check.
        return true;
    }

    @Override
    public boolean isQualityMediumEnabled() {
        return true;
    }

    @Override
    public boolean isQualityHighEnabled() {
        return SubscriptionHelper.isPremium();
    }

    @Override
    public boolean isQualityLowSelected() {
        return isQualityLowEnabled()
                && BitrateManager.getInstance().getBitrate() == 0;
    }

    @Override
    public boolean isQualityMediumSelected() {
        // && binds tighter than ||, so medium also shows as selected when the stored bitrate is 2
        // but high is disabled. For example, a non-premium user with bitrate 2 sees medium
        // selected.
        return isQualityMediumEnabled()
                && BitrateManager.getInstance().getBitrate() == 1
                || !isQualityHighEnabled()
                && BitrateManager.getInstance().getBitrate() == 2;
    }

    @Override
    public boolean isQualityHighSelected() {
        return isQualityHighEnabled()
                && BitrateManager.getInstance().getBitrate() == 2;
    }

    public void updateSessionStatus() {
        executeBounded(view -> {
            view.setLoggedIn(session != null);
            view.setCollapsed(appBarCollapsed);
            // The field is copied once so that the null check and updateUser use the same session.
            Session currentSession = session;
            if (currentSession != null) {
                view.updateUser(currentSession.getUser(), edit);
            }
        });
    }

    private void updateRemote() {
        // Logged-out users skip the refresh. A successful fetch is ignored here; only errors are
        // shown.
        if (session == null) {
            return;
        }
        ProfileHelper.INSTANCE.getProfileWithoutLogInApp(
                compositeDisposable,
                user -> null,
                throwable -> {
                    showError(throwable.getMessage());
                    return null;
                }
        );
    }

    public void onSessionChanged(Session newSession) {
        // Edit is derived from the previous session. A first login (null to a session) gives
        // false, while replacing or clearing an existing session gives true.
        edit = session != null;
        session = newSession;
        updateSessionStatus();

        // On logout the view shows the logged-out state, scrolls to the top, hides progress and
        // closes the screen.
        if (session == null) {
            executeBounded(view -> {
                view.setLoggedIn(session != null);
                view.setCollapsed(appBarCollapsed);
                view.scrollToTop(false);
                showProgressBar(false);
                view.activityOnBackPressed();
            });
        }
    }
}
