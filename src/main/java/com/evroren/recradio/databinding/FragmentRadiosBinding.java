/*
 * Binds the views of the fragment_radios layout to typed fields, so callers reach each one without
 * looking it up. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing view to bind. Both routes end in bind, which looks up every required child by
 * ID in a fixed order. It stops at the first absent view and throws with that view's resource
 * name; otherwise it hands all the views to the private constructor. The resulting object holds
 * only references into that view tree and keeps no other state.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio2.R;

/**
 * Holds one reference per required view of the layout. Because bind throws before the constructor
 * runs whenever a lookup fails, every public field is non-null in any instance that exists.
 */
public final class FragmentRadiosBinding implements ViewBinding {
    /**
     * Private root of the tree, exposed through getRoot. It is the same CoordinatorLayout object
     * as the public coordinatorLayout field, since bind fills both by casting the root view.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final AppCompatImageButton changeOrderButton;
    @NonNull
    public final ConstraintLayout collapsedView;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Not a separate child view: bind fills it by casting the root rather than by an ID lookup, so
     * it always equals rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView counter;
    @NonNull
    public final CardView counterContainer;
    @NonNull
    public final CardView counterContainerExpanded;
    @NonNull
    public final TextView counterExpanded;
    @NonNull
    public final AppCompatImageButton favSmallButton;
    @NonNull
    public final AppCompatButton favoritesButton;
    @NonNull
    public final LinearLayoutCompat filters;
    @NonNull
    public final AppCompatImageButton genreButton;
    @NonNull
    public final LinearLayoutCompat genreButtonFull;
    @NonNull
    public final AppCompatImageView genreButtonImage;
    @NonNull
    public final TextView genreButtonText;
    @NonNull
    public final RelativeLayout headerBackContainer;
    /**
     * Typed as the app's own HeaderInterceptRelativeLayout, so the view under header_container
     * must be of that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HeaderInterceptRelativeLayout headerContainer;
    @NonNull
    public final ImageView headerDone;
    @NonNull
    public final ImageView headerSearch;
    @NonNull
    public final ConstraintLayout hideContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView smallTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind in this class. It stores the references it is
     * given without checking them and relies on bind having found each one first.
     */
    private FragmentRadiosBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull AppCompatImageButton changeOrderButton,
            @NonNull ConstraintLayout collapsedView,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView counter,
            @NonNull CardView counterContainer, @NonNull CardView counterContainerExpanded,
            @NonNull TextView counterExpanded, @NonNull AppCompatImageButton favSmallButton,
            @NonNull AppCompatButton favoritesButton, @NonNull LinearLayoutCompat filters,
            @NonNull AppCompatImageButton genreButton,
            @NonNull LinearLayoutCompat genreButtonFull,
            @NonNull AppCompatImageView genreButtonImage, @NonNull TextView genreButtonText,
            @NonNull RelativeLayout headerBackContainer,
            @NonNull HeaderInterceptRelativeLayout headerContainer, @NonNull ImageView headerDone,
            @NonNull ImageView headerSearch, @NonNull ConstraintLayout hideContainer,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView smallTitle,
            @NonNull TextView title,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.changeOrderButton = changeOrderButton;
        this.collapsedView = collapsedView;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.counter = counter;
        this.counterContainer = counterContainer;
        this.counterContainerExpanded = counterContainerExpanded;
        this.counterExpanded = counterExpanded;
        this.favSmallButton = favSmallButton;
        this.favoritesButton = favoritesButton;
        this.filters = filters;
        this.genreButton = genreButton;
        this.genreButtonFull = genreButtonFull;
        this.genreButtonImage = genreButtonImage;
        this.genreButtonText = genreButtonText;
        this.headerBackContainer = headerBackContainer;
        this.headerContainer = headerContainer;
        this.headerDone = headerDone;
        this.headerSearch = headerSearch;
        this.hideContainer = hideContainer;
        this.recyclerView = recyclerView;
        this.smallTitle = smallTitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root that bind received, the top of the bound tree. Repeated calls return the
     * same object.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching. With a null parent the inflater has
     * nothing to build layout params from, so layout_ attributes on the layout's root element are
     * not applied.
     */
    @NonNull
    public static FragmentRadiosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_radios against parent and attaches the result only when asked. The parent
     * must be non-null whenever attachToParent is true, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static FragmentRadiosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it. Adding is done separately below, so the returned view is
        // the layout's own root and never the parent.
        View root = inflater.inflate(R.layout.fragment_radios, parent, false);
        // Attachment happens before bind runs, so the view is already inside parent when the
        // lookups start.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run on the freshly inflated root, not on parent, so other views under parent
        // are never matched.
        return bind(root);
    }

    /**
     * Verifies and collects every required view in a fixed order, and the root itself must be a
     * CoordinatorLayout. Example: if appbar through collapsing_toolbar exist but counter is
     * absent, the first four lookups succeed and the root cast passes. The counter lookup then
     * returns null, the break skips everything after it, and the exception names counter's
     * resource even if later views are also missing.
     */
    @NonNull
    public static FragmentRadiosBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        // The labeled block works as a forward jump. Its only normal exit is the return at its
        // end, so reaching the code after the block always means some lookup returned null.
        missingId: {
            id = R.id.appbar;
            // Each lookup searches below rootView. Its result is cast to the declared type on
            // assignment, so a view of another class under this ID throws ClassCastException
            // rather than the missing-view error.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.change_order_button;
            AppCompatImageButton changeOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (changeOrderButton == null) {
                break missingId;
            }

            id = R.id.collapsed_view;
            ConstraintLayout collapsedView = ViewBindings.findChildViewById(rootView, id);
            if (collapsedView == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // The root is taken by cast rather than by ID lookup. A root of any other class throws
            // ClassCastException here, after the four lookups above have already succeeded.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.counter_container;
            CardView counterContainer = ViewBindings.findChildViewById(rootView, id);
            if (counterContainer == null) {
                break missingId;
            }

            id = R.id.counter_container_expanded;
            CardView counterContainerExpanded = ViewBindings.findChildViewById(rootView, id);
            if (counterContainerExpanded == null) {
                break missingId;
            }

            id = R.id.counter_expanded;
            TextView counterExpanded = ViewBindings.findChildViewById(rootView, id);
            if (counterExpanded == null) {
                break missingId;
            }

            id = R.id.fav_small_button;
            AppCompatImageButton favSmallButton = ViewBindings.findChildViewById(rootView, id);
            if (favSmallButton == null) {
                break missingId;
            }

            id = R.id.favorites_button;
            AppCompatButton favoritesButton = ViewBindings.findChildViewById(rootView, id);
            if (favoritesButton == null) {
                break missingId;
            }

            id = R.id.filters;
            LinearLayoutCompat filters = ViewBindings.findChildViewById(rootView, id);
            if (filters == null) {
                break missingId;
            }

            id = R.id.genre_button;
            AppCompatImageButton genreButton = ViewBindings.findChildViewById(rootView, id);
            if (genreButton == null) {
                break missingId;
            }

            id = R.id.genre_button_full;
            LinearLayoutCompat genreButtonFull = ViewBindings.findChildViewById(rootView, id);
            if (genreButtonFull == null) {
                break missingId;
            }

            id = R.id.genre_button_image;
            AppCompatImageView genreButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (genreButtonImage == null) {
                break missingId;
            }

            id = R.id.genre_button_text;
            TextView genreButtonText = ViewBindings.findChildViewById(rootView, id);
            if (genreButtonText == null) {
                break missingId;
            }

            id = R.id.header_back_container;
            RelativeLayout headerBackContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerBackContainer == null) {
                break missingId;
            }

            id = R.id.header_container;
            HeaderInterceptRelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.header_done;
            ImageView headerDone = ViewBindings.findChildViewById(rootView, id);
            if (headerDone == null) {
                break missingId;
            }

            id = R.id.header_search;
            ImageView headerSearch = ViewBindings.findChildViewById(rootView, id);
            if (headerSearch == null) {
                break missingId;
            }

            id = R.id.hide_container;
            ConstraintLayout hideContainer = ViewBindings.findChildViewById(rootView, id);
            if (hideContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.small_title;
            AppCompatTextView smallTitle = ViewBindings.findChildViewById(rootView, id);
            if (smallTitle == null) {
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

            // Reached only when all twenty-four lookups returned views. The root is cast again
            // here, and both casts give the same object, so rootView and coordinatorLayout match.
            return new FragmentRadiosBinding((CoordinatorLayout) rootView, appbar,
                    changeOrderButton, collapsedView, collapsingToolbar, coordinatorLayout, counter,
                    counterContainer, counterContainerExpanded, counterExpanded, favSmallButton,
                    favoritesButton, filters, genreButton, genreButtonFull, genreButtonImage,
                    genreButtonText, headerBackContainer, headerContainer, headerDone, headerSearch,
                    hideContainer, recyclerView, smallTitle, title,
                    toolbar);
        }
        // The id variable still holds the ID whose lookup failed, because each step writes id just
        // before its lookup. getResourceName turns that integer into a readable package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException reports the absent view, and callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
