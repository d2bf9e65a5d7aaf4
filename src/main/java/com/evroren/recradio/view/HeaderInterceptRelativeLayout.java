/*
 * Watches touches passing through this layout and, once a vertical drag passes a slop distance,
 * takes the gesture from its children. It then replays the gesture to the AppBarLayout behavior of
 * the parent CoordinatorLayout, so dragging this header drags the app bar. The first taken move is
 * rewritten as a down, and later moves and the closing up or cancel are forwarded too. Each
 * forwarded event is relocated to the app bar's centre. The coordinator and app bar are looked up
 * on the first forwarded event and then cached.
 */
package com.evroren.recradio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio2.R;

public class HeaderInterceptRelativeLayout extends RelativeLayout {

    /**
     * True from the move that passed the slop until the next up, cancel or down; while true, moves
     * are forwarded and consumed.
     */
    private boolean scrolling = false;
    private float startY;
    /**
     * Vertical distance in pixels the finger must travel from startY before the gesture is taken;
     * set once in init.
     */
    private float touchSlop;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;

    public HeaderInterceptRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public HeaderInterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderInterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HeaderInterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(@NonNull Context context) {
        // getDimension already converts to pixels, so the value compares directly with raw Y
        // coordinates.
        touchSlop = context.getResources().getDimension(R.dimen.move_slop);
    }

    // Forwards the touch to the app bar's behavior, moved to the app bar's centre
    private void interceptTouch(MotionEvent ev) {
        // The lookup succeeds only when the direct parent is a CoordinatorLayout; otherwise it is
        // retried on the next forwarded event and nothing is sent.
        if (appBarLayout == null) {
            final ViewParent parent = getParent();
            if (parent instanceof CoordinatorLayout) {
                coordinatorLayout = (CoordinatorLayout) parent;
                appBarLayout = coordinatorLayout.findViewById(R.id.appbar);
            }
        }
        if (appBarLayout != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            if (behavior != null) {
                // A callback that always allows dragging is installed again on every forwarded
                // event, so the behavior accepts the drag.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });

                // Every forwarded event, moves included, gets the same point: the app bar's
                // current centre, computed from its position and size.
                float x = this.appBarLayout.getX() + this.appBarLayout.getWidth() / 2f;
                float y = this.appBarLayout.getY() + this.appBarLayout.getHeight() / 2f;
                ev.setLocation(x, y);
                behavior.onTouchEvent(coordinatorLayout, this.appBarLayout, ev);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is screen-relative, so the distance stays correct even if this layout
                // moves during the drag.
                startY = ev.getRawY();
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrolling) {
                    interceptTouch(ev);
                    // Returning true takes the gesture from the children, which then receive a
                    // cancel.
                    return true;
                } else {
                    // Example: with a slop of 10px and a down at raw Y 500, a move to 489 gives 11
                    // > 10 and the gesture is taken.
                    if (Math.abs(startY - ev.getRawY()) > touchSlop) {
                        // The same event object has its action changed to DOWN before forwarding,
                        // so the behavior starts a drag from this point.
                        ev.setAction(MotionEvent.ACTION_DOWN);
                        interceptTouch(ev);
                        scrolling = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Forwarding the up or cancel lets the behavior finish its drag; if no drag was
                // taken, nothing is forwarded.
                if (scrolling) {
                    interceptTouch(ev);
                    scrolling = false;
                }
                break;
        }
        // False leaves the event with the children.
        return false;
    }
}
