/*
 * Binds the views of the chat_fragment_request_phone_new layout, whose root is a ConstraintLayout,
 * to typed fields. Both inflate overloads end in bind, which looks up the ten children in field
 * order. A binding is built only when all ten are present; otherwise bind throws with the name of
 * the first missing ID. The fields are final, so a binding always refers to the tree it was made
 * from.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

/**
 * Every public field is non-null for any instance, because the only constructor is private and is
 * called only after all lookups succeed.
 */
public final class ChatFragmentRequestPhoneNewBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree. It is returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView anotherWayBtn;

    @NonNull
    public final RelativeLayout chatPhoneCallButton;

    @NonNull
    public final ProgressBar chatPhoneCallButtonProgress;

    @NonNull
    public final TextView chatPhoneCallButtonText;

    @NonNull
    public final TextView chatPhoneCallWrong;

    @NonNull
    public final TextView confirmPhoneNumberTv;

    @NonNull
    public final TextView headerBack;

    @NonNull
    public final EditText phone;

    @NonNull
    public final ImageView phoneOrangeIv;

    @NonNull
    public final TextView phoneToCallTextView;

    /**
     * Private, so the only way to get an instance is through bind or inflate.
     */
    private ChatFragmentRequestPhoneNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView anotherWayBtn, @NonNull RelativeLayout chatPhoneCallButton,
            @NonNull ProgressBar chatPhoneCallButtonProgress,
            @NonNull TextView chatPhoneCallButtonText, @NonNull TextView chatPhoneCallWrong,
            @NonNull TextView confirmPhoneNumberTv, @NonNull TextView headerBack,
            @NonNull EditText phone, @NonNull ImageView phoneOrangeIv,
            @NonNull TextView phoneToCallTextView) {
        this.rootView = rootView;
        this.anotherWayBtn = anotherWayBtn;
        this.chatPhoneCallButton = chatPhoneCallButton;
        this.chatPhoneCallButtonProgress = chatPhoneCallButtonProgress;
        this.chatPhoneCallButtonText = chatPhoneCallButtonText;
        this.chatPhoneCallWrong = chatPhoneCallWrong;
        this.confirmPhoneNumberTv = confirmPhoneNumberTv;
        this.headerBack = headerBack;
        this.phone = phone;
        this.phoneOrangeIv = phoneOrangeIv;
        this.phoneToCallTextView = phoneToCallTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFragmentRequestPhoneNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFragmentRequestPhoneNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params without
        // adding the view. The later addView performs the attach and needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.chat_fragment_request_phone_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to ConstraintLayout when the binding is built, so a root of another type
     * fails with ClassCastException after all lookups pass.
     */
    @NonNull
    public static ChatFragmentRequestPhoneNewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // id is updated before each lookup, so a break leaves it holding the ID that failed. For
        // example, if phoneOrangeIv is missing, the eight lookups before it succeed, id equals
        // R.id.phoneOrangeIv, and phoneToCallTextView is never looked up.
        missingId: {
            id = R.id.anotherWayBtn;
            TextView anotherWayBtn = ViewBindings.findChildViewById(rootView, id);
            if (anotherWayBtn == null) {
                break missingId;
            }

            id = R.id.chatPhoneCallButton;
            RelativeLayout chatPhoneCallButton = ViewBindings.findChildViewById(rootView, id);
            if (chatPhoneCallButton == null) {
                break missingId;
            }

            id = R.id.chatPhoneCallButtonProgress;
            ProgressBar chatPhoneCallButtonProgress = ViewBindings.findChildViewById(rootView, id);
            if (chatPhoneCallButtonProgress == null) {
                break missingId;
            }

            id = R.id.chatPhoneCallButtonText;
            TextView chatPhoneCallButtonText = ViewBindings.findChildViewById(rootView, id);
            if (chatPhoneCallButtonText == null) {
                break missingId;
            }

            id = R.id.chatPhoneCallWrong;
            TextView chatPhoneCallWrong = ViewBindings.findChildViewById(rootView, id);
            if (chatPhoneCallWrong == null) {
                break missingId;
            }

            id = R.id.confirmPhoneNumberTv;
            TextView confirmPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmPhoneNumberTv == null) {
                break missingId;
            }

            // The view found under header_back is stored as a TextView here. Assigning a view of
            // an unrelated type to this local fails with ClassCastException.
            id = R.id.header_back;
            TextView headerBack = ViewBindings.findChildViewById(rootView, id);
            if (headerBack == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phoneOrangeIv;
            ImageView phoneOrangeIv = ViewBindings.findChildViewById(rootView, id);
            if (phoneOrangeIv == null) {
                break missingId;
            }

            id = R.id.phoneToCallTextView;
            TextView phoneToCallTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneToCallTextView == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views. The return leaves the labelled
            // block, so the throw below runs only after a break.
            return new ChatFragmentRequestPhoneNewBinding((ConstraintLayout) rootView,
                    anotherWayBtn, chatPhoneCallButton, chatPhoneCallButtonProgress,
                    chatPhoneCallButtonText, chatPhoneCallWrong, confirmPhoneNumberTv, headerBack,
                    phone, phoneOrangeIv, phoneToCallTextView);
        }
        // Turns the integer ID into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name, so a mismatch between layout and binding shows
        // which ID is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
