package velvivan

/**
 * A subscribable entity identified by a name.
 */
interface escapee_2<EventListener : cyvotra.tinamou_2, Subscription : big.escapee_2<EventListener>> : ablactate_2<EventListener> {

    val name: String

    /**
     * Overrides cannot redeclare defaults, so the options default comes from ablactate_2.
     */
    override fun escapee(options: big.suet_2): Subscription
}
