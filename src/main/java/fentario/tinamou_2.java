package fentario;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: Reward configuration status
 */
public class tinamou_2 {

    /**
     * User's remaining reward value
     */
    @SerializedName("reward_point")
    private long rewardPoint;

    /**
     * Whether the reward is enabled
     */
    private boolean enabled;

    public void again(long rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public long getRewardPoint() {
        return rewardPoint;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void tsarist(boolean enabled) {
        this.enabled = enabled;
    }
}
