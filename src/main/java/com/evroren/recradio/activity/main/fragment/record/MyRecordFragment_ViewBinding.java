/*
 * Connects MyRecordFragment to its inflated layout. The constructor first lets the base list
 * binding do its part. It then looks up each required view by id, stores the typed view in the
 * fragment's fields and attaches click handlers that call fragment methods. Each view that gets a
 * listener is also kept in a private field, so unbind can detach it later. unbind must run once,
 * after the constructor: it clears the fragment's fields, removes the listeners, drops its own
 * references and finally calls the base unbind.
 */
package com.evroren.recradio.activity.main.fragment.record;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;
import com.evroren.recradio2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind, which sets it to null and treats null as the sign that
   * bindings were already cleared.
   */
  private MyRecordFragment target;

  /**
   * Each of these View fields keeps a view that got a listener, so unbind can reset it. For login,
   * regVk and register, no fragment field is set here, so these are the only references to them.
   */
  private View settingsBtnView;

  private View avatarImageView;

  private View restorePasswordView;

  private View communicationWithDevView;

  private View regFbView;

  private View loginView;

  private View regVkView;

  private View registerView;

  @UiThread
  public MyRecordFragment_ViewBinding(final MyRecordFragment target, View source) {
    // The base binding runs first, so the list views it handles are bound before this class adds
    // the record screen's own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from source, and castView
    // throws if the view is not an ImageView. Either way a layout mismatch fails at bind time, not
    // on first use.
    view = Utils.findRequiredView(source, R.id.settingsBtn, "field 'settingsBtn', method 'onProfileClick', and method 'onProfileLongClick'");
    target.settingsBtn = Utils.castView(view, R.id.settingsBtn, "field 'settingsBtn'", ImageView.class);
    settingsBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks, on this or any other debounced
    // view, until its posted re-enable runs. A quick double tap therefore reaches onProfileClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onProfileLongClick();
        // Returning true consumes the long press, so Android does not also deliver a click and
        // onProfileClick is not called after onProfileLongClick.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_image, "field 'avatarImage' and method 'onAvatarImageClick'");
    target.avatarImage = Utils.castView(view, R.id.avatar_image, "field 'avatarImage'", CircleImageView.class);
    avatarImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarImageClick();
      }
    });
    // These two are stored as plain View with no cast, so any view type under these ids is
    // accepted.
    target.premiumLayoutStatus = Utils.findRequiredView(source, R.id.premium_layout_status, "field 'premiumLayoutStatus'");
    target.myRecordGoToPremium = Utils.findRequiredView(source, R.id.my_record_go_to_premium, "field 'myRecordGoToPremium'");
    target.nameTv = Utils.castView(Utils.findRequiredView(source, R.id.nameTv, "field 'nameTv'"), R.id.nameTv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.restorePasswordTv, "field 'restorePasswordTv' and method 'onRestorePasswordClick'");
    target.restorePasswordTv = Utils.castView(view, R.id.restorePasswordTv, "field 'restorePasswordTv'", TextView.class);
    restorePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestorePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.communicationWithDevBtn, "field 'communicationWithDevBtn' and method 'openCommunicationWithDevDialog'");
    target.communicationWithDevBtn = Utils.castView(view, R.id.communicationWithDevBtn, "field 'communicationWithDevBtn'", AppCompatButton.class);
    communicationWithDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCommunicationWithDevDialog();
      }
    });
    target.loginModalLayout = Utils.castView(Utils.findRequiredView(source, R.id.loginModalLayout, "field 'loginModalLayout'"), R.id.loginModalLayout, "field 'loginModalLayout'", ConstraintLayout.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", EditText.class);
    target.password = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'", EditText.class);
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.ic_password_viewer, "field 'imageView'"), R.id.ic_password_viewer, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regFbBtn, "field 'regFbBtn' and method 'onFacebookClick'");
    target.regFbBtn = Utils.castView(view, R.id.regFbBtn, "field 'regFbBtn'", ImageView.class);
    regFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    target.imageStatusPremium = Utils.castView(Utils.findRequiredView(source, R.id.image_status_premium, "field 'imageStatusPremium'"), R.id.image_status_premium, "field 'imageStatusPremium'", ImageView.class);
    // login, regVk and register are bound for their click only, and no fragment field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.regVkBtn, "method 'onVkClick'");
    regVkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClickRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    MyRecordFragment target = this.target;
    // The target is read into a local and the field is nulled before any other step, so a second
    // unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding views of a layout that has been
    // torn down.
    target.settingsBtn = null;
    target.avatarImage = null;
    target.premiumLayoutStatus = null;
    target.myRecordGoToPremium = null;
    target.nameTv = null;
    target.restorePasswordTv = null;
    target.communicationWithDevBtn = null;
    target.loginModalLayout = null;
    target.email = null;
    target.password = null;
    target.imageView = null;
    target.regFbBtn = null;
    target.imageStatusPremium = null;

    // Listeners are removed because each anonymous listener captures the fragment. settingsBtn
    // needs both its click and its long-click listener reset.
    settingsBtnView.setOnClickListener(null);
    settingsBtnView.setOnLongClickListener(null);
    settingsBtnView = null;
    avatarImageView.setOnClickListener(null);
    avatarImageView = null;
    restorePasswordView.setOnClickListener(null);
    restorePasswordView = null;
    communicationWithDevView.setOnClickListener(null);
    communicationWithDevView = null;
    regFbView.setOnClickListener(null);
    regFbView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    regVkView.setOnClickListener(null);
    regVkView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
