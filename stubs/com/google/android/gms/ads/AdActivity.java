// Stand-in for Google Mobile Ads' AdActivity, the screen that the SDK shows full-screen ads in (see
// MobileAds in stubs/; the stand-in shows none, so nothing starts it).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
