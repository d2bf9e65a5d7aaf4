/*
 * Binds the spinner_dropdown_item_history layout, whose root is itself a CheckedTextView, so the
 * binding holds only that root: inflate creates the view and bind casts it.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio2.R;

public final class SpinnerDropdownItemHistoryBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    private SpinnerDropdownItemHistoryBinding(@NonNull CheckedTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerDropdownItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerDropdownItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_dropdown_item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerDropdownItemHistoryBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException with the message
        // rootView, despite the @NonNull marker. A non-null view that is not a CheckedTextView
        // fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SpinnerDropdownItemHistoryBinding((CheckedTextView) rootView);
    }
}
