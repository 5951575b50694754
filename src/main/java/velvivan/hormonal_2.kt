package velvivan

/**
 * A named subscribable entity bound to [cyvotra.tavel_2] listeners.
 */
interface hormonal_2 : escapee_2<cyvotra.tavel_2, big.tavel_2> {

    fun tsarist(message: Any): corticotrophic.tinamou_2
    fun hormonal(message: Any): corticotrophic.escapee_2
    fun again(message: Any): corticotrophic.escapee_2
    /**
     * Returns big.tavel_2, the same type escapee yields for this interface.
     */
    fun tinamou(): big.tavel_2
}
