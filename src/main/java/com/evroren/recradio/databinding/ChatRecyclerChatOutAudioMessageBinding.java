/*
 * Binds the chat_recycler_chat_out_audio_message layout, a LinearLayout root holding duration and
 * time texts, play and progress images, and a PlayerVisualizerView track. inflate always ends in
 * bind. bind looks up the five children in field order and creates the binding only if every one
 * is found. On the first miss, bind throws with that ID's resource name instead of returning a
 * partial binding. Fields are final, so each binding refers to one inflated row for its whole
 * life.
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

import com.evroren.recradio.view.PlayerVisualizerView;
import com.evroren.recradio2.R;

/**
 * Every public field is non-null in any instance, because bind checks each before calling the
 * private constructor.
 */
public final class ChatRecyclerChatOutAudioMessageBinding implements ViewBinding {
    /**
     * This is the root of the row. getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView play;

    @NonNull
    public final ImageView progress;

    @NonNull
    public final TextView time;

    @NonNull
    public final PlayerVisualizerView track;

    /**
     * Private, so bind is the only route to an instance.
     */
    private ChatRecyclerChatOutAudioMessageBinding(@NonNull LinearLayout rootView,
            @NonNull TextView duration, @NonNull ImageView play, @NonNull ImageView progress,
            @NonNull TextView time, @NonNull PlayerVisualizerView track) {
        this.rootView = rootView;
        this.duration = duration;
        this.play = play;
        this.progress = progress;
        this.time = time;
        this.track = track;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatRecyclerChatOutAudioMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the row detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatRecyclerChatOutAudioMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get its layout params. The row is attached by addView
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_recycler_chat_out_audio_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to LinearLayout when the binding is built, so another root type fails with
     * ClassCastException.
     */
    @NonNull
    public static ChatRecyclerChatOutAudioMessageBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // id is set before each lookup, so after a break it names the failed view. For example, if
        // time is missing, duration, play and progress have passed, id equals R.id.time, and track
        // is never checked.
        missingId: {
            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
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

            id = R.id.track;
            // The view found under this ID must be a PlayerVisualizerView or a subclass, or the
            // assignment fails with ClassCastException.
            PlayerVisualizerView track = ViewBindings.findChildViewById(rootView, id);
            if (track == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new ChatRecyclerChatOutAudioMessageBinding((LinearLayout) rootView, duration,
                    play, progress, time, track);
        }
        // Converts the integer ID to its full resource name so the exception identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
