/*
 * Collects user feedback and offers a support call. requestData fetches the hotline number with
 * request code 0 into phone, the toolbar call item dials it after a confirmation dialog, and the
 * confirm button submits the text as a coach or user suggestion with request code 1. onSuccess
 * tells the two replies apart by request code, storing the number for code 0 and showing the
 * message and closing for code 1. The User client is created in initData and used by both
 * requests, so it must exist before either runs.
 */
package com.altenix.xueche.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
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

public class FeedBackAty extends BaseToolbarAty{


    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    /**
     * Filled from the hotline reply's show_data; read when the dial confirmation is accepted.
     */
    private String phone;
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.feedback_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("意见反馈");
        user = new User();
    }

    @Override
    public void requestData() {
        showLoadingContent();
        user.hotline(this,0);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_call,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent handler is called for every item, including the call item after its dialog is
        // shown.
        if (item.getItemId() == R.id.menu_call){
            new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("是否拨打客服电话?")
                    .setNegativeButton("取消",null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.fbtn_confirm)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.fbtn_confirm:
                String content = editContent.getText().toString();
                // Content is not trimmed, so whitespace-only feedback passes this check.
                if (TextUtils.isEmpty(content)){
                    showToast("请先填写反馈内容");
                }else {
                    showLoadingDialog("");
                    // Coaches send their coach id under "coach"; every other role sends the user
                    // id under "user".
                    if (UserManger.getRole().equals("coach")){
                        user.suggest("coach",UserManger.getCh_id(),content,this,1);
                    }else {
                        user.suggest("user",UserManger.getU_id(),content,this,1);
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(String str, Call call, Response response, int what) {
        if (what == 0){
            phone = AppJsonUtil.getResultInfo(str).getShow_data();
        } else if (what == 1){
            showToast(AppJsonUtil.getResultInfo(str).getMessage());
            finish();
        }
        super.onSuccess(str, call, response, what);
    }
}
