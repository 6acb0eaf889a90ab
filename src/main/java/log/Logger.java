/*
 * Static logging helpers that all write under one tag, at debug, info or error level.
 */
package log;

import android.util.Log;

/**
 * Static log helper over android.util.Log with one fixed tag.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", since Log rejects a null
        // message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logRequest(String msg) {
        // Plain concatenation, so a null message shows as "request: null".
        Log.d(TAG, "request: " + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
