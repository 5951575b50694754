/*
 * After the parent's onCreate, fills a string list held by the shared OooO00o_2 instance from an
 * asset file, then registers an activity lifecycle callback object. Loading errors are logged and
 * swallowed, so registration happens either way.
 */
package rm.aa.adremover;

import OooOO0.OooO00o_2;

import android.text.TextUtils;
import android.util.Log;

import com.calvenor.guard.CalvenorApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;

public class RMApplication extends CalvenorApplication {

    @Override
    public final void onCreate() {
        super.onCreate();
        OooO00o_2 holder = OooO00o_2.OooO00o();
        // getClass has no other effect here but throws NullPointerException if OooO00o() returned
        // null, before any asset is read.
        holder.getClass();
        // Reads an encoded JSON array from the assets and adds its entries to the holder's list.
        try {
            InputStream open = getAssets().open(OooO00o.OooO00o_2.OooO0OO("", ""));
            StringBuffer stringBuffer = new StringBuffer();
            if (open != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(open);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                // Lines are joined without separators, so line breaks in the asset do not reach
                // the later conversion.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuffer.append(readLine);
                }
                open.close();
            }
            // An empty asset skips parsing and leaves the list unchanged.
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                String json = OooO00o.OooO00o_2.OooO0OO(stringBuffer.toString(), OooO00o.OooO00o_2.OooO0OO("", ""));
                // A parse failure here jumps to the catch before anything is added to the list.
                JSONArray jsonArray = new JSONArray(json);
                int i = 0;
                while (i < jsonArray.length()) {
                    holder.OooO00o.add(jsonArray.getString(i));
                    i++;
                }
            }
        } catch (Exception e) {
            String logTag = OooO00o.OooO00o_2.OooO0OO("", "");
            StringBuilder sb = new StringBuilder();
            sb.append(OooO00o.OooO00o_2.OooO0OO("", ""));
            sb.append(e);
            Log.w(logTag, sb.toString());
            e.printStackTrace();
        }
        // Runs after the load whether it succeeded or failed.
        registerActivityLifecycleCallbacks(new OooO.OooO00o_2());
    }
}
