/*
 * Binds the fragment_events layout: a LinearLayout root plus a collapsing title and its container,
 * a back ImageView, header and top containers, a shadow view and a WebView. The inflate overloads
 * produce the tree and call bind. bind looks up seven children in a fixed order, treats the root
 * itself as linearLayout, and constructs the binding only when none is absent. header_container
 * must be a view assignable to HeaderInterceptRelativeLayout for the lookup's cast to succeed.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio2.R;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView collapsingTitle;

  @NonNull
  public final FrameLayout collapsingTitleContainer;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final HeaderInterceptRelativeLayout headerContainer;

  /**
   * Same object as rootView; no separate child is looked up for this field.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final WebView web;

  private FragmentEventsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView collapsingTitle,
      @NonNull FrameLayout collapsingTitleContainer, @NonNull ImageView headerBack,
      @NonNull HeaderInterceptRelativeLayout headerContainer,
      @NonNull LinearLayout linearLayout, @NonNull View toolbarShadow,
      @NonNull RelativeLayout topContainer, @NonNull WebView web) {
    this.rootView = rootView;
    this.collapsingTitle = collapsingTitle;
    this.collapsingTitleContainer = collapsingTitleContainer;
    this.headerBack = headerBack;
    this.headerContainer = headerContainer;
    this.linearLayout = linearLayout;
    this.toolbarShadow = toolbarShadow;
    this.topContainer = topContainer;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only informs layout params, and addView attaches when
    // asked. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and reaches the exception. id is set before
    // each lookup, so it names the failing view.
    missingId: {
      id = R.id.collapsing_title;
      AppCompatTextView collapsingTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_title_container;
      FrameLayout collapsingTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitleContainer == null) {
        break missingId;
      }

      id = R.id.header_back;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_container;
      // The lookup is generic and casts on assignment. If header_container is a plain
      // RelativeLayout, this throws ClassCastException instead of reaching the missing-ID branch.
      HeaderInterceptRelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // This cast comes after four successful lookups, so a wrong root type surfaces as
      // ClassCastException only if those children exist.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView and linearLayout are passed as the
      // same object.
      return new FragmentEventsBinding((LinearLayout) rootView, collapsingTitle,
          collapsingTitleContainer, headerBack, headerContainer, linearLayout, toolbarShadow,
          topContainer, web);
    }
    // Turns the failing integer ID into its resource name, so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
