/*
 * Captures every argument of a nine-parameter composable call plus its changed mask, so that
 * invoke can rerun VKIDButtonKt.e with the same values when the Compose runtime restarts that
 * scope. The fields are final, so each replay uses exactly what the constructor received.
 */
package com.vk.id.onetap.compose.button.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.vk.id.onetap.common.auth.style.InternalVKIDButtonStyle;
import com.vk.id.onetap.compose.onetap.OneTapTitleScenario;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VKIDButtonLambda implements Function2 {
    public final Modifier modifier;
    public final InternalVKIDButtonStyle style;
    public final VKIDButtonState state;
    public final VKIDButtonTextProvider textProvider;
    public final Function0 onClick;
    public final Function1 onResult;
    public final boolean enabled;
    public final boolean loading;
    public final OneTapTitleScenario scenario;
    /**
     * Mask from the original call, ORed with 1 at replay, so 8 becomes 9.
     */
    public final int changedFlags;

    public VKIDButtonLambda(Modifier modifier, InternalVKIDButtonStyle style, VKIDButtonState state, VKIDButtonTextProvider textProvider, Function0 onClick, Function1 onResult, boolean enabled, boolean loading, OneTapTitleScenario scenario, int flags) {
        this.modifier = modifier;
        this.style = style;
        this.state = state;
        this.textProvider = textProvider;
        this.onClick = onClick;
        this.onResult = onResult;
        this.enabled = enabled;
        this.loading = loading;
        this.scenario = scenario;
        this.changedFlags = flags;
    }

    /**
     * Only the Composer argument matters, and the Integer is null-checked through getClass and
     * otherwise ignored.
     */
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Unit unit = Unit.INSTANCE;
        // Argument order mirrors the constructor, with the composer and the adjusted mask added at
        // the end.
        VKIDButtonKt.e(this.modifier, this.style, this.state, this.textProvider, this.onClick, this.onResult, this.enabled, this.loading, this.scenario, composer, changed);
        return unit;
    }
}
