/*
 * Wraps the login modal layout, a scroll view holding email and password fields, a login button,
 * links and social sign-in icons, in an object with one final field per view. inflate builds the
 * layout and hands its root to bind, which looks up each required view in a fixed order. bind
 * either returns a fully filled instance or throws on the first missing view, naming it by
 * resource name. Callers read the public fields instead of searching by id.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

/**
 * Only bind can construct an instance, so every field of an existing instance refers to a view
 * that was present in the bound layout.
 */
public final class FragmentNewLoginModalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText email;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icPasswordViewer;

  @NonNull
  public final AppCompatButton login;

  /**
   * Filled with the root itself rather than by an id lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final TextView orTv;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView regFbBtn;

  @NonNull
  public final ImageView regVkBtn;

  @NonNull
  public final TextView regWithHelpTv;

  /**
   * A TextView here, unlike the register field of the registration page binding, which is an
   * AppCompatButton.
   */
  @NonNull
  public final TextView register;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final TextView restorePasswordTv;

  @NonNull
  public final LinearLayout vkFbHolder;

  /**
   * Called only from bind once all lookups succeed; the root appears twice, as rootView and as
   * nestedScrollView.
   */
  private FragmentNewLoginModalBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull EditText email, @NonNull Guideline guideline, @NonNull ImageView icPasswordViewer,
      @NonNull AppCompatButton login, @NonNull ScrollView nestedScrollView, @NonNull TextView orTv,
      @NonNull EditText password, @NonNull ImageView regFbBtn, @NonNull ImageView regVkBtn,
      @NonNull TextView regWithHelpTv, @NonNull TextView register,
      @NonNull TextView registrationTitle, @NonNull TextView restorePasswordTv,
      @NonNull LinearLayout vkFbHolder) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.guideline = guideline;
    this.icPasswordViewer = icPasswordViewer;
    this.login = login;
    this.nestedScrollView = nestedScrollView;
    this.orTv = orTv;
    this.password = password;
    this.regFbBtn = regFbBtn;
    this.regVkBtn = regVkBtn;
    this.regWithHelpTv = regWithHelpTv;
    this.register = register;
    this.registrationTitle = registrationTitle;
    this.restorePasswordTv = restorePasswordTv;
    this.vkFbHolder = vkFbHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLoginModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLoginModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: inflating with attach set would return the parent instead
    // of the new root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_new_login_modal, parent, false);
    // The root is added by hand, so a true flag needs a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLoginModalBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The only way past this block without returning is a break, so the code after it always runs
    // with id set to a view that could not be found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ic_password_viewer;
      ImageView icPasswordViewer = ViewBindings.findChildViewById(rootView, id);
      if (icPasswordViewer == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView; back, email, guideline,
      // ic_password_viewer and login are checked first, so a missing one of those is reported
      // instead.
      ScrollView nestedScrollView = (ScrollView) rootView;

      id = R.id.orTv;
      TextView orTv = ViewBindings.findChildViewById(rootView, id);
      if (orTv == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.regFbBtn;
      ImageView regFbBtn = ViewBindings.findChildViewById(rootView, id);
      if (regFbBtn == null) {
        break missingId;
      }

      id = R.id.regVkBtn;
      ImageView regVkBtn = ViewBindings.findChildViewById(rootView, id);
      if (regVkBtn == null) {
        break missingId;
      }

      id = R.id.regWithHelpTv;
      TextView regWithHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (regWithHelpTv == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.registrationTitle;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = R.id.restorePasswordTv;
      TextView restorePasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (restorePasswordTv == null) {
        break missingId;
      }

      id = R.id.vk_fb_holder;
      LinearLayout vkFbHolder = ViewBindings.findChildViewById(rootView, id);
      if (vkFbHolder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // regFbBtn and regVkBtn, would compile but bind the wrong views.
      return new FragmentNewLoginModalBinding((ScrollView) rootView, back, email, guideline,
          icPasswordViewer, login, nestedScrollView, orTv, password, regFbBtn, regVkBtn,
          regWithHelpTv, register, registrationTitle, restorePasswordTv, vkFbHolder);
    }
    // For example, with every view present up to password but regFbBtn missing, id holds
    // R.id.regFbBtn and the resource name ends in "id/regFbBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
