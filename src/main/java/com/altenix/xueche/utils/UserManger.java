/*
 * Keeps the signed-in user, the coach profile and a few app settings in the "userConfig"
 * preferences store through SPUtils. Profiles are saved as fastjson strings and parsed again on
 * every read, and this class holds no copy of its own. A getter therefore reflects the last setter
 * call.
 */
package com.altenix.xueche.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.frame.config.UserInfoManger;
import com.android.frame.util.SPUtils;
import com.altenix.xueche.bean.CoachUserInfo;
import com.altenix.xueche.bean.UserInfo;

public class UserManger extends UserInfoManger {

    public static void setUserInfo(UserInfo userInfo) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("userInfo", JSON.toJSONString(userInfo));
    }

    public static UserInfo getUserInfo() {
        // With nothing saved, the default "{}" parses to an empty UserInfo, so callers get null
        // fields rather than a null object.
        String s = new SPUtils("userConfig").get("userInfo", "{}").toString();
        UserInfo userInfo = JSON.parseObject(s, UserInfo.class);
        return userInfo;
    }

    public static String getU_id() {
        // Reads and parses the stored profile twice; an empty or missing id comes back as "".
        return TextUtils.isEmpty(getUserInfo().getU_id()) ? "" : getUserInfo().getU_id();
    }

    public static void setMyType(String myType) {
        // Changes one field by loading the whole stored profile, setting the field and saving the
        // profile back.
        UserInfo userInfo = getUserInfo();
        userInfo.setMyType(myType);
        setUserInfo(userInfo);
    }

    public static String getMyType() {
        // Returns "0" when no type has been stored.
        return TextUtils.isEmpty(getUserInfo().getMyType()) ? "0" : getUserInfo().getMyType();
    }

    public static void setCoachUserInfo(CoachUserInfo userInfo) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("coachUserInfo", JSON.toJSONString(userInfo));
    }

    public static CoachUserInfo getCoachUserInfo() {
        String s = new SPUtils("userConfig").get("coachUserInfo", "{}").toString();
        CoachUserInfo userInfo = JSON.parseObject(s, CoachUserInfo.class);
        return userInfo;
    }

    public static String getCh_id() {
        // Same defaulting as getU_id, applied to the coach profile.
        return TextUtils.isEmpty(getCoachUserInfo().getCh_id()) ? "" : getCoachUserInfo().getCh_id();
    }


    public static void setAppid(long app_id) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("app_id", app_id + "");
    }

    public static long getAppid() {
        // The id is stored as text. setAppid must have run first, because with nothing stored the
        // default "" reaches Long.valueOf, which throws NumberFormatException.
        String app_id = new SPUtils("userConfig").get("app_id", "") + "";
        return Long.valueOf( app_id);
    }

    public static void setIgnoreVersion(String versionCode) {
        SPUtils spUtils = new SPUtils("userConfig");

        spUtils.put("ignoreVersion", versionCode);
    }

    public static String getIgnoreVersion() {
        // Returns "0" when no version has been stored.
        String versionCode = new SPUtils("userConfig").get("ignoreVersion", "0").toString();
        return versionCode;
    }

    public static void setIsFirstOpen(boolean isFirst) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("isFirst", isFirst);
    }
    public static boolean isFirstOpen() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Returns true until setIsFirstOpen(false) has been stored.
        boolean isFirst = (boolean) spUtils.get("isFirst",true);
        return isFirst;
    }

    public static void setLuncherUrl(String luncherUrl) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("luncherImg", luncherUrl);
    }

    public static String getLuncherUrl() {
        String luncherUrl = (String) new SPUtils("userConfig").get("luncherImg","");
        return luncherUrl;
    }

    public static String getRole(){
        String s = (String) new SPUtils("userConfig").get("role","");
        return s;
    }
    public static void setRole(String role){
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("role", role);

    }
}
