/*
 * Gson-mapped duration settings held in seconds. A zero read through a getter is replaced by its
 * default and written back to the field.
 */
package torvelix;

import com.google.gson.annotations.SerializedName;

public class DurationConfig {
    @SerializedName("rv_once_duration")
    private int onceDuration = 0;

    @SerializedName("rv_max_duration")
    private int maxDuration = 0;

    public int getMaxDurationMinutes() {
        // Integer division drops leftover seconds, so 90 gives 1.
        return getMaxDuration() / 60;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setDefaults() {
        // 4 * 60 * 60 = 14400 s and 24 * 60 * 60 = 86400 s, which are 240 and 1440 minutes.
        setOnceDuration(4 * 60 * 60);
        setMaxDuration(24 * 60 * 60);
    }

    public int getOnceDurationMinutes() {
        return getOnceDuration() / 60;
    }

    public void setOnceDuration(int onceDuration) {
        this.onceDuration = onceDuration;
    }

    public int getMaxDuration() {
        // A zero field falls back to its own default only; the other field is left as configured.
        if (maxDuration == 0) {
            setMaxDuration(24 * 60 * 60);
        }
        return maxDuration;
    }

    public int getOnceDuration() {
        // Only an exact zero is replaced; a negative value is returned as is.
        if (onceDuration == 0) {
            setOnceDuration(4 * 60 * 60);
        }
        return onceDuration;
    }
}
