/*
 * Wraps the my-record screen layout, which has a scrolling root, a login form, social sign-in
 * icons, a list and two nested premium sections, in an object with one final field per view. The
 * two inflate overloads build the layout and pass its root to bind. bind looks up every required
 * view under that root in a fixed order and either builds the object or throws on the first view
 * that is absent. Callers should not look views up by id themselves but read the public fields,
 * which are never null once an instance exists. The two included sections are exposed as their own
 * binding objects, so their inner views are reached one level down.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, directly or through inflate, so holding one means every required
 * view was found in the layout it was bound to.
 */
public final class FragmentMyRecordNewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to NestedScrollView, and the same object that coordinatorLayout
   * holds.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatButton communicationWithDevBtn;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same instance getRoot()
   * returns.
   */
  @NonNull
  public final NestedScrollView coordinatorLayout;

  @NonNull
  public final EditText email;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icPasswordViewer;

  @NonNull
  public final TextView ifYouHaveNotAccountTv;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final ConstraintLayout loginModalLayout;

  /**
   * A nested binding over an included layout rather than a plain view; its own fields are filled
   * when bind binds that included root.
   */
  @NonNull
  public final MyRecordGoToPremiumNewBinding myRecordGoToPremium;

  @NonNull
  public final ConstraintLayout myRecordHeaderContainer;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView orTv;

  @NonNull
  public final EditText password;

  /**
   * Also a nested binding, built from the view with id premium_layout_status in the same way as
   * myRecordGoToPremium.
   */
  @NonNull
  public final PremiumVariantNewBinding premiumLayoutStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView regFbBtn;

  @NonNull
  public final ImageView regVkBtn;

  @NonNull
  public final TextView regWithHelpTv;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final TextView restorePasswordTv;

  @NonNull
  public final ImageView settingsBtn;

  @NonNull
  public final LinearLayout vkFbHolder;

  /**
   * Private so that only bind can call it, and bind does so only after every lookup has succeeded;
   * the root is passed both as rootView and as coordinatorLayout.
   */
  private FragmentMyRecordNewBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView avatarImage, @NonNull AppCompatButton communicationWithDevBtn,
      @NonNull NestedScrollView coordinatorLayout, @NonNull EditText email,
      @NonNull Guideline guideline, @NonNull ImageView icPasswordViewer,
      @NonNull TextView ifYouHaveNotAccountTv, @NonNull LinearLayoutCompat linearLayout,
      @NonNull AppCompatButton login, @NonNull ConstraintLayout loginModalLayout,
      @NonNull MyRecordGoToPremiumNewBinding myRecordGoToPremium,
      @NonNull ConstraintLayout myRecordHeaderContainer, @NonNull TextView nameTv,
      @NonNull TextView orTv, @NonNull EditText password,
      @NonNull PremiumVariantNewBinding premiumLayoutStatus, @NonNull RecyclerView recyclerView,
      @NonNull ImageView regFbBtn, @NonNull ImageView regVkBtn, @NonNull TextView regWithHelpTv,
      @NonNull TextView register, @NonNull TextView registrationTitle,
      @NonNull TextView restorePasswordTv, @NonNull ImageView settingsBtn,
      @NonNull LinearLayout vkFbHolder) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.communicationWithDevBtn = communicationWithDevBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.email = email;
    this.guideline = guideline;
    this.icPasswordViewer = icPasswordViewer;
    this.ifYouHaveNotAccountTv = ifYouHaveNotAccountTv;
    this.linearLayout = linearLayout;
    this.login = login;
    this.loginModalLayout = loginModalLayout;
    this.myRecordGoToPremium = myRecordGoToPremium;
    this.myRecordHeaderContainer = myRecordHeaderContainer;
    this.nameTv = nameTv;
    this.orTv = orTv;
    this.password = password;
    this.premiumLayoutStatus = premiumLayoutStatus;
    this.recyclerView = recyclerView;
    this.regFbBtn = regFbBtn;
    this.regVkBtn = regVkBtn;
    this.regWithHelpTv = regWithHelpTv;
    this.register = register;
    this.registrationTitle = registrationTitle;
    this.restorePasswordTv = restorePasswordTv;
    this.settingsBtn = settingsBtn;
    this.vkFbHolder = vkFbHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root, so the
    // root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left
    // false: with true, inflate would return the parent rather than the new root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.fragment_my_record_new, parent, false);
    // Attaching is done by hand instead. A true flag with a null parent makes parent.addView throw
    // a NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRecordNewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Success returns from inside this block, so execution only reaches the code after it through
    // a break, with id naming the failed lookup.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the one id that was not found
      // and no later view has been searched for.
      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.communicationWithDevBtn;
      AppCompatButton communicationWithDevBtn = ViewBindings.findChildViewById(rootView, id);
      if (communicationWithDevBtn == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView or this cast throws ClassCastException; since
      // it comes after the first two lookups, a missing avatar_image or communicationWithDevBtn is
      // reported before a wrong root type.
      NestedScrollView coordinatorLayout = (NestedScrollView) rootView;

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

      id = R.id.ifYouHaveNotAccountTv;
      TextView ifYouHaveNotAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (ifYouHaveNotAccountTv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginModalLayout;
      ConstraintLayout loginModalLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginModalLayout == null) {
        break missingId;
      }

      id = R.id.my_record_go_to_premium;
      View myRecordGoToPremium = ViewBindings.findChildViewById(rootView, id);
      if (myRecordGoToPremium == null) {
        break missingId;
      }
      // The nested bind checks its own views and can throw its own missing-view exception, in
      // which case the views after this one are never looked up here.
      MyRecordGoToPremiumNewBinding binding_myRecordGoToPremium = MyRecordGoToPremiumNewBinding.bind(myRecordGoToPremium);

      id = R.id.my_record_header_container;
      ConstraintLayout myRecordHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (myRecordHeaderContainer == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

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

      id = R.id.premium_layout_status;
      View premiumLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayoutStatus == null) {
        break missingId;
      }
      // As with the premium prompt above, a failure inside the included layout surfaces from
      // PremiumVariantNewBinding.bind, not from this method's message.
      PremiumVariantNewBinding binding_premiumLayoutStatus = PremiumVariantNewBinding.bind(premiumLayoutStatus);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.settingsBtn;
      ImageView settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.vk_fb_holder;
      LinearLayout vkFbHolder = ViewBindings.findChildViewById(rootView, id);
      if (vkFbHolder == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. Field order in the constructor call
      // must match its parameter order, since several neighbours share a type, such as the
      // TextViews and ImageViews.
      return new FragmentMyRecordNewBinding((NestedScrollView) rootView, avatarImage,
          communicationWithDevBtn, coordinatorLayout, email, guideline, icPasswordViewer,
          ifYouHaveNotAccountTv, linearLayout, login, loginModalLayout, binding_myRecordGoToPremium,
          myRecordHeaderContainer, nameTv, orTv, password, binding_premiumLayoutStatus, recyclerView,
          regFbBtn, regVkBtn, regWithHelpTv, register, registrationTitle, restorePasswordTv,
          settingsBtn, vkFbHolder);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name. For example, if
    // avatar_image and communicationWithDevBtn are found but email is not, id still holds
    // R.id.email and the name ends in "id/email".
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to a fixed prefix, so the message reads "Missing required view with ID:
    // " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
