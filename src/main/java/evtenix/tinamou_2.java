/*
 * Fluent membership-request interface typed by membership.again. Besides the usual chainable query
 * setters, it has plug and sterile, each taking a collection of membership.escapee_2. The nested
 * escapee_2 narrows the generic utils.escapee_2.tinamou_2 entry point, so its plug and sterile
 * return steps bound to this builder and that element type.
 */
package evtenix;

import com.pubnub.api.endpoints.objects_api.utils.Include;
import com.pubnub.api.endpoints.objects_api.utils.PNSortKey;

import java.util.Collection;

public interface tinamou_2 extends calnotix.again<com.pubnub.api.models.consumer.objects_api.membership.again> {
    tinamou_2 ablactate(String filter);

    tinamou_2 afghanistani(velrivik.escapee_2 transformer);

    tinamou_2 again(boolean includeUUID);

    tinamou_2 carnival(boolean includeCustom);

    tinamou_2 increase(Include.PNChannelDetailsLevel level);

    tinamou_2 plug(Collection<com.pubnub.api.models.consumer.objects_api.membership.escapee_2> memberships);

    tinamou_2 sterile(Collection<com.pubnub.api.models.consumer.objects_api.membership.escapee_2> memberships);

    tinamou_2 suet(Collection<PNSortKey> sortKeys);

    tinamou_2 tavel(String sort);

    tinamou_2 tsarist(Integer limit);

    interface escapee_2 extends com.pubnub.api.endpoints.objects_api.utils.escapee_2.tinamou_2<evtenix.tinamou_2, com.pubnub.api.models.consumer.objects_api.membership.escapee_2> {
        /**
         * Redeclared with the type arguments filled in, so the returned tinamou_3 step is tied to
         * evtenix.tinamou_2 and membership.escapee_2.
         */
        @Override
        com.pubnub.api.endpoints.objects_api.utils.escapee_2.tinamou_2.tinamou_3<evtenix.tinamou_2, com.pubnub.api.models.consumer.objects_api.membership.escapee_2> plug(Collection<com.pubnub.api.models.consumer.objects_api.membership.escapee_2> channelUuidMemberships);

        @Override
        com.pubnub.api.endpoints.objects_api.utils.escapee_2.tinamou_2.escapee_3<evtenix.tinamou_2, com.pubnub.api.models.consumer.objects_api.membership.escapee_2> sterile(Collection<com.pubnub.api.models.consumer.objects_api.membership.escapee_2> channelUuidMemberships);
    }
}
