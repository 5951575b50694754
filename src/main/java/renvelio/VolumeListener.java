/*
 * Callback that VolumeObserver invokes with the music volume ratio from 0 to 1, once on start and
 * after each change.
 */
package renvelio;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}
