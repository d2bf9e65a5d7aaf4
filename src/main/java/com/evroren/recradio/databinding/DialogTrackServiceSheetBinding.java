/*
 * Binds the views of the dialog_track_service_sheet layout: the RecyclerViews recyclerActive and
 * recyclerNonActive, the LinearLayouts topRecycler and bottomRecycler, a RelativeLayout, a divider
 * and the tReady text view. Both inflate overloads lead into bind, which resolves the seven
 * children by id in a fixed order. It either returns a binding whose fields are all non-null or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class DialogTrackServiceSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomRecycler;

  @NonNull
  public final View divider2;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerActive;

  @NonNull
  public final RecyclerView recyclerNonActive;

  @NonNull
  public final TextView tReady;

  @NonNull
  public final LinearLayout topRecycler;

  /**
   * Private; reached only from bind, and only after each child has been found.
   */
  private DialogTrackServiceSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomRecycler, @NonNull View divider2,
      @NonNull RelativeLayout linearLayout2, @NonNull RecyclerView recyclerActive,
      @NonNull RecyclerView recyclerNonActive, @NonNull TextView tReady,
      @NonNull LinearLayout topRecycler) {
    this.rootView = rootView;
    this.bottomRecycler = bottomRecycler;
    this.divider2 = divider2;
    this.linearLayout2 = linearLayout2;
    this.recyclerActive = recyclerActive;
    this.recyclerNonActive = recyclerNonActive;
    this.tReady = tReady;
    this.topRecycler = topRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackServiceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToRoot false, so parent only shapes the root's layout
   * parameters. The root is added through addView when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static DialogTrackServiceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_track_service_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with bottomRecycler, divider2 and linearLayout2 present but recyclerActive absent,
   * the block exits with id equal to R.id.recyclerActive, and recyclerNonActive, tReady and
   * topRecycler are never looked up.
   */
  @NonNull
  public static DialogTrackServiceSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bottomRecycler;
      LinearLayout bottomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycler == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.recyclerActive;
      RecyclerView recyclerActive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerActive == null) {
        break missingId;
      }

      id = R.id.recyclerNonActive;
      RecyclerView recyclerNonActive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNonActive == null) {
        break missingId;
      }

      id = R.id.tReady;
      TextView tReady = ViewBindings.findChildViewById(rootView, id);
      if (tReady == null) {
        break missingId;
      }

      id = R.id.topRecycler;
      LinearLayout topRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class raises ClassCastException
      // instead of the missing-view exception.
      return new DialogTrackServiceSheetBinding((ConstraintLayout) rootView, bottomRecycler,
          divider2, linearLayout2, recyclerActive, recyclerNonActive, tReady, topRecycler);
    }
    // Reached only after a break; id still holds the failed lookup's id, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
