/*
 * Binds the four required views of fragment_restore_password_page under a ConstraintLayout root:
 * an email field, a form container, a scroll view and a restore button. Both inflate overloads end
 * in bind, which checks each ID in turn and throws with the name of the first missing one.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

/**
 * Every field is non-null in a constructed instance, since bind throws before the constructor runs
 * if any lookup fails.
 */
public final class FragmentRestorePasswordPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText email;
    @NonNull
    public final LinearLayout formContent;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final AppCompatButton restore;

    private FragmentRestorePasswordPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText email,
            @NonNull LinearLayout formContent, @NonNull NestedScrollView nestedScrollView,
            @NonNull AppCompatButton restore) {
        this.rootView = rootView;
        this.email = email;
        this.formContent = formContent;
        this.nestedScrollView = nestedScrollView;
        this.restore = restore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRestorePasswordPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestorePasswordPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, and addView below does the attaching.
        // The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_restore_password_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order email, form_content, nested_scroll_view, restore. If both
     * form_content and restore are absent, only form_content is reported, because the break
     * happens there. The root must be a ConstraintLayout, or the cast in the return throws after
     * all lookups have passed.
     */
    @NonNull
    public static FragmentRestorePasswordPageBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.form_content;
            LinearLayout formContent = ViewBindings.findChildViewById(rootView, id);
            if (formContent == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.restore;
            AppCompatButton restore = ViewBindings.findChildViewById(rootView, id);
            if (restore == null) {
                break missingId;
            }

            return new FragmentRestorePasswordPageBinding((ConstraintLayout) rootView, email,
                    formContent, nestedScrollView, restore);
        }
        // The id variable holds the last assigned ID, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
