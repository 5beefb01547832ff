/*
 * Handles the first step of password recovery: checking a phone number against a verification code
 * and then opening ResetPwdAty. onClick validates the number and starts a User request tagged 0
 * (send a code) or 1 (check the code). onSuccess branches on that tag. The type extra read in
 * initData picks the send-code scene string and is passed on unchanged. The tel and code fields
 * carry the last submitted values from the click to the callback. After a send succeeds, MyCount
 * disables the verify button for 60 seconds.
 */
package com.altenix.xueche.ui.logorreg;

import android.os.Bundle;
import android.os.CountDownTimer;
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
 * 忘记密码
 */
public class ForgetPwdAty extends BaseToolbarAty {
    @Bind(R.id.edit_account)
    EditText editAccount;
    @Bind(R.id.fbtn_verify)
    FButton fbtnVerify;
    @Bind(R.id.edit_verify)
    EditText editVerify;
    @Bind(R.id.fbtn_next)
    FButton fbtnNext;

    /**
     * Read from the "type" intent extra. onClick compares it with "1", and onSuccess forwards it
     * to ResetPwdAty.
     */
    private String type;//1、学员，其他为教练
    private String tel;
    private String code;
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.forget_pwd_aty;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        // This instance is used only for the code check. The send-code branch builds a fresh User
        // on every click.
        user = new User();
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
                tel = editAccount.getText().toString();
                // A number that fails Toolkit.isMobile only produces a toast, so no loading dialog
                // or request is started.
                if (!Toolkit.isMobile(tel)) {
                    showToast("请输入正确的手机号码");
                } else {
                    showLoadingDialog("");
                    // Only the exact string "1" selects "userNoReg". Every other value sends
                    // "coachNoReg" as the scene.
                    if (type.equals("1")) {
                        User user = new User();
                        // The final 0 comes back as what in onSuccess, where it starts the
                        // countdown.
                        user.sendCode(tel, "userNoReg", this, 0);
                    } else {
                        User user = new User();
                        user.sendCode(tel, "coachNoReg", this, 0);
                    }
                }
                break;
            case R.id.fbtn_next:
                tel = editAccount.getText().toString();
                if (!Toolkit.isMobile(tel)) {
                    showToast("请输入正确的手机号码");
                } else {
                    // Kept in a field rather than a local because onSuccess forwards it. The
                    // number is re-read on this click, so the value checked is the current input,
                    // even if it was edited after the code was sent.
                    code = editVerify.getText().toString();
                    showLoadingDialog("");
                    user.judgeCode(tel, code, this, 1);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Tag 0 is the send-code reply. The server's message is shown and a 60000 ms timer ticking
        // every 1000 ms locks the verify button.
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            MyCount myCount = new MyCount(60000, 1000);
            myCount.start();
        } else if (what == 1) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            Bundle bundle = new Bundle();
            bundle.putString("code", code);
            bundle.putString("tel", tel);
            bundle.putString("type", type);
            startActivity(ResetPwdAty.class, bundle);
        }
        super.onSuccess(result, call, response, what);
    }


    /**
     * Counts down on the verify button and re-enables it when time runs out. The null checks cover
     * the case where unbind has released the button while the timer is still running.
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long l) {
            if (fbtnVerify != null) {
                // l is the remaining milliseconds, so integer division gives whole seconds. For
                // example, 42500 ms left shows 42.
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
