/*
 * A CardView whose corner radius is reset to half its measured width after each measure, so a
 * square card draws as a circle.
 */
package com.evroren.recradio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class RoundCardView extends CardView {
    /**
     * Last radius applied; it is null before the first measure, and it lets setRadius run only
     * when the width has changed.
     */
    Float cornerRadius;

    public RoundCardView(@NonNull Context context) {
        super(context, null);
    }

    public RoundCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured width of 120 gives a radius of 60.
        float radius = getMeasuredWidth() / 2f;
        // Because radius is a primitive float, the Float is unboxed and compared by value, not by
        // reference.
        if (cornerRadius == null || cornerRadius != radius) {
            cornerRadius = radius;
            setRadius(radius);
        }
    }
}
