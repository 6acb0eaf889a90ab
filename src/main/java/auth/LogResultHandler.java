/*
 * Records the outcome of a log report in preferences. A failure raises a stored fail counter, and
 * on reaching the configured limit it stores the current time as logCloseTime. Code "103000"
 * resets both values.
 */
package auth;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LogResultHandler implements LogListener {

    public final SdkContext sdk;

    public LogResultHandler(SdkContext sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onLogResult(String reqTime, String jsonString, JSONObject json) {
        LogConfig l = sdk.core.getLogConfig();

        Map<String, Object> map = new HashMap<>();
        // Any reqTime other than "103000" counts as a failure, so the outcome code arrives through
        // the reqTime parameter.
        if (!reqTime.equals("103000")) {
            // Count failed reports; once the limit is reached, reset the count and record the close time
            if (l.logCloseDuration != 0 && l.maxFailTimes != 0) {
                int n = PrefsUtil.getInt("logFailTimes", 0);
                n++;
                // With maxFailTimes 3, stored counts go 1, then 2, and the third failure writes 0
                // plus the close time.
                if (n < l.maxFailTimes) {
                    map.put("logFailTimes", n);
                } else {
                    map.put("logFailTimes", 0);
                    long now = System.currentTimeMillis();
                    map.put("logCloseTime", now);
                }
            }
        } else {
            map.put("logFailTimes", 0);
            map.put("logCloseTime", 0L);
        }
        // After a failure with either limit at zero, the map is empty here.
        PrefsUtil.saveAll(map);
    }
}
