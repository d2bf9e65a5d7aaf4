/*
 * Wraps the view_equalizer layout: it inflates a new root or takes an existing one, finds the
 * three bar views by id and keeps them, with the root, as final fields. Both inflate overloads end
 * in bind, the one place the lookups happen. A layout missing any bar therefore fails when the
 * binding is built, not later when a field is read.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ViewEqualizerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.view.View musicBar1;

    @androidx.annotation.NonNull
    public final android.view.View musicBar2;

    @androidx.annotation.NonNull
    public final android.view.View musicBar3;

    private ViewEqualizerBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
                                 @androidx.annotation.NonNull android.view.View musicBar1, @androidx.annotation.NonNull android.view.View musicBar2, @androidx.annotation.NonNull android.view.View musicBar3) {
        this.rootView = rootView;
        this.musicBar1 = musicBar1;
        this.musicBar2 = musicBar2;
        this.musicBar3 = musicBar3;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewEqualizerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewEqualizerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout's own root rather than the
        // parent, while parent still supplies layout params. Attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_equalizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewEqualizerBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The labelled block is left at the first lookup that returns null, and id still holds
        // that view's id, so the message names the first missing view. Example: if music_bar1 and
        // music_bar2 are found but music_bar3 is not, the exception reads "Missing required view
        // with ID: " plus the full resource name of music_bar3.
        missingId:
        {
            id = R.id.music_bar1;
            android.view.View musicBar1 = ViewBindings.findChildViewById(rootView, id);
            if (musicBar1 == null) {
                break missingId;
            }

            id = R.id.music_bar2;
            android.view.View musicBar2 = ViewBindings.findChildViewById(rootView, id);
            if (musicBar2 == null) {
                break missingId;
            }

            id = R.id.music_bar3;
            android.view.View musicBar3 = ViewBindings.findChildViewById(rootView, id);
            if (musicBar3 == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails here with
            // ClassCastException.
            return new ViewEqualizerBinding((android.widget.LinearLayout) rootView, musicBar1, musicBar2,
                    musicBar3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
