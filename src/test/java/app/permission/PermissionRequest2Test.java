/*
 * Robolectric test of PermissionRequest2's builder flow in two phases, which share one callback
 * that logs each outcome to results in order. In the first phase CAMERA is denied and RECORD_AUDIO
 * is granted. The request starts a permission activity that asks the system only for CAMERA. A
 * refusal then shows the denied message, and its positive button opens the app's details settings,
 * reports the denial and finishes the activity. In the second phase CAMERA is granted, so a new
 * request finishes its activity and reports success without asking.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.valvovo.app.life.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequest2Test {

    /**
     * Shared by both phases: index 0 holds the first outcome and index 1 the second.
     */
    private final List<String> results = new ArrayList<>();

    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted() {
            results.add("granted");
        }

        @Override
        public void onDenied(String deniedForever) {
            // The assertion later expects "denied CAMERA", so the argument carries the short
            // permission name, not the full manifest constant.
            results.add("denied " + deniedForever);
        }
    };

    @Test
    public void requestAsksThroughPermissionActivityAndReportsTheAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PermissionRequest2.builder(app)
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .setDeniedMessage("need camera")
                .request(callback);

        // Only the missing permission goes to the system dialog; refused for good -> denied message -> settings.
        Activity activity = TestSupport.nextActivity();
        // The permissions the activity actually passed to the system. Joined with commas, they
        // must equal CAMERA alone, because RECORD_AUDIO is already granted.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, String.join(",", asked));
        // Consumes the intent for the system's dialog so that the next getNextStartedActivity call
        // returns the settings intent instead.
        shadowOf(app).getNextStartedActivity(); // the system's permission dialog
        // -1 is PackageManager.PERMISSION_DENIED. The results array has one entry to match the one
        // requested permission.
        activity.onRequestPermissionsResult(PermissionUtils.REQUEST_CODE, asked, new int[]{-1});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("need camera", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper after the click, so that the settings activity has
        // been started before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals("denied CAMERA", results.get(0));
        assertTrue(activity.isFinishing());

        // Once granted, the request reports at once without asking again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PermissionRequest2.builder(app).setPermissions(Manifest.permission.CAMERA).request(callback);
        Activity second = TestSupport.nextActivity();
        // Null means the second activity never called requestPermissions.
        assertNull(shadowOf(second).getLastRequestedPermission());
        assertEquals("granted", results.get(1));
        assertTrue(second.isFinishing());
    }
}
