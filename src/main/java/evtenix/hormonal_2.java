/*
 * Fluent membership-request interface typed by membership.tavel_2, with the same chainable filter,
 * sort, limit, include and transformer setters. Its nested escapee_2 is a factory that starts one
 * of these builders from a non-null membership.escapee_2 collection.
 */
package evtenix;

import com.pubnub.api.endpoints.objects_api.utils.Include;
import com.pubnub.api.endpoints.objects_api.utils.PNSortKey;
import com.pubnub.api.models.consumer.objects_api.membership.tavel_2;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface hormonal_2 extends calnotix.again<tavel_2> {
    hormonal_2 ablactate(String filter);

    hormonal_2 afghanistani(velrivik.escapee_2 transformer);

    hormonal_2 again(boolean includeUUID);

    hormonal_2 carnival(boolean includeCustom);

    hormonal_2 increase(Include.PNChannelDetailsLevel level);

    hormonal_2 suet(Collection<PNSortKey> sortKeys);

    hormonal_2 tavel(String sort);

    hormonal_2 tsarist(Integer limit);

    interface escapee_2 {
        hormonal_2 escapee(@NotNull Collection<com.pubnub.api.models.consumer.objects_api.membership.escapee_2> memberships);
    }
}
