/*
 * Holds the small button's state, style, click and result callbacks, enabled flag and changed
 * mask, so that invoke can call VKIDButtonSmallKt.c with them again when its scope is recomposed.
 */
package com.vk.id.onetap.compose.button.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.vk.id.onetap.common.auth.style.InternalVKIDButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VKIDSmallButtonLambda implements Function2 {
    public final VKIDSmallButtonState state;
    public final InternalVKIDButtonStyle style;
    public final Function0 onClick;
    /**
     * A one-argument callback, kept separate from the no-argument onClick, and both go to the
     * callee unchanged.
     */
    public final Function1 onResult;
    public final boolean enabled;
    public final int changedFlags;

    public VKIDSmallButtonLambda(VKIDSmallButtonState state, InternalVKIDButtonStyle style, Function0 onClick, Function1 onResult, boolean enabled, int flags) {
        this.state = state;
        this.style = style;
        this.onClick = onClick;
        this.onResult = onResult;
        this.enabled = enabled;
        this.changedFlags = flags;
    }

    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // The captured mask gets its lowest bit set (for example, 12 becomes 13) and then goes
        // through updateChangedFlags. The Integer argument counts only for its null check.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Unit unit = Unit.INSTANCE;
        VKIDButtonSmallKt.c(this.state, this.style, this.onClick, this.onResult, this.enabled, composer, changed);
        return unit;
    }
}
