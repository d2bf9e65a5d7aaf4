/*
 * Replays a composable call on recomposition. The state, style, click callback, enabled flag and
 * changed mask captured at construction go, in that order, to AlternateAccountButtonKt.a together
 * with the Composer passed to invoke.
 */
package com.vk.id.onetap.compose.button.alternate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.vk.id.onetap.common.alternate.style.InternalVKIDAlternateAccountButtonStyle;
import com.vk.id.onetap.compose.button.auth.VKIDButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlternateAccountButtonStateLambda implements Function2 {
    public final VKIDButtonState state;
    public final InternalVKIDAlternateAccountButtonStyle style;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changedFlags;

    public AlternateAccountButtonStateLambda(VKIDButtonState state, InternalVKIDAlternateAccountButtonStyle type, Function0 onClick, boolean enabled, int flags) {
        this.state = state;
        // The constructor parameter named type is stored as the style.
        this.style = type;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = flags;
    }

    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // Captured mask with its lowest bit set, so 2 becomes 3. The incoming Integer is ignored
        // apart from its null check.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Unit unit = Unit.INSTANCE;
        AlternateAccountButtonKt.a(this.state, this.style, this.onClick, this.enabled, composer, changed);
        return unit;
    }
}
