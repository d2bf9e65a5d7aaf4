/*
 * ViewPager that keeps its page transformer itself instead of handing it to the base class, and
 * drives it from onPageScrolled. After the normal scroll handling, fixedPageScrolled works out
 * each page's offset from the visible area and passes it to the transformer.
 */
package com.evroren.recradio.view.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FixedTransformerViewPager extends ViewPager {
    PageTransformer pageTransformer;

    public FixedTransformerViewPager(Context context) {
        super(context);
    }

    public FixedTransformerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each non-decor child gets its left edge, relative to padding and the current scroll, divided
     * by the content width. For a 1080 px pager with no padding, scrolled to 540, a page at left
     * 1080 gets (1080 - 540) / 1080 = 0.5.
     */
    public void fixedPageScrolled(int position, float offset, int offsetPixels) {
        int width = this.getMeasuredWidth();
        width -= this.getPaddingLeft();
        width -= this.getPaddingRight();
        if(this.pageTransformer != null) {
            int scrollX = this.getScrollX();
            int childCount = this.getChildCount();
            int index;
            for(index = 0; index < childCount; ++index) {
                View child = this.getChildAt(index);
                // Decor views are not pages and are left untransformed.
                if(!((ViewPager.LayoutParams)child.getLayoutParams()).isDecor) {
                    float transformPos = ((float)(child.getLeft() - this.getPaddingLeft() - scrollX)) / (((float)width));
                    this.pageTransformer.transformPage(child, transformPos);
                }
            }
        }
    }

    @Override  // androidx.viewpager.widget.ViewPager
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        this.fixedPageScrolled(position, offset, offsetPixels);
    }

    /**
     * Does not call super, so the base ViewPager never receives the transformer. Passing null
     * turns the transforms off.
     */
    @Override  // androidx.viewpager.widget.ViewPager
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.pageTransformer = transformer;
    }
}
