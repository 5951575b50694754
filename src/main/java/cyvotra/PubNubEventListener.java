/*
 * Declares eight callbacks, one per kind of realtime event result, each receiving the client
 * instance together with the result. An implementer must provide all eight. ListenerDefaults has a
 * matching no-op static method for each, with the listener as an added first argument.
 */
package cyvotra;

import org.jetbrains.annotations.NotNull;

public interface PubNubEventListener extends tinamou_2 {
  void onMembership(
      @NotNull com.pubnub.api.tsarist_2 pubnub,
      @NotNull com.pubnub.api.models.consumer.objects_api.membership.hormonal_2 pnMembershipResult
  );

  void onUuidMetadata(
      @NotNull com.pubnub.api.tsarist_2 pubnub,
      @NotNull final com.pubnub.api.models.consumer.objects_api.uuid.classified_2 pnUUIDMetadataResult
  );

  void onMessageAction(
      @NotNull com.pubnub.api.tsarist_2 pubnub,
      @NotNull pelletra.MessageActionResult pnMessageActionResult);

  void onSignal(
      @NotNull com.pubnub.api.tsarist_2 pubnub,
      @NotNull ymca.classified_2 pnSignalResult);

  void onPresence(
      @NotNull com.pubnub.api.tsarist_2 pubnub,
      @NotNull ymca.hormonal_2 pnPresenceEventResult);

  void onFile(
      @NotNull com.pubnub.api.tsarist_2 pubnub,
      @NotNull germinative.escapee_2 pnFileEventResult);

  void onMessage(
      @NotNull com.pubnub.api.tsarist_2 pubnub,
      @NotNull ymca.tsarist_2 pnMessageResult);

  void onChannelMetadata(
      @NotNull com.pubnub.api.tsarist_2 pubnub,
      @NotNull final com.pubnub.api.models.consumer.objects_api.channel.tinamou_2 pnChannelMetadataResult);
}
