/*
 * Static helper that passes a raw collection to a transformer's escapee_6 and returns that result.
 */
package evtenix;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public final class again {

    public static Object escapee(tsarist_2.escapee_2 transformer, @NotNull Collection channelMemberships) {
        return transformer.escapee_6(channelMemberships);
    }

}
