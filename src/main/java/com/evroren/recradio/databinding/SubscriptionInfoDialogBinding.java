/*
 * Binds the subscription_info_dialog layout, a ConstraintLayout root with eight required children:
 * one MaterialButton, one CardView, two ImageViews and four TextViews. inflate creates the tree
 * and passes the root to bind. bind resolves each child by id in the alphabetical order of the
 * field names, and the first absent id aborts binding with a NullPointerException that names it.
 * All fields are final, so a binding always refers to the views of the single tree it was built
 * from.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evroren.recradio2.R;

public final class SubscriptionInfoDialogBinding implements ViewBinding {
    /**
     * Unlike the child fields, the root is private and reached only through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addSubscriptionBtn;

    @NonNull
    public final TextView cancelSubscription;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView line;

    @NonNull
    public final TextView nameSubscriptionTv;

    @NonNull
    public final TextView subscriptionInfoTv;

    @NonNull
    public final ImageView subscriptionStatusImageView;

    @NonNull
    public final TextView termsOfServiceTv;

    /**
     * Private: bind is the only caller, and it passes each view only after that view's null check
     * has succeeded.
     */
    private SubscriptionInfoDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addSubscriptionBtn, @NonNull TextView cancelSubscription,
            @NonNull CardView cardView, @NonNull ImageView line,
            @NonNull TextView nameSubscriptionTv, @NonNull TextView subscriptionInfoTv,
            @NonNull ImageView subscriptionStatusImageView, @NonNull TextView termsOfServiceTv) {
        this.rootView = rootView;
        this.addSubscriptionBtn = addSubscriptionBtn;
        this.cancelSubscription = cancelSubscription;
        this.cardView = cardView;
        this.line = line;
        this.nameSubscriptionTv = nameSubscriptionTv;
        this.subscriptionInfoTv = subscriptionInfoTv;
        this.subscriptionStatusImageView = subscriptionStatusImageView;
        this.termsOfServiceTv = termsOfServiceTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent for layout params and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // root is the inflated ConstraintLayout itself because false is passed here; with true the
        // inflater would return parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.subscription_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionInfoDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Ids are searched among rootView's children and their descendants. An id that lies
            // outside this tree is not found and breaks out with that id.
            id = R.id.addSubscriptionBtn;
            MaterialButton addSubscriptionBtn = ViewBindings.findChildViewById(rootView, id);
            if (addSubscriptionBtn == null) {
                break missingId;
            }

            id = R.id.cancelSubscription;
            TextView cancelSubscription = ViewBindings.findChildViewById(rootView, id);
            if (cancelSubscription == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.nameSubscriptionTv;
            TextView nameSubscriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (nameSubscriptionTv == null) {
                break missingId;
            }

            id = R.id.subscriptionInfoTv;
            TextView subscriptionInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionInfoTv == null) {
                break missingId;
            }

            id = R.id.subscriptionStatusImageView;
            ImageView subscriptionStatusImageView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionStatusImageView == null) {
                break missingId;
            }

            id = R.id.termsOfServiceTv;
            TextView termsOfServiceTv = ViewBindings.findChildViewById(rootView, id);
            if (termsOfServiceTv == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all eight children are found, so a missing
            // child is reported before a wrong root type would be.
            return new SubscriptionInfoDialogBinding((ConstraintLayout) rootView,
                    addSubscriptionBtn, cancelSubscription, cardView, line, nameSubscriptionTv,
                    subscriptionInfoTv, subscriptionStatusImageView, termsOfServiceTv);
        }
        // Example: if addSubscriptionBtn through line are present and nameSubscriptionTv is
        // absent, id equals R.id.nameSubscriptionTv and the message appends its package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
