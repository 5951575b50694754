/*
 * Single callback receiving the client instance and a status event through onStatus.
 */
package cyvotra;

import org.jetbrains.annotations.NotNull;

public interface StatusListener extends tsarist_2 {
  void onStatus(
      @NotNull com.pubnub.api.tsarist_2 pubnub,
      @NotNull cymelix.StatusEvent status);
}
