/*
 * Forwards coroutine-starting calls to afghanistani_2 and suet_2 without adding logic of its own.
 * ablactate and again take a trailing Continuation and may hand back a suspension marker instead
 * of a value. classified returns the block's result directly. escapee and tsarist start the block
 * on a receiver and return a handle. The int-mask methods are default-argument forms of those same
 * calls.
 */
package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ablactate_2 {
    @Nullable
    public static final <T> Object ablactate(@NotNull CoroutineContext context,
            @NotNull Function2<? super unfair_2, ? super Continuation<? super T>, ? extends Object> block,
            @NotNull Continuation<? super T> completion) {
        // Same shape as again, except that the target is a full CoroutineContext rather than only
        // a dispatcher.
        return afghanistani_2.tavel(context, block, completion);
    }

    @Nullable
    public static final <T> Object again(@NotNull CoroutineDispatcher dispatcher,
            @NotNull Function2<? super unfair_2, ? super Continuation<? super T>, ? extends Object> block,
            @NotNull Continuation<? super T> completion) {
        return afghanistani_2.again(dispatcher, block, completion);
    }

    public static final <T> T classified(@NotNull CoroutineContext context,
            @NotNull Function2<? super unfair_2, ? super Continuation<? super T>, ? extends Object> block)
            throws InterruptedException {
        // Takes no Continuation, so non-suspending code can call it. The checked
        // InterruptedException must be caught or passed on by callers.
        return suet_2.escapee(context, block);
    }

    @NotNull
    public static final <T> zygosity_2<T> escapee(@NotNull unfair_2 receiver, @NotNull CoroutineContext context,
            @NotNull CoroutineStart start,
            @NotNull Function2<? super unfair_2, ? super Continuation<? super T>, ? extends Object> block) {
        // Returns at once with a zygosity_2 typed by the block's result; start selects how the
        // block is launched.
        return afghanistani_2.escapee(receiver, context, start, block);
    }

    // Default-argument bridge: mask flags the omitted parameters.
    public static cymelix_2 hormonal(unfair_2 receiver, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask, Object marker) {
        // Parameters and cymelix_2 result match tsarist, making this tsarist's defaulted form.
        return afghanistani_2.classified(receiver, context, start, block, mask, marker);
    }

    // Default-argument bridge: mask flags the omitted parameters.
    public static Object tavel(CoroutineContext context, Function2 block, int mask, Object marker)
            throws InterruptedException {
        // Defaulted form of classified; both reach suet_2, and InterruptedException propagates
        // unchanged.
        return suet_2.tinamou(context, block, mask, marker);
    }

    // Default-argument bridge: mask flags the omitted parameters.
    public static zygosity_2 tinamou(unfair_2 receiver, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask, Object marker) {
        // Defaulted form of escapee, returning the same zygosity_2 handle type.
        return afghanistani_2.tinamou(receiver, context, start, block, mask, marker);
    }

    /**
     * Unlike escapee, the block must yield Unit and the result is an untyped cymelix_2.
     * The call goes to afghanistani_2.hormonal.
     */
    @NotNull
    public static final cymelix_2 tsarist(@NotNull unfair_2 receiver, @NotNull CoroutineContext context,
            @NotNull CoroutineStart start,
            @NotNull Function2<? super unfair_2, ? super Continuation<? super Unit>, ? extends Object> block) {
        return afghanistani_2.hormonal(receiver, context, start, block);
    }
}
