/*
 * Wraps the fragment_podcast layout, whose root is a CoordinatorLayout, as typed fields for an app
 * bar, a collapsing toolbar, header views, buttons, text views and a RecyclerView. inflate creates
 * the tree, optionally adds it to a parent, and passes the root to bind. bind resolves twenty
 * child ids one after another, casting each result to its field type, and reuses the root for
 * coordinatorLayout. Construction is all-or-nothing: the first id absent from the tree ends the
 * method with a NullPointerException naming it, and nothing is returned.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio2.R;

public final class FragmentPodcastBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object bind stores in coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled with the root itself rather than a child lookup, so it can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final ImageView followButtonImage;

  @NonNull
  public final TextView followButtonText;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final RelativeLayout headerBackContainer;

  /**
   * Typed as the app's HeaderInterceptRelativeLayout; the layout must declare that class for this
   * id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HeaderInterceptRelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout hideContainer;

  @NonNull
  public final LinearLayout listenButton;

  @NonNull
  public final ImageView listenImage;

  @NonNull
  public final AppCompatImageView podcastBg;

  @NonNull
  public final ImageView podcastImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView smallTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tracksCount;

  /**
   * Private; bind is the only caller and calls it only after all lookups succeed.
   */
  private FragmentPodcastBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout followButton,
      @NonNull ImageView followButtonImage, @NonNull TextView followButtonText,
      @NonNull ImageView headerBack, @NonNull RelativeLayout headerBackContainer,
      @NonNull HeaderInterceptRelativeLayout headerContainer,
      @NonNull RelativeLayout hideContainer, @NonNull LinearLayout listenButton,
      @NonNull ImageView listenImage, @NonNull AppCompatImageView podcastBg,
      @NonNull ImageView podcastImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView smallTitle, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tracksCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.followButton = followButton;
    this.followButtonImage = followButtonImage;
    this.followButtonText = followButtonText;
    this.headerBack = headerBack;
    this.headerBackContainer = headerBackContainer;
    this.headerContainer = headerContainer;
    this.hideContainer = hideContainer;
    this.listenButton = listenButton;
    this.listenImage = listenImage;
    this.podcastBg = podcastBg;
    this.podcastImage = podcastImage;
    this.recyclerView = recyclerView;
    this.smallTitle = smallTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tracksCount = tracksCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent; the parent, when
    // given, is used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    // Attachment happens here instead, after inflation; a null parent with attachToParent true
    // fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands after this block, where id still holds the failing lookup. Example: if
    // appbar and collapsing_toolbar exist but follow_button does not, the error names
    // follow_button.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's children. The generic result is cast to AppBarLayout
      // at this assignment, so a wrong view class for the id shows up as ClassCastException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Casting the root involves no id, so id keeps the value of the previous lookup and this
      // step cannot trigger the missing-view path.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.follow_button;
      LinearLayout followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_button_image;
      ImageView followButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (followButtonImage == null) {
        break missingId;
      }

      id = R.id.follow_button_text;
      TextView followButtonText = ViewBindings.findChildViewById(rootView, id);
      if (followButtonText == null) {
        break missingId;
      }

      id = R.id.header_back;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_back_container;
      RelativeLayout headerBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerBackContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      // The same cast-on-assignment rule applies to the custom header class as to the platform
      // types.
      HeaderInterceptRelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.hide_container;
      RelativeLayout hideContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideContainer == null) {
        break missingId;
      }

      id = R.id.listen_button;
      LinearLayout listenButton = ViewBindings.findChildViewById(rootView, id);
      if (listenButton == null) {
        break missingId;
      }

      id = R.id.listen_image;
      ImageView listenImage = ViewBindings.findChildViewById(rootView, id);
      if (listenImage == null) {
        break missingId;
      }

      id = R.id.podcast_bg;
      AppCompatImageView podcastBg = ViewBindings.findChildViewById(rootView, id);
      if (podcastBg == null) {
        break missingId;
      }

      id = R.id.podcast_image;
      ImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.small_title;
      TextView smallTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tracks_count;
      TextView tracksCount = ViewBindings.findChildViewById(rootView, id);
      if (tracksCount == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root appears as both rootView and
      // coordinatorLayout.
      return new FragmentPodcastBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          coordinatorLayout, followButton, followButtonImage, followButtonText, headerBack,
          headerBackContainer, headerContainer, hideContainer, listenButton, listenImage, podcastBg,
          podcastImage, recyclerView, smallTitle, subtitle, title, toolbar, tracksCount);
    }
    // Turns the stored numeric id into its resource name so the exception message identifies which
    // view fragment_podcast lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
