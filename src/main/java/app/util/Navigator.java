/*
 * Builds explicit Intents for the app's screens and the system notification settings, then starts
 * them from the caller. Variants differ in whether extras or flags are added and whether the
 * calling Activity finishes after starting the target. Several first call
 * ActivityStack.finishOtherActivities so that only the caller remains before it also finishes.
 * Extras travel under plain string keys such as "url", "isLink" and "checkLogin", so renaming a
 * key here changes what the target screen receives.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import app.login.SimLoginPresenter;
import manager.ActivityStack;
import com.valvovo.app.life.ui.activity.AdviceBookActivity;
import com.valvovo.app.life.ui.activity.ChangePasswordActivity;
import com.valvovo.app.life.ui.activity.LoginActivity;
import com.valvovo.app.life.ui.activity.MainActivity;
import com.valvovo.app.life.ui.activity.PersonalActivity;
import com.valvovo.app.life.ui.activity.SearchActivity;
import com.valvovo.app.life.ui.activity.SettingActivity;
import com.valvovo.app.life.ui.activity.SplashActivity;
import com.valvovo.app.life.ui.activity.WebActivity;
import com.valvovo.app.life.ui.activity.X5WebActivityNoToken;

public class Navigator {

    /**
     * No flags, so the target is pushed onto the caller's task and the caller stays underneath it.
     */
    public static void startActivity(Activity activity, Class<? extends  Activity> targetActivity) {
        Intent intent = new Intent();
        intent.setClass(activity, targetActivity);
        activity.startActivity(intent);
    }

    public static void startActivityWithExtras(Activity activity,Class<? extends  Activity> targetActivity, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(activity, targetActivity);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes the target the root of a fresh task and discards
     * every activity already in that task. This is not FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void startActivityClearTop(Activity activity, Class<? extends  Activity> targetActivity) {
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(activity, targetActivity);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void startActivityClearTopWithExtras(Activity activity,Class<? extends  Activity> targetActivity, Bundle extras) {
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(activity, targetActivity);
        intent.putExtras(extras);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Uses only FLAG_ACTIVITY_CLEAR_TOP: if the target already exists in the task, the activities
     * above it are removed; no new task is started. The caller then finishes.
     */
    public static void startActivityNewTaskWithExtras(Activity activity,Class<? extends  Activity> targetActivity, Bundle extras) {
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, targetActivity);
        intent.putExtras(extras);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Starting before finishing keeps the task from becoming empty between the two steps.
     */
    public static void startActivityAndFinish(Activity activity,Class<? extends Activity> targetActivity) {
        startActivity(activity, targetActivity);
        activity.finish();
    }

    public static void startActivityWithExtrasAndFinish(Activity activity,Class<? extends Activity> targetActivity, Bundle extras) {
        startActivityWithExtras(activity, targetActivity, extras);
        activity.finish();
    }

    public static void openAdviceBook(Activity activity) {
        Intent intent=new Intent();
        intent.setClass(activity,AdviceBookActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Passes isHome to the password screen and finishes the caller, so back does not return to it.
     */
    public static void openChangePassword(boolean isHome,Activity activity) {
        Intent intent=new Intent();
        intent.putExtra("isHome",isHome);
        intent.setClass(activity,ChangePasswordActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Order matters: other activities are finished first, then login starts, then the caller
     * finishes, leaving LoginActivity as the only screen.
     */
    public static void logoutToLogin(Activity activity) {
        ActivityStack.getInstance().finishOtherActivities(activity);
        Intent intent=new Intent();
        intent.setClass(activity,LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void openMain(Activity activity) {
        ActivityStack.getInstance().finishOtherActivities(activity);
        Intent intent=new Intent();
        intent.setClass(activity,MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Both branches use the same action. From Android 8.0 the package goes in
     * Settings.EXTRA_APP_PACKAGE; older versions read the "app_package" and "app_uid" extras
     * instead. The caller is not finished.
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent();
        //8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        activity.startActivity(intent);
    }

    public static void openPersonal(Activity activity) {
        Intent intent=new Intent();
        intent.setClass(activity,PersonalActivity.class);
        activity.startActivity(intent);
    }

    public static void openSearch(boolean isProduct,Activity activity) {
        Intent intent=new Intent();
        intent.putExtra("isProduct",isProduct);
        intent.setClass(activity,SearchActivity.class);
        activity.startActivity(intent);
    }

    public static void openSettings(Activity activity) {
        Intent intent=new Intent();
        intent.setClass(activity,SettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Unlike logoutToLogin, the caller is not finished here, and opening login is left to
     * SimLoginPresenter. User data is cleared before startLogin runs.
     */
    public static void clearUserSession(Activity activity) {
        ActivityStack.getInstance().finishOtherActivities(activity);
        SimLoginPresenter presenter = SimLoginPresenter.create(activity);
        presenter.clearUserData();
        presenter.startLogin();
    }

    /**
     * Finishes the caller, so back does not return to it.
     */
    public static void openSplash(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SplashActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Sends only the url extra, unlike openWebActivity, which adds the share, title and link
     * flags.
     */
    public static void openWebPage(String url, Activity activity) {
        Intent intent=new Intent();
        intent.putExtra("url",url);
        intent.setClass(activity, WebActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Accepts any Context. No intent flags are set, so the new screen opens in whatever task that
     * context belongs to.
     */
    public static void openWebActivity(String url, boolean isLink, String linkTitle, boolean isShare,Context context){
        Intent intent=new Intent();
        intent.putExtra("url",url);
        intent.putExtra("isShare",isShare);
        intent.putExtra("linkTitle",linkTitle);
        intent.putExtra("isLink",isLink);
        intent.setClass(context,WebActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same four extras as openWebActivity, but it opens X5WebActivityNoToken.
     */
    public static void openX5WebActivity(String url, boolean isLink, String linkTitle, boolean isShare,Activity activity){
        Intent intent=new Intent();
        intent.putExtra("url",url);
        intent.putExtra("isShare",isShare);
        intent.putExtra("linkTitle",linkTitle);
        intent.putExtra("isLink",isLink);
        intent.setClass(activity,X5WebActivityNoToken.class);
        activity.startActivity(intent);
    }

    /**
     * Same as openX5WebActivity, plus a checkLogin extra.
     */
    public static void openX5WebActivityWithLoginCheck(String url, boolean isLink, String linkTitle, boolean isShare,Activity activity,boolean checkLogin){
        Intent intent=new Intent();
        intent.putExtra("url",url);
        intent.putExtra("isShare",isShare);
        intent.putExtra("linkTitle",linkTitle);
        intent.putExtra("isLink",isLink);
        intent.putExtra("checkLogin",checkLogin);
        intent.setClass(activity,X5WebActivityNoToken.class);
        activity.startActivity(intent);
    }

    /**
     * Context-based form of openX5WebActivity, for callers that have no Activity.
     */
    public static void openX5WebActivityWithContext(String url,boolean isLink, String linkTitle, boolean isShare, Context context){
        Intent intent=new Intent();
        intent.putExtra("url",url);
        intent.putExtra("isShare",isShare);
        intent.putExtra("linkTitle",linkTitle);
        intent.putExtra("isLink",isLink);
        intent.setClass(context,X5WebActivityNoToken.class);
        context.startActivity(intent);
    }
}
