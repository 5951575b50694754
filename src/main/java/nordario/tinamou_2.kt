/*
 * Keeps the channel list given at construction and returns that same list from escapee().
 */
package nordario

class tinamou_2(
    channels: List<String>
) {
    private val escapee: List<String> = channels

    fun escapee(): List<String> {
        return escapee
    }
}
