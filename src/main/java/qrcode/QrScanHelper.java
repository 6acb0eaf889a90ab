/*
 * Starts a QR-only scan by sending the SCAN intent action to whatever installed app handles it.
 * The scan result comes back to the caller's onActivityResult under REQUEST_CODE_SCAN. If no app
 * handles the action, a toast is shown instead.
 */
package qrcode;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * 调起扫码（交给已安装的扫码应用）
 */
public class QrScanHelper {

    /**
     * Callers match this code in onActivityResult to pick out the scan result.
     */
    public static final int REQUEST_CODE_SCAN = 0x0000c0de;

    private final Activity activity;

    public QrScanHelper(Activity activity) {
        this.activity = activity;
    }

    public void startScan() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        // Limits the scan to QR codes only.
        intent.putExtra("SCAN_FORMATS", "QR_CODE");
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
        } catch (ActivityNotFoundException e) {
            // runOnUiThread lets the toast show even when startScan is called off the main thread.
            activity.runOnUiThread(() -> Toast.makeText(activity, "未找到扫码应用", Toast.LENGTH_SHORT).show());
        }
    }
}
