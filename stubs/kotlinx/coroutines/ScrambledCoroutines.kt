@file:JvmName("ScrambledCoroutines")

package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Stand-ins for kotlinx-coroutines' functions under the scrambled names the code uses, handing on
// to the real ones.

/** CoroutineScope(context) */
fun escapee(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

/** launch */
fun CoroutineScope.hormonal(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): cymelix_2 = cymelix_2(launch(context, block = block))

/** withContext */
suspend fun <T> ablactate(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)
