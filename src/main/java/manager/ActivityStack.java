/*
 * Keeps every created activity that has not yet been destroyed, in creation order, through the
 * lifecycle callbacks that App registers. The finish methods act on that list. An activity leaves
 * the list only when onActivityDestroyed runs, not when finish() is called.
 */
package manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the app's live activities, fed by App through
 * registerActivityLifecycleCallbacks(ActivityStack.getInstance()).
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly, so every caller and the registered lifecycle callbacks share this one list.
     */
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** The most recently created activity that is still alive, or null. */
    public Activity currentActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        // The last one created that is still alive, which is not necessarily the one in the
        // foreground.
        return activities.get(activities.size() - 1);
    }

    public void finishCurrentActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void finishOtherActivities(Activity keep) {
        // Loops over a copy so that changes to the list from onActivityDestroyed cannot disturb
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Compared by identity; passing null finishes every activity.
            if (activity != keep) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Appending keeps the list in creation order, which is what currentActivity relies on.
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The only place entries leave the list; finished activities remain until they are
        // destroyed.
        activities.remove(activity);
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
