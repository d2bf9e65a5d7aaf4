/*
 * Gives typed access to the views of the fragment_player layout. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and passes them all, plus the
 * root, to the private constructor. The finished object holds only final references, so each field
 * keeps pointing at the same view for the life of the binding. Lookups run in a fixed order and
 * stop at the first id not found. That id is reported by resource name in a NullPointerException,
 * so no binding is ever built with a null field.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio.view.viewPager.FixedTransformerViewPager;
import com.evroren.recradio2.R;

public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind also stores this same object in coordinatorLayout, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View analyzeTabBehavior;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout closeContainer;

  /**
   * Not found by id: bind casts the root itself to FrameLayout, so this is the same instance as
   * rootView.
   */
  @NonNull
  public final FrameLayout coordinatorLayout;

  @NonNull
  public final FrameLayout currentTrackContainer;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ImageView more;

  @NonNull
  public final LinearLayout nestedScrollView;

  @NonNull
  public final FrameLayout newLabel;

  @NonNull
  public final ImageView playerHolder;

  @NonNull
  public final View recordActiveCircle;

  @NonNull
  public final RelativeLayout recordActiveLayout;

  @NonNull
  public final AppCompatTextView recordActiveText;

  @NonNull
  public final LinearLayout recordContainer;

  @NonNull
  public final View recordInActiveCircle;

  @NonNull
  public final RelativeLayout recordInActiveLayout;

  @NonNull
  public final AppCompatTextView recordInActiveText;

  @NonNull
  public final FixedTransformerViewPager viewPager;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded; that is
   * what keeps each field non-null as annotated.
   */
  private FragmentPlayerBinding(@NonNull FrameLayout rootView, @NonNull View analyzeTabBehavior,
      @NonNull ImageView clock, @NonNull ImageView close, @NonNull FrameLayout closeContainer,
      @NonNull FrameLayout coordinatorLayout, @NonNull FrameLayout currentTrackContainer,
      @NonNull LinearLayout loadingContainer, @NonNull ImageView more,
      @NonNull LinearLayout nestedScrollView, @NonNull FrameLayout newLabel,
      @NonNull ImageView playerHolder, @NonNull View recordActiveCircle,
      @NonNull RelativeLayout recordActiveLayout, @NonNull AppCompatTextView recordActiveText,
      @NonNull LinearLayout recordContainer, @NonNull View recordInActiveCircle,
      @NonNull RelativeLayout recordInActiveLayout, @NonNull AppCompatTextView recordInActiveText,
      @NonNull FixedTransformerViewPager viewPager) {
    this.rootView = rootView;
    this.analyzeTabBehavior = analyzeTabBehavior;
    this.clock = clock;
    this.close = close;
    this.closeContainer = closeContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.currentTrackContainer = currentTrackContainer;
    this.loadingContainer = loadingContainer;
    this.more = more;
    this.nestedScrollView = nestedScrollView;
    this.newLabel = newLabel;
    this.playerHolder = playerHolder;
    this.recordActiveCircle = recordActiveCircle;
    this.recordActiveLayout = recordActiveLayout;
    this.recordActiveText = recordActiveText;
    this.recordContainer = recordContainer;
    this.recordInActiveCircle = recordInActiveCircle;
    this.recordInActiveLayout = recordInActiveLayout;
    this.recordInActiveText = recordInActiveText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, which bind needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // Attaching is done by hand here. Passing true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Always set before a lookup, so after a break it holds the id of exactly the view that was
    // missing.
    int id;
    // Each break jumps past the return to the throw below. For example, if analyze_tab_behavior is
    // found but clock is not, the message names clock, and no later ids are checked.
    missingId: {
      id = R.id.analyze_tab_behavior;
      // findChildViewById searches the root's children. Its generic result is cast to the declared
      // type at this assignment, so a view with the right id but another class fails with
      // ClassCastException, not the missing-view error.
      View analyzeTabBehavior = ViewBindings.findChildViewById(rootView, id);
      if (analyzeTabBehavior == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_container;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      // The root serves as coordinatorLayout without a lookup, so this step cannot break out and
      // leaves id unchanged.
      FrameLayout coordinatorLayout = (FrameLayout) rootView;

      id = R.id.current_track_container;
      FrameLayout currentTrackContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentTrackContainer == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      LinearLayout nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.new_label;
      FrameLayout newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.player_holder;
      ImageView playerHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerHolder == null) {
        break missingId;
      }

      id = R.id.recordActiveCircle;
      View recordActiveCircle = ViewBindings.findChildViewById(rootView, id);
      if (recordActiveCircle == null) {
        break missingId;
      }

      id = R.id.recordActiveLayout;
      RelativeLayout recordActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordActiveLayout == null) {
        break missingId;
      }

      id = R.id.recordActiveText;
      AppCompatTextView recordActiveText = ViewBindings.findChildViewById(rootView, id);
      if (recordActiveText == null) {
        break missingId;
      }

      id = R.id.record_container;
      LinearLayout recordContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordContainer == null) {
        break missingId;
      }

      id = R.id.recordInActiveCircle;
      View recordInActiveCircle = ViewBindings.findChildViewById(rootView, id);
      if (recordInActiveCircle == null) {
        break missingId;
      }

      id = R.id.recordInActiveLayout;
      RelativeLayout recordInActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordInActiveLayout == null) {
        break missingId;
      }

      id = R.id.recordInActiveText;
      AppCompatTextView recordInActiveText = ViewBindings.findChildViewById(rootView, id);
      if (recordInActiveText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FixedTransformerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is passed twice, as rootView and as
      // coordinatorLayout.
      return new FragmentPlayerBinding((FrameLayout) rootView, analyzeTabBehavior, clock, close,
          closeContainer, coordinatorLayout, currentTrackContainer, loadingContainer, more,
          nestedScrollView, newLabel, playerHolder, recordActiveCircle, recordActiveLayout,
          recordActiveText, recordContainer, recordInActiveCircle, recordInActiveLayout,
          recordInActiveText, viewPager);
    }
    // Converts the numeric id held in id into its full resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
