package velvivan

/**
 * A subscribable entity identified by a name.
 */
interface tinamou_2<Lis : cyvotra.tinamou_2, Subscription : big.escapee_2<Lis>> : ablactate_2<Lis> {

    /** A name describing the nature of this object. (albeit not necessarily uniquely) */
    val name: String

    /**
     * Overrides cannot redeclare defaults, so the options default comes from ablactate_2.
     */
    override fun escapee(options: big.suet_2): Subscription
}
