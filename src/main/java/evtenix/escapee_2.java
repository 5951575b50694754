/*
 * Fluent membership-request interface typed by membership.tinamou_2. Each setter, for filter, sort
 * keys or sort string, limit, include flags, channel detail level and transformer, returns this
 * interface type, so calls chain before the calnotix.again operation.
 */
package evtenix;

import com.pubnub.api.endpoints.objects_api.utils.Include;
import com.pubnub.api.endpoints.objects_api.utils.PNSortKey;

import java.util.Collection;

public interface escapee_2 extends calnotix.again<com.pubnub.api.models.consumer.objects_api.membership.tinamou_2> {
    escapee_2 ablactate(String filter);

    escapee_2 afghanistani(velrivik.escapee_2 transformer);

    escapee_2 again(boolean includeUUID);

    escapee_2 carnival(boolean includeCustom);

    escapee_2 increase(Include.PNChannelDetailsLevel level);

    escapee_2 suet(Collection<PNSortKey> sortKeys);

    escapee_2 tavel(String sort);

    escapee_2 tsarist(Integer limit);
}
