// Stand-in for the app's base library com.android.frame (not served by any registry): the stack of open BaseActivity screens.
package com.android.frame.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManger {
    private static final AppManger INSTANCE = new AppManger();
    private final List<Activity> activities = new ArrayList<>();

    private AppManger() {
    }

    public static AppManger getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public boolean isAddActivity(Class<?> cls) {
        for (Activity a : activities) {
            if (a.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open instance of cls. */
    public void killActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() == cls) {
                activities.remove(a);
                a.finish();
            }
        }
    }

    public void killAllActivity() {
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity a : all) {
            a.finish();
        }
    }
}
