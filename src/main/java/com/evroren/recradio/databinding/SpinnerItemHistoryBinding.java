/*
 * Binds the spinner_item_history layout, a single TextView root with no children to look up, so
 * bind only checks for null and casts.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio2.R;

public final class SpinnerItemHistoryBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private SpinnerItemHistoryBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params here; attachment happens in the next step, so
        // bind receives the TextView rather than the parent group.
        View root = inflater.inflate(R.layout.spinner_item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemHistoryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view of another type raises ClassCastException here; any TextView subclass passes the
        // cast.
        return new SpinnerItemHistoryBinding((TextView) rootView);
    }
}
