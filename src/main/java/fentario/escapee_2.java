package fentario;

import com.google.gson.annotations.SerializedName;

import spark.tsarist_2;

/**
 * @Description: Reward information
 */
public class escapee_2 {

    /**
     * Reward multiplier
     */
    @SerializedName("multiple")
    private int multiple;

    /**
     * User's current reward value
     */
    @SerializedName("reward_point")
    private long rewardPoint;

    /**
     * Delay before the logic can be executed again
     */
    @SerializedName("next_after")
    private long nextAfter;

    /**
     * Whether the video reward can be played
     */
    @SerializedName("play_video")
    private boolean playVideo;

    public void ablactate(int multiple) {
        this.multiple = multiple;
    }

    public int getMultiple() {
        return multiple;
    }

    public void classified(long nextAfter) {
        this.nextAfter = nextAfter;
    }

    public long getRewardPoint() {
        return rewardPoint;
    }

    public void hormonal(long rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public void setPlayVideo(boolean playVideo) {
        this.playVideo = playVideo;
    }

    /**
     * With the flag off, the value returned is the server's next_after unchanged.
     */
    public long tinamou() {
        // Fixed delay overrides the server value when the flag is set
        return tsarist_2.escapee.classified() ? 300 : nextAfter;
    }

    /**
     * Playable when the server flag is set or the multiplier is at least 2. For example, multiple
     * 2 with play_video false still returns true.
     */
    public boolean isPlayVideo() {
        if (playVideo) {
            return true;
        }
        return getMultiple() >= 2;
    }
}
