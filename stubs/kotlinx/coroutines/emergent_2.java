package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Stand-in for kotlinx-coroutines' GlobalScope under the scrambled name the code uses (its
 * instance is ido): a scope with no job, bound to no lifecycle.
 */
public final class emergent_2 implements CoroutineScope {
    public static final emergent_2 ido = new emergent_2();

    private emergent_2() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
