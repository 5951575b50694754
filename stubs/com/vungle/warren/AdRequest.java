package com.vungle.warren;

import java.io.Serializable;

/** Stand-in for Vungle's ad request: the placement it asks for. */
public class AdRequest implements Serializable {
    private final String placementId;

    public AdRequest(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    @Override
    public String toString() {
        return "AdRequest{" + placementId + "}";
    }
}
