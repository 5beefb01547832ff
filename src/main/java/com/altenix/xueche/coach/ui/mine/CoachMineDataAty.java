/*
 * Shows a coach's name, self-description and star rating, and lets the description be edited.
 * requestData fetches the profile under code 0. onSuccess fills the name, stores and shows the
 * description, and picks a rating image by star count. Tapping the description row starts the
 * editor for result 100 with the current text, and a successful result replaces both the stored
 * and displayed description.
 */
package com.altenix.xueche.coach.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenix.xueche.R;
import com.altenix.xueche.http.ChCenter;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

public class CoachMineDataAty extends BaseToolbarAty {

    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.linerly_desc)
    LinearLayout linerlyDesc;
    @Bind(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @Bind(R.id.imgv_comment_core)
    ImageView imgvCommentCore;
    @Bind(R.id.tv_comment_info)
    TextView tvCommentInfo;
    @Bind(R.id.linlery_comment)
    LinearLayout linleryComment;

    @Bind(R.id.tv_name)
    TextView tvName;


    /**
     * Starts empty, so the editor receives "" if opened before the profile has loaded.
     */
    private String desc = "";

    /**
     * Indexed directly by the star value, so it covers ratings 0 to 5.
     */
    private int[] imgvs = new int[]{R.drawable.imgv_rating_0, R.drawable.imgv_rating_1,
            R.drawable.imgv_rating_2, R.drawable.imgv_rating_3,
            R.drawable.imgv_rating_4, R.drawable.imgv_rating_5};

    private ChCenter chCenter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_data_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("我的资料");


    }

    @Override
    public void requestData() {
        showLoadingContent();
        // A fresh ChCenter is used for each request; code 0 routes the reply to the case that
        // fills the views.
        new ChCenter().myInfo(UserManger.getCh_id(), this, 0);
    }


    @Override
    @OnClick({R.id.linerly_desc})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.linerly_desc:
                Bundle bundle = new Bundle();
                bundle.putString("desc", desc);
                startActivityForResult(EditDescAty.class, bundle, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On an OK result for code 100, the edited text under "desc" replaces the stored copy. The
        // next tap then passes the new text back to the editor.
        if (resultCode == RESULT_OK && requestCode == 100) {
            desc = data.getStringExtra("desc");
            tvDesc.setText(desc);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // The label prefix is added here, so the server value is the bare name.
                tvName.setText("姓名：" + AppJsonUtil.getString(result, "ch_name"));

                desc = AppJsonUtil.getString(result, "desc");
                tvDesc.setText(desc);
                String star = AppJsonUtil.getString(result, "star");
                // star must be an integer string from 0 to 5, or parseInt or the array lookup
                // throws. For example, "4" selects imgv_rating_4 and shows "4分".
                imgvCommentCore.setImageResource(imgvs[Integer.parseInt(star)]);
                tvCommentInfo.setText(star + "分");
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
