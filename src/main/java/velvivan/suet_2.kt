package velvivan

/**
 * A subscribable entity with an id, bound to [cyvotra.tavel_2] listeners.
 */
interface suet_2 : tsarist_2<cyvotra.tavel_2, big.tavel_2> {

    /**
     * Returns big.tavel_2, the same type escapee yields for this interface.
     */
    fun tinamou(): big.tavel_2
}
