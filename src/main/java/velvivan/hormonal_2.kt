package velvivan

/**
 * A named subscribable entity bound to [cyvotra.PubNubEventListener] listeners.
 */
interface hormonal_2 : escapee_2<cyvotra.PubNubEventListener, big.tavel_2> {

    fun tsarist(message: Any): corticotrophic.tinamou_2
    fun hormonal(message: Any): corticotrophic.escapee_2
    fun again(message: Any): corticotrophic.escapee_2
    /**
     * Returns big.tavel_2, the same type escapee yields for this interface.
     */
    fun tinamou(): big.tavel_2
}
