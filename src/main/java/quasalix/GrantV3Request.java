/*
 * Chainable builder for a grant that completes with the v3 again result, taking permission,
 * resource and pattern lists, an authorized uuid, meta of any type and a boxed Integer ttl.
 */
package quasalix;

import com.pubnub.api.models.consumer.access_manager.v3.tavel_2;

import java.util.List;

public interface GrantV3Request extends calnotix.again<com.pubnub.api.models.consumer.access_manager.v3.again> {
    GrantV3Request permissions(List<tavel_2> permissions);

    GrantV3Request authorizedUuid(String authorizedUuid);

    GrantV3Request ttl(Integer ttl);

    GrantV3Request resources(List<com.pubnub.api.models.consumer.access_manager.v3.tinamou_2> resources);

    GrantV3Request meta(Object meta);

    GrantV3Request patterns(List<com.pubnub.api.models.consumer.access_manager.v3.escapee_2> patterns);
}
