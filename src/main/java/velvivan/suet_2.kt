package velvivan

/**
 * A subscribable entity with an id, bound to [cyvotra.PubNubEventListener] listeners.
 */
interface suet_2 : tsarist_2<cyvotra.PubNubEventListener, big.tavel_2> {

    /**
     * Returns big.tavel_2, the same type escapee yields for this interface.
     */
    fun tinamou(): big.tavel_2
}
