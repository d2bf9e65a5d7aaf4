/*
 * Wraps the premium_variant_new layout, whose root is a MaterialCardView, and exposes that card
 * and four of its children as final fields so callers need no repeated findViewById calls. Both
 * inflate overloads build the view tree and hand its root to bind. bind resolves each child by id
 * once, then either returns a fully populated binding or throws with the name of the first missing
 * id.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evroren.recradio2.R;

public final class PremiumVariantNewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView: bind casts the root itself into this field instead of looking it
     * up, so the card is reachable both here and through getRoot.
     */
    @NonNull
    public final MaterialCardView containerStatusPremium;

    @NonNull
    public final AppCompatImageView goToStatus;

    @NonNull
    public final ImageView imageStatusPremium;

    @NonNull
    public final TextView textGoToStatus;

    @NonNull
    public final TextView textHeaderGoToStatus;

    private PremiumVariantNewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView containerStatusPremium, @NonNull AppCompatImageView goToStatus, @NonNull ImageView imageStatusPremium, @NonNull TextView textGoToStatus, @NonNull TextView textHeaderGoToStatus) {
        this.rootView = rootView;
        this.containerStatusPremium = containerStatusPremium;
        this.goToStatus = goToStatus;
        this.imageStatusPremium = imageStatusPremium;
        this.textGoToStatus = textGoToStatus;
        this.textHeaderGoToStatus = textHeaderGoToStatus;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumVariantNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumVariantNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from
        // parent without attaching the view. Attaching in the next step keeps root, not parent, as
        // the view handed to bind. If attachToParent is true, parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.premium_variant_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumVariantNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a MaterialCardView fails
            // with ClassCastException even when every child exists.
            MaterialCardView containerStatusPremium = (MaterialCardView) rootView;

            id = R.id.go_to_status;
            AppCompatImageView goToStatus = ViewBindings.findChildViewById(rootView, id);
            if (goToStatus == null) {
                break missingId;
            }

            id = R.id.image_status_premium;
            ImageView imageStatusPremium = ViewBindings.findChildViewById(rootView, id);
            if (imageStatusPremium == null) {
                break missingId;
            }

            id = R.id.text_go_to_status;
            TextView textGoToStatus = ViewBindings.findChildViewById(rootView, id);
            if (textGoToStatus == null) {
                break missingId;
            }

            id = R.id.text_header_go_to_status;
            TextView textHeaderGoToStatus = ViewBindings.findChildViewById(rootView, id);
            if (textHeaderGoToStatus == null) {
                break missingId;
            }

            return new PremiumVariantNewBinding((MaterialCardView) rootView, containerStatusPremium,
                    goToStatus, imageStatusPremium, textGoToStatus, textHeaderGoToStatus);
        }
        // id still holds the last id assigned before the break. For example, if go_to_status is
        // found but image_status_premium is not, the message names image_status_premium in the
        // package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
