/*
 * Moves the child down to follow a HeaderInterceptRelativeLayout sibling, so it sits below that
 * header less the status bar height. It never moves above its laid-out position.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

public class SearchBehavior extends CoordinatorLayout.Behavior {

    public SearchBehavior() {
        super();
    }

    public SearchBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof HeaderInterceptRelativeLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull final CoordinatorLayout parent, final View child, final View dependency) {
        // getY is top plus translation and getBottom is top plus height, so with the header's top
        // at 0 this is its visible bottom; for example, height 300, translation -100 and a 24px
        // status bar give 176.
        float y = dependency.getY() + dependency.getBottom() - BarsHeightHelper.getStatusBarHeight(child.getContext());
        if (y < 0f) {
            y = 0f;
        }
        child.setTranslationY(y);
        // False reports that the child's size and position were not changed by this behavior.
        return false;
    }
}
