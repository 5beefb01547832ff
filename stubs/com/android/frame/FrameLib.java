// Stand-in for the app's base library com.android.frame (not served by any registry): the global Context.
package com.android.frame;

import android.content.Context;

/** Holds the application Context; the app's Application calls FrameLib.init(this) in onCreate. */
public final class FrameLib {
    private static Context appContext;

    private FrameLib() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static Context getContext() {
        if (appContext == null) {
            throw new IllegalStateException("FrameLib.init(Context) has not been called");
        }
        return appContext;
    }
}
