package app.util;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Utility class for collecting and managing all Activity instances.
 * Supports adding/removing activities and finishing them all at once.
 * 活动收集工具类，管理应用中所有Activity的添加、移除和统一关闭
 */
@Deprecated
public class ActivityCollector {

    private static String TAG = "ActivityCollector";

    // List to hold weak references of all activities
    // 用于保存所有活动弱引用的列表
    private static ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    /**
     * Add an activity to the collection.
     * 将一个Activity添加到集合中
     *
     * @param activity A weak reference to the activity to be added (要添加的Activity的弱引用)
     */
    public static void addActivity(WeakReference<Activity> activity) {
        // Keep this exact WeakReference for removeActivity. WeakReference does not override
        // equals, so removal matches by identity. Duplicates are allowed, and the list is
        // unsynchronized, so call it from one thread.
        activities.add(activity);
    }

    /**
     * Finish all collected activities and clear the list.
     * 结束所有已收集的Activity并清空列表
     */
    public static void finishAll() {
        if (!activities.isEmpty()) {
            for (WeakReference<Activity> activityReference : activities) {
                Activity activity = activityReference.get();
                // Collected references and activities already finishing are skipped, so finish is
                // not called twice from here.
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            // Clear the collection after finishing all activities
            // 结束所有Activity后清空列表
            activities.clear();
        }
    }

    /**
     * Finish all collected activities except the specified one, and clear the list.
     * 结束集合中除指定Activity以外的所有活动并清空列表
     *
     * @param activity The activity to exclude from finishing (不结束的指定Activity)
     */
    public static void finishAllExcept(Activity activity) {
        if (!activities.isEmpty()) {
            for (WeakReference<Activity> activityReference : activities) {
                Activity a = activityReference.get();
                // This is an identity comparison. The excluded activity is also dropped by
                // clear(), so it must be added again to be tracked.
                if (a != null && !a.isFinishing() && a != activity) {
                    a.finish();
                }
            }
            // Clear the collection after finishing all activities
            // 结束所有Activity后清空列表
            activities.clear();
        }
    }

    /**
     * This instance method reads the static list. The count includes references whose activity was
     * already collected.
     */
    public int getActivityCount() {
        return activities.size();
    }

    /**
     * Remove a specific activity from the collection.
     * 从集合中移除指定的Activity
     *
     * @param activity A weak reference to the activity to be removed (要移除的Activity的弱引用)
     */
    public static void removeActivity(WeakReference<Activity> activity) {
        // Remove the activity from the list of activities
        // 从活动列表中移除该活动
        boolean remove = activities.remove(activity);
        // Log the status of the removal attempt
        // 记录移除活动的结果
        Log.d(TAG, "remove activity reference: " + remove);
    }
}
