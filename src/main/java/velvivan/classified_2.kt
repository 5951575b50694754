package velvivan

/**
 * A named subscribable entity bound to [cyvotra.tavel_2] listeners.
 */
interface classified_2 : tinamou_2<cyvotra.tavel_2, big.tavel_2> {

    /**
     * Returns big.tavel_2, the same type escapee yields for this interface.
     */
    fun tinamou(): big.tavel_2
}
