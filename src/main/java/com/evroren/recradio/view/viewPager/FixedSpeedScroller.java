package com.evroren.recradio.view.viewPager;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * A Scroller that takes the same time for every page change, however far it goes, so a jump
 * across several tabs is as quick as a move to the next one.
 */
public class FixedSpeedScroller extends Scroller {

    /**
     * Duration of a page change in milliseconds.
     */
    private static final int DURATION = 300;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Puts a FixedSpeedScroller into the pager in place of its own scroller. The pager keeps it in
     * a private field, reached by reflection; if that fails the pager keeps its scroller.
     */
    public static void setFixedScroller(ViewPager viewPager) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, new FixedSpeedScroller(viewPager.getContext(), new DecelerateInterpolator()));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.e(e);
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
