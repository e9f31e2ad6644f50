package com.solbenix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Values kept in the app's "zj_data" preferences, which a logout clears as a whole.
 */
public class SharedPreferenceUtils {

    private static final String FILE_NAME = "zj_data";

    /**
     * Reads a string set; nothing stored gives an empty set.
     */
    public static HashSet<String> getStringSet(Context context, String key) {
        // Copied because the set that getStringSet returns must not be changed.
        return new HashSet<>(prefs(context).getStringSet(key, new HashSet<>()));
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        // apply writes to disk in the background; a read right after already sees the new value.
        prefs(context).edit().putStringSet(key, value).apply();
    }

    /**
     * Clears whichever file is named, not only FILE_NAME.
     */
    public static void clear(String fileName, Context context) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
