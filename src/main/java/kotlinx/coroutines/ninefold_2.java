/*
 * Builds ExecutorCoroutineDispatcher instances: escapee takes a thread count and a name via
 * geminorum_2, and tinamou takes only a name via orgie_2.
 */
package kotlinx.coroutines;

import org.jetbrains.annotations.NotNull;

public final class ninefold_2 {
    @telreren_2
    @NotNull
    public static final ExecutorCoroutineDispatcher escapee(int threadCount, @NotNull String name) {
        return geminorum_2.tinamou(threadCount, name);
    }

    @telreren_2
    @lenient_2
    @NotNull
    public static final ExecutorCoroutineDispatcher tinamou(@NotNull String name) {
        return orgie_2.escapee(name);
    }
}
