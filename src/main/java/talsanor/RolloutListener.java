/*
 * Each call passes a configuration key and its classified_2 rollout, and NonNull marks both
 * parameters as never null.
 */
package talsanor;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.interop.rollouts.classified_2;

/**
 * Firebase Remote Config Rollout 监听器。
 */
public interface RolloutListener {

    void onRollout(@NonNull String remoteConfigKey,@NonNull classified_2 rollout);

}
