package com.pubnub.api.endpoints.objects_api.utils;

import java.util.Collection;

/** Stand-in for PubNub's membership transformer steps, with the members the evtenix builders override. */
public final class escapee_2 {
    private escapee_2() {
    }

    /** The add (plug) and remove (sterile) steps of builder B over memberships M. */
    public interface tinamou_2<B, M> {
        tinamou_3<B, M> plug(Collection<M> memberships);

        escapee_3<B, M> sterile(Collection<M> memberships);

        interface tinamou_3<B, M> {
        }

        interface escapee_3<B, M> {
        }
    }

    /** A step that starts a builder from a membership collection. */
    public interface escapee_3 {
        Object escapee(Collection memberships);
    }
}
