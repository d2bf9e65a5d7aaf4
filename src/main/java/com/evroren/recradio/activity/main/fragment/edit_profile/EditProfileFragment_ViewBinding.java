/*
 * Binds the edit-profile fragment's views and click handlers from an inflated layout, and undoes
 * them on unbind. The constructor looks up each required view by resource id and stores it in the
 * fragment's fields. It also keeps every clickable view in a private field so that unbind can
 * remove its listener later. The binding must be built before the fragment touches its view
 * fields, and unbind may run only once per binding.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.evroren.recradio2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private EditProfileFragment target;

  /**
   * Each *Click field holds a view whose click listener this binding set, so unbind can detach it;
   * the privacy policy and user agreement views are kept only here, never in a fragment field.
   */
  private View cancelClick;

  private View saveClick;

  private View avatarClick;

  private View editAvatarClick;

  private View logOutClick;

  private View confirmClick;

  private View privacyPolicyClick;

  private View userAgreementClick;

  /**
   * Must run on the main thread after the layout is inflated; each findRequired call throws,
   * naming the field, when its id is absent from source, so a layout missing any of these ids
   * cannot be bound.
   */
  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // Reused for each clickable lookup; the listeners call target rather than view, so reassigning
    // it does not change earlier handlers.
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCancelClick'");
    target.cancel = view;
    cancelClick = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been reset on the main thread, so a quick double tap reaches onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClick'");
    target.save = view;
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    // Each form field is found and then cast to its declared widget type; castView throws if the
    // view in the layout has a different class.
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", EditText.class);
    target.lastName = Utils.castView(Utils.findRequiredView(source, R.id.last_name, "field 'lastName'"), R.id.last_name, "field 'lastName'", EditText.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", EditText.class);
    target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'", EditText.class);
    target.promoSwitch = Utils.castView(Utils.findRequiredView(source, R.id.promo_switch, "field 'promoSwitch'"), R.id.promo_switch, "field 'promoSwitch'", SwitchCompat.class);
    // These switches are only found and cast; this binding attaches no listener to the promo, vk
    // or fb switch.
    target.vkSwitch = Utils.castView(Utils.findRequiredView(source, R.id.vkSwitch, "field 'vkSwitch'"), R.id.vkSwitch, "field 'vkSwitch'", SwitchCompat.class);
    target.fbSwitch = Utils.castView(Utils.findRequiredView(source, R.id.fbSwitch, "field 'fbSwitch'"), R.id.fbSwitch, "field 'fbSwitch'", SwitchCompat.class);
    target.fbSwitchLayout = Utils.castView(Utils.findRequiredView(source, R.id.fbSwitchLayout, "field 'fbSwitchLayout'"), R.id.fbSwitchLayout, "field 'fbSwitchLayout'", ConstraintLayout.class);
    // avatar_image is stored in the fragment as a CircleImageView, while the uncast view goes into
    // avatarClick as the click source.
    view = Utils.findRequiredView(source, R.id.avatar_image, "field 'avatarImage' and method 'onAvatarClick'");
    target.avatarImage = Utils.castView(view, R.id.avatar_image, "field 'avatarImage'", CircleImageView.class);
    avatarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_avatar_button, "field 'editAvatarButton' and method 'onEditAvatarClick'");
    target.editAvatarButton = view;
    editAvatarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "field 'logOut' and method 'onLogOutClick'");
    target.logOut = view;
    logOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'confirmPhone'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MaterialButton.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmPhone();
      }
    });
    // Found by id only for its click; the fragment gets no reference, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.privacy_policy_info, "method 'onClickPrivacyPolicy'");
    privacyPolicyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_info, "method 'onClickAgreement'");
    userAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAgreement();
      }
    });
  }

  /**
   * Clears target first and throws IllegalStateException if it is already null, so a second call
   * fails at that check; it then nulls every fragment view field and detaches each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.cancel = null;
    target.progressBar = null;
    target.save = null;
    target.name = null;
    target.lastName = null;
    target.email = null;
    target.phone = null;
    target.promoSwitch = null;
    target.vkSwitch = null;
    target.fbSwitch = null;
    target.fbSwitchLayout = null;
    target.avatarImage = null;
    target.editAvatarButton = null;
    target.logOut = null;
    target.confirmBtn = null;

    // Removing the listeners means these views no longer hold the anonymous listeners that
    // reference the fragment; each field is then dropped.
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
    avatarClick.setOnClickListener(null);
    avatarClick = null;
    editAvatarClick.setOnClickListener(null);
    editAvatarClick = null;
    logOutClick.setOnClickListener(null);
    logOutClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    privacyPolicyClick.setOnClickListener(null);
    privacyPolicyClick = null;
    userAgreementClick.setOnClickListener(null);
    userAgreementClick = null;
  }
}
