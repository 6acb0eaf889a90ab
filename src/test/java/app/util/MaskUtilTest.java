/*
 * Checks MaskUtil: phone numbers keep 3 and 4 end digits (3+4+4), ID numbers keep 3 and 3
 * (3+12+3), and card numbers keep 4 and 4 (4+8+4).
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaskUtilTest {

    @Test
    public void keepsTheEndsAndStarsTheMiddle() {
        assertEquals("138****5678", MaskUtil.maskPhone("13812345678"));
        assertEquals("110************234", MaskUtil.maskIdCard("110101199001011234"));
        assertEquals("6222********4321", MaskUtil.maskCardNumber("6222021234564321"));
    }
}
