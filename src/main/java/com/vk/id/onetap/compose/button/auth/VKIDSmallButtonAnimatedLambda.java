/*
 * Reruns VKIDButtonSmallKt.a with the state, the two Animatable instances, the color and the
 * changed mask captured at construction, using the Composer supplied to each invoke.
 */
package com.vk.id.onetap.compose.button.auth;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VKIDSmallButtonAnimatedLambda implements Function2 {
    public final VKIDSmallButtonState state;
    public final Animatable fadeAnimation;
    public final Animatable pressAnimation;
    /**
     * Passed through as a raw long without conversion.
     */
    public final long color;
    public final int changedFlags;

    public VKIDSmallButtonAnimatedLambda(VKIDSmallButtonState state, Animatable fadeAnimation, Animatable pressAnimation, long color, int changedFlags) {
        this.state = state;
        this.fadeAnimation = fadeAnimation;
        this.pressAnimation = pressAnimation;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // The incoming Integer is unboxed but not used, and the captured mask gets its lowest bit
        // set, so 10 becomes 11.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Unit unit = Unit.INSTANCE;
        VKIDButtonSmallKt.a(state, fadeAnimation, pressAnimation, color, composer, changed);
        return unit;
    }
}
