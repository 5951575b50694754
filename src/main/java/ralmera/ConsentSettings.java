/*
 * Stores optional consent statuses for ad storage and analytics storage, and builds a map from
 * them. Each status stays null until set, and a null status is left out of the map.
 */
package ralmera;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Settings related to Consent Management for {@link FirebaseAnalytics}. */
@kotlin.Deprecated(message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
public final class ConsentSettings {
  @Nullable private FirebaseAnalytics.ConsentStatus analyticsStorage;
  @Nullable private FirebaseAnalytics.ConsentStatus adStorage;

  /** 获取广告存储部分的同意状态 */
  @androidx.annotation.Nullable
  public final FirebaseAnalytics.ConsentStatus getAdStorage() {
    return adStorage;
  }

  /** 更新广告存储部分的同意状态 */
  public final void setAdStorage(@Nullable FirebaseAnalytics.ConsentStatus adStorage) {
    this.adStorage = adStorage;
  }

  /** 获取分析存储部分的同意状态 */
  @androidx.annotation.Nullable
  public final FirebaseAnalytics.ConsentStatus getAnalyticsStorage() {
    return analyticsStorage;
  }

  /** 更新分析存储部分的同意状态 */
  public final void setAnalyticsStorage(@Nullable FirebaseAnalytics.ConsentStatus analyticsStorage) {
    this.analyticsStorage = analyticsStorage;
  }

  /** 返回包含所有已设置的同意状态的映射 */
  @NotNull
  public final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> getConsentMap() {
    // A new map is built on each call, so changing it does not affect the stored fields.
    Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentMap = new LinkedHashMap<>();

    // Insertion order puts ad storage before analytics storage. For example, if only analytics
    // storage is set, the map has that one entry.
    if (adStorage != null) {
      consentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, adStorage);
    }

    if (analyticsStorage != null) {
      consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, analyticsStorage);
    }

    return consentMap;
  }
}
