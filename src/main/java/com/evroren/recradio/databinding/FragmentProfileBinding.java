/*
 * Wraps the profile screen's inflated view tree in an object whose final fields give typed access
 * to its views. The inflate overloads inflate the layout, optionally add it to a parent, and then
 * pass the root to bind. bind looks up each required id in a fixed order. It builds the object
 * only if every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * missing id. Two included sub-layouts are wrapped in their own binding objects rather than
 * exposed as plain views. The root itself must be a CoordinatorLayout, and it is stored twice, as
 * rootView and as coordinatorLayout.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio2.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Once built, every field refers to a view found by bind, so none is null. The fields are final
 * and set once, but the views they point to stay mutable and are shared with the live layout. A
 * maintainer adding an id to the layout needs a matching field, constructor parameter, lookup in
 * bind and constructor argument, kept in the same order.
 */
public final class FragmentProfileBinding implements ViewBinding {

    /**
     * The root view for this binding instance.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The application bar layout.
     */
    @NonNull
    public final AppBarLayout appbar;

    /**
     * The avatar image view.
     */
    @NonNull
    public final CircleImageView avatarImage;

    /**
     * The cancel button.
     */
    @NonNull
    public final TextView cancel;

    /**
     * The collapsing title text view.
     */
    @NonNull
    public final AppCompatTextView collapsingTitle;

    /**
     * The collapsing title text view for the not-logged-in state.
     */
    @NonNull
    public final AppCompatTextView collapsingTitleNoLoggedIn;

    /**
     * The small collapsing title text view.
     */
    @NonNull
    public final AppCompatTextView collapsingTitleSmall;

    /**
     * The collapsing toolbar layout.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * The coordinator layout.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * The edit button.
     */
    @NonNull
    public final TextView edit;

    /**
     * The edit avatar button.
     */
    @NonNull
    public final AppCompatTextView editAvatarButton;

    /**
     * The edit container layout.
     */
    @NonNull
    public final RelativeLayout editContainer;

    /**
     * The email input field.
     */
    @NonNull
    public final EditText email;

    /**
     * The favorite description text view.
     */
    @NonNull
    public final TextView favoriteDescription;

    /**
     * The form content layout.
     */
    @NonNull
    public final LinearLayout formContent;

    /**
     * The header back button.
     */
    @NonNull
    public final ImageView headerBack;

    /**
     * The container for the header layout.
     */
    @NonNull
    public final HeaderInterceptRelativeLayout headerContainer;

    /**
     * The hide container layout.
     */
    @NonNull
    public final RelativeLayout hideContainer;

    /**
     * The last name input field.
     */
    @NonNull
    public final EditText lastName;

    /**
     * The log-out layout.
     */
    @NonNull
    public final FrameLayout logOut;

    /**
     * The container for login-related views.
     */
    @NonNull
    public final FrameLayout loginContainer;

    /**
     * The login/register button.
     */
    @NonNull
    public final AppCompatButton loginRegister;

    /**
     * The name input field.
     */
    @NonNull
    public final EditText name;

    /**
     * The nested scroll view.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * The nested scroll view for inner content.
     */
    @NonNull
    public final NestedScrollView nestedScrollViewInner;

    /**
     * The policy info layout.
     */
    @NonNull
    public final LinearLayout policyInfo;

    /**
     * The policy info layout (auth variant).
     */
    @NonNull
    public final LinearLayout policyInfoAuth;

    /**
     * The premium layout description.
     */
    @NonNull
    public final ItemStatusDescriptionPremiumBinding premiumLayoutDescription;

    /**
     * The margin-top view for the premium layout description.
     */
    @NonNull
    public final View premiumLayoutDescriptionMarginTop;

    /**
     * The premium status label.
     */
    @NonNull
    public final PremiumLableBinding premiumStatusLable;

    /**
     * The privacy policy info text view.
     */
    @NonNull
    public final TextView privacyPolicyInfo;

    /**
     * The privacy policy info text view (auth variant).
     */
    @NonNull
    public final TextView privacyPolicyInfoAuth;

    /**
     * The profile edit container layout.
     */
    @NonNull
    public final LinearLayout profileEditContainer;

