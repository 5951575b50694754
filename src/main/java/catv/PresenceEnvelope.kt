/*
 * Carries a level, ttl and subscribe key plus three maps, for channels, channel groups and uuids,
 * each from a key to a nested map of Permissions. All values are set once at construction and are
 * read-only afterwards.
 */
package catv

class PresenceEnvelope(val level: String,
                       val ttl: Int,
                       val subscribeKey: String,
                       channels: Map<String, Map<String, Permissions>>,
                       channelGroups: Map<String, Map<String, Permissions>>,
                       uuids: Map<String, Map<String, Permissions>>) {

    val channels: Map<String, Map<String, Permissions>>
    val channelGroups: Map<String, Map<String, Permissions>>
    val uuids: Map<String, Map<String, Permissions>>

    init {
        this.channels = channels
        this.channelGroups = channelGroups
        this.uuids = uuids
    }
}
