/*
 * Wraps one private SharedPreferences file, product_shared_pref, behind a lazily created static
 * instance. getInstance must come before any other call, because it creates the instance and also
 * replaces the shared static editor. The put methods write through that editor and commit
 * synchronously, while clear uses a fresh editor and applies in the background. Missing keys read
 * back as false, null or -1.
 */
package com.talvivia.vinenglish2020.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    static Context appContext;

    public static PrefsManager instance;
    static SharedPreferences prefs;
    static SharedPreferences.Editor editor;
    static String prefName = "product_shared_pref";

    private PrefsManager(Context context) {
        // Only the context from the first call is kept; later getInstance calls ignore the context
        // they pass.
        appContext = context;
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        // A new editor replaces the shared one on every getInstance call, and the put methods
        // write through whichever editor was set last.
        editor = prefs.edit();
        return instance;
    }

    /* Clear all*/
    public void clear() {
        // apply writes in the background, unlike the put methods, which commit synchronously.
        prefs.edit().clear().apply();
    }


    /*Insert*/
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit blocks until the write finishes and returns a success flag, which is dropped
        // here.
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }


    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }


    public boolean getBoolean(String key) {
        boolean defValue = false;
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key) {
        String defValue = null;
        return prefs.getString(key, defValue);
    }

    public float getFloat(String key) {
        // A missing key returns -1, the same value a stored -1 gives.
        float defValue = -1;
        return prefs.getFloat(key, defValue);
    }

    public int getInt(String key) {
        int defValue = -1;
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key) {
        long defValue = -1;
        return prefs.getLong(key, defValue);
    }
}
