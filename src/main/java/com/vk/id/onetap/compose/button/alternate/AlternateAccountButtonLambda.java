/*
 * Replays one composable call for recomposition. The constructor captures the modifier, style,
 * mode, click callback and changed mask, and invoke passes them unchanged to
 * AlternateAccountButtonKt.b together with the Composer it receives.
 */
package com.vk.id.onetap.compose.button.alternate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.vk.id.onetap.common.alternate.style.InternalVKIDAlternateAccountButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlternateAccountButtonLambda implements Function2 {
    public final Modifier modifier;
    public final InternalVKIDAlternateAccountButtonStyle style;
    public final int mode;
    public final Function0 onClick;
    public final int changedFlags;

    public AlternateAccountButtonLambda(Modifier modifier, InternalVKIDAlternateAccountButtonStyle style, int mode, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.style = style;
        this.mode = mode;
        this.onClick = onClick;
        this.changedFlags = flags;
    }

    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // Sets the force bit on the captured mask (for example, 4 becomes 5) before
        // updateChangedFlags. The Integer argument is only null-checked through getClass.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Unit unit = Unit.INSTANCE;
        AlternateAccountButtonKt.b(this.modifier, this.style, this.mode, this.onClick, composer, changed);
        return unit;
    }
}
