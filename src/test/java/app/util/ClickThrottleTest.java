/*
 * Checks that ClickThrottle accepts one click per key within a 1000 ms window, that keys are
 * tracked separately, and that the window is measured from the last accepted click.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickThrottleTest {

    @Test
    public void oneClickPerSecondPerKey() {
        assertTrue(ClickThrottle.isClickAllowed("login"));
        assertFalse(ClickThrottle.isClickAllowed("login"));
        assertTrue(ClickThrottle.isClickAllowed("notice"));

        // Under Robolectric, SystemClock.sleep advances the simulated clock, so these steps land
        // at exact times: 600, 1000 and 1001 ms after the first accepted click.
        SystemClock.sleep(600);
        assertFalse(ClickThrottle.isClickAllowed("login"));
        SystemClock.sleep(400);
        assertFalse(ClickThrottle.isClickAllowed("login")); // exactly 1000 ms: still inside the window
        SystemClock.sleep(1);
        // At 1001 ms the window has passed, and the new accepted click starts a fresh window, so
        // the next call is refused.
        assertTrue(ClickThrottle.isClickAllowed("login")); // rejected clicks did not restart it
        assertFalse(ClickThrottle.isClickAllowed("login"));
    }
}
