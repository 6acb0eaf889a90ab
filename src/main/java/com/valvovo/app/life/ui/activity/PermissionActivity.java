/*
 * Runs a permission request in its own activity, because ActivityCompat.requestPermissions and its
 * result callback need an Activity. start puts the callback in a static slot and the strings in
 * the Intent. onCreate takes the callback and picks one path: report granted, show the rationale,
 * or send the request. onRequestPermissionsResult then reports the outcome, offering the settings
 * page when a refusal can no longer be asked again. Across a configuration change the callback
 * passes through the retained non-configuration instance and the requesting flag through saved
 * state.
 */
package com.valvovo.app.life.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import app.permission.PermissionCallback;
import app.permission.PermissionUtils;

/**
 * Window-less step that asks for the permissions of a PermissionRequest2 and reports the result
 * to its PermissionCallback: an optional rationale first, then the system request, then (when
 * some are refused for good) the denied message with a way to the app's settings.
 */
public class PermissionActivity extends Activity {

    /**
     * Keys of the Intent extras; KEY_REQUESTING is the only one written to saved state.
     */
    private static final String KEY_PERMISSIONS = "permissions";
    private static final String KEY_RATIONALE = "rationale";
    private static final String KEY_DENIED_MESSAGE = "deniedMessage";
    private static final String KEY_REQUESTING = "requesting";

    /** The callback of the request in progress (an Intent cannot carry it). */
    private static PermissionCallback pendingCallback;

    private String[] permissions;
    private String deniedMessage;
    private PermissionCallback callback;
    private boolean requesting;

    public static void start(Context context, String[] permissions, String rationale, String deniedMessage, PermissionCallback callback) {
        PermissionUtils.assertRegistered(context, permissions);
        // Set before startActivity, so the new instance's onCreate can pick it up.
        pendingCallback = callback;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_PERMISSIONS, permissions);
        intent.putExtra(KEY_RATIONALE, rationale);
        intent.putExtra(KEY_DENIED_MESSAGE, deniedMessage);
        // Starting an activity from a non-Activity context, such as the application, needs
        // NEW_TASK, or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the callback comes from the static slot. After a configuration change
        // it comes from the previous instance's onRetainNonConfigurationInstance. When saved state
        // comes back without a retained instance, callback is null and the null checks below only
        // finish.
        callback = savedInstanceState == null ? pendingCallback : (PermissionCallback) getLastNonConfigurationInstance();
        // Cleared at once, so the static field stops holding the caller's callback.
        pendingCallback = null;
        permissions = getIntent().getStringArrayExtra(KEY_PERMISSIONS);
        deniedMessage = getIntent().getStringExtra(KEY_DENIED_MESSAGE);
        String rationale = getIntent().getStringExtra(KEY_RATIONALE);

        // Only missing permissions are asked for. For example, asking for camera and storage with
        // camera already granted requests storage alone.
        final String[] notGranted = PermissionUtils.filterNotGranted(this, permissions);
        // Tested before the granted case, so a recreated instance waits for the pending result
        // instead of starting a second system request.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_REQUESTING)) {
            // The system request is still showing; its result comes to this instance.
            requesting = true;
        } else if (notGranted.length == 0) {
            finishWithGranted();
        } else if (rationale != null && PermissionUtils.shouldShowRationale(this, notGranted)) {
            // The rationale shows only when a message was given and Android reports that the user
            // refused before without choosing not to be asked again.
            ask(rationale, (dialog, which) -> request(notGranted));
        } else {
            request(notGranted);
        }
    }

    private void request(String[] notGranted) {
        // Set before the call, so onSaveInstanceState, which can run while the system dialog is
        // up, records that a result is still due.
        requesting = true;
        ActivityCompat.requestPermissions(PermissionActivity.this, notGranted, PermissionUtils.REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_REQUESTING, requesting);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Hands the callback to the instance created after a configuration change, which reads it
        // back in onCreate.
        return callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        // Results with other request codes are ignored, and requesting stays as it was for them.
        if (requestCode != PermissionUtils.REQUEST_CODE) {
            return;
        }
        // Cleared before any dialog or finish, so a later save does not claim a request is still
        // pending.
        requesting = false;
        if (PermissionUtils.allGranted(grantResults)) {
            finishWithGranted();
        } else if (deniedMessage != null && !PermissionUtils.shouldShowRationale(this, PermissionUtils.filterNotGranted(this, requested))) {
            // Refused with "don't ask again": only the settings page can grant them now.
            ask(deniedMessage, (dialog, which) -> {
                // The settings page opens and the denial is reported at once. A grant made later
                // in settings reaches no callback from here.
                PermissionUtils.openAppSettings(PermissionActivity.this);
                finishWithDenied();
            });
        } else {
            finishWithDenied();
        }
    }

    /** A dialog with the message; cancel reports the permissions as denied. */
    private void ask(String message, DialogInterface.OnClickListener onOk) {
        // Not cancelable, so the two buttons are the only way out, and each path ends in finish.
        new AlertDialog.Builder(this)
                .setTitle(PermissionUtils.getAppLabel(this))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> finishWithDenied())
                .show();
    }

    private void finishWithGranted() {
        if (callback != null) {
            // Callback is null when neither the static slot nor the retained instance supplied it;
            // then the activity just finishes.
            callback.onGranted();
        }
        finish();
    }

    private void finishWithDenied() {
        if (callback != null) {
            // The missing permissions are checked again rather than taken from the last result, so
            // only those still not granted reach joinPermissionNames. For example, with camera
            // granted and storage refused, only storage is passed.
            callback.onDenied(PermissionUtils.joinPermissionNames(this, PermissionUtils.filterNotGranted(this, permissions)));
        }
        finish();
    }
}
