/*
 * Binds the chat_recycler_chat_income_message layout, a LinearLayout root with author, icon and
 * message children, to typed fields. inflate always ends in bind. bind looks up the three children
 * in that order and builds the binding only when all three exist, otherwise it throws with the
 * first missing ID. The fields are final, so each binding stays tied to one inflated row.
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

public final class ChatRecyclerChatIncomeMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView author;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView message;

    /**
     * Private, so every instance comes from bind with all three views non-null.
     */
    private ChatRecyclerChatIncomeMessageBinding(@NonNull LinearLayout rootView,
            @NonNull TextView author, @NonNull ImageView icon, @NonNull TextView message) {
        this.rootView = rootView;
        this.author = author;
        this.icon = icon;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatRecyclerChatIncomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatRecyclerChatIncomeMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Gives the row the parent's layout params without attaching it. Attaching happens only
        // through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.chat_recycler_chat_income_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to LinearLayout at the end, so a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    public static ChatRecyclerChatIncomeMessageBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // id holds the ID being looked up, so a break leaves it at the failed one. For example, if
        // icon is missing, id equals R.id.icon and message is never looked up.
        missingId: {
            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // Reached only when author, icon and message were all found.
            return new ChatRecyclerChatIncomeMessageBinding((LinearLayout) rootView, author, icon,
                    message);
        }
        // Converts the integer ID to its resource name for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
