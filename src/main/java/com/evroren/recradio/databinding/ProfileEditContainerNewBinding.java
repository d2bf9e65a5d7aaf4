/*
 * Binds the profile_edit_container_new layout, whose root is a NestedScrollView, to 25 public
 * final view fields: the root itself plus 24 children, among them the EditText views name,
 * lastName, email and phone, the SwitchCompat views fbSwitch, promoSwitch and vkSwitch, buttons
 * and a ProgressBar. inflate builds the tree and passes its root to bind. bind looks up the
 * children by id in the alphabetical order of their field names and stops at the first one that is
 * absent. The resulting object only holds references to the views; it attaches no listeners and
 * keeps no other state.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evroren.recradio2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileEditContainerNewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final MaterialButton confirmBtn;

    @NonNull
    public final TextView editAvatarButton;

    @NonNull
    public final EditText email;

    @NonNull
    public final AppCompatImageView fbImageView;

    @NonNull
    public final SwitchCompat fbSwitch;

    @NonNull
    public final ConstraintLayout fbSwitchLayout;

    @NonNull
    public final TextView getPromoTv;

    @NonNull
    public final EditText lastName;

    @NonNull
    public final AppCompatButton logOut;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextView needForChatTv;

    /**
     * Not a child lookup: bind assigns the root itself here, so this field and getRoot() return
     * the same object.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final EditText phone;

    @NonNull
    public final TextView privacyPolicyInfo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwitchCompat promoSwitch;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView settingsTitleTv;

    @NonNull
    public final TextView socialNetworkDescTv;

    @NonNull
    public final TextView socialNetworkTitleTv;

    @NonNull
    public final TextView userAgreementInfo;

    @NonNull
    public final AppCompatImageView vkImageView;

    @NonNull
    public final SwitchCompat vkSwitch;

    /**
     * Private, so instances only come from bind, which has already confirmed that every argument
     * is non-null before this runs.
     */
    private ProfileEditContainerNewBinding(@NonNull NestedScrollView rootView,
            @NonNull CircleImageView avatarImage, @NonNull TextView cancel,
            @NonNull MaterialButton confirmBtn, @NonNull TextView editAvatarButton,
            @NonNull EditText email, @NonNull AppCompatImageView fbImageView,
            @NonNull SwitchCompat fbSwitch, @NonNull ConstraintLayout fbSwitchLayout,
            @NonNull TextView getPromoTv, @NonNull EditText lastName,
            @NonNull AppCompatButton logOut, @NonNull EditText name,
            @NonNull TextView needForChatTv, @NonNull NestedScrollView nestedScrollView,
            @NonNull EditText phone, @NonNull TextView privacyPolicyInfo,
            @NonNull ProgressBar progressBar, @NonNull SwitchCompat promoSwitch,
            @NonNull TextView save, @NonNull TextView settingsTitleTv,
            @NonNull TextView socialNetworkDescTv, @NonNull TextView socialNetworkTitleTv,
            @NonNull TextView userAgreementInfo, @NonNull AppCompatImageView vkImageView,
            @NonNull SwitchCompat vkSwitch) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.cancel = cancel;
        this.confirmBtn = confirmBtn;
        this.editAvatarButton = editAvatarButton;
        this.email = email;
        this.fbImageView = fbImageView;
        this.fbSwitch = fbSwitch;
        this.fbSwitchLayout = fbSwitchLayout;
        this.getPromoTv = getPromoTv;
        this.lastName = lastName;
        this.logOut = logOut;
        this.name = name;
        this.needForChatTv = needForChatTv;
        this.nestedScrollView = nestedScrollView;
        this.phone = phone;
        this.privacyPolicyInfo = privacyPolicyInfo;
        this.progressBar = progressBar;
        this.promoSwitch = promoSwitch;
        this.save = save;
        this.settingsTitleTv = settingsTitleTv;
        this.socialNetworkDescTv = socialNetworkDescTv;
        this.socialNetworkTitleTv = socialNetworkTitleTv;
        this.userAgreementInfo = userAgreementInfo;
        this.vkImageView = vkImageView;
        this.vkSwitch = vkSwitch;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileEditContainerNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, and
        // the view stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileEditContainerNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create matching layout params; because
        // false is passed, the call returns the scroll view itself and not the parent.
        View root = inflater.inflate(R.layout.profile_edit_container_new, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, so
        // callers that attach must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileEditContainerNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each lookup sets id before searching, so on a break id names exactly the view that
            // was not found. avatar_image is first, so a layout lacking all children reports
            // avatar_image.
            id = R.id.avatar_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.edit_avatar_button;
            TextView editAvatarButton = ViewBindings.findChildViewById(rootView, id);
            if (editAvatarButton == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.fbImageView;
            AppCompatImageView fbImageView = ViewBindings.findChildViewById(rootView, id);
            if (fbImageView == null) {
                break missingId;
            }

            id = R.id.fbSwitch;
            SwitchCompat fbSwitch = ViewBindings.findChildViewById(rootView, id);
            if (fbSwitch == null) {
                break missingId;
            }

            id = R.id.fbSwitchLayout;
            ConstraintLayout fbSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (fbSwitchLayout == null) {
                break missingId;
            }

            id = R.id.getPromoTv;
            TextView getPromoTv = ViewBindings.findChildViewById(rootView, id);
            if (getPromoTv == null) {
                break missingId;
            }

            id = R.id.last_name;
            EditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.log_out;
            AppCompatButton logOut = ViewBindings.findChildViewById(rootView, id);
            if (logOut == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.need_for_chat_tv;
            TextView needForChatTv = ViewBindings.findChildViewById(rootView, id);
            if (needForChatTv == null) {
                break missingId;
            }

            // The cast sits between the need_for_chat_tv and phone lookups. A root of another type
            // therefore fails with ClassCastException only after the first thirteen children have
            // been found; if one of those thirteen is missing, the NullPointerException below
            // comes first.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            id = R.id.phone;
            EditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.privacy_policy_info;
            TextView privacyPolicyInfo = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyInfo == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.promo_switch;
            SwitchCompat promoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (promoSwitch == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.settingsTitleTv;
            TextView settingsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitleTv == null) {
                break missingId;
            }

            id = R.id.socialNetworkDescTv;
            TextView socialNetworkDescTv = ViewBindings.findChildViewById(rootView, id);
            if (socialNetworkDescTv == null) {
                break missingId;
            }

            id = R.id.socialNetworkTitleTv;
            TextView socialNetworkTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (socialNetworkTitleTv == null) {
                break missingId;
            }

            id = R.id.user_agreement_info;
            TextView userAgreementInfo = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementInfo == null) {
                break missingId;
            }

            id = R.id.vkImageView;
            AppCompatImageView vkImageView = ViewBindings.findChildViewById(rootView, id);
            if (vkImageView == null) {
                break missingId;
            }

            id = R.id.vkSwitch;
            SwitchCompat vkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vkSwitch == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded. The root is passed twice, once as
            // rootView and once as nestedScrollView.
            return new ProfileEditContainerNewBinding((NestedScrollView) rootView, avatarImage,
                    cancel, confirmBtn, editAvatarButton, email, fbImageView, fbSwitch,
                    fbSwitchLayout, getPromoTv, lastName, logOut, name, needForChatTv,
                    nestedScrollView, phone, privacyPolicyInfo, progressBar, promoSwitch, save,
                    settingsTitleTv, socialNetworkDescTv, socialNetworkTitleTv, userAgreementInfo,
                    vkImageView, vkSwitch);
        }
        // Example: if every view up to log_out exists but name does not, the block broke with id
        // equal to R.id.name, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
