package velvivan

/**
 * A named subscribable entity bound to [cyvotra.PubNubEventListener] listeners.
 */
interface classified_2 : tinamou_2<cyvotra.PubNubEventListener, big.tavel_2> {

    /**
     * Returns big.tavel_2, the same type escapee yields for this interface.
     */
    fun tinamou(): big.tavel_2
}
