/*
 * Debounces clicks per string key: the first click for a key is allowed, and later ones only when
 * more than 1000 ms of uptime have passed since the last allowed one. Rejected clicks do not reset
 * the timer.
 */
package app.util;

import android.os.SystemClock;

import java.util.HashMap;

public class ClickThrottle {
    public static HashMap<String, Long> lastClickTimes = new HashMap<>();

    public static boolean isClickAllowed(String viewId) {
        synchronized (viewId) {
            Long lastClickTime = lastClickTimes.get(viewId);
            // Uptime is unaffected by wall-clock changes.
            long now = SystemClock.uptimeMillis();
            if (lastClickTime == null) {
                lastClickTimes.put(viewId, now);
                return true;
            } else if ((now - lastClickTime) > 1000) {
                lastClickTimes.put(viewId, now);
                return true;
            } else {
                return false;
            }
        }
    }
}
