/*
 * Handles the final step of password recovery. initData copies tel, code and type from the extras
 * written by ForgetPwdAty. onClick checks that both password entries are filled in and match, then
 * sends resetPwd with tag 0. On success it shows the server's message and closes both ForgetPwdAty
 * and itself.
 */
package com.altenix.xueche.ui.logorreg;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppManger;
import com.altenix.xueche.R;
import com.altenix.xueche.http.User;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 重置密码
 */
public class ResetPwdAty extends BaseToolbarAty {
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_repwd)
    EditText editRepwd;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;

    /**
     * These are set once in initData and passed unchanged to resetPwd.
     */
    private String tel;
    private String code;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.reset_pwd_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("密码重置");
        type = getIntent().getStringExtra("type");
        tel = getIntent().getStringExtra("tel");
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void requestData() {

    }

    @OnClick(R.id.fbtn_confirm)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                String pwd = editPwd.getText().toString();
                String repwd = editRepwd.getText().toString();
                // An empty field in either box shows the same toast, and a mismatch shows a
                // different one. No request is made in any of these cases.
                if (TextUtils.isEmpty(pwd)) {
                    showToast("密码输入不完整，请确认");
                } else if (TextUtils.isEmpty(repwd)) {
                    showToast("密码输入不完整，请确认");
                } else if (!pwd.equals(repwd)) {
                    showToast("两次密码输入不一致");
                } else {
                    showLoadingDialog("");
                    User user = new User();
                    // type is the value ForgetPwdAty received and passed on.
                    user.resetPwd(tel, pwd, code, type, this, 0);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Closing ForgetPwdAty as well means finishing here does not drop the user back onto
            // the code-entry screen.
            AppManger.getInstance().killActivity(ForgetPwdAty.class);
            finish();
        }
        super.onSuccess(result, call, response, what);
    }
}
