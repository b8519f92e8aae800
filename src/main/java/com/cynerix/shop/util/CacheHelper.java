/*
 * Reads and writes key/value pairs in one private SharedPreferences file named shop_cache. The
 * alias methods handle strings only, while put and get pick the typed accessor from the runtime
 * type of the value or default. Every write goes through an Editor committed with apply, which
 * updates memory at once and writes the file in the background. A value must be read back with a
 * default of the same type it was stored with.
 */
package com.cynerix.shop.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheHelper {
    private static final String FILE_NAME = "shop_cache";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getAlias(Context context, String key) {
        // Returns null when the key was never stored or has been removed.
        return prefs(context).getString(key, null);
    }

    public static void putAlias(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void delAlias(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, including Double and null, is stored as its string form: 2.5 becomes
            // "2.5", and null becomes the text "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** the stored value, of the same type as defaultObject */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        // The default's type picks the getter; if the key holds a different type,
        // SharedPreferences throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A String or null default reaches getString here; any other default type fails the String
        // cast with ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }

    public static void clear(Context context) {
        // Removes every key in shop_cache, including the alias strings.
        prefs(context).edit().clear().apply();
    }
}
