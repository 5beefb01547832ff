/*
 * Login screen with two tabs that swap between a student panel and a coach panel. The login
 * buttons check that account and password are non-empty, then call User with request code 0
 * (student) or 1 (coach). QQ sign-in goes through ShareSDK, whose completion is sent as a local
 * broadcast to MyThreedReceiver, which calls authLoginApi with code 2. onSuccess dispatches on
 * that code, stores the user and role in UserManger, registers JPush alias and tags, opens the
 * matching main screen unless one is already open, and finishes. initData must run before any
 * click, since it creates user and registers the receiver that onDestroy removes.
 */
package com.altenix.xueche.ui.logorreg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppManger;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.CoachUserInfo;
import com.altenix.xueche.bean.UserInfo;
import com.altenix.xueche.coach.ui.CoachMainActivity;
import com.altenix.xueche.http.User;
import com.altenix.xueche.ui.MainActivity;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;
import com.orhanobut.logger.Logger;

import info.hoang8f.widget.FButton;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class ChooseRoleAty extends BaseActivity {


    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.fbtn_student_login)
    FButton fbtnStudentLogin;
    @Bind(R.id.tv_into)
    TextView tvInto;
    @Bind(R.id.linerlay_login_student)
    LinearLayout linerlayLoginStudent;
    @Bind(R.id.fbtn_coach_login)
    FButton fbtnCoachLogin;
    @Bind(R.id.linerlay_login_coach)
    LinearLayout linerlayLoginCoach;
    @Bind(R.id.edit_student_account)
    EditText editStudentAccount;
    @Bind(R.id.edit_student_pwd)
    EditText editStudentPwd;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.tv_regist)
    TextView tvRegist;
    @Bind(R.id.edit_coach_acount)
    EditText editCoachAcount;
    @Bind(R.id.edit_coach_pwd)
    EditText editCoachPwd;


    @Override
    public int getLayoutId() {
        return R.layout.choose_role_aty;
    }

    /**
     * Created and registered in initData; it stays null if initData never ran, which is why
     * onDestroy checks it.
     */
    private MyThreedReceiver receiver;
    private boolean isValid = false;//是否授权

    @Override
    public void initData() {
        //注册socialize授权回调广播
        receiver = new MyThreedReceiver();
        // This action string must match the Intent built in onComplete and the check in onReceive,
        // or the QQ result never reaches the login request.
        IntentFilter filter = new IntentFilter("BROADCAST_ACTION_SOCIALIZE_LOGIN");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        // initSDK must run before getPlatform is called in the QQ click case.
        ShareSDK.initSDK(this);

        // Both password-login cases in onClick call this instance, so a click before initData
        // would hit null.
        user = new User();
        tvInto.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线


        // Tab order matters: onTabSelected treats index 0 as the student tab and any other index
        // as the coach tab.
        tabLayout.addTab(tabLayout.newTab().setText("学员登录"));
        tabLayout.addTab(tabLayout.newTab().setText("教练登录"));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // After any selection exactly one panel is visible; for example, selecting tab 1
                // hides linerlayLoginStudent and shows linerlayLoginCoach.
                if (tab.getPosition() == 0) {
                    linerlayLoginStudent.setVisibility(View.VISIBLE);
                    linerlayLoginCoach.setVisibility(View.GONE);
                } else {
                    linerlayLoginStudent.setVisibility(View.GONE);
                    linerlayLoginCoach.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_forget_pwd, R.id.tv_regist, R.id.fbtn_student_login, R.id.tv_into, R.id.tv_threed_wx, R.id.tv_threed_qq, R.id.tv_threed_weibo, R.id.tv_coach_fowgetpwd, R.id.fbtn_coach_login})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_regist://注册
                startActivity(RegistOneAty.class, null);
                break;
            case R.id.tv_forget_pwd:
                Bundle bundleb1 = new Bundle();
                // "1" is a student; the coach's forgot-password link passes "2".
                bundleb1.putString("type", "1");//找回密码
                startActivity(ForgetPwdAty.class, bundleb1);
                break;
            case R.id.fbtn_student_login:
                String u_tel = editStudentAccount.getText().toString();
                String u_password = editStudentPwd.getText().toString();
                // The account is checked before the password. An empty field only shows a prompt
                // and returns, so no loading dialog or request starts; with the account filled and
                // the password empty, the password prompt appears.
                if (TextUtils.isEmpty(u_tel)) {
                    showToast("请输入登录账号");
                    return;
                } else if (TextUtils.isEmpty(u_password)) {
                    showToast("请输入登录密码");
                    return;
                } else {
                    showLoadingDialog("");
                    // Code 0 selects the student branch of onSuccess; this activity receives the
                    // callback.
                    user.loginByUser(u_tel, u_password, this, 0);
                }
                break;
            case R.id.tv_into://学员身份登入
                UserManger.setRole("student");
                // Guest entry sets the role to student without setting the login flag or user
                // info. MainActivity is started only if AppManger has none in its stack, and this
                // screen finishes either way.
                if (!AppManger.getInstance().isAddActivity(MainActivity.class)) {
                    startActivity(MainActivity.class, null);
                }
                finish();
                break;
            case R.id.tv_threed_qq://第三方登录
                // logtype must be set before authorize, since both the direct path in authorize
                // and MyThreedReceiver send it to authLoginApi; this is the only case that assigns
                // it.
                logtype = "qq";
                showLoadingDialog("");
                Platform platQQ = ShareSDK.getPlatform(ChooseRoleAty.this, QQ.NAME);
                authorize(platQQ);
                break;
            case R.id.tv_threed_wx:
                // WeChat and Weibo only show a toast from resources; no authorization starts.
                showToast(getResources().getString(R.string.toast_jianshezhong));
                break;
            case R.id.tv_threed_weibo:
                showToast(getResources().getString(R.string.toast_jianshezhong));
                break;

            case R.id.tv_coach_fowgetpwd://教练忘记密码
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                startActivity(ForgetPwdAty.class, bundle);
                break;
            case R.id.fbtn_coach_login:
                String u_tel_s = editCoachAcount.getText().toString();
                String u_password_s = editCoachPwd.getText().toString();
                if (TextUtils.isEmpty(u_tel_s)) {
                    showToast("请输入登录账号");
                    return;
                } else if (TextUtils.isEmpty(u_password_s)) {
                    showToast("请输入登录密码");
                    return;
                } else {
                    showLoadingDialog("");
                    // Code 1 routes to the coach branch of onSuccess.
                    user.loginByCh(u_tel_s, u_password_s, this, 1);
                }
                break;



        }
    }

    private User user;
    private String logtype;

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            UserInfo userInfo = AppJsonUtil.getObject(result, UserInfo.class);
            UserManger.setIsLogin(true);
            UserManger.setUserInfo(userInfo);
            if (!AppManger.getInstance().isAddActivity(MainActivity.class)) {
                startActivity(MainActivity.class, null);
            }
            UserManger.setRole("student");
            // This runs after the user info is stored in UserManger, from which initJpush reads
            // the alias.
            initJpush(1);
            finish();
        } else if (what == 1) {
            CoachUserInfo coachUserInfo = AppJsonUtil.getObject(result, CoachUserInfo.class);
            UserManger.setIsLogin(true);
            UserManger.setCoachUserInfo(coachUserInfo);
            if (!AppManger.getInstance().isAddActivity(CoachMainActivity.class)) {
                startActivity(CoachMainActivity.class, null);
            }
            UserManger.setRole("coach");
            initJpush(2);
            finish();
        } else if (what == 2) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            UserInfo userInfo1 = AppJsonUtil.getObject(result, UserInfo.class);
            UserManger.setIsLogin(true);
            UserManger.setUserInfo(userInfo1);
            if (!AppManger.getInstance().isAddActivity(MainActivity.class)) {
                startActivity(MainActivity.class, null);
            }
            UserManger.setRole("student");
            initJpush(1);
            finish();
        }
    }

    //1是学生 其他是教练
    private void initJpush(int i) {
        // With i = 1 the tag set is {"user"} and the student id is the alias; with i = 2 the tag
        // set is {"coach"} and the coach id is the alias. The callback only logs the result code,
        // so a failed registration does not affect login.
        String mAlias;
        Set<String> mTags = new HashSet<String>();
        if (i == 1) {
            mTags.add("user");
            mAlias = UserManger.getU_id();

        } else {
            mTags.add("coach");
            mAlias = UserManger.getCh_id();
        }
        // 调用JPush API设置Alias和Tags
        JPushInterface.setAliasAndTags(this, mAlias, mTags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Logger.v("code==" + i);
            }
        });
    }


    /**
     * Starts QQ authorization. If the platform still reports valid after removeAccount and has a
     * user id, it logs in at once with code 2. For any non-null platform it then sets the listener
     * and calls showUser(null), whose onComplete passes the result on through the broadcast.
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        plat.removeAccount();

        if (plat.isValid()) {
            String userId = plat.getDb().getUserId();
            String name = plat.getDb().getUserName();
            String icon = plat.getDb().getUserIcon();

            System.out.println("============  " + userId + "  =======   " + name + "  ==========   " + icon);
            if (userId != null) {
                isValid = true;
                plat.showUser(userId);
                System.out.println("============  " + userId + "  =========   " + name + "=========" + icon);
                showToast("授权成功");
                showLoadingDialog("");
                // This uses a local User separate from the field; the request still reports to
                // this activity with code 2.
                User user = new User();
                user.authLoginApi(logtype, userId, icon, this, 2);
            }
        }

        // 设置授权回调监听器
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                dismissLoadingDialog();
                showToast("登录失败");
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                String userId = arg0.getDb().getUserId();
                String name = arg0.getDb().getUserName();
                String icon = arg0.getDb().getUserIcon();
                System.out.println("============  " + userId + "  =======   " + name + "  ==========   " + icon);

                // The broadcast carries platformName, open_id, user_name and icon; the receiver
                // reads only the last three, and open_id drives the login.
                Intent intent = new Intent("BROADCAST_ACTION_SOCIALIZE_LOGIN");
                intent.putExtra("platformName", arg0.getDb().getPlatformNname());
                intent.putExtra("open_id", arg0.getDb().getUserId());
                intent.putExtra("user_name", arg0.getDb().getUserName());
                intent.putExtra("icon", arg0.getDb().getUserIcon());
                LocalBroadcastManager.getInstance(ChooseRoleAty.this).sendBroadcast(intent);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                // Cancel only closes the dialog and, unlike onError, shows no message.
                dismissLoadingDialog();
            }
        });
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        // 获取用户信息
        plat.showUser(null);
    }

    /**
     * 第三方登录授权回调广播
     */
    private class MyThreedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BROADCAST_ACTION_SOCIALIZE_LOGIN")) {
                showLoadingDialog("");
                String userId = intent.getStringExtra("open_id");
                String name = intent.getStringExtra("user_name");
                String icon = intent.getStringExtra("icon");
                System.out.println("============  " + userId + "     " + name + "     " + icon);
                // Only a non-null open_id sends authLoginApi with code 2, which is handled by the
                // what == 2 branch of onSuccess.
                if (userId != null) {
                    showToast("授权成功");
                    showLoadingDialog("");
                    User user = new User();
                    // ChooseRoleAty.this is passed because inside the receiver plain this is the
                    // receiver, not the activity that handles onSuccess.
                    user.authLoginApi(logtype, userId, icon, ChooseRoleAty.this, 2);
                }
            }
        }
    }

}
