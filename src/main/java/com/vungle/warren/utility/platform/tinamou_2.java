/*
 * Declares what an implementation must supply: string, boolean and double getters, one flag
 * setter, a model accessor, and a string delivered later through a Consumer callback.
 */
package com.vungle.warren.utility.platform;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.vungle.warren.model.hormonal_2;

public interface tinamou_2 {

    //Constants
    String escapee = "Amazon";

    String ablactate();

    void afghanistani(Consumer<String> onComplete);

    void again(boolean enabled);

    boolean carnival();

    boolean classified();

    @Nullable
    String escapee();

    double hormonal();

    boolean methodism();

    boolean suet();

    boolean tavel();

    hormonal_2 tinamou();

    String tsarist();
}
