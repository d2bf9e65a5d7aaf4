/*
 * Binds the view_all_tab_custom layout, a LinearLayout holding two AppCompatTextView children
 * named tabText and tabTextCounter. inflate builds the tree and hands the root to bind. bind finds
 * both children by id and throws with the name of the first one missing. Only when both exist is
 * the root cast and the binding returned.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ViewAllTabCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tabText;

    @NonNull
    public final AppCompatTextView tabTextCounter;

    private ViewAllTabCustomBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tabText, @NonNull AppCompatTextView tabTextCounter) {
        this.rootView = rootView;
        this.tabText = tabText;
        this.tabTextCounter = tabTextCounter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAllTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached, so
        // whoever places it must supply both.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAllTabCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, so it returns the LinearLayout itself;
        // parent is used only to build its layout params.
        View root = inflater.inflate(R.layout.view_all_tab_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAllTabCustomBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // tabText is checked first, so if both children are absent the message names tabText.
            id = R.id.tabText;
            AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
            if (tabText == null) {
                break missingId;
            }

            id = R.id.tabTextCounter;
            AppCompatTextView tabTextCounter = ViewBindings.findChildViewById(rootView, id);
            if (tabTextCounter == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both
            // children have already been found.
            return new ViewAllTabCustomBinding((LinearLayout) rootView, tabText, tabTextCounter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
