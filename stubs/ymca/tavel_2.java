package ymca;

import com.google.gson.JsonElement;

/** Stand-in for PubNub's event fields: subscription, timetoken, channel, publisher and user metadata. */
public interface tavel_2 {
    String again();

    Long escapee();

    String hormonal();

    String tinamou();

    JsonElement tsarist();
}
