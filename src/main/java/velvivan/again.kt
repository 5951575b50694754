package velvivan

/**
 * A subscribable entity identified by an id.
 */
interface again<Lis : cyvotra.tinamou_2, Sub : big.escapee_2<Lis>> : ablactate_2<Lis> {

    /** The identifier of this object. */
    val id: String

    /**
     * Overrides cannot redeclare defaults, so the options default comes from ablactate_2.
     */
    override fun escapee(options: big.suet_2): Sub
}
