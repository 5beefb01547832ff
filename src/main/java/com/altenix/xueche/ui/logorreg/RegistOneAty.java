/*
 * Handles the first registration step: it confirms a phone number by verification code. onClick
 * validates the number, then either requests a code with the "userRegErr" scene (tag 0) or, when a
 * code has been typed, asks the server to check it (tag 1). onSuccess starts a 60-second lock on
 * the verify button for tag 0, and for tag 1 opens RegistTwoAty with tel and code. Errors are
 * passed straight to the base class.
 */
package com.altenix.xueche.ui.logorreg;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.Toolkit;
import com.altenix.xueche.R;
import com.altenix.xueche.http.User;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户注册第一步
 */
public class RegistOneAty extends BaseToolbarAty {
    @Bind(R.id.fbtn_verify)
    FButton fbtnVerify;
    @Bind(R.id.fbtn_next)
    FButton fbtnNext;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_verify)
    EditText editVerify;

    /**
     * Both fields are set on click and read in onSuccess, so they hold the values of the last
     * request.
     */
    private String tel;
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.regist_one_aty;
    }

    @Override
    public void initData() {
        // mToolbar comes from BaseToolbarAty and is expected to exist by the time initData runs.
        mToolbar.setTitle("用户注册");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.fbtn_verify, R.id.fbtn_next})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_verify:
                tel = editPhone.getText().toString();
                // An invalid number stops here with a toast, before any dialog or request.
                if (!Toolkit.isMobile(tel)) {
                    showToast("请输入正确的手机号码");
                } else {
                    showLoadingDialog("");
                    User user = new User();
                    // Tag 0 routes the reply to the countdown branch of onSuccess.
                    user.sendCode(tel, "userRegErr", this, 0);
                }
                break;
            case R.id.fbtn_next:
                tel = editPhone.getText().toString();
                if (!Toolkit.isMobile(tel)) {
                    showToast("请输入正确的手机号码");
                } else {
                    code = editVerify.getText().toString();
                    // An empty code is rejected locally, so no request is made without one.
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                    } else {
                        showLoadingDialog("");
                        User user = new User();
                        // Tag 1 routes the reply to the branch that opens RegistTwoAty.
                        user.judgeCode(tel, code, this, 1);
                    }
                }
                break;
        }
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        super.onError(result, call, response, what);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Here the base handling runs before this screen's branches, unlike ForgetPwdAty, where it
        // runs after.
        super.onSuccess(result, call, response, what);

        if (what == 0) {
            // 60000 ms in 1000 ms steps gives about sixty ticks, each updating the button label.
            MyCount myCount = new MyCount(60000, 1000);
            myCount.start();
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
        } else if (what == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("tel", tel);
            bundle.putString("code", code);
            // RegistTwoAty reads these as intent extras. This screen stays on the stack until
            // RegistTwoAty closes it after a successful registration.
            startActivity(RegistTwoAty.class, bundle);

        }
    }

    /**
     * Disables the verify button with a seconds label while the timer runs, then restores the
     * label and enables it.
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long l) {
            if (fbtnVerify != null) {
                // For example, 15800 ms remaining becomes 15 through integer division.
                fbtnVerify.setText("重新获取(" + (l / 1000) + "s)");
                fbtnVerify.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if (fbtnVerify != null) {
                fbtnVerify.setText("获取验证码");
                fbtnVerify.setEnabled(true);
            }
        }
    }
}
