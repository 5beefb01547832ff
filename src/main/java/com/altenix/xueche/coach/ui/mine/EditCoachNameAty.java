/*
 * Edits the coach's name. initData pre-fills the field from the "name" extra. Confirming trims the
 * input and refuses an empty value; otherwise it sends a rename request under code 0. On success
 * it shows the server message, returns the new name under "name" with RESULT_OK, and finishes,
 * which is the result that AccountManageAty reads for request 100.
 */
package com.altenix.xueche.coach.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenix.xueche.R;
import com.altenix.xueche.http.ChCenter;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

public class EditCoachNameAty extends BaseToolbarAty {
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.edit_name_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("修改昵称");
        // The caller passes the current name under "name"; a missing extra leaves name null.
        name=getIntent().getStringExtra("name");
        editName.setText(name);
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick(R.id.fbtn_confirm)
    public void onClick(View view) {
        super.onClick(view);
        // Trimming comes first, so input made only of spaces counts as empty and is refused.
        name=editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
           showToast("昵称信息不能为空，请先填写");
        }else {
            showLoadingDialog("");
            new ChCenter().editName(UserManger.getCh_id(),name,this,0);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what){
            case 0:
                // The server's message is shown before the screen closes.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // The trimmed name saved at confirm time is returned, not re-read from the field.
                bundle.putString("name",name);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
