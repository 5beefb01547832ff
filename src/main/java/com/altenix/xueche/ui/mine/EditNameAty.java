/*
 * Lets the user edit their nickname. The current name arrives as the "name" intent extra, and the
 * confirm click checks the trimmed text and sends it through StuCenter with request code 0. A
 * code-0 success shows the server's message, returns the new name to the caller as RESULT_OK with
 * a "name" extra, and closes the screen.
 */
package com.altenix.xueche.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenix.xueche.R;
import com.altenix.xueche.http.StuCenter;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

public class EditNameAty extends BaseToolbarAty{


    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    /**
     * Holds the incoming name, then is overwritten with the trimmed input on each confirm, so the
     * result extra carries what was submitted.
     */
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.edit_name_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("修改昵称");
        name = getIntent().getStringExtra("name");
        editName.setText(name);
    }

    @Override
    public void requestData() {

    }

    @OnClick(R.id.fbtn_confirm)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Trimming means input made only of spaces counts as empty and is refused with a toast.
        name = editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            showToast("昵称信息不能为空，请先填写");
        }else {
            showLoadingDialog("");
            new StuCenter().editName(UserManger.getU_id(),name,this,0);
        }
    }

    @Override
    public void onSuccess(String str, Call call, Response response, int what) {
        if (what == 0){
            showToast(AppJsonUtil.getResultInfo(str).getMessage());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("name",name);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
        super.onSuccess(str, call, response, what);
    }
}
