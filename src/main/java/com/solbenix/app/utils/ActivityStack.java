/*
 * Tracks live activities in the order they were added, so the app can find the top screen, finish
 * them all, or exit. A static list of classes marks the screens that are kept when a listed one is
 * added: unlisted entries below it are finished, and an earlier entry of the same class is dropped
 * from tracking. One instance is shared through getInstance.
 */
package com.solbenix.app.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

    /**
     * Matching uses getClass equality, so a subclass of a listed class does not count as listed.
     */
    public static List<Class<?>> activityClasses = new LinkedList<>();

    private final List<Activity> activities = new LinkedList<>();

    private boolean hasDuplicate = false;

    private static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    private void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activities.remove(activity);
        }
    }

    /**
     * Example with every class listed: tracked [A, B, C], adding a new B records index 1, appends
     * to give [A, B, C, B], then removes index 1 to leave [A, C, B]. The old B is untracked but
     * not finished, and the loop never checks index 0 or the last entry.
     */
    public boolean addActivity(Activity activity) {
        int index = 0;
        if (isInClassList(activity)) {
            // Finish activities outside the class list and remember an earlier instance of the same class
            for (int i = 0; i < activities.size() - 1; i++) {
                if (!isInClassList(activities.get(i))) {
                    finishActivity(activities.get(i));
                    // Step back because the removal shifted the next entry into this index.
                    i--;
                }
                if (i > 0 && activities.get(i).getClass().equals(activity.getClass())) {
                    index = i;
                    hasDuplicate = true;
                }
            }
        }

        if (!activities.add(activity)) {
            return false;
        }
        if (hasDuplicate) {
            hasDuplicate = false;
            activities.remove(index);
        }

        return true;
    }


    public void finishAllAndExit() {

        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }

        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Waits 200 ms after requesting the finishes, then ends the process with status 0.
        System.exit(0);
    }

    public boolean isInClassList(Activity activity) {

        for (int i = 0; i < activityClasses.size(); i++) {
            if (activity.getClass() == activityClasses.get(i)) {
                return true;
            }
        }

        return false;
    }


    public Activity getTopActivity() {
        return activities == null || activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public void finishAllActivities() {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
