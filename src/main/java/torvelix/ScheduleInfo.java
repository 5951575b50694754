/*
 * Gson-mapped schedule values. Unlike DurationConfig, getOnceDuration returns zero as is, and
 * onceDuration is public, so it can be set without the setter.
 */
package torvelix;

import com.google.gson.annotations.SerializedName;

public class ScheduleInfo {
    @SerializedName("next_after")
    private long nextAfter;

    @SerializedName("once_duration")
    public int onceDuration;


    public void setNextAfter(long nextAfter) {
        this.nextAfter = nextAfter;
    }

    public long getNextAfter() {
        return nextAfter;
    }


    public int getOnceDuration() {
        return onceDuration;
    }

    public void setOnceDuration(int onceDuration) {
        this.onceDuration = onceDuration;
    }
}
