/*
 * Static helpers that either make a short fixed sequence of calls on a Compose object, compute one
 * int, long or float expression, or build a String with StringBuilder. No method keeps state, and
 * the class is abstract with only static members, so nothing is instantiated. Methods that take a
 * StringBuilder or ArrayList change that object in place, so the caller still sees the appended
 * text or added element after the call returns. All int arithmetic here wraps silently on
 * overflow, as Java int arithmetic does.
 */
package app.dispatch;

import android.net.Uri;

import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.layout.Measurable;

import java.util.ArrayList;

import kotlin.ULong;
import kotlin.jvm.functions.Function2;

// Shared helpers for Compose calls, arithmetic and string building.
public abstract class ComposeHelpers {

    /**
     * Calls p with the key and then j with the value and block on a ComposerImpl;
     * startKeyedComposition makes the same two calls through the Composer type.
     */
    public static void startKeyedCompositionImpl(int key, ComposerImpl composer, int value, Function2 block) {
        composer.p(key);
        composer.j(value, block);
    }

    /**
     * Calls i on the object returned by a, then passes newAlpha to c, in that order.
     */
    public static void applyDrawScopeAlpha(CanvasDrawScope$drawContext$1 context, long newAlpha) {
        context.a().i();
        context.c(newAlpha);
    }

    // Sum of both millisecond values, in nanoseconds.
    public static long getDurationNanos(VectorizedDurationBasedAnimationSpec p) {
        // The two int values are added as ints, and the long literal widens the sum so only the
        // product is long; e.g. d() = 300 and b() = 100 gives 400 * 1000000 = 400000000.
        int delayMillis = p.b();
        return (p.d() + delayMillis) * 1000000L;
    }

    /**
     * Equality counts as finished, so a play time exactly equal to p.d() returns true.
     */
    public static boolean isAnimationFinished(Animation p, long playTimeNanos) {
        return playTimeNanos >= p.d();
    }

    /**
     * When base equals b this is b + (a - b) * t; e.g. a = 10, b = 4, t = 0.5, base = 4 gives 3 +
     * 4 = 7.
     */
    public static float lerpFloat(float a, float b, float t, float base) {
        return ((a - b) * t) + base;
    }

    /**
     * floatToIntBits maps every NaN to one bit pattern, so all NaNs hash alike; e.g. f = 0.0f
     * (bits 0), base 5, mul 31 gives 155.
     */
    public static int hashFloatAndInt(float f, int base, int mul) {
        return (Float.floatToIntBits(f) + base) * mul;
    }

    /**
     * Integer division truncates toward zero; e.g. index 7, from1 1, divisor 3, offset 0 gives 6 /
     * 3 = 2. A divisor of 0 throws ArithmeticException.
     */
    public static int scaleIntegerValue(int index, int from1, int divisor, int offset) {
        return ((index - from1) / divisor) + offset;
    }

    public static int hashLongMix(int base, int mul, long value) {
        // Adds base to the int ULong.a returns for value, then multiplies by mul.
        return (ULong.a(value) + base) * mul;
    }

    /**
     * Adds the result of m.P(constraints) to target and returns the counter moved on by step, so a
     * loop can advance its index in the same call.
     */
    public static int addMeasurableAndAdvance(Measurable m, long constraints, ArrayList target, int counter, int step) {
        target.add(m.P(constraints));
        return counter + step;
    }

    public static Object getFromEnd(int offsetFromEndInclusive, ArrayList list) {
        // An offset of 1 returns the last element; 0 or a value above the list size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - offsetFromEndInclusive);
    }

    /**
     * The ints come first in the signature but land after the prefix; e.g. (3, 4, "w=", ",") gives
     * "w=3,4". A null prefix throws NullPointerException from the StringBuilder constructor.
     */
    public static String concatIntsAndStrings(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatIntAndString(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntAndTwoStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatLongAndString(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends to the caller's builder, so its contents stay extended after return; e.g. a builder
     * holding "t=" with 42 and "ms" returns "t=42ms".
     */
    public static String appendLongAndString(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatUriAndString(Uri uri, String prefix) {
        // A null uri is appended as "null".
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String concatMixedParts(String prefix, String separator, int first, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * e.g. a builder holding "x" with 1.5f and 'f' returns "x1.5f".
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongAndChar(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * The boolean is appended as "true" or "false".
     */
    public static String appendBooleanAndChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBooleanAndString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the open builder rather than a String so callers can keep appending.
     */
    public static StringBuilder newBuilderIntAndStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderMixedParts(String prefix, String separator, int first, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder newBuilderThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Same pair of calls as startKeyedCompositionImpl, taking the Composer type instead of
     * ComposerImpl.
     */
    public static void startKeyedComposition(int key, Composer composer, int value, Function2 block) {
        composer.p(key);
        composer.j(value, block);
    }
}
