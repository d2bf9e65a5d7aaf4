/*
 * Binds the chat_fragment_user_agreement layout, whose root is itself a WebView with no child
 * lookups. As a result, the root and the webview field are the same object. inflate always ends in
 * bind, which only checks for null and casts.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio2.R;

public final class ChatFragmentUserAgreementBinding implements ViewBinding {
    @NonNull
    private final WebView rootView;

    @NonNull
    public final WebView webview;

    private ChatFragmentUserAgreementBinding(@NonNull WebView rootView, @NonNull WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public WebView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the WebView unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. It is attached by addView when asked, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.chat_fragment_user_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException on a null rootView and ClassCastException if rootView is not a
     * WebView.
     */
    @NonNull
    public static ChatFragmentUserAgreementBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both references come from casting the same view, so webview always equals getRoot.
        WebView webview = (WebView) rootView;

        return new ChatFragmentUserAgreementBinding((WebView) rootView, webview);
    }
}