    /**
     * The save button.
     */
    @NonNull
    public final TextView save;

    /**
     * The toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The top container layout.
     */
    @NonNull
    public final RelativeLayout topContainer;

    /**
     * The user agreement info text view.
     */
    @NonNull
    public final TextView userAgreementInfo;

    /**
     * The user agreement info text view (auth variant).
     */
    @NonNull
    public final TextView userAgreementInfoAuth;

    /**
     * Private constructor to instantiate the binding class.
     */
    private FragmentProfileBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull CircleImageView avatarImage,
            @NonNull TextView cancel,
            @NonNull AppCompatTextView collapsingTitle,
            @NonNull AppCompatTextView collapsingTitleNoLoggedIn,
            @NonNull AppCompatTextView collapsingTitleSmall,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextView edit,
            @NonNull AppCompatTextView editAvatarButton,
            @NonNull RelativeLayout editContainer,
            @NonNull EditText email,
            @NonNull TextView favoriteDescription,
            @NonNull LinearLayout formContent,
            @NonNull ImageView headerBack,
            @NonNull HeaderInterceptRelativeLayout headerContainer,
            @NonNull RelativeLayout hideContainer,
            @NonNull EditText lastName,
            @NonNull FrameLayout logOut,
            @NonNull FrameLayout loginContainer,
            @NonNull AppCompatButton loginRegister,
            @NonNull EditText name,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull NestedScrollView nestedScrollViewInner,
            @NonNull LinearLayout policyInfo,
            @NonNull LinearLayout policyInfoAuth,
            @NonNull ItemStatusDescriptionPremiumBinding premiumLayoutDescription,
            @NonNull View premiumLayoutDescriptionMarginTop,
            @NonNull PremiumLableBinding premiumStatusLable,
            @NonNull TextView privacyPolicyInfo,
            @NonNull TextView privacyPolicyInfoAuth,
            @NonNull LinearLayout profileEditContainer,
            @NonNull TextView save,
            @NonNull Toolbar toolbar,
            @NonNull RelativeLayout topContainer,
            @NonNull TextView userAgreementInfo,
            @NonNull TextView userAgreementInfoAuth
    ) {
        // Reached only from bind, after every lookup has returned a non-null view. Each assignment
        // copies a reference, so the binding and the view hierarchy point at the same objects.
        this.rootView = rootView;
        this.appbar = appbar;
        this.avatarImage = avatarImage;
        this.cancel = cancel;
        this.collapsingTitle = collapsingTitle;
        this.collapsingTitleNoLoggedIn = collapsingTitleNoLoggedIn;
        this.collapsingTitleSmall = collapsingTitleSmall;
        this.collapsingToolbar = collapsingToolbar;
        // bind passes the same cast root for both rootView and coordinatorLayout, so this field
        // and getRootView() return the same object.
        this.coordinatorLayout = coordinatorLayout;
        this.edit = edit;
        this.editAvatarButton = editAvatarButton;
        this.editContainer = editContainer;
        this.email = email;
        this.favoriteDescription = favoriteDescription;
        this.formContent = formContent;
        this.headerBack = headerBack;
        this.headerContainer = headerContainer;
        this.hideContainer = hideContainer;
        this.lastName = lastName;
        this.logOut = logOut;
        this.loginContainer = loginContainer;
        this.loginRegister = loginRegister;
        this.name = name;
        this.nestedScrollView = nestedScrollView;
        this.nestedScrollViewInner = nestedScrollViewInner;
        this.policyInfo = policyInfo;
        this.policyInfoAuth = policyInfoAuth;
        // This field and premiumStatusLable hold child binding objects, not views. Code reaches
        // the included layout's own views through them, and each one's root is the view found
        // under its include id.
        this.premiumLayoutDescription = premiumLayoutDescription;
        this.premiumLayoutDescriptionMarginTop = premiumLayoutDescriptionMarginTop;
        this.premiumStatusLable = premiumStatusLable;
        this.privacyPolicyInfo = privacyPolicyInfo;
        this.privacyPolicyInfoAuth = privacyPolicyInfoAuth;
        this.profileEditContainer = profileEditContainer;
        this.save = save;
        this.toolbar = toolbar;
        this.topContainer = topContainer;
        this.userAgreementInfo = userAgreementInfo;
        this.userAgreementInfoAuth = userAgreementInfoAuth;
    }

    /**
     * Satisfies the ViewBinding contract by returning the root as a plain View. It delegates to
     * getRootView, so both methods always return the same CoordinatorLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * Typed accessor for callers that need CoordinatorLayout methods without casting.
     */
    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. Under LayoutInflater's usual rules, the root's
     * layout parameters from XML are then not resolved against any container, so a caller that
     * adds the root to a container later may see different sizing.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Preferred when a container is known. The parent is used for layout parameters even when
     * attachToParent is false. If attachToParent is true, parent must be non-null, because it is
     * dereferenced directly.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is always passed here so the inflater returns the layout's own root rather than
        // the parent. Attaching is done separately below, which keeps root pointing at the
        // CoordinatorLayout that bind expects.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // Adding happens before bind. Lookups search the root's own subtree, so attaching does
            // not change what bind finds.
            parent.addView(root);
        }
        // Any missing view makes bind throw. By then the root may already have been added to
        // parent, and it stays there.
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup. After any break it is exactly the id that was
        // not found, and the error message below reads it.
        int id;
        // A labeled block serves as a single exit for failure: every break missingId skips the
        // return and jumps to the throw after the block. Control falls past the block only through
        // a break, because the block's last statement is a return.
        missingId:
        {
            id = R.id.appbar;
            // ViewBindings.findChildViewById searches the descendants of rootView by id and
            // returns null when there is no match. Its generic result is cast to the declared
            // type, so a view of a different class carrying this id would raise ClassCastException
            // rather than take the missing-id path.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // Lookups run in the same order as the fields. When several ids are missing, the error
            // names the first one in this order. For example, with both email and save absent, the
            // message names email, because its check comes earlier.
            id = R.id.avatar_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.collapsing_title;
            AppCompatTextView collapsingTitle = ViewBindings.findChildViewById(rootView, id);
            if (collapsingTitle == null) {
                break missingId;
            }

            id = R.id.collapsing_title_no_logged_in;
            AppCompatTextView collapsingTitleNoLoggedIn = ViewBindings.findChildViewById(rootView, id);
            if (collapsingTitleNoLoggedIn == null) {
                break missingId;
            }

            id = R.id.collapsing_title_small;
            AppCompatTextView collapsingTitleSmall = ViewBindings.findChildViewById(rootView, id);
            if (collapsingTitleSmall == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // The root is taken directly rather than looked up, so it has no missing-id check. A
            // root that is not a CoordinatorLayout fails here with ClassCastException, before any
            // later lookup runs.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.edit;
            TextView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.edit_avatar_button;
            AppCompatTextView editAvatarButton = ViewBindings.findChildViewById(rootView, id);
            if (editAvatarButton == null) {
                break missingId;
            }

            id = R.id.edit_container;
            RelativeLayout editContainer = ViewBindings.findChildViewById(rootView, id);
            if (editContainer == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.favorite_description;
            TextView favoriteDescription = ViewBindings.findChildViewById(rootView, id);
            if (favoriteDescription == null) {
                break missingId;
            }

            id = R.id.form_content;
            LinearLayout formContent = ViewBindings.findChildViewById(rootView, id);
            if (formContent == null) {
                break missingId;
            }

            id = R.id.header_back;
            ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
            if (headerBack == null) {
                break missingId;
            }

            id = R.id.header_container;
            HeaderInterceptRelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.hide_container;
            RelativeLayout hideContainer = ViewBindings.findChildViewById(rootView, id);
            if (hideContainer == null) {
                break missingId;
            }

            id = R.id.last_name;
            EditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.log_out;
            FrameLayout logOut = ViewBindings.findChildViewById(rootView, id);
            if (logOut == null) {
                break missingId;
            }

            id = R.id.login_container;
            FrameLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
            if (loginContainer == null) {
                break missingId;
            }

            // The declared type is AppCompatButton, so the view with this id must be an
            // AppCompatButton or a subclass of it.
            id = R.id.login_register;
            AppCompatButton loginRegister = ViewBindings.findChildViewById(rootView, id);
            if (loginRegister == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view_inner;
            NestedScrollView nestedScrollViewInner = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollViewInner == null) {
                break missingId;
            }

            id = R.id.policy_info;
            LinearLayout policyInfo = ViewBindings.findChildViewById(rootView, id);
            if (policyInfo == null) {
                break missingId;
            }

            id = R.id.policy_info_auth;
            LinearLayout policyInfoAuth = ViewBindings.findChildViewById(rootView, id);
            if (policyInfoAuth == null) {
                break missingId;
            }

            id = R.id.premium_layout_description;
            // The included layout is found as a plain View because its root type is fixed by the
            // included file, not here.
            View premiumLayoutDescription = ViewBindings.findChildViewById(rootView, id);
            if (premiumLayoutDescription == null) {
                break missingId;
            }
            // The child binding's own bind performs its own lookups inside this view and may throw
            // its own missing-view exception. In that case this method does not reach its own
            // error path.
            ItemStatusDescriptionPremiumBinding binding_premiumLayoutDescription = ItemStatusDescriptionPremiumBinding.bind(premiumLayoutDescription);

            id = R.id.premium_layout_description_margin_top;
            // Kept as a bare View, with no casting or wrapping.
            View premiumLayoutDescriptionMarginTop = ViewBindings.findChildViewById(rootView, id);
            if (premiumLayoutDescriptionMarginTop == null) {
                break missingId;
            }

            id = R.id.premium_status_lable;
            View premiumStatusLable = ViewBindings.findChildViewById(rootView, id);
            if (premiumStatusLable == null) {
                break missingId;
            }
            // Built the same way as the premium description binding above. It runs only after
            // premiumStatusLable was found, so bind never receives null.
            PremiumLableBinding binding_premiumStatusLable = PremiumLableBinding.bind(premiumStatusLable);

            id = R.id.privacy_policy_info;
            TextView privacyPolicyInfo = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyInfo == null) {
                break missingId;
            }

            id = R.id.privacy_policy_info_auth;
            TextView privacyPolicyInfoAuth = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyInfoAuth == null) {
                break missingId;
            }

            id = R.id.profile_edit_container;
            LinearLayout profileEditContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileEditContainer == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The Toolbar class imported is the AppCompat one, so the layout must use that widget
            // or a subclass of it for this id.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_container;
            RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.user_agreement_info;
            TextView userAgreementInfo = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementInfo == null) {
                break missingId;
            }

            id = R.id.user_agreement_info_auth;
            TextView userAgreementInfoAuth = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementInfoAuth == null) {
                break missingId;
            }

            // The root is cast again here and passed alongside the coordinatorLayout local from
            // earlier. Both refer to the same object.
            return new FragmentProfileBinding(
                    (CoordinatorLayout) rootView,
                    appbar,
                    avatarImage,
                    cancel,
                    collapsingTitle,
                    collapsingTitleNoLoggedIn,
                    collapsingTitleSmall,
                    collapsingToolbar,
                    coordinatorLayout,
                    edit,
                    editAvatarButton,
                    editContainer,
                    email,
                    favoriteDescription,
                    formContent,
                    headerBack,
                    headerContainer,
                    hideContainer,
                    lastName,
                    logOut,
                    loginContainer,
                    loginRegister,
                    name,
                    nestedScrollView,
                    nestedScrollViewInner,
                    policyInfo,
                    policyInfoAuth,
                    binding_premiumLayoutDescription,
                    premiumLayoutDescriptionMarginTop,
                    binding_premiumStatusLable,
                    privacyPolicyInfo,
                    privacyPolicyInfoAuth,
                    profileEditContainer,
                    save,
                    toolbar,
                    topContainer,
                    userAgreementInfo,
                    userAgreementInfoAuth);
        }
        // Reached only through a break, with id set to the lookup that failed.
        // Resources.getResourceName turns the numeric id into its package:type/entry form. For
        // example, a missing save view gives a name ending in ":id/save". If the id were not a
        // known resource, this call would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing fast here means a layout lacking any required view is rejected during inflate or
        // bind, instead of producing a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
