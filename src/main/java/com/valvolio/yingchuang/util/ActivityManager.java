/*
 * Keeps a single, lazily created stack of open activities. Activities are pushed once each and
 * popped by the caller. Lookups match the exact class, not subclasses. Bulk finishes first take
 * the activities off the stack and only then call finish, so the stack is never changed while it
 * is being iterated.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The app's own list of open activities, oldest first; the top of the stack is the screen in
 * front. Activities add themselves with pushOneActivity when created.
 */
public class ActivityManager {

    private static ActivityManager instance;
    private final Stack<Activity> stack = new Stack<>();

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public Stack<Activity> getStack() {
        return stack;
    }

    public void pushOneActivity(Activity activity) {
        // The contains check keeps each activity in the stack once, so a second push of the same
        // activity does nothing.
        if (!stack.contains(activity)) {
            stack.add(activity);
        }
    }

    /**
     * Removes the activity from the list; the caller finishes it.
     */
    public void popOneActivity(Activity activity) {
        // Removing an activity that is not in the stack does nothing.
        stack.remove(activity);
    }

    /**
     * Whether an activity of this class is open.
     */
    public boolean checkIsExit(Class<?> cls) {
        for (Activity activity : stack) {
            // equals on Class means a subclass of cls does not match.
            if (activity.getClass().equals(cls)) return true;
        }
        return false;
    }

    /**
     * Finishes and removes every open activity of this class.
     */
    public void finishActivity(Class<?> cls) {
        // Matches are gathered first: removing them inside the for-each over the Stack would throw
        // ConcurrentModificationException.
        List<Activity> found = new ArrayList<>();
        for (Activity activity : stack) {
            if (activity.getClass().equals(cls)) found.add(activity);
        }
        for (Activity activity : found) {
            stack.remove(activity);
            activity.finish();
        }
    }

    public void finishAllActivity() {
        // The stack is copied and cleared before any finish call, so popOneActivity calls made
        // later find nothing left to remove.
        List<Activity> all = new ArrayList<>(stack);
        stack.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }
}
