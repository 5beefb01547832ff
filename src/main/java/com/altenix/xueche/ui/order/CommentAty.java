/*
 * Lets a student rate a coach with a star value and written text. The review is sent together with
 * the coach and booking ids taken from the launching intent. A successful reply shows the server's
 * message, returns RESULT_OK to the caller and closes the screen.
 */
package com.altenix.xueche.ui.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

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

/**
 * 服务评价
 */

public class CommentAty extends BaseToolbarAty {
    @Bind(R.id.rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    @Bind(R.id.edit_content)
    EditText editContent;


    @Override
    public int getLayoutId() {
        return R.layout.comment_order_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("服务评价");
    }

    @Override
    public void requestData() {

    }

    @OnClick(R.id.fbtn_confirm)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fbtn_confirm:
                String content = editContent.getText().toString();
                // Only empty text is blocked. A review made only of spaces passes and is sent.
                if (TextUtils.isEmpty(content)) {
                    showToast("请先输入评价内容");
                    return;
                }
                // The rating is sent as text built by concatenation: 4.5 becomes "4.5" and 4
                // becomes "4.0".
                float num = ratingBar.getRating();
                showLoadingDialog("");
                // ch_id and y_id are read from the intent. If the caller did not put them, null is
                // passed on.
                new StuCenter().pingCoach(content, num + "", UserManger.getU_id(),
                        getIntent().getStringExtra("ch_id"), getIntent().getStringExtra("y_id"), this, 0);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // -1 is Activity.RESULT_OK, which tells the opener that the review was accepted.
            setResult(-1);
            finish();
        }
        super.onSuccess(result, call, response, what);
    }
}
