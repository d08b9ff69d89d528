package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's settings store: one SharedPreferences file, opened once by BaseApplication.init.
 * Values are typed by the default or the value passed; objects are kept as JSON under their
 * class name.
 */
public class SpHelper {

    private static final String FILE_NAME = "sp_config";

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp(Context context) {
        if (sp == null) {
            init(context);
        }
        return sp;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static int get(String key, int defValue) {
        return getInt(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    /** Reads a value of the default's type. */
    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences prefs = sp(context);
        if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return prefs.getFloat(key, (Float) defValue);
        }
        return prefs.getString(key, defValue == null ? null : defValue.toString());
    }

    public static void put(String key, Object value) {
        put(null, key, value);
    }

    /** Stores a value under the type it has. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** Keeps an object as JSON under its class name; null keeps nothing. */
    public static void save(Object value) {
        if (value == null) {
            return;
        }
        sp.edit().putString(value.getClass().getName(), new Gson().toJson(value)).apply();
    }

    /** The object kept by save, or null. */
    public static <T> T get(Class<T> clazz) {
        String json = sp.getString(clazz.getName(), null);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }
}
