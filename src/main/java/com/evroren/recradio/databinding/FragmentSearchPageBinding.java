/*
 * Binds the views of fragment_search_page under a ConstraintLayout root. These are a results
 * RecyclerView, a search EditText with back and close images, two FrameLayouts, a LinearLayout and
 * a plain View. The inflate overloads create the tree and delegate to bind. Bind casts the root
 * and checks each ID in order, throwing with the name of the first missing one; otherwise the
 * private constructor stores all the references. The container field and the private root are the
 * same object.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

/**
 * Every field is non-null in a constructed instance, since bind throws before construction if any
 * lookup fails.
 */
public final class FragmentSearchPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Not looked up by ID: bind casts the root into this field, so it and rootView always refer to
     * the same view.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FrameLayout emptySearch;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Typed LinearLayout despite its name. The element under R.id.relativeLayout must be a
     * LinearLayout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout relativeLayout;
    @NonNull
    public final EditText search;
    @NonNull
    public final ImageView searchBack;
    @NonNull
    public final ImageView searchClose;
    @NonNull
    public final FrameLayout searchContainer;
    /**
     * Typed as plain View, so any view class under view2 is accepted and only its absence can make
     * bind fail.
     */
    @NonNull
    public final View view2;

    private FragmentSearchPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull FrameLayout emptySearch,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout relativeLayout,
            @NonNull EditText search, @NonNull ImageView searchBack,
            @NonNull ImageView searchClose, @NonNull FrameLayout searchContainer,
            @NonNull View view2) {
        this.rootView = rootView;
        this.container = container;
        this.emptySearch = emptySearch;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.search = search;
        this.searchBack = searchBack;
        this.searchClose = searchClose;
        this.searchContainer = searchContainer;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is returned detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params, and addView below attaches the view. The
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast comes first, then lookups for empty_search, recycler_view, relativeLayout,
     * search, search_back, search_close, search_container and view2. If search and view2 are both
     * absent, the first three lookups succeed, search returns null, and only search is named in
     * the exception.
     */
    @NonNull
    public static FragmentSearchPageBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a ConstraintLayout throws
            // ClassCastException before any ID is checked, instead of reaching the missing-view
            // message.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.empty_search;
            FrameLayout emptySearch = ViewBindings.findChildViewById(rootView, id);
            if (emptySearch == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_back;
            ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
            if (searchBack == null) {
                break missingId;
            }

            id = R.id.search_close;
            ImageView searchClose = ViewBindings.findChildViewById(rootView, id);
            if (searchClose == null) {
                break missingId;
            }

            id = R.id.search_container;
            FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The root is cast a second time, and both casts give the same object as container.
            return new FragmentSearchPageBinding((ConstraintLayout) rootView, container,
                    emptySearch, recyclerView, relativeLayout, search, searchBack, searchClose,
                    searchContainer, view2);
        }
        // The id variable holds the ID whose lookup returned null, because each step assigns it
        // just before looking up; getResourceName makes it readable for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
