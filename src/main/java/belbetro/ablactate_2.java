/*
 * Single-method callback that receives one uuid.classified_2 value, so a lambda can serve as the
 * handler.
 */
package belbetro;

@FunctionalInterface
public interface ablactate_2 {
    void escapee(com.pubnub.api.models.consumer.objects_api.uuid.classified_2 uuid);
}
