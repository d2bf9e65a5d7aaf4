/*
 * Connects the fragment's annotated fields to views found in the inflated layout, and wires the
 * header back click to onHeadlerBackClickListener. The constructor looks up each id in source and
 * fails if a required view is missing or has the wrong type. unbind reverses this by nulling every
 * field and removing the click listener, and it may run only once per binding.
 */
package com.evroren.recradio.common.collapse.new_collapse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio.view.NonSwipeableViewPager;
import com.evroren.recradio2.R;

public class BaseCollapsingFragmentNew_ViewBinding implements Unbinder {

    /**
     * unbind clears this, and a null target marks the binding as already released.
     */
    private BaseCollapsingFragmentNew target;

    /**
     * Kept separately so unbind can still remove the click listener after the target's fields are
     * nulled.
     */
    private View headerBackView;

    @UiThread
    public BaseCollapsingFragmentNew_ViewBinding(
            BaseCollapsingFragmentNew target,
            View source
    ) {
        this.target = target;
        // Required lookups throw IllegalStateException when the id is absent or the view has the
        // wrong type, and the quoted text names the field in that message.
        target.collapsingTitle = Utils.findRequiredViewAsType(source, R.id.collapsing_title, "field 'collapsingTitle'", TextView.class);
        target.collapsingTitleSmall = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_title_small, "field 'collapsingTitleSmall'"),
                R.id.collapsing_title_small,
                "field 'collapsingTitleSmall'",
                TextView.class);
        target.topContainer = Utils.findRequiredView(source, R.id.top_container, "field 'topContainer'");
        target.topActionsContainer = Utils.castView(Utils.findRequiredView(source, R.id.top_actions_container, "field 'topActionsContainer'"),
                R.id.top_actions_container,
                "field 'topActionsContainer'",
                ViewGroup.class);

        // One lookup serves both the headerBack field and the click binding, so the description
        // names both.
        View result = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onHeadlerBackClickListener'");
        target.headerBack = result;

        headerBackView = result;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a double tap presses back once.
        result.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onHeadlerBackClickListener();
            }
        });

        target.collapsingToolbar = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"),
                R.id.collapsing_toolbar,
                "field 'collapsingToolbar'",
                CollapsingToolbarLayout.class);
        target.headerContainer = Utils.castView(Utils.findRequiredView(source, R.id.header_container, "field 'headerContainer'"),
                R.id.header_container,
                "field 'headerContainer'",
                HeaderInterceptRelativeLayout.class);
        target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"),
                R.id.tab_layout,
                "field 'tabLayout'",
                TabLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"),
                R.id.view_pager,
                "field 'viewPager'",
                NonSwipeableViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseCollapsingFragmentNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target first makes any second unbind hit the check above and throw.
        this.target = null;

        target.collapsingTitle = null;
        target.collapsingTitleSmall = null;
        target.topContainer = null;
        target.topActionsContainer = null;

        target.headerBack = null;

        target.collapsingToolbar = null;
        target.headerContainer = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener stops the view from holding the anonymous listener, which refers
        // to the fragment.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
