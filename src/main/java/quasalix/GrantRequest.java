/*
 * Chainable builder for a permission grant that completes with the access manager escapee_2
 * result. List setters pick channels, channel groups, uuids or uuid patterns, boolean setters
 * toggle each operation, and ttl takes an int.
 */
package quasalix;

import java.util.List;

public interface GrantRequest extends calnotix.again<com.pubnub.api.models.consumer.access_manager.escapee_2> {
    GrantRequest channels(List<String> channels);
    GrantRequest channelGroups(List<String> channelGroups);

    GrantRequest read(boolean read);
    GrantRequest write(boolean write);
    GrantRequest manage(boolean manage);
    GrantRequest delete(boolean delete);
    GrantRequest get(boolean get);
    GrantRequest update(boolean update);
    GrantRequest uuids(List<String> uuids);
    GrantRequest uuidPatterns(List<String> patterns);
    GrantRequest join(boolean join);
    GrantRequest ttl(int ttl);
}
