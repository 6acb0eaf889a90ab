/*
 * Builds and launches a runtime permission request. A Builder collects a context, the permissions
 * to ask for, a rationale and a denied message. Builder.request turns these into a
 * PermissionRequest2, whose private constructor copies them through the builder's static
 * accessors. That object then hands everything to PermissionActivity.start together with the
 * callback.
 */
package app.permission;

import android.content.Context;

import com.valvovo.app.life.ui.activity.PermissionActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PermissionRequest2 {
    private String[] permissions;
    private String rationale;
    private String deniedMessage;
    public static void request(PermissionRequest2 permissionRequest, Context context, PermissionCallback callback) {
        permissionRequest.launch(context, callback);
    }

    /**
     * Nothing is started, and neither callback method is called from here, when permissions is
     * null because setPermissions was never called, or empty, for example when filtering removed
     * every entry.
     */
    private void launch(Context context, PermissionCallback callback) {
        if (this.permissions != null) {
            String[] perms = this.permissions;
            int count = perms.length;
            if (count > 0) {
                PermissionActivity.start(context, perms, this.rationale, this.deniedMessage, callback);
            }
        }

    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private PermissionRequest2(Builder builder) {
        this.permissions = Builder.getPermissions(builder);
        this.rationale = Builder.getRationale(builder);
        this.deniedMessage = Builder.getDeniedMessage(builder);
    }



    public static class Builder {
        private Context context;
        private String[] permissions;
        private String rationale;
        private String deniedMessage;

        public Builder(Context context) {
            this.context = context;
        }

        public static String[] getPermissions(Builder b) {
            return b.permissions;
        }

        public static String getRationale(Builder b) {
            return b.rationale;
        }

        public static String getDeniedMessage(Builder b) {
            return b.deniedMessage;
        }

        private PermissionRequest2 build() {
            return new PermissionRequest2(this);
        }

        public Builder setRationale(@Nullable String rationale) {
            this.rationale = rationale;
            return this;
        }

        /**
         * Permissions the running Android version lacks are dropped here, so the stored array can
         * be shorter than the arguments or even empty.
         */
        public Builder setPermissions(@NonNull String... permissions) {
            this.permissions = PermissionUtils.filterUnsupported(permissions);
            return this;
        }

        public Builder setDeniedMessage(@Nullable String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public void request(PermissionCallback callback) {
            PermissionRequest2.request(build(), this.context, callback);
        }
    }
}
