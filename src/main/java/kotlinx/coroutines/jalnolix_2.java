/*
 * Job and cancellation helpers. Every method forwards to undiversified_2, except the two Future
 * methods, councilwoman and mailcatcher, which forward to unbark_2. Several names do not match
 * their targets; for example, crust calls mailcatcher and veldavo calls crust. When tracing,
 * follow the call rather than the name. HIDDEN-deprecated methods remain so that already-compiled
 * callers keep linking, and the int-mask methods are defaulted forms of the public calls with the
 * same shape.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class jalnolix_2 {
    /**
     * HIDDEN bars Kotlin source from calling this, while compiled code still links to it; deleting
     * it would break those binaries.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final boolean ablactate(CoroutineContext context, Throwable cause) {
        return undiversified_2.ablactate(context, cause);
    }

    // Default-argument bridge: mask flags the omitted parameters.
    public static void afghanistani(cymelix_2 job, String message, Throwable cause, int mask, Object marker) {
        undiversified_2.afghanistani(job, message, cause, mask, marker);
    }

    /**
     * Defaulted form of escapee, yielding the same dorratec_2 type.
     */
    public static dorratec_2 again(cymelix_2 job, int mask, Object marker) {
        return undiversified_2.again(job, mask, marker);
    }

    /**
     * Defaulted form matching graceless: a context and a Throwable, with no result.
     */
    public static void albigensian(CoroutineContext context, Throwable cause, int mask, Object marker) {
        undiversified_2.albigensian(context, cause, mask, marker);
    }

    public static boolean carnival(CoroutineContext context, Throwable cause, int mask, Object marker) {
        return undiversified_2.carnival(context, cause, mask, marker);
    }

    /**
     * The cause is nullable, so callers need not supply one. classified has an identical signature
     * but reaches a different target; suet and thoughtfulness are defaulted forms of this shape.
     */
    public static final void cladoceran(@NotNull CoroutineContext context, @Nullable CancellationException cause) {
        undiversified_2.cladoceran(context, cause);
    }

    public static final void classified(@NotNull CoroutineContext context, @Nullable CancellationException cause) {
        undiversified_2.classified(context, cause);
    }

    /**
     * Links a Future to the target and returns nothing; mailcatcher is the variant that returns a
     * replicate_2.
     */
    public static final void councilwoman(@NotNull cladoceran_2<?> target, @NotNull Future<?> future) {
        unbark_2.escapee(target, future);
    }

    /**
     * Name swap: this reaches undiversified_2.mailcatcher, while veldavo reaches
     * undiversified_2.crust.
     */
    public static final void crust(@NotNull CoroutineContext context) {
        undiversified_2.mailcatcher(context);
    }

    @NotNull
    public static final cymelix_2 veldavo(@NotNull CoroutineContext context) {
        return undiversified_2.crust(context);
    }

    public static void downsman(cymelix_2 job, CancellationException cause, int mask, Object marker) {
        undiversified_2.downsman(job, cause, mask, marker);
    }

    /**
     * Accepts a null job but is declared to return a non-null dorratec_2.
     */
    @NotNull
    public static final dorratec_2 escapee(@Nullable cymelix_2 job) {
        return undiversified_2.escapee(job);
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final void graceless(CoroutineContext context, Throwable cause) {
        undiversified_2.graceless(context, cause);
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final void hormonal(CoroutineContext context) {
        undiversified_2.hormonal(context);
    }

    @appro_2
    @NotNull
    public static final replicate_2 mailcatcher(@NotNull cymelix_2 job,
            @NotNull Future<?> future) {
        // Produces a replicate_2, the same type that sterile accepts and returns.
        return unbark_2.tinamou(job, future);
    }

    @Nullable
    public static final Object methodism(@NotNull cymelix_2 job,
            @NotNull Continuation<? super Unit> continuation) {
        // Suspending-style: the trailing Continuation receives the outcome, and the nullable
        // return may be a suspension marker rather than a value.
        return undiversified_2.methodism(job, continuation);
    }

    /**
     * Goes to undiversified_2.dorratec. Meanwhile dorratec here goes to sterile,
     * and sterile goes to councilwoman.
     */
    public static final boolean ralmera(@NotNull CoroutineContext context) {
        return undiversified_2.dorratec(context);
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final void retentively(CoroutineContext context) {
        undiversified_2.retentively(context);
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final void revulse(cymelix_2 job) {
        undiversified_2.revulse(job);
    }

    public static final void dorratec(@NotNull cymelix_2 job) {
        undiversified_2.sterile(job);
    }

    @NotNull
    public static final replicate_2 sterile(@NotNull cymelix_2 job,
            @NotNull replicate_2 handle) {
        // Takes and returns a replicate_2, so a handle from mailcatcher can be passed through.
        return undiversified_2.councilwoman(job, handle);
    }

    public static void suet(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        undiversified_2.suet(context, cause, mask, marker);
    }

    public static final void tavel(@NotNull cymelix_2 job, @NotNull String message,
            @Nullable Throwable cause) {
        // The message is required and the cause is optional; afghanistani is the defaulted form of
        // this call.
        undiversified_2.tavel(job, message, cause);
    }

    public static void thoughtfulness(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        undiversified_2.thoughtfulness(context, cause, mask, marker);
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    @JvmName(name = "Job")
    public static final cymelix_2 tinamou(cymelix_2 parent) {
        return undiversified_2.tinamou(parent);
    }

    public static final void tremble(@NotNull cymelix_2 job, @Nullable CancellationException cause) {
        // Job-level counterpart of cladoceran, with the same nullable cause; downsman is its
        // defaulted form.
        undiversified_2.tremble(job, cause);
    }

    public static cymelix_2 tsarist(cymelix_2 parent, int mask, Object marker) {
        return undiversified_2.tsarist(parent, mask, marker);
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final void vidette(cymelix_2 job, Throwable cause) {
        // Throwable-taking variant kept for old binaries. vitruvian, its defaulted form, is not
        // hidden.
        undiversified_2.vidette(job, cause);
    }

    public static void vitruvian(cymelix_2 job, Throwable cause, int mask, Object marker) {
        undiversified_2.vitruvian(job, cause, mask, marker);
    }
}
