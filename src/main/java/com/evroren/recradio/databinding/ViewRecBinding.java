/*
 * Wraps the view_rec layout, a ConstraintLayout holding a FrameLayout container, a CircleView dot
 * and two TextViews. Both inflate overloads route to bind, which checks the four child ids in a
 * fixed order. It either builds the binding or throws, naming the first id it could not find. The
 * root is exposed twice, through getRoot() and through viewRec, and both hold the same object.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ViewRecBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout recContainer;

    @androidx.annotation.NonNull
    public final com.miderio.circleview.CircleView recDot;

    @androidx.annotation.NonNull
    public final android.widget.TextView recText;

    @androidx.annotation.NonNull
    public final android.widget.TextView recTime;

    /**
     * Not looked up by id: bind fills it with the root itself, so it is the same instance that
     * getRoot() returns.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewRec;

    private ViewRecBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                           @androidx.annotation.NonNull android.widget.FrameLayout recContainer,
                           @androidx.annotation.NonNull com.miderio.circleview.CircleView recDot,
                           @androidx.annotation.NonNull android.widget.TextView recText,
                           @androidx.annotation.NonNull android.widget.TextView recTime,
                           @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout viewRec) {
        this.rootView = rootView;
        this.recContainer = recContainer;
        this.recDot = recDot;
        this.recText = recText;
        this.recTime = recTime;
        this.viewRec = viewRec;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewRecBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewRecBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns the layout root itself. The manual
        // addView below attaches it when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_rec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewRecBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Lookups run rec_container, rec_dot, rec_text, rec_time, and a null result breaks out
        // with id still set to that entry. Example: if only rec_text is absent, rec_container and
        // rec_dot succeed, rec_time is never tried, and the exception names rec_text.
        missingId:
        {
            id = R.id.rec_container;
            android.widget.FrameLayout recContainer = ViewBindings.findChildViewById(rootView, id);
            if (recContainer == null) {
                break missingId;
            }

            id = R.id.rec_dot;
            com.miderio.circleview.CircleView recDot = ViewBindings.findChildViewById(rootView, id);
            if (recDot == null) {
                break missingId;
            }

            id = R.id.rec_text;
            android.widget.TextView recText = ViewBindings.findChildViewById(rootView, id);
            if (recText == null) {
                break missingId;
            }

            id = R.id.rec_time;
            android.widget.TextView recTime = ViewBindings.findChildViewById(rootView, id);
            if (recTime == null) {
                break missingId;
            }

            // Reuses the root rather than searching for a child; a root that is not a
            // ConstraintLayout fails with ClassCastException.
            androidx.constraintlayout.widget.ConstraintLayout viewRec = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            return new ViewRecBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    recContainer, recDot, recText, recTime, viewRec);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
