package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Readable names of permissions for messages, taken from the platform's permission labels.
 */
public class PermissionNames {

    /**
     * One name per permission in the given order, duplicates dropped. A permission the platform
     * does not know is shown by the last part of its name.
     */
    public static Iterable<String> describe(Context context, String[] permissions) {
        PackageManager pm = context.getPackageManager();
        Set<String> names = new LinkedHashSet<>();
        for (String permission : permissions) {
            try {
                names.add(pm.getPermissionInfo(permission, 0).loadLabel(pm).toString());
            } catch (PackageManager.NameNotFoundException e) {
                names.add(permission.substring(permission.lastIndexOf('.') + 1));
            }
        }
        return names;
    }
}
