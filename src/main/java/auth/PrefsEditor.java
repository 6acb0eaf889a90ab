/*
 * Wraps a SharedPreferences editor so long values are stored under keys passed through
 * PrefsUtil.encodeKey.
 */
package auth;

import android.content.SharedPreferences;

public class PrefsEditor {

    public final SharedPreferences.Editor editor;

    public PrefsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public void putLong(String key, long val) {
        this.editor.putLong(PrefsUtil.encodeKey(key), val);
    }
}
