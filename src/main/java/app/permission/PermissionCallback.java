/*
 * Callback receiving a permission request's outcome, either granted or denied.
 */
package app.permission;

public interface PermissionCallback {
    void onGranted();

    void onDenied(String deniedForever);
}
