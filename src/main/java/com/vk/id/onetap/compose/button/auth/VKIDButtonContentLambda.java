/*
 * Replays one of four single-argument composables after recomposition: kind picks the callee, and
 * content is cast to the type that callee takes. Each branch forwards the Composer from invoke and
 * the captured changed mask with its lowest bit set.
 */
package com.vk.id.onetap.compose.button.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.vk.id.onetap.common.auth.style.InternalVKIDButtonStyle;
import com.vk.id.onetap.common.progress.style.InternalCircleProgressStyle;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentBoxKt;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;
import com.vk.id.onetap.compose.progress.CircleProgressKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for single-argument composables; kind selects which one is recomposed.
public final class VKIDButtonContentLambda implements Function2 {
    /**
     * 0 means a button style, 1 a sheet style and 2 a callback, and every other value reaches the
     * progress branch.
     */
    public final int kind;
    public final int changedFlags;
    /**
     * Its type has to match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object content;

    /**
     * Parameter order is flags, then kind, then content.
     */
    public VKIDButtonContentLambda(int flags, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = flags;
    }

    /**
     * The Integer is unboxed before the switch, so a null argument fails for every kind, and its
     * value is not used.
     */
    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        switch (kind) {
            case 0:
                int buttonFlags = this.changedFlags;
                // For example, a captured 0 becomes 1 before updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(buttonFlags | 1);
                Unit unit = Unit.INSTANCE;
                VKIDButtonKt.b((InternalVKIDButtonStyle) this.content, composer, changed);
                return unit;
            // Kinds 1 and 2 both call into SheetContentBoxKt, but through the different members e
            // and a.
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Unit unit2 = Unit.INSTANCE;
                SheetContentBoxKt.e((OneTapBottomSheetStyle) this.content, composer, changed2);
                return unit2;
            case 2:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Unit unit3 = Unit.INSTANCE;
                SheetContentBoxKt.a((Function0) this.content, composer, changed3);
                return unit3;
            // Reached for kind 3 and for any value outside 0 to 2.
            default:
                int progressFlags = this.changedFlags;
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(progressFlags | 1);
                Unit unit4 = Unit.INSTANCE;
                CircleProgressKt.a((InternalCircleProgressStyle) this.content, composer, changed4);
                return unit4;
        }
    }
}
