/*
 * Gives typed access to the three required children of the fragment_cloud_payments layout: a back
 * ImageView, a RelativeLayout toolbar and a WebView, under a ConstraintLayout root. The inflate
 * overloads create the tree and delegate to bind, which is also the entry point for a view
 * inflated elsewhere. bind either returns a complete binding or throws, naming the first absent
 * ID.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class FragmentCloudPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final WebView webView;

  private FragmentCloudPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerBackButton, @NonNull RelativeLayout toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in addView, so the result is handed to
    // bind the same way whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_cloud_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudPaymentsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: header_back_button, toolbar, web_view. id is updated before each
    // one, so the exception names whichever fails first.
    missingId: {
      id = R.id.header_back_button;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentCloudPaymentsBinding((ConstraintLayout) rootView, headerBackButton,
          toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
