/*
 * Keeps a per-app data collection flag in private SharedPreferences. When nothing is stored it
 * falls back to a manifest meta-data entry, and then to true. The constructor loads the flag once.
 * setDataCollectionEnabled then writes or clears the stored value and recomputes the flag. Only an
 * actual change of the cached flag is sent to the dispatcher, and access to the flag is
 * synchronized on the instance.
 */
package telreren;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.google.firebase.tinamou_2;

import unrepair.again;

/** Class to store data collection enable/disabled config for a firebase app. */
public class DataCollectionConfigStorage {

  private static final String PREFS_NAME_PREFIX = "com.google.firebase.common.prefs:";

  @VisibleForTesting public static final String DEFAULT_ENABLED_KEY = "firebase_data_collection_default_enabled";

  private final SharedPreferences preferences;
  private final again dispatcher;
  private final Context context;
  private boolean enabled;

  public DataCollectionConfigStorage(Context context, String persistenceKey, again dispatcher) {
    // From API 24 the context is device-protected, so these preferences can be read before the
    // user first unlocks the device.
    this.context = getStorageContext(context);
    // The prefix plus persistenceKey gives each key its own preference file; for example, key k
    // maps to com.google.firebase.common.prefs:k.
    this.preferences = this.context.getSharedPreferences(PREFS_NAME_PREFIX + persistenceKey, Context.MODE_PRIVATE);
    this.dispatcher = dispatcher;
    // Assigned directly rather than through applyEnabled, so construction sends no event.
    this.enabled = readStoredEnabled();
  }

  private boolean readStoredEnabled() {
    // A stored value takes priority over the manifest; the true passed to getBoolean is never used
    // because contains was checked first.
    if (preferences.contains(DEFAULT_ENABLED_KEY)) {
      return preferences.getBoolean(DEFAULT_ENABLED_KEY, true);
    } else {
      return readManifestEnabled();
    }
  }

  /**
   * Sends an event only when the value differs from the cached one, so setting the same value
   * twice produces at most one event.
   */
  private synchronized void applyEnabled(boolean enabled) {
    if (this.enabled != enabled) {
      this.enabled = enabled;
      // Gives the dispatcher an event keyed by the tinamou_2 class and carrying the new value.
      dispatcher.tsarist(new unrepair.escapee_2<>(tinamou_2.class,
              new tinamou_2(enabled)));
    }
  }

  private static Context getStorageContext(Context context) {
    // N is API 24, the first release with device-protected storage; older releases use the given
    // context as is.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? context : ContextCompat.createDeviceProtectedStorageContext(context);
  }

  private boolean readManifestEnabled() {
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
                packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // If the app info, its meta-data or the key is missing, control falls through to the
        // default below.
        if (applicationInfo != null
                && applicationInfo.metaData != null
                && applicationInfo.metaData.containsKey(DEFAULT_ENABLED_KEY)) {
          return applicationInfo.metaData.getBoolean(DEFAULT_ENABLED_KEY);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Do nothing
    }
    // Default when no manifest entry exists or the package lookup fails.
    return true;
  }

  /** Sets data collection enable/disable config. If {@code null}, will use defaults. */
  public synchronized void setDataCollectionEnabled(@Nullable Boolean enable) {
    // null removes the stored override, so the manifest value, or true, applies again.
    if (enable == null) {
      preferences.edit().remove(DEFAULT_ENABLED_KEY).apply();
      applyEnabled(readManifestEnabled());
    } else {
      boolean enabled = Boolean.TRUE.equals(enable);
      // apply() writes to disk asynchronously, while the cached flag is updated at once by
      // applyEnabled.
      preferences.edit().putBoolean(DEFAULT_ENABLED_KEY, enabled).apply();
      applyEnabled(enabled);
    }
  }

  /** Whether data collection is enabled for this app. */
  public synchronized boolean isDataCollectionEnabled() {
    // Returns the cached flag without rereading the preferences or the manifest.
    return this.enabled;
  }
}
