/*
 * Wraps the registration page layout, a scroll view with email and password fields, a register
 * button, a policy line and social sign-in icons, in an object with one final field per view.
 * inflate creates the layout and passes its root to bind. bind looks each required view up in a
 * fixed order and either builds the instance or throws on the first that is missing. Callers then
 * use the public fields rather than id lookups.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Instances exist only through bind, so each field of an existing instance refers to a view found
 * in the bound layout.
 */
public final class FragmentNewRegisterPageBinding implements ViewBinding {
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
  public final TextView policyTv;

  @NonNull
  public final ImageView regFbBtn;

  @NonNull
  public final ImageView regVkBtn;

  @NonNull
  public final TextView regWithHelpTv;

  /**
   * Declared as an AppCompatButton, so the view with id register in this layout must be one; the
   * login modal binds the same id as a TextView.
   */
  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final TextView registrationTitle;

  /**
   * Called only from bind after all lookups succeed; the root is stored both as rootView and as
   * nestedScrollView.
   */
  private FragmentNewRegisterPageBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull EditText email, @NonNull Guideline guideline, @NonNull ImageView icPasswordViewer,
      @NonNull ScrollView nestedScrollView, @NonNull TextView orTv, @NonNull EditText password,
      @NonNull TextView policyTv, @NonNull ImageView regFbBtn, @NonNull ImageView regVkBtn,
      @NonNull TextView regWithHelpTv, @NonNull AppCompatButton register,
      @NonNull TextView registrationTitle) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.guideline = guideline;
    this.icPasswordViewer = icPasswordViewer;
    this.nestedScrollView = nestedScrollView;
    this.orTv = orTv;
    this.password = password;
    this.policyTv = policyTv;
    this.regFbBtn = regFbBtn;
    this.regVkBtn = regVkBtn;
    this.regWithHelpTv = regWithHelpTv;
    this.register = register;
    this.registrationTitle = registrationTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRegisterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRegisterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here because inflating with attach set returns the parent,
    // while bind must receive the inflated root.
    View root = inflater.inflate(R.layout.fragment_new_register_page, parent, false);
    // The manual add needs a non-null parent whenever the flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRegisterPageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Every successful path returns from inside this block, so falling out of it means a break
    // with id set to the missing view.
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

      // Throws ClassCastException if the root is not a ScrollView; this happens only after back,
      // email, guideline and ic_password_viewer have been found.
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

      id = R.id.policyTv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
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
      AppCompatButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.registrationTitle;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the several TextView and
      // ImageView parameters would still compile if swapped.
      return new FragmentNewRegisterPageBinding((ScrollView) rootView, back, email, guideline,
          icPasswordViewer, nestedScrollView, orTv, password, policyTv, regFbBtn, regVkBtn,
          regWithHelpTv, register, registrationTitle);
    }
    // For example, if policyTv is absent while everything before it is present, id holds
    // R.id.policyTv, regFbBtn and the rest are never searched for, and the name ends in
    // "id/policyTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
