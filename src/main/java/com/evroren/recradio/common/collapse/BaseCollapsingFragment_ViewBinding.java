/*
 * Binds BaseCollapsingFragment's view fields to views found by id in its inflated layout and
 * routes header_back clicks to onHeadlerBackClickListener. Every lookup is required: if an id is
 * not found or the view has the wrong type, it throws an exception whose message names the field.
 * unbind clears every field and the click listener and may be called only once.
 */
package com.evroren.recradio.common.collapse;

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

public class BaseCollapsingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were cleared.
     */
    private BaseCollapsingFragment target;

    /**
     * Kept on its own so unbind can still remove the listener after the target's field is set to
     * null.
     */
    private View headerBackView;

    @UiThread
    public BaseCollapsingFragment_ViewBinding(final BaseCollapsingFragment target, View source) {
        this.target = target;

        // Required lookups fail at bind time, not later with a NullPointerException.
        target.collapsingTitle = Utils.findRequiredViewAsType(source, R.id.collapsing_title, "field 'collapsingTitle'", TextView.class);
        target.collapsingTitleSmall = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_title_small, "field 'collapsingTitleSmall'"), R.id.collapsing_title_small, "field 'collapsingTitleSmall'", TextView.class);
        target.topContainer = Utils.findRequiredView(source, R.id.top_container, "field 'topContainer'");
        target.topActionsContainer = Utils.castView(Utils.findRequiredView(source, R.id.top_actions_container, "field 'topActionsContainer'"), R.id.top_actions_container, "field 'topActionsContainer'", ViewGroup.class);
        // The description names both the field and the method because this view also gets a click
        // handler.
        target.headerBack = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onHeadlerBackClickListener'");
        headerBackView = target.headerBack;

        // DebouncingOnClickListener ignores clicks that arrive right after another one, so a
        // double tap calls back only once.
        headerBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadlerBackClickListener();
            }
        });

        target.collapsingToolbar = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.headerContainer = Utils.castView(Utils.findRequiredView(source, R.id.header_container, "field 'headerContainer'"), R.id.header_container, "field 'headerContainer'", HeaderInterceptRelativeLayout.class);
        target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is set to null.
        BaseCollapsingFragment target = this.target;

        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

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

        // Removing the listener stops the view from calling back into the fragment.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
