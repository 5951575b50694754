package fentario;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: Reward configuration status
 */
public class RewardState {

    /**
     * User's remaining reward value
     */
    @SerializedName("reward_point")
    private long rewardPoint;

    /**
     * Whether the reward is enabled
     */
    private boolean enabled;

    public void setRewardPoint(long rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public long getRewardPoint() {
        return rewardPoint;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
