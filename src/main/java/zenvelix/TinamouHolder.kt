package zenvelix

class TinamouHolder {

    companion object {
        /**
         * Shared mutable default "gp"; any reassignment is seen by every caller.
         */
        var tag="gp"
    }
}
