@file:JvmName("ScrambledFlow")

package kotlinx.coroutines.flow

import kotlin.coroutines.CoroutineContext

// Stand-ins for Flow operators under the scrambled names the code uses.

/** flowOn */
fun <T> Flow<T>.cleanness(context: CoroutineContext): Flow<T> = flowOn(context)

/** catch */
fun <T> Flow<T>.vitruvian(action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = catch(action)
