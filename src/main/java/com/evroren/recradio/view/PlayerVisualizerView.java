/*
 * Draws a waveform as a row of bars from a byte array of packed 5-bit samples, with one bar every
 * 3dp, and colours them to show playback progress. updateVisualizer supplies the samples and
 * updatePlayerPercent sets the progress boundary in pixels. onLayout caches the size that both
 * onDraw and updatePlayerPercent rely on. Neither setter calls invalidate, so the caller must
 * request the redraw.
 */
package com.evroren.recradio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evroren.recradio2.R;

public class PlayerVisualizerView extends View {

    /**
     * Height of the bar area in dp; the bars sit in a band of this height centred vertically in
     * the view.
     */
    public static final int VISUALIZER_HEIGHT = 28;
    private final Paint playedStatePainting = new Paint();
    private final Paint notPlayedStatePainting = new Paint();
    private int width;
    private int height;
    /**
     * Progress boundary in pixels from the left edge, kept within 0..width by updatePlayerPercent.
     */
    private float denseness;

    @Nullable
    private byte[] bytes;

    public PlayerVisualizerView(Context context) {
        super(context);
        init();
    }

    public PlayerVisualizerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        bytes = null;

        playedStatePainting.setStrokeWidth(1);
        playedStatePainting.setAntiAlias(true);
        playedStatePainting.setColor(ContextCompat.getColor(getContext(), R.color.whiteAlpha70));

        notPlayedStatePainting.setStrokeWidth(1);
        notPlayedStatePainting.setAntiAlias(true);
        notPlayedStatePainting.setColor(0xffffffff);
    }

    /**
     * Rounds up, so any positive dp gives at least one pixel; for example, density 2.75 and f 3
     * give ceil(8.25) = 9.
     */
    public int dp(float f) {
        if (f == 0) {
            return 0;
        }
        return (int) Math.ceil(getContext().getResources().getDisplayMetrics().density * f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bytes == null || width == 0) {
            return;
        }

        // Integer division gives the number of bar slots that fit; for example, width 1080 with
        // dp(3) = 9 gives 120.
        float d = width / dp(3);
        if (d <= 0.1f) {
            return;
        }

        // Each sample is packed into 5 bits
        final int byteSamplesCount = bytes.length * 8 / 5;
        // Samples per bar slot; for example, 100 bytes give 160 samples, and with 120 slots that
        // is 1.333, so samples 0, 1, 2, 4, 5, 6, 8... are drawn and every fourth is skipped.
        final float pieceSize = byteSamplesCount / d;
        // Top offset that centres the bar band; it becomes negative if the view is shorter than
        // the band.
        final int mid = (height - dp(VISUALIZER_HEIGHT)) / 2;

        float curPartialBarCount = 0;
        int nextBarNum = 0;
        int drawBarCount = 0;

        for (int a = 0; a < byteSamplesCount; a++) {
            if (a != nextBarNum) {
                continue;
            }

            final int previousBarNum = nextBarNum;
            int barsToDraw = 0;
            // Advances the running position until it reaches a new sample index; when pieceSize is
            // below 1, this takes several steps and one sample is drawn as several bars (for
            // example, 0.333 per step gives 3 bars per sample).
            while (nextBarNum == previousBarNum) {
                curPartialBarCount += pieceSize;
                final int curBarCount = (int) curPartialBarCount;
                nextBarNum = curBarCount;
                barsToDraw++;
            }

            // Example a = 3: bit 15 is bit 7 of byte 1, so 1 bit comes from there, is shifted left
            // 4 and then gets the low 4 bits of byte 2; (2 << k-1) - 1 is a k-bit mask. The sample
            // count is floored, so byteNum + 1 stays in range.
            int bitPointer = a * 5;
            final int byteNum = bitPointer / 8;
            final int byteBitOffset = bitPointer - byteNum * 8;
            final int currentByteCount = 8 - byteBitOffset;
            final int nextByteRest = 5 - currentByteCount;
            byte value = (byte) ((bytes[byteNum] >> byteBitOffset) & ((2 << Math.min(5, currentByteCount) - 1) - 1));
            if (nextByteRest > 0) {
                value <<= nextByteRest;
                value |= bytes[byteNum + 1] & ((2 << nextByteRest - 1) - 1);
            }

            for (int j = 0; j < barsToDraw; j++) {
                final int x = drawBarCount * dp(3);
                // The bar is 28*value/31 dp tall but at least 1dp, so value 31 fills the whole
                // 28dp band and value 0 gives 1dp; barBottomY is used as the rectangle's top.
                final int barBottomY = mid + dp(VISUALIZER_HEIGHT - Math.max(1, 28 * value / 31.0f));
                final int rectRightX = x + dp(2);
                final int rectBottomY = mid + dp(VISUALIZER_HEIGHT);
                // Bars wholly left of the boundary use the opaque white paint. Others use the
                // 70%-alpha paint, and a bar that straddles the boundary is then painted over in
                // full with opaque white.
                if (x < denseness && x + dp(2) < denseness) {
                    canvas.drawRect(x, barBottomY, rectRightX, rectBottomY, notPlayedStatePainting);
                } else {
                    canvas.drawRect(x, barBottomY, rectRightX, rectBottomY, playedStatePainting);
                    if (x < denseness) {
                        canvas.drawRect(x, barBottomY, rectRightX, rectBottomY, notPlayedStatePainting);
                    }
                }
                drawBarCount++;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before the first layout the width is 0, so onDraw draws nothing and the progress clamps
        // to 0.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void updatePlayerPercent(float percent) {
        // Example: width 1000 and percent 0.4567 give ceil(456.7) = 457 pixels.
        denseness = (int) Math.ceil(width * percent);
        if (denseness < 0) {
            denseness = 0;
        } else if (denseness > width) {
            denseness = width;
        }
    }

    public void updateVisualizer(byte[] bytes) {
        // Keeps the caller's array itself, so later changes to it show on the next draw.
        this.bytes = bytes;
    }
}
