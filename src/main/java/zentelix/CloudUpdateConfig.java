/*
 * Gson fills the single field of this holder from the JSON key cloud_update_delay.
 */
package zentelix;

import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 云端更新间隔，未设置时默认 3600000 毫秒
 */

public class CloudUpdateConfig {

   @SerializedName("cloud_update_delay")
   private long cloudUpdateDelay;

   /**
    * A value of zero, which is also what a missing key leaves, becomes 3600000 and is stored back,
    * so later reads skip the check; negative values are returned unchanged.
    */
   public long getCloudUpdateDelay() {
      if (cloudUpdateDelay == 0L) {
         cloudUpdateDelay = 3600000L;
      }
      return cloudUpdateDelay;
   }

   public void setCloudUpdateDelay(long cloudUpdateDelay) {
      this.cloudUpdateDelay = cloudUpdateDelay;
   }
}
