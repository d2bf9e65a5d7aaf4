/*
 * Draws one filled circle in a custom view, with its size and fill color read from XML attributes
 * when the view is constructed. The radius field acts as the side of the square that holds the
 * circle. onMeasure offers it as the preferred size, and onSizeChanged replaces it with the
 * shorter side of the final size. onDraw then paints a circle whose radius is half that value,
 * centred half that value from the top-left corner.
 */
package com.miderio.circleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    public float radius = 48;

    public int color;
    public final Paint paint;

    public CircleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        color = Color.parseColor("#fd8254");

        // Each value is read by its styleable index and falls back to the current field value;
        // recycle in the finally block releases the array even if a read throws.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleView, 0, 0);
        try {
            radius = attributes.getDimension(1, radius);
            color = attributes.getColor(0, color);
        } finally {
            attributes.recycle();
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(color);

        canvas.drawCircle(radius / 2, radius / 2, radius / 2, paint);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int chosenWidth;
        int chosenHeight;

        // AT_MOST caps the preferred size at the offered limit, EXACTLY takes the offered size,
        // and any other mode uses the preferred size truncated to int; with radius 48 and AT_MOST
        // 30, the width becomes 30.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                chosenWidth = (int) Math.min(radius, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                chosenWidth = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                chosenWidth = (int) radius;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                chosenHeight = (int) Math.min(radius, heightSize);
                break;
            case MeasureSpec.EXACTLY:
                chosenHeight = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                chosenHeight = (int) radius;
                break;
        }

        setMeasuredDimension(chosenWidth, chosenHeight);
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A 100 by 60 view gives 60, so onDraw then paints radius 30 centred at (30, 30).
        radius = Math.min(w, h);
    }

    /**
     * onDraw copies this value into the paint on every pass, so the change shows on the next draw.
     */
    public void setColor(final int color) {
        this.color = color;
    }
}
