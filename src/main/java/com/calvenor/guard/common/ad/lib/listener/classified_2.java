/*
 * Adds two abstract slot callbacks, each taking an app id, market and slot id, to those of
 * tsarist_2.
 */
package com.calvenor.guard.common.ad.lib.listener;

public abstract class classified_2 extends tsarist_2 {

    public abstract void suet(String apppId, String market, String SlotId);

    public abstract void afghanistani(String apppId, String market, String SlotId);
}
