/*
 * Holds the arguments that a composable captured on its last run, and replays them when the
 * Compose runtime invokes this object as a Function2 with a Composer and an Integer. One instance
 * covers six call shapes. The kind field picks the switch branch, and that branch decides how
 * target, style and extra are cast and which argument slots they fill. The general constructor
 * sets all five values, while the two typed constructors fix kind to 1 or 2 and put their
 * arguments where those branches read them. Every branch forwards the captured changedFlags, not
 * the incoming Integer, after setting its lowest bit.
 */
package com.vk.id.onetap.compose.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.onetap.common.OneTapStyle;
import com.vk.id.onetap.common.auth.style.InternalVKIDButtonStyle;
import com.vk.id.onetap.compose.button.auth.VKIDButtonKt;
import com.vk.id.onetap.compose.button.auth.VKIDButtonState;
import com.vk.id.onetap.compose.onetap.OneTapAnalytics;
import com.vk.id.onetap.compose.onetap.OneTapTitleScenario;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapScenario;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentAuthFailedKt;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentBoxKt;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

// Restart lambda shared by several composables; kind selects which one is recomposed.
public final class OneTapComposableLambda implements Function2 {
    /**
     * Values 0 to 4 pick the matching case, and any other value falls to the default branch, which
     * expects a sheet style, a Function0 and a ComposableLambdaImpl.
     */
    public final int kind;
    /**
     * The meaning of target, style and extra depends on kind, and a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public final Object target;
    public final Object style;
    public final Object extra;
    /**
     * Changed mask the composable received when it captured these values, reused unchanged on
     * every replay.
     */
    public final int changedFlags;

    /**
     * Argument order is flags first and kind second, unlike the order of the fields.
     */
    public OneTapComposableLambda(int flags, int kind, Object target, Object style, Object extra) {
        this.kind = kind;
        this.target = target;
        this.style = style;
        this.extra = extra;
        this.changedFlags = flags;
    }

    /**
     * Kind 1 form: branch 1 passes target as the button state and style as the button style to
     * VKIDButtonKt.c.
     */
    public OneTapComposableLambda(VKIDButtonState state, InternalVKIDButtonStyle buttonStyle, int flags) {
        this.kind = 1;
        Modifier.Companion companion = Modifier.Companion.b;
        this.target = state;
        this.style = buttonStyle;
        this.extra = companion;
        this.changedFlags = flags;
    }

    /**
     * Kind 2 form: the scenario goes into extra and the style into style, which are the slots
     * branch 2 reads them from.
     */
    public OneTapComposableLambda(OneTapAnalytics analytics, OneTapTitleScenario scenario, OneTapStyle oneTapStyle, int flags) {
        this.kind = 2;
        this.target = analytics;
        this.extra = scenario;
        this.style = oneTapStyle;
        this.changedFlags = flags;
    }

    /**
     * The Integer argument is only touched, so a null one throws NullPointerException, and its
     * value never feeds the forwarded call.
     */
    public final Object invoke(Object composerObject, Object flagsObject) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object style = this.style;
        Object target = this.target;
        int flags = this.changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // OR-ing 1 sets the lowest bit of the changed mask, which Compose uses to force
                // the restarted call to run. For example, a captured 6 becomes 7 and a 7 stays 7,
                // and the result then goes through updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // target has to be a ContextScope, not just any CoroutineScope, or the cast
                // throws.
                CommonKt.a((ContextScope) (CoroutineScope) target, (OnFetchingProgress) style, (OneTapTitleScenario) extra, composer, changed);
                return unit;
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                VKIDButtonKt.c((VKIDButtonState) target, (InternalVKIDButtonStyle) style, composer2, changed2);
                return unit;
            // Branch 2 calls a method on the analytics object itself, with the scenario taken from
            // extra and the style from style.
            case 2:
                Composer composer3 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ((OneTapAnalytics) target).a((OneTapTitleScenario) extra, (OneTapStyle) style, composer3, changed3);
                return unit;
            // Branch 3 also dispatches on target, which must be a OneTapBottomSheetAnalytics
            // instance, and passes the theme from style and the scenario from extra.
            case 3:
                Composer composer4 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                OneTapBottomSheetAnalytics analytics = OneTapBottomSheetAnalytics.a;
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ((OneTapBottomSheetAnalytics) target).c((VKIDAuthParams.Theme) style, (OneTapScenario) extra, composer4, changed4);
                return unit;
            // The two callbacks come from style and then extra, so swapping them at construction
            // swaps them in the call.
            case 4:
                Composer composer5 = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Function0 function0 = (Function0) style;
                Function0 function02 = (Function0) extra;
                SheetContentAuthFailedKt.b((OneTapBottomSheetStyle) target, function0, function02, composer5, changed5);
                return unit;
            // Also reached for kind 5 and for any out-of-range value.
            default:
                Composer composer6 = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // extra must be a ComposableLambdaImpl specifically, because a plain Function3
                // fails this cast.
                ComposableLambdaImpl function3 = (ComposableLambdaImpl) (Function3) extra;
                SheetContentBoxKt.d((OneTapBottomSheetStyle) target, (Function0) style, function3, composer6, changed6);
                return unit;
        }
    }
}
