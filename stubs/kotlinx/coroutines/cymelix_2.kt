package kotlinx.coroutines

/**
 * Stand-in for kotlinx-coroutines' Job under the scrambled name the code uses: a Job that hands
 * every call on to the real one; soldaria is invokeOnCompletion.
 */
@OptIn(InternalCoroutinesApi::class)
class cymelix_2 internal constructor(private val job: Job) : Job by job {
    fun soldaria(handler: (Throwable?) -> Unit): DisposableHandle = job.invokeOnCompletion(handler)
}
