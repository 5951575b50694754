/*
 * Single-method callback that receives one membership.hormonal_2 value, so a lambda can serve as
 * the handler.
 */
package belbetro;

@FunctionalInterface
public interface again {
    void escapee(com.pubnub.api.models.consumer.objects_api.membership.hormonal_2 membership);
}
