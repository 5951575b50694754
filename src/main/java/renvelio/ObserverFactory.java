/*
 * Builds a VolumeObserver from its four dependencies without starting it, so the caller must still
 * call start.
 */
package renvelio;

import android.content.Context;
import android.os.Handler;

public class ObserverFactory {
    public VolumeObserver create(
            Handler handler,
            Context context,
            VolumeCalculator volumeCalculator,
            VolumeListener listener
    ) {
        return new VolumeObserver(handler, context, volumeCalculator, listener);
    }
}
