/*
 * Fluent membership-request interface typed by membership.classified_2, with the shared chainable
 * query setters. Its nested escapee_2 extends the raw utils.escapee_2.escapee_3 contract. Its
 * escapee_6 builds a typed builder from a non-null membership collection, while the overridden raw
 * escapee returns Object. evtenix.again bridges raw callers by calling escapee_6.
 */
package evtenix;

import com.pubnub.api.endpoints.objects_api.utils.Include;
import com.pubnub.api.endpoints.objects_api.utils.PNSortKey;
import com.pubnub.api.models.consumer.objects_api.membership.classified_2;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface tsarist_2 extends calnotix.again<classified_2> {
    tsarist_2 ablactate(String filter);

    tsarist_2 afghanistani(velrivik.escapee_2 transformer);

    tsarist_2 again(boolean includeUUID);

    tsarist_2 carnival(boolean includeCustom);

    tsarist_2 increase(Include.PNChannelDetailsLevel level);

    tsarist_2 suet(Collection<PNSortKey> sortKeys);

    tsarist_2 tavel(String sort);

    tsarist_2 tsarist(Integer limit);

    interface escapee_2 extends com.pubnub.api.endpoints.objects_api.utils.escapee_2.escapee_3 {
        evtenix.tsarist_2 escapee_6(@NotNull Collection<com.pubnub.api.models.consumer.objects_api.membership.escapee_2> memberships);

        @Override
        Object escapee(@NotNull Collection memberships);
    }
}
