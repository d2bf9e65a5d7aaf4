/*
 * Binds the chat_recycler_chat_date_item layout, whose root is a single TextView. The date field
 * and the root are the same object. Both inflate overloads end in bind, which only checks for null
 * and casts, with no child lookups.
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

public final class ChatRecyclerChatDateItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView date;

    private ChatRecyclerChatDateItemBinding(@NonNull TextView rootView, @NonNull TextView date) {
        this.rootView = rootView;
        this.date = date;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatRecyclerChatDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatRecyclerChatDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for its layout params without attaching. addView then attaches
        // it if asked, and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.chat_recycler_chat_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException on a null rootView and ClassCastException if the root is not a
     * TextView.
     */
    @NonNull
    public static ChatRecyclerChatDateItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // date is the root cast once, so writing to date changes the root view itself.
        TextView date = (TextView) rootView;

        return new ChatRecyclerChatDateItemBinding((TextView) rootView, date);
    }
}
