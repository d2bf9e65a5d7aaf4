/*
 * Binds the views of the chat_fragment_request_phone layout to typed fields on a LinearLayout
 * root. Both inflate overloads end in bind, and bind may also be called on a view tree that is
 * already inflated. bind looks up each child by ID and passes them all to the private constructor.
 * The fields are final and read directly, so each binding is tied to the one view tree it was
 * built from.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evroren.recradio2.R;

/**
 * Holds one reference per child that has an ID. Every field is non-null once an instance exists,
 * because bind refuses to build one while any lookup has failed.
 */
public final class ChatFragmentRequestPhoneBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree. It is kept private and exposed only through getRoot,
     * which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountryCodePicker ccp;

    @NonNull
    public final RelativeLayout chatPhoneCallButton;

    @NonNull
    public final ProgressBar chatPhoneCallButtonProgress;

    @NonNull
    public final AppCompatTextView chatPhoneCallButtonText;

    @NonNull
    public final TextView chatPhoneCallWrong;

    @NonNull
    public final ImageView headerBack;

    @NonNull
    public final EditText name;

    @NonNull
    public final EditText phone;

    @NonNull
    public final TextView phoneToCallTextView;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ChatFragmentRequestPhoneBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
            @NonNull RelativeLayout chatPhoneCallButton,
            @NonNull ProgressBar chatPhoneCallButtonProgress,
            @NonNull AppCompatTextView chatPhoneCallButtonText,
            @NonNull TextView chatPhoneCallWrong, @NonNull ImageView headerBack,
            @NonNull EditText name, @NonNull EditText phone, @NonNull TextView phoneToCallTextView,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.ccp = ccp;
        this.chatPhoneCallButton = chatPhoneCallButton;
        this.chatPhoneCallButtonProgress = chatPhoneCallButtonProgress;
        this.chatPhoneCallButtonText = chatPhoneCallButtonText;
        this.chatPhoneCallWrong = chatPhoneCallWrong;
        this.headerBack = headerBack;
        this.name = name;
        this.phone = phone;
        this.phoneToCallTextView = phoneToCallTextView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the parent can supply the root's layout
        // params, then attaches by hand if asked. attachToParent set to true requires a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.chat_fragment_request_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ten children in field order and builds the binding only if all are found.
     * rootView is cast to LinearLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    public static ChatFragmentRequestPhoneBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // id is set before each lookup, so after a break it holds the ID that failed. For example,
        // if chatPhoneCallWrong is absent, id equals R.id.chatPhoneCallWrong and the five later
        // lookups never run.
        missingId: {
            id = R.id.ccp;
            CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
            if (ccp == null) {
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
            AppCompatTextView chatPhoneCallButtonText = ViewBindings.findChildViewById(rootView, id);
            if (chatPhoneCallButtonText == null) {
                break missingId;
            }

            id = R.id.chatPhoneCallWrong;
            TextView chatPhoneCallWrong = ViewBindings.findChildViewById(rootView, id);
            if (chatPhoneCallWrong == null) {
                break missingId;
            }

            // The lookup uses the resource ID header_back; the field name headerBack does not
            // affect it.
            id = R.id.header_back;
            ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
            if (headerBack == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phoneToCallTextView;
            TextView phoneToCallTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneToCallTextView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. Because the block is left by this
            // return, the code after the block runs only after a break.
            return new ChatFragmentRequestPhoneBinding((LinearLayout) rootView, ccp,
                    chatPhoneCallButton, chatPhoneCallButtonProgress, chatPhoneCallButtonText,
                    chatPhoneCallWrong, headerBack, name, phone, phoneToCallTextView, scrollView);
        }
        // Converts the numeric ID to its full resource name, so the message names the view instead
        // of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
