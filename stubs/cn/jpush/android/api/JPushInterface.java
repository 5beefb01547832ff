// Stand-in for the JPush SDK (a push service, not served by any registry): keeps the alias and
// tags in memory (readable by tests) and answers 0 on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class JPushInterface {
    private static String alias;
    private static Set<String> tags;
    private static boolean initialized;

    private JPushInterface() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
        setAliasAndTags(context, alias, tags, null);
    }

    public static void setAliasAndTags(Context context, final String alias, Set<String> tags,
                                       final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags == null ? null : Collections.unmodifiableSet(new HashSet<>(tags));
        if (callback != null) {
            final Set<String> sent = JPushInterface.tags;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, sent);
                }
            });
        }
    }

    /** Test hook: the alias last set ("" after logout, null if never set). */
    public static String getAlias() {
        return alias;
    }

    /** Test hook: the tags last set (empty after logout, null if never set). */
    public static Set<String> getTags() {
        return tags;
    }
}
