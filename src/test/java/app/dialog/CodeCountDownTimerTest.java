/*
 * Checks that CodeCountDownTimer starts as soon as it is built, writes "Ns" into the view and
 * makes it unclickable each second, and at the end puts back the get-code label and makes the view
 * clickable again.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CodeCountDownTimerTest {

    @Test
    public void countsDownOnTheTextViewThenRestoresTheLabel() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        new CodeCountDownTimer(view, 3000, 1000);
        // Draining the looper runs the first tick, which shows the full 3 seconds as "3s".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3s", view.getText().toString());
        assertFalse(view.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2s", view.getText().toString());

        // 1000 ms plus these 2000 ms reach the full 3000 ms, so onFinish has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("获取验证码", view.getText().toString());
        assertTrue(view.isClickable());
    }
}
