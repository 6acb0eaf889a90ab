/*
 * Static helpers around Android runtime permissions: checking grant state, validating requests
 * against permissions declared in the app manifest, narrowing permission arrays, deciding whether
 * a rationale is due, opening the app's system settings page and building display text. The only
 * shared state is registeredPermissions, filled from the manifest on the first assertRegistered
 * call and reused on later calls. Grant checks compare with 0, the value of
 * PackageManager.PERMISSION_GRANTED.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    private static List<String> registeredPermissions;

    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull String[] permissions) {
        // An empty array counts as not granted rather than vacuously true.
        if (permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean allGranted(@NonNull int[] grantResults) {
        // No results returns false, and so does any nonzero entry, e.g. {0, -1}.
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != 0) {
                return false;
            }
        }
        return true;
    }

    public static void assertRegistered(@NonNull Context context, @NonNull String[] permissions) {
        if (registeredPermissions == null) {
            // Copied into an ArrayList because getManifestPermissions returns an Arrays.asList
            // view; nothing here reloads it afterwards.
            registeredPermissions = new ArrayList<>(getManifestPermissions(context));
        }

        // The manifest is loaded before this check, so even an empty call can throw from
        // getManifestPermissions.
        if (permissions.length == 0) {
            throw new IllegalArgumentException("Please enter at least one permission.");
        } else {
            // Stops at the first undeclared permission, naming only that one in the exception.
            for (String permission : permissions) {
                if (!registeredPermissions.contains(permission)) {
                    throw new IllegalStateException(String.format("The permission %1$s is not registered in manifest.xml", permission));
                }
            }

        }
    }


    public static void openAppSettings(@NonNull Activity activity) {
        // Targets the system details page for this package through a package: URI built from the
        // activity's package name.
        Intent intent = (new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")).setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void openAppSettings(@NonNull Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null for a fragment not attached to an activity, and the call then
        // does nothing.
        if (activity != null) {
            openAppSettings(activity);
        }

    }

    public static boolean shouldShowRationale(@NonNull Fragment caller, @NonNull String[] permissions) {
        if (permissions.length == 0) {
            return false;
        } else {
            // True as soon as any one permission wants a rationale; the Activity overload applies
            // the same rule through ActivityCompat.
            for (String permission : permissions) {
                if (caller.shouldShowRequestPermissionRationale(permission)) {
                    return true;
                }
            }

            return false;
        }
    }

    public static boolean shouldShowRationale(@NonNull Activity caller, @NonNull String[] permissions) {
        if (permissions.length == 0) {
            return false;
        } else {
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(caller, permission)) {
                    return true;
                }
            }

            return false;
        }
    }

    public static String[] filterNotGranted(@NonNull Context context, @NonNull String[] permissions) {
        List<String> list = new ArrayList<>(Arrays.asList(permissions));
        if (list.size() > 0) {
            // The loop walks the array, not the list, so removals do not disturb iteration, and
            // each duplicate is removed by its own pass: {CAMERA, CAMERA, SMS} with CAMERA granted
            // gives {SMS}.
            for (String s : permissions) {
                if (ContextCompat.checkSelfPermission(context, s) == 0) {
                    list.remove(s);
                }
            }
        }

        return list.toArray(new String[0]);
    }

    /**
     * On API 28, {ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION} becomes
     * {ACCESS_FINE_LOCATION}; from 29 on, the entries come back unchanged.
     */
    public static String[] filterUnsupported(@NonNull String[] permissions) {
        List<String> list = new ArrayList<>(Arrays.asList(permissions));
        if (list.size() > 0) {
            for (String s : permissions) {
                int version = Build.VERSION.SDK_INT;
                // background location only exists from API 29 on
                if (version < 29) {
                    if (s.equals("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        list.remove(s);
                    }
                }
            }
        }

        return list.toArray(new String[0]);
    }

    public static String joinPermissionNames(@NonNull Context context, @NonNull String[] permissions) {
        if (permissions.length == 0) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            // Each described name is followed by the "、" separator, and the last one is deleted
            // afterwards, so Camera and Storage give "Camera、Storage".
            for (String it : PermissionNames.describe(context, permissions)) {
                sb.append(it);
                sb.append("、");
            }

            return String.valueOf(sb.deleteCharAt(sb.length() - 1));
        }
    }

    public static List<String> getManifestPermissions(@NonNull Context context) {
        String packageName = context.getPackageName();
        try {
            PackageManager pm = context.getPackageManager();
            // GET_PERMISSIONS fills requestedPermissions from the manifest's uses-permission
            // entries; null or empty is treated as a setup error.
            String[] permissions = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (permissions == null || permissions.length == 0) {
                throw new IllegalStateException("You did not register any permissions in the manifest.xml.");
            }
            return Arrays.asList(permissions);
        } catch (PackageManager.NameNotFoundException ex) {
            // The checked lookup failure is rethrown unchecked, so callers need no try block.
            throw new AssertionError("Package name cannot be found.");
        }
    }

    public static String getAppLabel(@NonNull Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getPackageInfo(context.getPackageName(), 0).applicationInfo;
            // The label is read through its resource id, so it follows the current configuration;
            // a failed package lookup yields an empty string.
            return context.getResources().getString(appInfo.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static final int REQUEST_CODE = 777;

}
