/*
 * Binds the chat_recycler_chat_out_text_message layout, a LinearLayout root with message, progress
 * and time children, to typed fields. inflate always ends in bind. bind resolves the three
 * children in that order and builds the binding only if all three exist. Otherwise it throws with
 * the first missing ID's name. The fields are final, so the binding stays attached to one inflated
 * row.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ChatRecyclerChatOutTextMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView progress;

    @NonNull
    public final TextView time;

    /**
     * Private, so instances come only from bind, with every view already checked for null.
     */
    private ChatRecyclerChatOutTextMessageBinding(@NonNull LinearLayout rootView,
            @NonNull TextView message, @NonNull ImageView progress, @NonNull TextView time) {
        this.rootView = rootView;
        this.message = message;
        this.progress = progress;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatRecyclerChatOutTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatRecyclerChatOutTextMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the row's layout params here. Attaching is done by addView and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.chat_recycler_chat_out_text_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to LinearLayout once all lookups pass, so a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    public static ChatRecyclerChatOutTextMessageBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // id always holds the ID of the lookup in progress. For example, if progress is missing,
        // message has passed, id equals R.id.progress, and time is never looked up.
        missingId: {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.progress;
            ImageView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Reached only when message, progress and time were all found.
            return new ChatRecyclerChatOutTextMessageBinding((LinearLayout) rootView, message,
                    progress, time);
        }
        // Converts the integer ID into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
