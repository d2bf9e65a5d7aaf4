/*
 * Binds seven required views of fragment_restore_password_page_new under a ConstraintLayout root:
 * two text views, an email field, a ConstraintLayout form, a back image, a scroll view and a
 * button. Both inflate overloads end in bind, which looks up each ID in a fixed order and throws
 * with the first missing ID's resource name. Otherwise bind passes every view to the private
 * constructor, and the instance holds only these references.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
public final class FragmentRestorePasswordPageNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView backBottomBtn;
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final EditText email;
    /**
     * The form_content view is typed ConstraintLayout here. The view under that ID in this layout
     * must be a ConstraintLayout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout formContent;
    @NonNull
    public final ImageView headerBack;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final AppCompatButton restorePasswordBtn;

    /**
     * Private, so instances come only from bind, which has already found every argument.
     */
    private FragmentRestorePasswordPageNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView backBottomBtn,
            @NonNull TextView descriptionTv, @NonNull EditText email,
            @NonNull ConstraintLayout formContent, @NonNull ImageView headerBack,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull AppCompatButton restorePasswordBtn) {
        this.rootView = rootView;
        this.backBottomBtn = backBottomBtn;
        this.descriptionTv = descriptionTv;
        this.email = email;
        this.formContent = formContent;
        this.headerBack = headerBack;
        this.nestedScrollView = nestedScrollView;
        this.restorePasswordBtn = restorePasswordBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRestorePasswordPageNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is detached and the root element's layout_ attributes
        // get no parent to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestorePasswordPageNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, and attaching is done by addView below. The
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_restore_password_page_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is backBottomBtn, descriptionTv, email, form_content, header_back,
     * nested_scroll_view, restorePasswordBtn. Each ID is used exactly as its R.id field is
     * spelled. If only header_back is missing, the first four lookups succeed, header_back returns
     * null, and the message names header_back.
     */
    @NonNull
    public static FragmentRestorePasswordPageNewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.backBottomBtn;
            TextView backBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBottomBtn == null) {
                break missingId;
            }

            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.form_content;
            ConstraintLayout formContent = ViewBindings.findChildViewById(rootView, id);
            if (formContent == null) {
                break missingId;
            }

            id = R.id.header_back;
            ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
            if (headerBack == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.restorePasswordBtn;
            AppCompatButton restorePasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (restorePasswordBtn == null) {
                break missingId;
            }

            // The root cast happens only after all seven lookups pass. A root of the wrong class
            // therefore throws ClassCastException, not the missing-view error.
            return new FragmentRestorePasswordPageNewBinding((ConstraintLayout) rootView,
                    backBottomBtn, descriptionTv, email, formContent, headerBack, nestedScrollView,
                    restorePasswordBtn);
        }
        // The id variable holds the ID assigned just before the failed lookup, turned here into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
