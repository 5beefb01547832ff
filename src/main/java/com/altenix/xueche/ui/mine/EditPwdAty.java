/*
 * Changes the user's password. The confirm click checks that all three fields are filled and that
 * the two new entries match, then calls User.editPwd with request code 0 and the type taken from
 * the intent. A code-0 success shows the server's message and closes the screen.
 */
package com.altenix.xueche.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenix.xueche.R;
import com.altenix.xueche.http.User;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

public class EditPwdAty extends BaseToolbarAty{


    @Bind(R.id.edit_old_pwd)
    EditText editOldPwd;
    @Bind(R.id.edit_new_pwd)
    EditText editNewPwd;
    @Bind(R.id.edit_new_repwd)
    EditText editNewRepwd;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;

    /**
     * Defaults to "1"; when the intent carries any extras it is replaced by the "type" extra,
     * which is null if that key is absent.
     */
    private String type = "1";

    @Override
    public int getLayoutId() {
        return R.layout.edit_pwd_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("修改密码");
        if (getIntent().getExtras() != null){
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void requestData() {

    }

    @OnClick(R.id.fbtn_confirm)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Passwords are taken untrimmed, so surrounding spaces count as characters.
        String oldPwd = editOldPwd.getText().toString();
        String newPwd = editNewPwd.getText().toString();
        String newRePwd = editNewRepwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)){
            showToast("密码输入不完整，请确认");
        }
        else if (TextUtils.isEmpty(newPwd)){
            showToast("密码输入不完整，请确认");
        }
        else if (TextUtils.isEmpty(newRePwd)){
            showToast("密码输入不完整，请确认");
        }
        else if (!newPwd.equals(newRePwd)){
            showToast("两次密码输入不一致");
        }else {
            showLoadingDialog("");
            new User().editPwd(UserManger.getU_id(),oldPwd,newPwd,type,this,0);
        }
    }

    @Override
    public void onSuccess(String str, Call call, Response response, int what) {
        if (what == 0){
            showToast(AppJsonUtil.getResultInfo(str).getMessage());
            finish();
        }
        super.onSuccess(str, call, response, what);
    }

}
