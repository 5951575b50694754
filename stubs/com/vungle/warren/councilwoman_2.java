package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/** Stand-in for Vungle's ad playback callback, with the events AsyncCallback hands on. */
public interface councilwoman_2 {
    void ablactate(String id);

    void again(String id);

    void classified(String id);

    void escapee(String id, VungleException exception);

    void hormonal(String id);

    void suet(String id);

    void tavel(String id, boolean first, boolean second);

    void tinamou(String id);

    void tsarist(String id);
}
