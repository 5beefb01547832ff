// Stand-in for the app's base library com.android.frame (not served by any registry): the login flag, kept in the "userConfig" preferences.
package com.android.frame.config;

import com.android.frame.util.SPUtils;

public class UserInfoManger {
    private static final String FILE = "userConfig";
    private static final String KEY_LOGIN = "isLogin";

    public static boolean isLogin() {
        return (Boolean) new SPUtils(FILE).get(KEY_LOGIN, false);
    }

    public static void setIsLogin(boolean isLogin) {
        new SPUtils(FILE).put(KEY_LOGIN, isLogin);
    }
}
