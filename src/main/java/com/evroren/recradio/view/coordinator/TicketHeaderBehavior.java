/*
 * Supplies the ticket screen's header measurements and sub-views to the hooks of
 * ShowHideHeaderBehavior. The collapsed and expanded heights come from dimension resources,
 * converted to whole pixels for the current display. The three sub-views are looked up by id
 * inside the header view the behavior is attached to. The behavior is tied only to AppBarLayout
 * siblings.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio2.R;

public class TicketHeaderBehavior extends ShowHideHeaderBehavior  {

    public TicketHeaderBehavior() {
    }

    public TicketHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCollapsedHeight(@NonNull CoordinatorLayout parent, @NonNull View child) {
        // getDimensionPixelSize converts the resource to whole pixels for the current screen
        // density, so the value differs between devices.
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_collapsed_header_height);
    }

    @Override
    public int getExpandedHeight(@NonNull View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_header_height);
    }

    @Nullable
    @Override
    public View getTopTranslate(@NonNull View child) {
        // findViewById returns null when the id is absent from the child's hierarchy, which is why
        // these getters are marked @Nullable.
        return child.findViewById(R.id.header_back_container);
    }

    @Nullable
    @Override
    public View getShowView(@NonNull View child) {
        return child.findViewById(R.id.small_title);
    }

    @Nullable
    @Override
    public View getHideView(@NonNull View child) {
        return child.findViewById(R.id.hide_container);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Returning true only for an AppBarLayout makes CoordinatorLayout report that sibling's
        // moves and resizes to this behavior, and no other sibling's.
        return dependency instanceof AppBarLayout;
    }
}
