package com.evroren.recradio.view.equalizer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.evroren.recradio.R$styleable;
import com.evroren.recradio.databinding.ViewEqualizerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Three bars that jump while a track plays. animateBars starts them and stopBars lowers them
 * again. The bars take foregroundColor; one round of their movement lasts animDuration ms.
 */
public class EqualizerView extends FrameLayout {

    private static final int DEFAULT_DURATION = 3000;
    /**
     * Height of a resting bar, as a part of its full height.
     */
    private static final float STOPPED_SCALE = 0.1f;
    /**
     * Heights each bar goes through in one round; the bars differ so they never move together.
     */
    private static final float[][] BAR_SCALES = {
            {0.2f, 0.8f, 0.1f, 0.1f, 0.3f, 0.1f, 0.2f, 0.8f, 0.7f, 0.2f, 0.4f, 0.9f, 0.7f, 0.6f, 0.1f, 0.3f, 0.1f, 0.4f, 0.1f, 0.8f, 0.7f, 0.9f, 0.5f, 0.6f, 0.3f, 0.1f},
            {1.0f, 0.2f, 0.5f, 0.1f, 0.6f, 0.2f, 0.3f, 0.1f, 0.4f, 0.7f, 0.3f, 0.6f, 0.8f, 0.1f, 0.8f, 0.9f, 0.4f, 1.0f, 0.5f, 0.6f, 0.3f, 0.1f},
            {0.6f, 0.5f, 1.0f, 0.6f, 0.5f, 1.0f, 0.6f, 0.5f, 1.0f, 0.5f, 0.6f, 0.7f, 0.2f, 0.3f, 0.1f, 0.5f, 0.4f, 0.6f, 0.7f, 0.1f, 0.4f, 0.3f, 0.1f, 0.4f, 0.3f, 0.7f},
    };

    private final View[] bars;
    private final int duration;
    private final List<Animator> animators = new ArrayList<>();
    /**
     * Set when the view leaves the window while its bars move, so they move again on return.
     */
    private boolean resumeOnAttach;

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.EqualizerView);
        duration = a.getInt(R$styleable.EqualizerView_animDuration, DEFAULT_DURATION);
        int color = a.getColor(R$styleable.EqualizerView_foregroundColor, Color.WHITE);
        a.recycle();

        ViewEqualizerBinding binding = ViewEqualizerBinding.inflate(LayoutInflater.from(context), this, true);
        bars = new View[]{binding.musicBar1, binding.musicBar2, binding.musicBar3};
        for (View bar : bars) {
            bar.setBackgroundColor(color);
        }
        stopBars();
    }

    public boolean isAnimating() {
        return !animators.isEmpty();
    }

    /**
     * Starts the bars; does nothing while they are already moving.
     */
    public void animateBars() {
        if (isAnimating()) {
            return;
        }
        for (int i = 0; i < bars.length; i++) {
            View bar = bars[i];
            // The bars grow from their bottom edge.
            bar.setPivotY(bar.getHeight());
            bar.addOnLayoutChangeListener(PIVOT_AT_BOTTOM);
            ObjectAnimator animator = ObjectAnimator.ofFloat(bar, View.SCALE_Y, BAR_SCALES[i]);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            animators.add(animator);
        }
    }

    /**
     * Stops the bars and lowers them to their resting height.
     */
    public void stopBars() {
        resumeOnAttach = false;
        for (Animator animator : animators) {
            animator.cancel();
        }
        animators.clear();
        for (View bar : bars) {
            bar.removeOnLayoutChangeListener(PIVOT_AT_BOTTOM);
            bar.setPivotY(bar.getHeight());
            bar.setScaleY(STOPPED_SCALE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            animateBars();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Endless animators would keep running for a view nobody sees.
        boolean wasAnimating = isAnimating();
        stopBars();
        resumeOnAttach = wasAnimating;
        super.onDetachedFromWindow();
    }

    private static final OnLayoutChangeListener PIVOT_AT_BOTTOM =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> v.setPivotY(bottom - top);
}
