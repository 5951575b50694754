package zenvelix

class tinamou_2 {

    companion object escapee {
        /**
         * The default channel "gp".
         */
        private var tag="gp"

        fun escapee() = tag
    }
}
