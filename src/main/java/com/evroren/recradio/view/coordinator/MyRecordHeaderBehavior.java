/*
 * Configures the shared show/hide header logic for a header that tracks the AppBarLayout, with
 * heights from dimension resources. Only the view with id hide_container is animated, fading out.
 * No view is counter-translated or faded in.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio2.R;

public class MyRecordHeaderBehavior extends ShowHideHeaderBehavior {

    public MyRecordHeaderBehavior() {
        super();
    }

    public MyRecordHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public View getTopTranslate(@NonNull View child) {
        // With null, the base class moves no inner view against the child's translation.
        return null;
    }

    @Override
    public int getExpandedHeight(@NonNull View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.my_record_header_height);
    }

    @Override
    public int getCollapsedHeight(@NonNull CoordinatorLayout parent, @NonNull View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.my_record_collapsed_header_height);
    }

    @Override
    public View getHideView(@NonNull View child) {
        return child.findViewById(R.id.hide_container);
    }

    @Override
    public View getShowView(@NonNull View child) {
        // With null, no view fades in as the header collapses.
        return null;
    }

    @Override
    public float getSwitchAlpha() {
        // A value of 1 puts the hide threshold at the full scroll distance, so the hide view fades
        // linearly over the whole collapse instead of over the first 80%.
        return 1.0f;
    }
}
