/*
 * Single-method callback that receives one channel.tinamou_2 value, so a lambda can serve as the
 * handler.
 */
package belbetro;

@FunctionalInterface
public interface escapee_2 {
    void escapee(com.pubnub.api.models.consumer.objects_api.channel.tinamou_2 channel);
}
