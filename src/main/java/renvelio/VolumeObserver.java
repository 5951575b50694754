/*
 * start reads the music volume, reports it once, then registers for changes under the system
 * settings URI and its descendants. Each onChange rereads the volume and reports only if the ratio
 * differs from the last one reported. stop unregisters. currentVolume carries the last reported
 * value between callbacks, which ContentObserver delivers on the given handler's thread.
 */
package renvelio;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Observes system settings changes and reports the music stream volume as a float between 0 and 1
 * whenever it changes.
 */
public final class VolumeObserver extends ContentObserver {
    private final Context context;
    private final AudioManager audioManager;
    private final VolumeCalculator calculator;
    private final VolumeListener listener;
    /**
     * Last ratio passed to the listener; compared by exact float equality, so any difference
     * counts as a change.
     */
    private float currentVolume;

    public VolumeObserver(Handler handler,
                          Context context,
                          VolumeCalculator calculator,
                          VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.calculator = calculator;
        this.listener = listener;
    }

    private void notifyListener() {
        listener.onVolumeChanged(this.currentVolume);
    }

    private boolean isChanged(float newVolume) {
        return newVolume != currentVolume;
    }

    private float readVolume() {
        int currentLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return calculator.calculateRatio(currentLevel, maxLevel);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    public void start() {
        currentVolume = readVolume();
        notifyListener();
        // Reads and reports before registering, so the listener has a starting value even if no
        // setting ever changes.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = readVolume();
        // The settings URI covers more than volume, so unrelated setting changes arrive here and
        // are filtered out by comparing ratios.
        if (isChanged(newVolume)) {
            currentVolume = newVolume;
            notifyListener();
        }
    }
}
