package com.yj.cityservice.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stack of open activities, so that a screen can close others or ask whether one is open.
 */
public class AppManager {

    /**
     * Created eagerly when the class loads, so every caller shares this one list for the whole
     * process.
     */
    private static final AppManager instance = new AppManager();
    /**
     * Newest activity last; nothing here is synchronized, so calls are expected from the main
     * thread.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivityFromStack(Activity activity) {
        activityStack.remove(activity);
    }

    /** The activity added last, or null when the stack is empty. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    public boolean contains(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Matches the exact runtime class, so a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes and forgets every open activity of the given class. */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator is what lets entries drop out mid-loop without a
                // ConcurrentModificationException.
                it.remove();
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // Finishing works on a snapshot taken before clearing, so anything that edits
        // activityStack during finish() cannot disturb this loop.
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }
}
