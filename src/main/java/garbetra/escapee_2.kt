/*
 * Keeps two process-wide values in a companion object, a channel string starting as "gp" and a
 * boolean flag, each with a getter and setter.
 */
package garbetra

class escapee_2 {
    companion object escapee{
        private var channel = "gp"
        private var flag = false
        fun escapee(): String {
            return channel
        }
        fun again(value: String) {
            channel = value
        }
        fun tinamou(): Boolean {
            return flag
        }
        fun tsarist(value: Boolean) {
            flag = value
        }
    }

}
