/*
 * Holds one shared stack of weakly referenced activities. pushActivity removes entries that were
 * collected, are finishing, or equal the new activity, then pushes it on top. Each activity
 * therefore appears at most once.
 */
package com.solsanix.hornbill.classroom.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈（弱引用，不重复入栈）
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();
    /**
     * Weak references let listed activities still be garbage collected.
     */
    private final Stack<WeakReference<Activity>> activities = new Stack<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity item = it.next().get();
            if (item == null || item == activity || item.isFinishing()) it.remove();
        }
        activities.push(new WeakReference<>(activity));
    }
}
