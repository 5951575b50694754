package cyvotra;

/**
 * One accept method per belbetro event type, each taking a single event.
 */
public interface ListenerSink extends escapee_2<PubNubEventListener> {
  void acceptTavel(belbetro.tavel_2 evt);

  void acceptHormonal(belbetro.hormonal_2 evt);

  void acceptEscapee(belbetro.escapee_2 evt);

  void acceptTsarist(belbetro.tsarist_2 evt);

  void acceptAgain(belbetro.again evt);

  void acceptAblactate(belbetro.ablactate_2 evt);

  void acceptClassified(belbetro.classified_2 evt);

  void acceptTinamou(belbetro.tinamou_2 evt);
}
