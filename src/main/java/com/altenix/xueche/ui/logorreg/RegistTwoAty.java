/*
 * Handles the final registration step: the user picks a password, typed twice. tel and code come
 * from the extras set by RegistOneAty. Once both entries are filled in and match, userRegist is
 * sent with tag 0. When it succeeds, onSuccess saves the login flag, the parsed UserInfo and the
 * "student" role in UserManger. It then closes RegistOneAty and ChooseRoleAty, starts MainActivity
 * if needed, and finishes.
 */
package com.altenix.xueche.ui.logorreg;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppManger;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.UserInfo;
import com.altenix.xueche.http.User;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.ui.MainActivity;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户注册第二步
 */
public class RegistTwoAty extends BaseToolbarAty {
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_repwd)
    EditText editRepwd;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.regist_two_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("用户注册");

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
                // The extras are read on each click rather than cached, so they are exactly what
                // RegistOneAty put in its bundle.
                String tel = getIntent().getStringExtra("tel");
                String code = getIntent().getStringExtra("code");
                String pwd = editPwd.getText().toString();
                String repwd = editRepwd.getText().toString();
                // Both empty-field checks show the same message, and the match check runs only
                // when both fields have text.
                if (TextUtils.isEmpty(pwd)) {
                    showToast("密码输入不完整，请确认");
                } else if (TextUtils.isEmpty(repwd)) {
                    showToast("密码输入不完整，请确认");
                } else if (!pwd.equals(repwd)) {
                    showToast("两次密码输入不一致");
                } else {
                    showLoadingDialog("");
                    User user = new User();
                    user.userRegist(tel, "", pwd, code, this, 0);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        super.onSuccess(result, call, response, what);

        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // The same result string is parsed twice: once for the message and once into the
            // UserInfo that gets stored.
            UserInfo userInfo = AppJsonUtil.getObject(result, UserInfo.class);
            UserManger.setIsLogin(true);// 保存登录状态
            UserManger.setUserInfo(userInfo);// 保存用户信息
            // LauncherAty reads this role on the next start and opens MainActivity for "student".
            UserManger.setRole("student");
            AppManger.getInstance().killActivity(RegistOneAty.class);
            AppManger.getInstance().killActivity(ChooseRoleAty.class);
            // MainActivity is started only when AppManger.isAddActivity reports false for it.
            if (!AppManger.getInstance().isAddActivity(MainActivity.class)) {
                startActivity(MainActivity.class, null);
            }
            finish();
        }
    }
}
