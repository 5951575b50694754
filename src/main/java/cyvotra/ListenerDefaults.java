/*
 * Supplies do-nothing static handlers, one for each PubNubEventListener callback, each taking that
 * listener as an extra first argument. Every method ignores the listener, the client and the event
 * result it is given and returns at once. Calling any of them therefore has no visible effect and
 * never reaches the delegate.
 */
package cyvotra;

import org.jetbrains.annotations.NotNull;

public final class ListenerDefaults {
  /**
   * Receives a uuid metadata result and discards it; the delegate is not consulted, so no listener
   * method runs.
   */
  public static void onUuidMetadata(
      final PubNubEventListener delegate,
      @NotNull final com.pubnub.api.tsarist_2 pubnub,
      @NotNull final com.pubnub.api.models.consumer.objects_api.uuid.classified_2 pnUUIDMetadataResult
  ) {
  }

  public static void onMembership(
      final PubNubEventListener delegate,
      @NotNull final com.pubnub.api.tsarist_2 pubnub,
      @NotNull final com.pubnub.api.models.consumer.objects_api.membership.hormonal_2 pnMembershipResult) {
  }

  public static void onPresence(
      final PubNubEventListener delegate,
      @NotNull final com.pubnub.api.tsarist_2 pubnub,
      @NotNull final ymca.hormonal_2 pnPresenceEventResult
  ) {
  }

  public static void onChannelMetadata(
      final PubNubEventListener delegate,
      @NotNull final com.pubnub.api.tsarist_2 pubnub,
      @NotNull final com.pubnub.api.models.consumer.objects_api.channel.tinamou_2 pnChannelMetadataResult
  ) {
  }

  public static void onMessageAction(
      final PubNubEventListener delegate,
      @NotNull final com.pubnub.api.tsarist_2 pubnub,
      @NotNull final pelletra.MessageActionResult pnMessageActionResult
  ) {
  }

  public static void onSignal(final PubNubEventListener delegate, @NotNull final com.pubnub.api.tsarist_2 pubnub,
      @NotNull final ymca.classified_2 pnSignalResult
  ) {
  }

  public static void onFile(
      final PubNubEventListener delegate,
      @NotNull final com.pubnub.api.tsarist_2 pubnub,
      @NotNull final germinative.escapee_2 pnFileEventResult
  ) {
  }

  /**
   * Ignores the message result like every other handler here, so code that needs messages must
   * handle them itself.
   */
  public static void onMessage(
      final PubNubEventListener delegate,
      @NotNull final com.pubnub.api.tsarist_2 pubnub,
      @NotNull final ymca.tsarist_2 pnMessageResult) {
  }
}
