// Stand-in for ShareSDK (sign-in and share services, not served by any registry): hands out
// platforms; the signed-in identity is set by tests through setIdentity (none is built in).
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.tencent.qq.QQ;

public final class ShareSDK {
    private static final Map<String, String[]> IDENTITIES = new HashMap<>();
    private static boolean initialized;

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
        initialized = true;
    }

    public static Platform getPlatform(Context context, String name) {
        return QQ.NAME.equals(name) ? new QQ() : null;
    }

    /** Test hook: the user the platform signs in as; a null userId clears it. */
    public static synchronized void setIdentity(String platform, String userId, String userName, String userIcon) {
        if (userId == null) {
            IDENTITIES.remove(platform);
        } else {
            IDENTITIES.put(platform, new String[]{userId, userName, userIcon});
        }
    }

    static synchronized String[] identity(String platform) {
        return IDENTITIES.get(platform);
    }
}
