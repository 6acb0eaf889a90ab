package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rule the update checks (Splash, MainActivity) rest on: a newer server version gives a positive number. */
public class VersionUtilTest {

    @Test
    public void comparesEachPartAsANumber() {
        assertTrue(VersionUtil.compareVersion("1.2.10", "1.2.9") > 0);
        assertTrue(VersionUtil.compareVersion("1.9.9", "2.0.0") < 0);
        assertEquals(0, VersionUtil.compareVersion("1.0.0", "1.0.0"));
        // a missing part counts as 0
        assertEquals(0, VersionUtil.compareVersion("1.0", "1.0.0"));
        assertTrue(VersionUtil.compareVersion("1.0.1", "1.0") > 0);
    }

    @Test(expected = NumberFormatException.class)
    public void aNameThatIsNotNumericThrows() {
        // the callers catch this and show no update
        VersionUtil.compareVersion("1.0.0-beta", "1.0.0");
    }
}
