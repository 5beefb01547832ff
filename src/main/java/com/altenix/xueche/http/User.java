/*
 * Wraps the account calls: student and coach login, SMS codes, registration, password reset and
 * change, third-party login, the hotline, feedback, and version checks. Each method creates its
 * own RequestParams and HttpUtils and posts to BASE_URL + "User/" + the method's path. The path
 * segment comes from the simple class name held in module. The client does not chain requests. For
 * example, judgeCode and userRegist each take the code again, and nothing here remembers an
 * earlier sendCode.
 */
package com.altenix.xueche.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.xueche.config.AppConfig;

/**
 * 用戶模塊.
 */
public class User {
    //父路径
    private String module = getClass().getSimpleName();

    /*
     *学员登陆
     */
    public void loginByUser(String u_tel, String u_password, HttpListener httpListener, int type) {
        // loginByUser and loginByCh send identical keys, u_tel and u_password. Only the endpoint
        // path decides whether the login is for a student or a coach.
        RequestParams params = new RequestParams();
        params.addParam("u_tel", u_tel);
        params.addParam("u_password", u_password);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/loginByUser", params, httpListener, type);
    }

    /*
     *教练登陆
     */
    public void loginByCh(String u_tel, String u_password, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("u_tel", u_tel);
        params.addParam("u_password", u_password);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/loginByCh", params, httpListener, type);
    }

    /*
 * 发送验证码
 */
    public void sendCode(String tel, String mark, HttpListener httpListener, int type) {
        // The phone number goes under tel, not u_tel, together with mark. The same tel is expected
        // again by judgeCode, userRegist and resetPwd.
        RequestParams params = new RequestParams();
        params.addParam("tel", tel);
        params.addParam("mark", mark);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/sendCode", params, httpListener, type);
    }

    /*
* 判断验证码是否正确
*/
    public void judgeCode(String tel, String code, HttpListener httpListener, int type) {
        // Checking a code is a separate request, and its result arrives only through the listener.
        RequestParams params = new RequestParams();
        params.addParam("tel", tel);
        params.addParam("code", code);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/judgeCode", params, httpListener, type);
    }

    /*
* 注册
*/
    public void userRegist(String tel, String u_name, String u_password, String code, HttpListener httpListener, int type) {
        // Registration sends the phone as tel plus the code in one request. It does not depend on
        // an earlier judgeCode call from this class.
        RequestParams params = new RequestParams();
        params.addParam("tel", tel);
        params.addParam("u_name", u_name);
        params.addParam("u_password", u_password);
        params.addParam("code", code);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/userRegist", params, httpListener, type);
    }

    /*
   * 忘记密码(重置密码)
   */
    public void resetPwd(String tel, String u_password, String code, String utype, HttpListener httpListener, int type) {
        // utype goes with the reset so that one endpoint can serve both account kinds. The caller
        // chooses its value.
        RequestParams params = new RequestParams();
        params.addParam("tel", tel);
        params.addParam("u_password", u_password);
        params.addParam("code", code);
        params.addParam("utype", utype);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/resetPwd", params, httpListener, type);
    }

    /*
    * 修改密码
    */
    public void editPwd(String u_id, String oldpwd, String newpwd, String utype, HttpListener httpListener, int type) {
        // The account is keyed by u_id here even when utype names a coach. Both the old and new
        // passwords are sent as given.
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("oldpwd", oldpwd);
        params.addParam("newpwd", newpwd);
        params.addParam("utype", utype);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/editPwd", params, httpListener, type);
    }

    /**
     * 第三方授权
     */
    public void authLoginApi(String logtype, String openid, String u_portrait, HttpListener httpListener, int type) {
        // Here u_portrait is a plain String, not a File as in StuCenter.editPortrait, so it is
        // added as a text value.
        RequestParams params = new RequestParams();
        params.addParam("logtype", logtype);
        params.addParam("openid", openid);
        params.addParam("u_portrait", u_portrait);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/authLoginApi", params, httpListener, type);
    }

    /*
    * 服务热线
    */
    public void hotline( HttpListener httpListener, int type) {
        // No arguments are needed, but an empty RequestParams is still built and passed to doCall.
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/hotline", params, httpListener, type);
    }

    /*
       意见反馈
       */
    public void suggest(String user_type,String u_ch_id,String con, HttpListener httpListener, int type) {
        // user_type says which kind of account u_ch_id refers to, and con carries the feedback
        // text.
        RequestParams params = new RequestParams();
        params.addParam("user_type", user_type);
        params.addParam("u_ch_id", u_ch_id);
        params.addParam("con", con);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/suggest", params, httpListener, type);
    }


    /*
    * 最新客服电话和版本更新
    */
    public void kefuAndVersion( String device,String version,HttpListener httpListener, int type) {
        // The device and version strings are passed through unchanged, so any version comparison
        // does not happen in this method.
        RequestParams params = new RequestParams();
        params.addParam("device", device);
        params.addParam("version", version);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/kefuAndVersion", params, httpListener, type);
    }

    /*
    * 获取最新版Android包接口
    */
    public void androidPackage(String version, HttpListener httpListener, int type) {
        // Only the version string is sent. Any package data comes back through the listener.
        RequestParams params = new RequestParams();
        params.addParam("version", version);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/androidPackage", params, httpListener, type);
    }




}
