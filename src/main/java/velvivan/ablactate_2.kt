package velvivan

/**
 * Subscribable entities implement this interface.
 */
interface ablactate_2<EvLis : cyvotra.tinamou_2> {

    /**
     * Create a subscription from [this] that can be used to receive events on the entity
     * which has been subscribed to.
     *
     * @param options  options to configure to customize the subscription
     * @return  a new subscription instance with the given [options] applied
     */
    fun escapee(options: big.suet_2 = big.again.again): big.escapee_2<EvLis>
}
