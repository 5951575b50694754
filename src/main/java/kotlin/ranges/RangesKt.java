/*
 * Range helpers for int, long and Comparable values. Each method passes its arguments unchanged to
 * the same-named static method in RangesKt___RangesKt, which this class also extends. The first
 * parameter is the receiver of the extension call. No state is kept, so the calls can be made in
 * any order.
 */
package kotlin.ranges;

import kotlin.SinceKotlin;
import kotlin.jvm.JvmName;
import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RangesKt extends RangesKt___RangesKt {
    /**
     * Private, so the class only holds static methods and is never instantiated.
     */
    private RangesKt() {
    }

    /**
     * Raises the value to the minimum when it is below it; coerceAtLeast(3, 5) gives 5 and
     * coerceAtLeast(7, 5) gives 7.
     */
    public static int coerceAtLeast(int $this$coerceAtLeast, int minimumValue) {
        return RangesKt___RangesKt.coerceAtLeast($this$coerceAtLeast, minimumValue);
    }

    public static long coerceAtLeast(long $this$coerceAtLeast, long minimumValue) {
        return RangesKt___RangesKt.coerceAtLeast($this$coerceAtLeast, minimumValue);
    }

    @NotNull
    public static Comparable coerceAtLeast(@NotNull Comparable $this$coerceAtLeast, @NotNull Comparable minimumValue) {
        return RangesKt___RangesKt.coerceAtLeast($this$coerceAtLeast, minimumValue);
    }

    public static int coerceAtMost(int $this$coerceAtMost, int maximumValue) {
        return RangesKt___RangesKt.coerceAtMost($this$coerceAtMost, maximumValue);
    }

    public static long coerceAtMost(long $this$coerceAtMost, long maximumValue) {
        return RangesKt___RangesKt.coerceAtMost($this$coerceAtMost, maximumValue);
    }

    @NotNull
    public static Comparable coerceAtMost(@NotNull Comparable $this$coerceAtMost, @NotNull Comparable maximumValue) {
        return RangesKt___RangesKt.coerceAtMost($this$coerceAtMost, maximumValue);
    }

    /**
     * Clamps to both bounds: coerceIn(12, 0, 10) gives 10, and coerceIn(-4, 0, 10) gives 0.
     */
    public static int coerceIn(int $this$coerceIn, int minimumValue, int maximumValue) {
        return RangesKt___RangesKt.coerceIn($this$coerceIn, minimumValue, maximumValue);
    }

    public static long coerceIn(long $this$coerceIn, long minimumValue, long maximumValue) {
        return RangesKt___RangesKt.coerceIn($this$coerceIn, minimumValue, maximumValue);
    }

    public static long coerceIn(long $this$coerceIn, @NotNull ClosedRange range) {
        return RangesKt___RangesKt.coerceIn($this$coerceIn, range);
    }

    /**
     * Both bounds are nullable here; only the receiver is required.
     */
    @NotNull
    public static Comparable coerceIn(@NotNull Comparable $this$coerceIn, @Nullable Comparable minimumValue,
            @Nullable Comparable maximumValue) {
        return RangesKt___RangesKt.coerceIn($this$coerceIn, minimumValue, maximumValue);
    }

    /**
     * Descends and includes both ends, so downTo(5, 2) covers 5, 4, 3, 2.
     */
    @NotNull
    public static IntProgression downTo(int $this$downTo, int to) {
        return RangesKt___RangesKt.downTo($this$downTo, to);
    }

    @JvmName(name = "intRangeContains")
    public static boolean intRangeContains(@NotNull ClosedRange $this$contains, long value) {
        return RangesKt___RangesKt.intRangeContains($this$contains, value);
    }

    @SinceKotlin(version = "1.3")
    public static int random(@NotNull IntRange $this$random, @NotNull Random random) {
        return RangesKt___RangesKt.random($this$random, random);
    }

    /**
     * Keeps the same bounds with a new stride; stepping 1..10 by 3 visits 1, 4, 7, 10.
     */
    @NotNull
    public static IntProgression step(@NotNull IntProgression $this$step, int step) {
        return RangesKt___RangesKt.step($this$step, step);
    }

    /**
     * Excludes the upper end, so until(1, 4) covers 1, 2, 3.
     */
    @NotNull
    public static IntRange until(int $this$until, int to) {
        return RangesKt___RangesKt.until($this$until, to);
    }
}
