package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.github.shadowsocks.Core;

/**
 * Stand-in for Tencent's MMKV key-value store (native, and called here under other names), with
 * only the members MMKVStore calls. Each store is a SharedPreferences file of the app context that
 * Core was given; Parcelables are kept as their marshalled Parcel bytes, as MMKV keeps them.
 */
public class MMKV {

    /**
     * MMKV's native-library loader hook.
     */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * mmkvWithID: opens the store with this id. SharedPreferences needs no native library, so
     * initialize is never needed first.
     */
    public static MMKV sphinx(String mmapID, int mode) {
        return new MMKV(Core.ablactate().getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    /**
     * initialize: loads the native library through the loader given; this store has none.
     */
    public static String misdirection(Context context, LibLoader loader) {
        return context.getFilesDir().getAbsolutePath();
    }

    public boolean unrepair(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean zygosity(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean telreren(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean zalbevex(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit();
        } finally {
            parcel.recycle();
        }
    }

    public long downsman(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String crust(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean methodism(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * decodeParcelable: null when the key is missing or the class has no CREATOR.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T councilwoman(String key, Class<T> tClass) {
        String stored = prefs.getString(key, null);
        if (stored == null) return null;
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
