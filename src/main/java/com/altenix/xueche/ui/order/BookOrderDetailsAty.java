/*
 * Shows one booking order: fetches its details using the y_id passed in the starting Intent, fills
 * the coach header and rating, and draws a four-step progress timeline from the order's status
 * code. requestData and the confirm-end tap both send requests through Yuyue or StuCenter, passing
 * this and a request code, and onSuccess branches on that code (0 for details, 1 for confirming
 * the end). bookDetails is the shared state set by the code-0 reply; the click handlers and
 * setStatus read it, so they depend on that reply having arrived. The menu opens the order
 * history, and the comment button opens CommentAty with request code 100.
 */
package com.altenix.xueche.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.BookDetails;
import com.altenix.xueche.http.StuCenter;
import com.altenix.xueche.http.Yuyue;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 预约
 */
public class BookOrderDetailsAty extends BaseToolbarAty {

    /**
     * Filled by the matching binder in bind and set back to null in unbind; each id must exist in
     * the inflated layout.
     */
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.view_3)
    View view3;
    @Bind(R.id.tv_course_end)
    TextView tvCourseEnd;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_coach_info)
    TextView tvCoachInfo;
    @Bind(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @Bind(R.id.imgv_comment_core)
    ImageView imgvCommentCore;
    @Bind(R.id.tv_comment_info)
    TextView tvCommentInfo;
    @Bind(R.id.linlery_comment)
    LinearLayout linleryComment;
    @Bind(R.id.tv_yuyue_num)
    TextView tvYuyueNum;
    @Bind(R.id.tv_link_coach)
    TextView tvLinkCoach;
    @Bind(R.id.imgv_1)
    ImageView imgv1;
    @Bind(R.id.tv_info_1)
    TextView tvInfo1;
    @Bind(R.id.imgv_2)
    ImageView imgv2;
    @Bind(R.id.tv_info_2)
    TextView tvInfo2;
    @Bind(R.id.imgv_3)
    ImageView imgv3;
    @Bind(R.id.tv_info_3)
    TextView tvInfo3;
    @Bind(R.id.view_4)
    View view4;
    @Bind(R.id.imgv_4)
    ImageView imgv4;
    @Bind(R.id.tv_confirm_end)
    TextView tvConfirmEnd;
    @Bind(R.id.linerlay_class_state)
    LinearLayout linerlayClassState;
    @Bind(R.id.fbtn_comment)
    FButton fbtnComment;

    /**
     * Created in initData and reused by requestData for the code-0 details request.
     */
    private Yuyue yuyue;
    /**
     * Indexed directly by the parsed star value, so valid stars are 0 to 5; e.g. star 4 shows
     * imgv_rating_4.
     */
    private int[] starImgs = {R.drawable.imgv_rating_0, R.drawable.imgv_rating_1,
            R.drawable.imgv_rating_2, R.drawable.imgv_rating_3,
            R.drawable.imgv_rating_4, R.drawable.imgv_rating_5};
    /**
     * Indexed directly by the status code, so index 0 is empty text and codes run 1 to 6; e.g.
     * code 5 shows 已结束, and a code above 6 or below 0 throws.
     */
    private String[] status = {"", "已预约", "已取消", "等待学员上课", "课程进行中", "已结束", "课程完成"};
    /**
     * Order id from the Intent extra y_id; getStringExtra gives null if the caller did not put it,
     * and the value goes unchanged to booktail.
     */
    private String y_id;
    /**
     * Null until the code-0 reply is parsed; replaced on each such reply and changed in place
     * after a code-1 reply.
     */
    private BookDetails bookDetails;

    @Override
    public int getLayoutId() {
        return R.layout.bool_order_details_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("预约订单");
        yuyue = new Yuyue();
        y_id = getIntent().getStringExtra("y_id");
    }

    @Override
    public void requestData() {
        // The loading state shows until the reply arrives in onSuccess with what 0.
        showLoadingContent();
        yuyue.booktail(y_id, this, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history_order, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the history list without finishing this screen, then the base class still handles
        // the item.
        if (item.getItemId() == R.id.menu_history_order) {
            startActivity(MineOrderAty.class, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_link_coach, R.id.tv_confirm_end, R.id.fbtn_comment})
    @Override
    public void onClick(View v) {
        // The base handler runs first for every tap, then the id switch picks this screen's
        // action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_link_coach:
                //打电话
                new AlertDialog.Builder(this).setTitle("提示").setMessage("你将给教练员拨打电话，是否确定拨出").setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_DIAL only opens the dialer with the coach's number filled
                                // in; the user still places the call, and this runs only after the
                                // dialog's confirm button.
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + bookDetails.getChtel()));
                                startActivity(intent);
                            }
                        }).show();

                break;
            // Acts only when the loaded status is exactly the string 5; any other status ignores
            // the tap.
            case R.id.tv_confirm_end:
                //点击课程完成
                if (bookDetails.getY_status().equals("5")) {
                    showLoadingDialog("");
                    // Request code 1 makes onSuccess mark the order complete locally instead of
                    // parsing a details reply.
                    new StuCenter().xqend(bookDetails.getY_id(),this,1);
                }
                break;
            case R.id.fbtn_comment:
                //跳转评价界面
                Bundle bd = new Bundle();
                bd.putString("ch_id", bookDetails.getCh_id());
                bd.putString("y_id", bookDetails.getY_id());
                // Request code 100 identifies this launch in the result; ch_id and y_id come from
                // the loaded details.
                startActivityForResult(CommentAty.class, bd, 100);
                break;
        }
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // what 0 is the details reply started by requestData.
        if (what == 0) {
            // Replaces the shared details; later taps and redraws read this object.
            bookDetails = AppJsonUtil.getObject(result, BookDetails.class);
            imgvHead.setImageURI(Uri.parse(bookDetails.getCh_img().getUrl()));
            tvName.setText("教练姓名：" + bookDetails.getCh_name());
            tvCoachInfo.setText(bookDetails.getT_item() + "    " + bookDetails.getTeach() + "    通过率：" + bookDetails.getPassrate());
            // star must be integer text from 0 to 5, since parseInt throws on anything else and
            // starImgs has six entries; e.g. 3 picks imgv_rating_3 and shows 3分.
            int star = Integer.parseInt(bookDetails.getStar());
            imgvCommentCore.setImageResource(starImgs[star]);
            tvCommentInfo.setText(star + "分");
            // Html.fromHtml colors only the count, e.g. b_num 12 gives 被预约12次 with 12 in dark
            // gray.
            tvYuyueNum.setText(Html.fromHtml("被预约<font color=\"#3F3F3F\">" + bookDetails.getB_num() + "</font>次"));

            setStatus();
        } else if (what == 1) {
            // The reply body is not read; the status is set to 6 locally so the timeline redraws
            // as complete without another details request.
            bookDetails.setY_status("6");
            setStatus();
        }
        // The base handler runs after either branch and also for any other request code, which
        // this class otherwise ignores.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Draws the status label and the four-step progress timeline from y_status: each reached step
     * gets a blue circle and its timestamp, and unreached steps stay gray. Codes other than 1 and
     * 3 to 6, such as 2, leave the timeline as it is.
     */
    private void setStatus() {
        // parseInt throws if the status text is not a number.
        int y_status = Integer.parseInt(bookDetails.getY_status());
        tvStatus.setText(status[y_status]);
        // Every branch sets all four circles and all four connectors; only the status 6 branch
        // changes visibility, and no branch undoes it.
        if (y_status == 1) {//已预约
            imgv1.setImageResource(R.drawable.imgv_quan_gray);
            imgv2.setImageResource(R.drawable.imgv_quan_gray);
            imgv3.setImageResource(R.drawable.imgv_quan_gray);
            imgv4.setImageResource(R.drawable.imgv_quan_gray);

            view1.setBackgroundResource(R.color.shen_gray);
            view2.setBackgroundResource(R.color.shen_gray);
            view3.setBackgroundResource(R.color.shen_gray);
            view4.setBackgroundResource(R.color.shen_gray);

            tvInfo1.setText("教练确认学员要来上课");
            tvInfo1.setTextColor(getResources().getColor(R.color.shen_gray));
            tvInfo2.setText("教练确认课堂开始");
            tvInfo2.setTextColor(getResources().getColor(R.color.shen_gray));
            tvInfo3.setText("教练确认课堂结束");
            tvInfo3.setTextColor(getResources().getColor(R.color.shen_gray));
            tvConfirmEnd.setTextColor(getResources().getColor(R.color.shen_gray));
            tvConfirmEnd.setBackgroundResource(R.drawable.shape_whitle_gray_3);
        } else if (y_status == 3) {//等待学员上课
            imgv1.setImageResource(R.drawable.imgv_quan_blue);
            imgv2.setImageResource(R.drawable.imgv_quan_gray);
            imgv3.setImageResource(R.drawable.imgv_quan_gray);
            imgv4.setImageResource(R.drawable.imgv_quan_gray);

            view1.setBackgroundResource(R.color.shen_gray);
            view2.setBackgroundResource(R.color.shen_gray);
            view3.setBackgroundResource(R.color.shen_gray);
            view4.setBackgroundResource(R.color.shen_gray);

            tvInfo1.setText(bookDetails.getQcome() + "    教练确认学员要来上课");
            tvInfo2.setText("教练确认课堂开始");
            tvInfo2.setTextColor(getResources().getColor(R.color.shen_gray));
            tvInfo3.setText("教练确认课堂结束");
            tvInfo3.setTextColor(getResources().getColor(R.color.shen_gray));
            tvConfirmEnd.setTextColor(getResources().getColor(R.color.shen_gray));
            tvConfirmEnd.setBackgroundResource(R.drawable.shape_whitle_gray_3);
        } else if (y_status == 4) {//进行中
            imgv1.setImageResource(R.drawable.imgv_quan_blue);
            imgv2.setImageResource(R.drawable.imgv_quan_blue);
            imgv3.setImageResource(R.drawable.imgv_quan_gray);
            imgv4.setImageResource(R.drawable.imgv_quan_gray);

            view1.setBackgroundResource(R.color.bg_blue);
            view2.setBackgroundResource(R.color.shen_gray);
            view3.setBackgroundResource(R.color.shen_gray);
            view4.setBackgroundResource(R.color.shen_gray);

            tvInfo1.setText(bookDetails.getQcome() + "    教练确认学员要来上课");
            tvInfo2.setText(bookDetails.getQstart() + "    教练确认课堂开始");
            tvInfo2.setTextColor(getResources().getColor(R.color.black_gray));
            tvInfo3.setText("教练确认课堂结束");
            tvInfo3.setTextColor(getResources().getColor(R.color.shen_gray));
            tvConfirmEnd.setTextColor(getResources().getColor(R.color.shen_gray));
            tvConfirmEnd.setBackgroundResource(R.drawable.shape_whitle_gray_3);
        } else if (y_status == 5) {//已结束
            imgv1.setImageResource(R.drawable.imgv_quan_blue);
            imgv2.setImageResource(R.drawable.imgv_quan_blue);
            imgv3.setImageResource(R.drawable.imgv_quan_blue);
            imgv4.setImageResource(R.drawable.imgv_quan_gray);

            view1.setBackgroundResource(R.color.bg_blue);
            view2.setBackgroundResource(R.color.bg_blue);
            view3.setBackgroundResource(R.color.bg_blue);
            view4.setBackgroundResource(R.color.bg_blue);

            tvInfo1.setText(bookDetails.getQcome() + "    教练确认学员要来上课");
            tvInfo2.setText(bookDetails.getQstart() + "    教练确认课堂开始");
            tvInfo2.setTextColor(getResources().getColor(R.color.black_gray));
            tvInfo3.setText(bookDetails.getQend() + "    教练确认课堂结束");
            tvInfo3.setTextColor(getResources().getColor(R.color.black_gray));
            tvConfirmEnd.setTextColor(getResources().getColor(R.color.shen_gray));
            tvConfirmEnd.setBackgroundResource(R.drawable.shape_whitle_gray_3);

        } else if (y_status == 6) {//课程完成
            imgv1.setImageResource(R.drawable.imgv_quan_blue);
            imgv2.setImageResource(R.drawable.imgv_quan_blue);
            imgv3.setImageResource(R.drawable.imgv_quan_blue);
            imgv4.setImageResource(R.drawable.imgv_quan_blue);

            view1.setBackgroundResource(R.color.bg_blue);
            view2.setBackgroundResource(R.color.bg_blue);
            view3.setBackgroundResource(R.color.bg_blue);
            view4.setBackgroundResource(R.color.bg_blue);

            tvInfo1.setText(bookDetails.getQcome() + "    教练确认学员要来上课");
            tvInfo2.setText(bookDetails.getQstart() + "    教练确认课堂开始");
            tvInfo2.setTextColor(getResources().getColor(R.color.black_gray));
            tvInfo3.setText(bookDetails.getQend() + "    教练确认课堂结束");
            tvInfo3.setTextColor(getResources().getColor(R.color.black_gray));
            // Hides the confirm button and shows the finished label in its place.
            tvConfirmEnd.setVisibility(View.GONE);
            tvCourseEnd.setVisibility(View.VISIBLE);

        }
    }

}
