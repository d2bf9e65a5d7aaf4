/*
 * Builds AnimatorSets for common view effects: ripple, translation, fade, blink and press. Each
 * builder puts the view in a hardware layer while it animates and returns it to LAYER_TYPE_NONE
 * from an end listener. The sets are returned unstarted, so callers must start them. Durations
 * come from fixed constants or from the platform's config_mediumAnimTime.
 */
package com.evroren.recradio.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

object AnimationFactory {

    private const val BLINK_ALPHA_START = 1f
    private const val BLINK_ALPHA_END = 0.5f
    private const val BLINK_DURATION = 1000
    private const val CLICK_SCALE_START = 1f
    private const val CLICK_SCALE_END = 0.85f
    private const val CLICK_DURATION = 500
    private const val RIPPLE_SCALE_START = 1f
    private const val RIPPLE_SCALE_END = 3.1358886f
    private const val RIPPLE_ALPHA_START = 1f
    private const val RIPPLE_ALPHA_END = 0f
    private const val RIPPLE_DURATION = 1250

    @JvmStatic
    fun getRippleAnimation(target: View): AnimatorSet {
        val animatorSet = AnimatorSet()
        // Scale and alpha are reset to 1 first, so the ripple always grows and fades from full
        // size and opacity, even if an earlier run stopped part-way.
        target.scaleX = RIPPLE_SCALE_START
        target.scaleY = RIPPLE_SCALE_START
        target.alpha = RIPPLE_ALPHA_START

        val scaleXAnim = ObjectAnimator.ofFloat(target, View.SCALE_X,
            target.scaleX, RIPPLE_SCALE_END).setDuration(RIPPLE_DURATION.toLong())
        val scaleYAnim = ObjectAnimator.ofFloat(target, View.SCALE_Y,
            target.scaleY, RIPPLE_SCALE_END).setDuration(RIPPLE_DURATION.toLong())
        val alphaAnim = ObjectAnimator.ofFloat(target, View.ALPHA,
            target.alpha, RIPPLE_ALPHA_END).setDuration(RIPPLE_DURATION.toLong())

        target.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Only scaleX clears the layer. The three animators start together and share one duration,
        // so it ends at the same time as the others.
        scaleXAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                target.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })

        scaleXAnim.interpolator = AccelerateDecelerateInterpolator()
        scaleYAnim.interpolator = AccelerateDecelerateInterpolator()
        alphaAnim.interpolator = AccelerateDecelerateInterpolator()

        // with() plays all three at once over RIPPLE_DURATION, which is 1250 ms.
        animatorSet.play(scaleXAnim).with(scaleYAnim).with(alphaAnim)

        return animatorSet
    }

    fun getTranslationXAnimation(target: View, x: Float): AnimatorSet {
        val animatorSet = AnimatorSet()

        // The animation starts from the current translationX, so a call made during an earlier
        // move continues from where the view is instead of jumping.
        val anim =
            ObjectAnimator.ofFloat(target, View.TRANSLATION_X, target.translationX, x)
                .setDuration(getMediumDuration(target.context).toLong())

        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                target.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
        anim.interpolator = getInterpolator()

        target.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        animatorSet.play(anim)
        return animatorSet
    }

    fun getTranslationYAnimation(target: View, y: Int): AnimatorSet {
        val animatorSet = AnimatorSet()

        // The Int target is converted to float. getDuration gives the same medium duration as the
        // X version, but this one eases with AccelerateDecelerate instead of FastOutSlowIn.
        val anim =
            ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.translationY, y.toFloat())
                .setDuration(getDuration(target).toLong())

        target.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                target.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
        anim.interpolator = AccelerateDecelerateInterpolator()

        animatorSet.play(anim)
        return animatorSet
    }

    fun getAlphaAnimation(target: View, alpha: Float): AnimatorSet {
        val animatorSet = AnimatorSet()

        // The animation starts from the current alpha, so fading to the value the view already has
        // still runs for the full duration with no visible change.
        val anim = ObjectAnimator.ofFloat(target, View.ALPHA, target.alpha, alpha)
            .setDuration(getMediumDuration(target.context).toLong())
        target.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                target.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
        anim.interpolator = getInterpolator()

        animatorSet.play(anim)
        return animatorSet
    }

    fun getBlinkAnimation(target: View): AnimatorSet {
        val animatorSet = AnimatorSet()
        target.alpha = BLINK_ALPHA_START

        // The view fades from 1 to 0.5 in 1000 ms, then back to 1 in another 1000 ms, which makes
        // 2000 ms per run.
        val anim1 = ObjectAnimator.ofFloat(target, View.ALPHA, BLINK_ALPHA_START, BLINK_ALPHA_END)
            .setDuration(BLINK_DURATION.toLong())
        val anim2 = ObjectAnimator.ofFloat(target, View.ALPHA, BLINK_ALPHA_END, BLINK_ALPHA_START)
            .setDuration(BLINK_DURATION.toLong())

        target.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        anim1.interpolator = AccelerateDecelerateInterpolator()
        anim2.interpolator = AccelerateDecelerateInterpolator()

        // The set ends also when it is cancelled before anim2 starts.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                target.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })

        // after() makes anim2 wait until anim1 has finished.
        animatorSet.play(anim2).after(anim1)
        return animatorSet
    }

    fun getClickAnimation(target: View): AnimatorSet {
        val animatorSet = AnimatorSet()

        val anim1 = ObjectAnimator.ofFloat(target, View.SCALE_X, target.scaleX, CLICK_SCALE_END)
            .setDuration(CLICK_DURATION.toLong())
        val anim2 =
            ObjectAnimator.ofFloat(target, View.SCALE_X, CLICK_SCALE_END, CLICK_SCALE_START)
                .setDuration(CLICK_DURATION.toLong())
        // Scale X and Y shrink to 0.85 over the first 500 ms. The 500 ms startDelay holds the
        // grow-back animators until then, so with() still gives a sequence: down from 0 to 500 ms,
        // then back to 1 from 500 to 1000 ms.
        anim2.startDelay = CLICK_DURATION.toLong()
        val anim3 = ObjectAnimator.ofFloat(target, View.SCALE_Y, target.scaleY, CLICK_SCALE_END)
            .setDuration(CLICK_DURATION.toLong())
        val anim4 =
            ObjectAnimator.ofFloat(target, View.SCALE_Y, CLICK_SCALE_END, CLICK_SCALE_START)
                .setDuration(CLICK_DURATION.toLong())
        anim4.startDelay = CLICK_DURATION.toLong()

        target.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // anim2 ends last, at 1000 ms, together with anim4, so its end is the point where the
        // layer can be dropped.
        anim2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                target.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
        // An interpolator set on the AnimatorSet applies to every child animator, so all four ease
        // with FastOutSlowIn.
        animatorSet.interpolator = getInterpolator()

        animatorSet.play(anim1).with(anim3).with(anim2).with(anim4)
        return animatorSet
    }

    private fun getDuration(target: View): Int {
        return getMediumDuration(target.context)
    }

    fun getMediumDuration(context: Context): Int {
        // This is a platform value in milliseconds from android.R, so it can differ between
        // devices.
        return context.resources.getInteger(android.R.integer.config_mediumAnimTime)
    }

    fun getShortDuration(context: Context): Int {
        // Uses the same lookup as getMediumDuration, but with config_shortAnimTime.
        return context.resources.getInteger(android.R.integer.config_shortAnimTime)
    }

    fun getInterpolator(): Interpolator {
        // Returns a new instance on every call.
        return FastOutSlowInInterpolator()
    }
}
