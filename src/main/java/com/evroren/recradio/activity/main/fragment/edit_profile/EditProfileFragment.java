/*
 * Edit-profile screen view: it shows the profile form, account type, stream quality and social
 * switches, sends every click to EditProfileFragmentPresenter, and the presenter calls back
 * through the contract methods to refresh data or navigate. The presenter pushes data in through
 * updateUser, which stores the User that the switch handlers and avatar border read later.
 * Programmatic switch updates are bracketed by guard flags so that they do not reach the presenter
 * as user actions. A successful avatar crop sets avatarWasUpdated, so the next full updateUser
 * keeps the local preview instead of reloading the server avatar. Saving goes through
 * validateUpdateProfile, which validates the email only when it changed.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.evroren.recradio.activity.dialogs.ChangePhotoDialog;
import com.evroren.recradio.activity.dialogs.ExitFromAccountDialog;
import com.evroren.recradio.chat.util.Preferences;
import com.evroren.recradio.common.BaseFragNavActivity;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.databinding.IncludeAccountTypeBinding;
import com.evroren.recradio.databinding.IncludeStreamQualityBinding;
import com.evroren.recradio.extensions.ImageExtensionsKt;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.validator.UpdateProfileValidator;
import com.evroren.recradio.view.PopUpSuccessConfirmPhone;
import com.evroren.recradio2.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import store.auth.AuthFascade;

public class EditProfileFragment extends BaseFragment<EditProfileFragmentPresenter>
        implements EditProfileFragmentContract.View {
    /**
     * Argument key written by newInstance(Boolean) and read back, defaulting to false, in
     * premiumBottom.
     */
    public static String FROM_PREMIUM = "FROM_PREMIUM";

    @BindView(R.id.avatar_image)
    CircleImageView avatarImage;

    @BindView(R.id.fbSwitchLayout)
    ConstraintLayout fbSwitchLayout;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.last_name)
    EditText lastName;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.promo_switch)
    SwitchCompat promoSwitch;

    @BindView(R.id.confirm_btn)
    MaterialButton confirmBtn;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.vkSwitch)
    SwitchCompat vkSwitch;

    @BindView(R.id.fbSwitch)
    SwitchCompat fbSwitch;

    @BindView(R.id.save)
    View save;

    @BindView(R.id.cancel)
    View cancel;

    @BindView(R.id.progress_bar)
    View progressBar;

    @BindView(R.id.log_out)
    View logOut;

    @BindView(R.id.edit_avatar_button)
    View editAvatarButton;

    @BindView(R.id.nested_scroll_view)
    protected NestedScrollView nestedScrollView;

    /** The account's type: free with the way to premium, or premium with the way to cancel. */
    private IncludeAccountTypeBinding accountType;

    /**
     * Binding for the included stream-quality block; its enabled and selected states always come
     * from the presenter through showStreamQuality.
     */
    private IncludeStreamQualityBinding streamQuality;

    /**
     * Last user passed to updateUser, null before that; the switch handlers read it only after a
     * guard flag is true, and the flags only become true inside updateUser after this is assigned.
     */
    private User user;
    /**
     * Set by a successful crop result and consumed by the next updateUser with header false, which
     * skips the server avatar once and then resets it.
     */
    private boolean avatarWasUpdated = false;
    /**
     * Kept so updateConfirmBtn can remove the previous watcher; without that, each refresh would
     * stack another watcher comparing against an older phone number.
     */
    private TextWatcher phoneWatcher;
    // Guard flags that keep switch listeners silent while switches are set programmatically
    boolean shouldVkSwitchRun = false;
    boolean shouldFbSwitchRun = false;
    boolean shouldPromoSwitchRun = false;
    /**
     * Height in px of the collapsed header: the dimension chosen by login mode plus the status bar
     * height, or 0 when the fragment has no activity.
     */
    private int getCollapsedHeight(boolean isFullLogin) {
        final Context context  = getActivity();

        if (isFullLogin) {
            if (context == null) return 0;
            return context.getResources().getDimensionPixelSize(R.dimen.collapsed_header_height)
                    + BarsHeightHelper.getStatusBarHeight(context);
        } else {
            if (context == null) return 0;
            return context.getResources().getDimensionPixelSize(
                    R.dimen.profile_collapsed_header_height)
                    + BarsHeightHelper.getStatusBarHeight(context);
        }
    }

    /**
     * Expanded header height, built like getCollapsedHeight from the larger dimensions;
     * setupNestedScroll uses it for both padding and margin.
     */
    private int getExpandedHeight(boolean isFullLogin) {
        final Context context = getActivity();
        if (isFullLogin) {

            if (context == null) return 0;
            return context.getResources().getDimensionPixelSize(R.dimen.collapsing_header_height)
                    + BarsHeightHelper.getStatusBarHeight(context);
        } else {
            if (context == null) return 0;
            return context.getResources().getDimensionPixelSize(R.dimen.profile_header_height) +
                    BarsHeightHelper.getStatusBarHeight(context);
        }
    }

    /**
     * Creates the fragment with no arguments, so premiumBottom finds no bundle.
     */
    @NonNull
    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }


    /**
     * Stores the flag in the arguments bundle so it survives fragment recreation.
     */
    @NonNull
    public static EditProfileFragment newInstance(Boolean fromPremium) {
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putBoolean(FROM_PREMIUM, fromPremium);
        fragment.setArguments(args);
        return fragment;
    }

    private void premiumBottom() {
        Bundle args = getArguments();
        if (args != null) {
            boolean fromSub = args.getBoolean(FROM_PREMIUM, false);
        }

    }

    /**
     * Hides the whole Facebook row, not just its switch, when SharedPrefsHelper reports Facebook
     * as unavailable.
     */
    private void setFbSwitchVisibility() {
        int visibility = SharedPrefsHelper.isFBAvailable() ? View.VISIBLE : View.GONE;

        fbSwitchLayout.setVisibility(visibility);
    }

    /**
     * Pulls the scroll view up by the expanded header height and pads its content down by the same
     * amount, so the content starts under the header but scrolls beneath it. For example, with an
     * expanded height of 300 px, the top margin becomes -300 and the top padding 300; the bottom
     * padding is forced to 0.
     */
    private void setupNestedScroll(boolean isFullLogin) {
        nestedScrollView.setPadding(nestedScrollView.getPaddingLeft(), getExpandedHeight(isFullLogin),
                nestedScrollView.getPaddingRight(), 0);
        final ViewGroup.MarginLayoutParams nestedScrollLayoutParams = (ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams();
        nestedScrollLayoutParams.setMargins(nestedScrollLayoutParams.leftMargin,
                -getExpandedHeight(isFullLogin),
                nestedScrollLayoutParams.rightMargin,
                nestedScrollLayoutParams.bottomMargin);
        nestedScrollView.setLayoutParams(nestedScrollLayoutParams);
    }




    /**
     * Sends the raw field text, which updateUser fills with a leading "+".
     */
    @OnClick(R.id.confirm_btn)
    public void confirmPhone(){
        presenter.confirmPhone(phone.getText().toString());
    }



    /**
     * The presenter sees every result first; only the crop request is then handled here, and only
     * on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Set before the preview is shown so a later updateUser does not overwrite the new
                // avatar with the server one.
                avatarWasUpdated = true;
                final CropImage.ActivityResult crop = data != null ? (CropImage.ActivityResult) data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT) : null;
                final Uri resultUri = crop.getUri();
                // The tag holds the local file path of the preview.
                avatarImage.setTag(resultUri.getPath());
                avatarImage.setImageURI(resultUri);
            }
        }
    }

    @OnClick(R.id.avatar_image)
    public void onAvatarClick() {
        presenter.onEditAvatarClick();
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        presenter.onHeaderBackClicked();
    }

    @OnClick(R.id.edit_avatar_button)
    public void onEditAvatarClick() {
        presenter.onEditAvatarClick();
    }

    /**
     * Logout runs only when the user confirms in the dialog; the callback is attached after show
     * and is invoked by the dialog later.
     */
    @OnClick(R.id.log_out)
    public void onLogOutClick() {
        final ExitFromAccountDialog exitFromAccountDialog = new ExitFromAccountDialog();
        exitFromAccountDialog.show(getChildFragmentManager(), "ExitFromAccountDialog");
        exitFromAccountDialog.setExitFromAccount(() -> {
            presenter.onLogOutClick();
            return null;
        });
    }



    @OnClick(R.id.privacy_policy_info)
    public void onClickPrivacyPolicy() {
        presenter.onClickPrivacyPolicy();
    }

    @OnClick(R.id.user_agreement_info)
    public void onClickAgreement() {
        presenter.onClickAgreement();
    }


    @OnClick(R.id.save)
    public void onSaveClick() {
        presenter.onSaveClick();
    }

    /**
     * The include bindings must exist before showStreamQuality and before presenter.onEditClick,
     * because updateUser writes to accountType and streamQuality.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        premiumBottom();
        accountType = IncludeAccountTypeBinding.bind(view.findViewById(R.id.account_type_include));
        accountType.goToPremium.setOnClickListener(v -> presenter.onGoToPremiumClick());
        accountType.cancelPremium.setOnClickListener(v -> presenter.onCancelPremiumClick());
        streamQuality = IncludeStreamQualityBinding.bind(view.findViewById(R.id.stream_quality_include));
        // Each quality button lets the presenter change the choice first, then redraws all three
        // buttons so exactly the presenter's selection is shown.
        streamQuality.qualityLow.setOnClickListener(v -> { presenter.onQualityLowClick(); showStreamQuality(); });
        streamQuality.qualityMedium.setOnClickListener(v -> { presenter.onQualityMediumClick(); showStreamQuality(); });
        streamQuality.qualityHigh.setOnClickListener(v -> { presenter.onQualityHighClick(); showStreamQuality(); });
        showStreamQuality();
        presenter.onEditClick();
        // The switch listeners attach here, but they stay silent until updateUser sets the guard
        // flags to true.
        vkSwitch.setOnCheckedChangeListener(this::onVkSwitchChanged);

        fbSwitch.setOnCheckedChangeListener(this::onFbSwitchChanged);

        promoSwitch.setOnCheckedChangeListener(this::onPromoSwitchChanged);
        // Also called from updateUser; the preference is cleared right after showing, so the popup
        // appears once per stored request.
        showAchievementPopup();
    }


    /** Marks the chosen quality; high is locked without premium. */
    private void showStreamQuality() {
        streamQuality.qualityLow.setEnabled(presenter.isQualityLowEnabled());
        streamQuality.qualityLow.setSelected(presenter.isQualityLowSelected());
        streamQuality.qualityMedium.setEnabled(presenter.isQualityMediumEnabled());
        streamQuality.qualityMedium.setSelected(presenter.isQualityMediumSelected());
        streamQuality.qualityHigh.setEnabled(presenter.isQualityHighEnabled());
        streamQuality.qualityHigh.setSelected(presenter.isQualityHighSelected());
    }

    @Override
    public void openAgreement() {
        IntentHelper.openAgreement(requireActivity());
    }

    /**
     * Offers gallery, camera or removal; removal resets the image to the default and clears the
     * tag, so no local preview path remains. The lambdas return Unit.INSTANCE because the dialog
     * takes Kotlin functions.
     */
    @Override
    public void showEditPhotoDialog() {
        final ChangePhotoDialog dialog = new ChangePhotoDialog();
        dialog.setOnGallery(() -> { openFromGallery(); return Unit.INSTANCE; });
        dialog.setOnMakePhoto(() -> { openAvatarLoader(); return Unit.INSTANCE; });
        dialog.setOnRemovePhoto(() -> {
            ImageExtensionsKt.loadImageWithDefault(avatarImage, null);
            avatarImage.setTag(null);
            return Unit.INSTANCE;
        });
        dialog.show(getChildFragmentManager(), ChangePhotoDialog.TAG);
    }

    /**
     * Crops to an oval with a fixed 1:1 ratio; starting with this fragment routes the result to
     * this fragment's onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    @Override
    public void openAvatarLoader() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final CropImage.ActivityBuilder crop = CropImage.activity();

            final CropImageView.CropShape value = CropImageView.CropShape.OVAL;
            crop.setCropShape(value);
            crop.setAspectRatio(1, 1);
            crop.setFixAspectRatio(true);
            crop.start(activity, EditProfileFragment.this);
        }
    }

    @Override
    public void openCancelSubscription() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openManageSubscription(activity);
        }
    }

    /**
     * The "fromEditProfile" marker tells the phone activity which screen opened it.
     */
    @Override
    public void openConfirmPhoneFragment(String phone) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.requestPhoneActivity(activity, phone, "fromEditProfile");
        }
    }

    /**
     * Launches the same oval 1:1 crop flow as openAvatarLoader, so its result also ends in
     * onActivityResult.
     */
    public void openFromGallery(){
        final  FragmentActivity activity = getActivity();
        if (activity != null) {
            CropImage.getPickImageChooserIntent(requireContext());
            final CropImage.ActivityBuilder crop = CropImage.activity();
            final CropImageView.CropShape value = CropImageView.CropShape.OVAL;
            crop.setCropShape(value);
            crop.setAspectRatio(1, 1);
            crop.setFixAspectRatio(true);
            crop.start(activity, EditProfileFragment.this);
        }
    }

    @Override
    public void openLoginActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openLoginActivity(activity);
        }
    }

    @Override
    public void openPremiumActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openPremiumActivity(activity);
        }
    }

    @Override
    public void openPrivacyPolicy() {
        IntentHelper.openPrivacyPolicy(requireActivity());
    }

    /**
     * Reapplies the header insets, then reports the app bar as expanded (false) to the presenter.
     */
    @Override
    public void scrollToTop(boolean isFullLogin) {
        setupNestedScroll(isFullLogin);
        presenter.onAppBarCollapsed(false);
    }



    public void setBorderColorAvatar() {
        user.isPremium();
        // Premium border highlighting is currently switched off
        if (false) {
            if (user.getPremiumInfo().getPeriod() != null && user.getPremiumInfo().getPeriod().equalsIgnoreCase("Month")) {
                avatarImage.setBorderColor(getResources().getColor(R.color.subscription_month_color));
                avatarImage.setBorderWidth(4);
            } else {
                avatarImage.setBorderColor(getResources().getColor(R.color.subscription_year_color));
                avatarImage.setBorderWidth(4);
            }
        }
    }

    @Override
    public void setCollapsed(boolean isFullLogin) {

    }

    /**
     * Only reapplies the scroll insets for the given login mode.
     */
    @Override
    public void setLoggedIn(boolean isFullLogin) {
        setupNestedScroll(isFullLogin);
    }

    /**
     * One-shot popup driven by a stored preference flag, which is reset to false after the dialog
     * is shown.
     */
    public void showAchievementPopup(){
        if (Preferences.Companion.isNeedShowPopUpSuccessConfirmPhone(requireContext())) {
            PopUpSuccessConfirmPhone popUpSuccessConfirmPhone = new PopUpSuccessConfirmPhone();
            if (popUpSuccessConfirmPhone.getDialog() != null && popUpSuccessConfirmPhone.getDialog().getWindow() != null)
                popUpSuccessConfirmPhone.getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            popUpSuccessConfirmPhone.show(getParentFragmentManager(), "PopUpSuccessConfirmPhone.TAG");
            Preferences.Companion.setNeedShowPopUpSuccessConfirmPhone(requireContext(), false);
        }
    }

    @Override
    public void showErrorPhoneFormat() {
        showError(requireActivity().getResources().getString(R.string.chat_phone_verification_format_error));
    }

    @Override
    public void showProgressBar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the confirm button whenever the field differs from "+" plus the stored phone, or when
     * it matches but is unconfirmed. For example, with previousPhone "79001234567" and the number
     * confirmed, the field "+79001234567" hides the button, and typing one more digit shows it
     * again.
     */
    public void updateConfirmBtn(String previousPhone, Boolean phoneConfirmedCheckbox){
        if (phoneWatcher != null) {
            phone.removeTextChangedListener(phoneWatcher);
        }
        phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                boolean phoneNumberUnchanged = ("+" + previousPhone).equals(s.toString());

                if (phoneNumberUnchanged){
                    if (phoneConfirmedCheckbox){
                        confirmBtn.setVisibility(View.GONE);
                    }
                    else {
                        confirmBtn.setVisibility(View.VISIBLE);
                    }
                }else {
                    confirmBtn.setVisibility(View.VISIBLE);
                }
            }
        };
        phone.addTextChangedListener(phoneWatcher);
    }


    /**
     * With header true only the account type, stream quality, confirm button, switches and stored
     * confirmation refresh; header false also rewrites the form fields, avatar and phone watcher.
     */
    @Override
    public void updateUser(@NonNull User user, boolean header) {

        this.user = user;
        accountType.accountType.setText(user.isPremium() ? R.string.account_premium_status : R.string.account_type_free);
        accountType.accountTypeDescription.setText(user.isPremium()
                ? R.string.account_premium_status_description : R.string.account_go_to_premium_description);
        accountType.goToPremium.setVisibility(user.isPremium() ? View.GONE : View.VISIBLE);
        accountType.cancelPremium.setVisibility(user.isPremium() ? View.VISIBLE : View.GONE);
        showStreamQuality();
        if (!header) {
            name.setText(user.getFirstname());
            lastName.setText(user.getLastname());
            email.setText(user.getEmail());
            // A null phone leaves whatever text the field already holds.
            if (user.getPhone() != null) {
                phone.setText("+" +user.getPhone());
            }


            if (!avatarWasUpdated) {
                ImageExtensionsKt.loadImageWithDefault(avatarImage, user.getAvatar());
            } else {
                avatarWasUpdated = false;
            }

            setBorderColorAvatar();

           // Runs after phone.setText, so the new watcher does not react to this refresh; the
           // block below then sets the button state regardless of what any earlier watcher did.
           updateConfirmBtn(user.getPhone(), Boolean.TRUE.equals(user.isPhoneConfirmed()));
        }


        // A confirmed phone always hides the button here, overriding the watcher until the user
        // edits the field.
        if (Boolean.TRUE.equals(user.isPhoneConfirmed())){
            showAchievementPopup();
            confirmBtn.setVisibility(View.GONE);
        }else {
            confirmBtn.setVisibility(View.VISIBLE);
        }




        // Each switch is set with its flag off, so the change listener ignores the programmatic
        // change, and the flag is turned back on right after.
        shouldPromoSwitchRun = false;
        promoSwitch.setChecked(user.isPushPromo());
        shouldPromoSwitchRun = true;

        shouldVkSwitchRun = false;
        vkSwitch.setChecked(user.isConnectedToVk());
        shouldVkSwitchRun = true;

        shouldFbSwitchRun = false;
        fbSwitch.setChecked(user.isConnectedToFb());
        shouldFbSwitchRun = true;

        // Mirrors the confirmation state into Preferences on every refresh, header or not.
        Preferences.Companion.setPhoneConfirmed(requireContext(), Boolean.TRUE.equals(user.isPhoneConfirmed()));
    }



    /**
     * Passes the field texts to the presenter; the phone goes as displayed, with its "+".
     */
    public void validateSuccess() {


        // The screen has no birthday field and the profile request takes no avatar, so the cropped
        // file in the avatar's tag stays a local preview and no birthday is sent.
        presenter.validationSuccess(name.getText().toString(), lastName.getText().toString(),
                email.getText().toString(), null, phone.getText().toString());
    }

    /**
     * An unchanged email skips validation entirely; for example, a user with a null email and an
     * empty field compares "" with "" and saves directly. Otherwise only the email field is
     * checked by UpdateProfileValidator, and errors go to the presenter.
     */
    @Override
    public void validateUpdateProfile() {
        final Validator.ValidationListener listener = new Validator.ValidationListener() {
            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                presenter.validationFail(errors, null);
            }

            @Override
            public void onValidationSucceeded() {
                validateSuccess();
            }
        };
        String previousEmail = (this.user != null && this.user.getEmail() != null) ? this.user.getEmail() : "";
        if (TextUtils.equals(previousEmail, email.getText().toString())) {
            validateSuccess();

        } else {
            new UpdateProfileValidator(email, listener).validate();
        }
    }

    /**
     * Checking always requests a VK connect; unchecking asks for a disconnect only if the user is
     * currently connected, so no disconnect is sent for an account that is not linked.
     */
    void onVkSwitchChanged(CompoundButton ignore, boolean isChecked) {
        if (shouldVkSwitchRun) {
            if (isChecked) {
                presenter.onConnectVkClick();
            } else {
                if (user.isConnectedToVk())
                    presenter.onDisconnectedVkClick();

            }
        }
    }

    /**
     * Same rules as the VK handler, applied to Facebook.
     */
    void onFbSwitchChanged(CompoundButton ignore, boolean isChecked) {
        if (shouldFbSwitchRun) {
            if (isChecked) {
                presenter.onConnectFbClick();
            } else {
                if (user.isConnectedToFb())
                    presenter.onDisconnectedFbClick();

            }
        }
    }

    /**
     * Reads the switch state, which equals isChecked here, and forwards it only for user-driven
     * changes.
     */
    void onPromoSwitchChanged(CompoundButton ignore, boolean isChecked) {
        if (shouldPromoSwitchRun) {
            presenter.onPushPromoChanged(promoSwitch.isChecked());
        }
    }

    @Override
    public EditProfileFragmentPresenter createPresenter() {
        return new EditProfileFragmentPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.profile_edit_container_new;
    }

    /**
     * Hides the keyboard through the host only if it is a BaseFragNavActivity; clearing focus
     * always runs and throws if the view is already gone.
     */
    @Override
    public void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseFragNavActivity) {
            BaseFragNavActivity baseFragNavActivity = (BaseFragNavActivity) activity;
            baseFragNavActivity.hideSoftKeyboard();
        }
        Objects.requireNonNull(getView()).clearFocus();
    }

    /**
     * VK connects through authFascade and needs an attached activity; every other auth type goes
     * to the Facebook connect, which receives the activity.
     */
    @Override
    public Single<GeneralResponse> connect(@NonNull AuthTypeEnum authType,@NonNull AuthFascade authFascade) {
        if (authType == AuthTypeEnum.VK) {
            if (getActivity() != null) {
                return authFascade.connectVk();
            }
            return null;
        }
        return authFascade.connectFb(getActivity());
    }

    /**
     * Facebook row visibility is set right after the base class builds the view, before
     * onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        setFbSwitchVisibility();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
