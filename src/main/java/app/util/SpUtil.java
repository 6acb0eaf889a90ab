/*
 * A static facade over blankj's SPStaticUtils, so callers read and write the default preferences
 * without holding a SharedPreferences object. init hands utilcode the Application it needs before
 * any getter or setter here is used. Every other method forwards its arguments unchanged.
 */
package app.util;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Static wrapper of the app's default preferences (blankj SPStaticUtils). App calls init(Context)
 * once in onCreate.
 */
public class SpUtil {

    public static void init(Context context) {
        // The application context is the Application object in a normal app process, which is what
        // makes this cast hold.
        Utils.init((Application) context.getApplicationContext());
    }

    public static String getString(String key) {
        return SPStaticUtils.getString(key);
    }

    public static String getString(String key, String defaultValue) {
        return SPStaticUtils.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPStaticUtils.getBoolean(key, defaultValue);
    }

    public static void put(String key, String value) {
        SPStaticUtils.put(key, value);
    }

    public static void put(String key, boolean value) {
        SPStaticUtils.put(key, value);
    }

    /**
     * Writes to the same store in the same way as put(String, boolean), so either name can be
     * used.
     */
    public static void putBoolean(String key, boolean value) {
        SPStaticUtils.put(key, value);
    }

    public static void remove(String key) {
        SPStaticUtils.remove(key);
    }

    public static void clear() {
        SPStaticUtils.clear();
    }
}
