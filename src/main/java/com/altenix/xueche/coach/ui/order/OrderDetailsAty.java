/*
 * Shows one booking to the coach and moves it through the coach's three steps: confirm the student
 * is coming, start the class, end the class. initData reads the booking id and creates the
 * ChCenter client. requestData fetches the details with request code 0, and onSuccess fills the
 * header views and calls setStatus to draw the timeline. Each step button opens a confirm dialog
 * whose yes sends that step's request with code 1, 2 or 3. The matching onSuccess branch then
 * updates coachBookDetails in place and redraws without a fresh fetch.
 */
package com.altenix.xueche.coach.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;
import com.altenix.xueche.coach.bean.CoachBookDetails;
import com.altenix.xueche.http.ChCenter;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailsAty extends BaseToolbarAty {

    @Bind(R.id.tv_book_time)
    TextView tvBookTime;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_stu_name)
    TextView tvStuName;
    @Bind(R.id.tv_stu_class)
    TextView tvStuClass;
    @Bind(R.id.linerly_1)
    LinearLayout linerly1;
    @Bind(R.id.tv_stu_type)
    TextView tvStuType;
    @Bind(R.id.tv_stu_catname)
    TextView tvStuCatname;
    @Bind(R.id.linerly_2)
    LinearLayout linerly2;
    @Bind(R.id.tv_link_phone)
    TextView tvLinkPhone;
    @Bind(R.id.imgv_1)
    ImageView imgv1;
    @Bind(R.id.tv_info_time1)
    TextView tvInfoTime1;
    @Bind(R.id.tv_confirm_come)
    TextView tvConfirmCome;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.imgv_2)
    ImageView imgv2;
    @Bind(R.id.tv_info_time2)
    TextView tvInfoTime2;
    @Bind(R.id.tv_confirm_start)
    TextView tvConfirmStart;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.imgv_3)
    ImageView imgv3;
    @Bind(R.id.tv_info_time3)
    TextView tvInfoTime3;
    @Bind(R.id.tv_confirm_end)
    TextView tvConfirmEnd;
    @Bind(R.id.view_3)
    View view3;
    @Bind(R.id.imgv_4)
    ImageView imgv4;
    @Bind(R.id.tv_info_time4)
    TextView tvInfoTime4;
    @Bind(R.id.linerlay_class_state)
    LinearLayout linerlayClassState;
    /**
     * Set from the code 0 response and then changed in place by the step responses. The dial
     * action, the confirm dialog and setStatus all read it, so each of them depends on the detail
     * load having finished.
     */
    private CoachBookDetails coachBookDetails;
    /**
     * Created in initData and used by requestData and by the confirm dialog, so initData has to
     * run before any request goes out.
     */
    private ChCenter chCenter;
    /**
     * Booking id taken from the intent extra "y_id". Only the detail request uses it; step
     * requests take the id from coachBookDetails.
     */
    private String y_id;

    // 1：待确认，2：取消，3：预约成功，4：课程开始，5：课程结束，6：学员确认课程结束
    private String[] status = {"", "教练待确认", "预约已取消", "待上课", "课程进行中", "学员待确认", "课程结束"};

    @Override
    public int getLayoutId() {
        return R.layout.order_details_aty;
    }

    /**
     * Sets only the title, the booking id and the request client. The views are filled later, when
     * the detail response arrives.
     */
    @Override
    public void initData() {
        mToolbar.setTitle("订单详情");
        y_id = getIntent().getStringExtra("y_id");
        chCenter = new ChCenter();

    }

    /**
     * Once the window has focus, view heights are measured, so each timeline label and button is
     * moved vertically to sit centred on its dot. The offset is half the height difference: with a
     * 60 px label and a 20 px dot, the label's top goes 20 px above the dot's top, and both
     * centres then sit 10 px below the dot's top. Row 1 heights are used for every row, so all
     * dots, labels and buttons of a kind must share a height. The new Y is worked out from the
     * dot's position each time, so regaining focus gives the same result.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            int textheight = tvInfoTime1.getHeight();
            int imgvheight = imgv1.getHeight();
            int btnheight = tvConfirmStart.getHeight();
            tvInfoTime1.setY(imgv1.getY() - (textheight - imgvheight) / 2);
            tvInfoTime2.setY(imgv2.getY() - (textheight - imgvheight) / 2);
            tvInfoTime3.setY(imgv3.getY() - (textheight - imgvheight) / 2);
            tvInfoTime4.setY(imgv4.getY() - (textheight - imgvheight) / 2);

            // Only three buttons exist, one for each step row, so row 4 has a label but no button
            // to move.
            tvConfirmCome.setY(imgv1.getY() - (btnheight - imgvheight) / 2);
            tvConfirmStart.setY(imgv2.getY() - (btnheight - imgvheight) / 2);
            tvConfirmEnd.setY(imgv3.getY() - (btnheight - imgvheight) / 2);
        }
    }


    /**
     * Shows the loading state and requests the booking details. The 0 passed here is the request
     * code that onSuccess uses to pick the detail branch.
     */
    @Override
    public void requestData() {
        showLoadingContent();
        chCenter.booktail(y_id, this, 0);
    }

    /**
     * One handler serves all four clickable views. The base handler runs first, then the view id
     * picks the action. The three step buttons pass 1, 2 or 3, and that number chooses both the
     * dialog question and the request code.
     */
    @Override
    @OnClick({R.id.tv_link_phone, R.id.tv_confirm_come, R.id.tv_confirm_start, R.id.tv_confirm_end})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm_come://确定要来
                initConfirmDialog(1);
                break;
            case R.id.tv_confirm_start://开始上课
                initConfirmDialog(2);

                break;
            case R.id.tv_confirm_end://课程结束
                initConfirmDialog(3);
                break;
            case R.id.tv_link_phone://拨打学员电话
                // ACTION_DIAL opens the dialer with the student's number already filled in but
                // does not place the call. The number is read from the loaded booking only when OK
                // is tapped.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("是否要拨出电话联系学员？")
                        .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + coachBookDetails.getRecv_tel()));
                        startActivity(intent);

                    }
                }).show();
                break;
        }
    }

    /**
     * Builds a dialog from a custom layout whose own no and yes views handle both answers. type
     * chooses the question and, on yes, which step request is sent; the same number is passed as
     * the request code, so the response reaches the matching onSuccess branch. A type outside 1 to
     * 3 sets no question and sends nothing on yes. type is final so the listener can read it.
     */
    private void initConfirmDialog(final int type) {
        final NiftyDialogBuilder confirmDialog = new NiftyDialogBuilder(OrderDetailsAty.this);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_course_layout, null);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_no://关闭
                        confirmDialog.dismiss();
                        break;
                    case R.id.tv_yes://确定
                        // The loading dialog is shown before the request is sent, and the confirm
                        // dialog closes right after sending, without waiting for the response.
                        showLoadingDialog("");
                        switch (type) {
                            case 1:
                                // Each step request takes the booking id from the loaded details
                                // and the coach id from UserManger.
                                chCenter.qcome(coachBookDetails.getY_id(), UserManger.getCh_id(), OrderDetailsAty.this, 1);
                                break;
                            case 2:
                                chCenter.qstart(coachBookDetails.getY_id(), UserManger.getCh_id(), OrderDetailsAty.this, 2);
                                break;
                            case 3:
                                chCenter.qend(coachBookDetails.getY_id(), UserManger.getCh_id(), OrderDetailsAty.this, 3);
                                break;
                        }
                        confirmDialog.dismiss();

                        break;
                }
            }
        };
        TextView tvTitile = (TextView) layout.findViewById(R.id.tv_titile);
        tvTitile.setText("课程确认");
        TextView tvContent = (TextView) layout.findViewById(R.id.tv_content);
        switch (type) {
            case 1:
                tvContent.setText("学员是否要来上课？");
                break;
            case 2:
                tvContent.setText("确认课程是否开始？");
                break;
            case 3:
                tvContent.setText("确认课程是否结束？");
                break;
        }
        layout.findViewById(R.id.tv_no).setOnClickListener(clickListener);
        layout.findViewById(R.id.tv_yes).setOnClickListener(clickListener);
        confirmDialog.setND_NoBtn(true);
        confirmDialog.setND_NoTitle(true);
        // The inflated layout is attached after the two flags are set and then shown; its tv_no
        // and tv_yes carry the listener set above.
        confirmDialog.setND_AddCustomView(layout);
        confirmDialog.show();
    }


    /**
     * whatUrl is the request code: 0 for the detail load, 1 to 3 for the steps sent from the
     * confirm dialog. The base onSuccess runs only after this screen has updated its views.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int whatUrl) {
        if (whatUrl == 0) {// 订单详情
            coachBookDetails = AppJsonUtil.getObject(result, CoachBookDetails.class);
            // A y_type of "2" shows a start~end range and the field-training label. Any other
            // value shows the time slot and the road-training label.
            if (coachBookDetails.getY_type().equals("2")) {//2 场训
                tvBookTime.setText(coachBookDetails.getY_start_time() + "~" + coachBookDetails.getY_end_time());
            } else {
                tvBookTime.setText(coachBookDetails.getY_timeslot());
            }
            imgvHead.setImageURI(Uri.parse(coachBookDetails.getU_portrait().getUrl()));
            tvStuName.setText("学员姓名：" + coachBookDetails.getRecv_name());
            tvStuClass.setText("班级类型：" + coachBookDetails.getG_tra_moshi());
            if (coachBookDetails.getY_type().equals("2")) {//2 场训
                tvStuType.setText("预约类型：" + "场训");
            } else {
                tvStuType.setText("预约类型：" + "路训");
            }
            tvStuCatname.setText("驾考类型：" + coachBookDetails.getCat_name());
            tvLinkPhone.setText("联系电话：" + coachBookDetails.getRecv_tel());

            // The timeline is drawn last, so the status label and buttons match the status just
            // parsed.
            setStatus();


        } else if (whatUrl == 1) {
            // Each step response sets the status that step leads to (come gives 3, start gives 4,
            // end gives 5). It stores the server's show_data as that step's time, which setStatus
            // then shows in the step's row.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            coachBookDetails.setY_status("3");
            coachBookDetails.setQcome(AppJsonUtil.getResultInfo(result).getShow_data());
            setStatus();
        } else if (whatUrl == 2) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            coachBookDetails.setY_status("4");
            coachBookDetails.setQstart(AppJsonUtil.getResultInfo(result).getShow_data());

            setStatus();
        } else if (whatUrl == 3) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            coachBookDetails.setY_status("5");
            coachBookDetails.setQend(AppJsonUtil.getResultInfo(result).getShow_data());
            setStatus();
        }
        super.onSuccess(result, call, response, whatUrl);
    }


    /**
     * Redraws the timeline from y_status. Dots and connectors turn blue up to the step reached.
     * Exactly one confirm button is enabled: the next step (come at 1, start at 3, end at 4). None
     * is enabled at 5 or 6. Every branch except status 2 sets all of these views, so moving
     * between states leaves nothing stale. A status outside 1 to 6 leaves the timeline unchanged.
     * The status label is set here too, on the load and after each step.
     */
    private void setStatus() {
        // y_status must be a numeric string. It both indexes the status labels and selects the
        // branch below.
        int state = Integer.parseInt(coachBookDetails.getY_status());
        tvStatus.setText(status[state]);
        // At 1 nothing is confirmed yet: only the first dot is blue, no step times are shown, and
        // the come button alone is live, styled with shape_whitle_blue_5, the style each state
        // gives its one live button.
        if (state == 1) {//待确认
            imgv1.setImageResource(R.drawable.imgv_quan_blue);
            imgv2.setImageResource(R.drawable.imgv_quan_gray);
            imgv3.setImageResource(R.drawable.imgv_quan_gray);
            imgv4.setImageResource(R.drawable.imgv_quan_gray);
            view1.setBackgroundResource(R.color.border_gray);
            view2.setBackgroundResource(R.color.border_gray);
            view3.setBackgroundResource(R.color.border_gray);
            tvInfoTime1.setText("");

            tvInfoTime2.setText("");
            tvInfoTime3.setText("");
            tvInfoTime4.setText("等待学员确认课程结束");
            tvInfoTime4.setTextColor(getResources().getColor(R.color.hint_gray));

            tvConfirmCome.setBackgroundResource(R.drawable.shape_whitle_blue_5);
            tvConfirmCome.setTextColor(getResources().getColor(R.color.text_blue));
            tvConfirmCome.setText("请电话确认学员要来");
            tvConfirmCome.setEnabled(true);

            tvConfirmStart.setTextColor(getResources().getColor(R.color.text_shen_gray));
            tvConfirmStart.setBackgroundResource(R.drawable.shape_gray_round_5);
            tvConfirmStart.setText("点击确认课程开始");
            tvConfirmStart.setEnabled(false);


            tvConfirmEnd.setTextColor(getResources().getColor(R.color.text_shen_gray));
            tvConfirmEnd.setBackgroundResource(R.drawable.shape_gray_round_5);
            tvConfirmEnd.setText("点击确认课程结束");
            tvConfirmEnd.setEnabled(false);
        } else if (state == 2) {//取消

            // A cancelled booking only hides the timeline block. No branch here makes it visible
            // again, and the other views keep whatever they held before.
            linerlayClassState.setVisibility(View.GONE);

        } else if (state == 3) {//预约成功
            imgv1.setImageResource(R.drawable.imgv_quan_blue);
            imgv2.setImageResource(R.drawable.imgv_quan_blue);
            imgv3.setImageResource(R.drawable.imgv_quan_gray);
            imgv4.setImageResource(R.drawable.imgv_quan_gray);
            view1.setBackgroundResource(R.color.bg_blue);
            view2.setBackgroundResource(R.color.border_gray);
            view3.setBackgroundResource(R.color.border_gray);
            // Each step time is shown without its last three characters, so 09:30:00 is shown as
            // 09:30. The stored value must therefore be at least three characters long.
            tvInfoTime1.setText(coachBookDetails.getQcome().substring(0, coachBookDetails.getQcome().length() - 3));

            tvInfoTime2.setText("");
            tvInfoTime3.setText("");
            tvInfoTime4.setText("等待学员确认课程结束");
            tvInfoTime4.setTextColor(getResources().getColor(R.color.hint_gray));

            tvConfirmCome.setBackgroundResource(R.drawable.shape_blue_round_5);
            tvConfirmCome.setTextColor(getResources().getColor(R.color.white));
            tvConfirmCome.setText("已确认学员要来");
            tvConfirmCome.setEnabled(false);

            tvConfirmStart.setTextColor(getResources().getColor(R.color.text_blue));
            tvConfirmStart.setBackgroundResource(R.drawable.shape_whitle_blue_5);
            tvConfirmStart.setText("点击确认课程开始");
            tvConfirmStart.setEnabled(true);

            tvConfirmEnd.setTextColor(getResources().getColor(R.color.text_shen_gray));
            tvConfirmEnd.setBackgroundResource(R.drawable.shape_gray_round_5);
            tvConfirmEnd.setText("点击确认课程结束");
            tvConfirmEnd.setEnabled(false);
        } else if (state == 4) {//课程开始
            imgv1.setImageResource(R.drawable.imgv_quan_blue);
            imgv2.setImageResource(R.drawable.imgv_quan_blue);
            imgv3.setImageResource(R.drawable.imgv_quan_blue);
            imgv4.setImageResource(R.drawable.imgv_quan_gray);
            view1.setBackgroundResource(R.color.bg_blue);
            view2.setBackgroundResource(R.color.bg_blue);
            view3.setBackgroundResource(R.color.border_gray);
            tvInfoTime1.setText(coachBookDetails.getQcome().substring(0, coachBookDetails.getQcome().length() - 3));
            tvInfoTime2.setText(coachBookDetails.getQstart().substring(0, coachBookDetails.getQstart().length() - 3));
            tvInfoTime3.setText("");
            tvInfoTime4.setText("等待学员确认课程结束");
            tvInfoTime4.setTextColor(getResources().getColor(R.color.hint_gray));

            tvConfirmCome.setTextColor(getResources().getColor(R.color.white));
            tvConfirmCome.setBackgroundResource(R.drawable.shape_blue_round_5);
            tvConfirmCome.setText("已确认学员要来");
            tvConfirmCome.setEnabled(false);

            tvConfirmStart.setTextColor(getResources().getColor(R.color.white));
            tvConfirmStart.setBackgroundResource(R.drawable.shape_blue_round_5);
            tvConfirmStart.setText("课程开始");
            tvConfirmStart.setEnabled(false);

            tvConfirmEnd.setTextColor(getResources().getColor(R.color.text_blue));
            tvConfirmEnd.setBackgroundResource(R.drawable.shape_whitle_blue_5);
            tvConfirmEnd.setText("点击确认课程结束");
            tvConfirmEnd.setEnabled(true);

        } else if (state == 5) {//课程结束，待学员确认
            // At 5 all three connectors are blue but dot 4 stays gray, because that dot only turns
            // blue once the student confirms at 6.
            imgv1.setImageResource(R.drawable.imgv_quan_blue);
            imgv2.setImageResource(R.drawable.imgv_quan_blue);
            imgv3.setImageResource(R.drawable.imgv_quan_blue);
            imgv4.setImageResource(R.drawable.imgv_quan_gray);
            view1.setBackgroundResource(R.color.bg_blue);
            view2.setBackgroundResource(R.color.bg_blue);
            view3.setBackgroundResource(R.color.bg_blue);
            tvInfoTime1.setText(coachBookDetails.getQcome().substring(0, coachBookDetails.getQcome().length() - 3));
            tvInfoTime2.setText(coachBookDetails.getQstart().substring(0, coachBookDetails.getQstart().length() - 3));
            tvInfoTime3.setText(coachBookDetails.getQend().substring(0, coachBookDetails.getQend().length() - 3));
            tvInfoTime4.setText("等待学员确认课程结束");
            tvInfoTime4.setTextColor(getResources().getColor(R.color.hint_gray));

            tvConfirmCome.setTextColor(getResources().getColor(R.color.white));
            tvConfirmCome.setBackgroundResource(R.drawable.shape_blue_round_5);
            tvConfirmCome.setText("已确认学员要来");
            tvConfirmCome.setEnabled(false);

            tvConfirmStart.setTextColor(getResources().getColor(R.color.white));
            tvConfirmStart.setBackgroundResource(R.drawable.shape_blue_round_5);
            tvConfirmStart.setText("课程开始");
            tvConfirmStart.setEnabled(false);

            tvConfirmEnd.setTextColor(getResources().getColor(R.color.white));
            tvConfirmEnd.setBackgroundResource(R.drawable.shape_blue_round_5);
            tvConfirmEnd.setText("课程结束");
            tvConfirmEnd.setEnabled(false);

        } else if (state == 6) {//课程结束
            imgv1.setImageResource(R.drawable.imgv_quan_blue);
            imgv2.setImageResource(R.drawable.imgv_quan_blue);
            imgv3.setImageResource(R.drawable.imgv_quan_blue);
            imgv4.setImageResource(R.drawable.imgv_quan_blue);
            view1.setBackgroundResource(R.color.bg_blue);
            view2.setBackgroundResource(R.color.bg_blue);
            view3.setBackgroundResource(R.color.bg_blue);
            tvInfoTime1.setText(coachBookDetails.getQcome().substring(0, coachBookDetails.getQcome().length() - 3));
            tvInfoTime2.setText(coachBookDetails.getQstart().substring(0, coachBookDetails.getQstart().length() - 3));
            tvInfoTime3.setText(coachBookDetails.getQend().substring(0, coachBookDetails.getQend().length() - 3));
            // Row 4 is the only row whose label changes colour: hint gray in states 1, 3, 4 and 5,
            // and black once the student has confirmed.
            tvInfoTime4.setText("学员已确认课程完成");
            tvInfoTime4.setTextColor(getResources().getColor(R.color.text_black));


            tvConfirmCome.setTextColor(getResources().getColor(R.color.white));
            tvConfirmCome.setBackgroundResource(R.drawable.shape_blue_round_5);
            tvConfirmCome.setText("已确认学员要来");
            tvConfirmCome.setEnabled(false);

            tvConfirmStart.setTextColor(getResources().getColor(R.color.white));
            tvConfirmStart.setBackgroundResource(R.drawable.shape_blue_round_5);
            tvConfirmStart.setText("课程开始");
            tvConfirmStart.setEnabled(false);

            tvConfirmEnd.setTextColor(getResources().getColor(R.color.white));
            tvConfirmEnd.setBackgroundResource(R.drawable.shape_blue_round_5);
            tvConfirmEnd.setText("课程结束");
            tvConfirmEnd.setEnabled(false);
        }

    }

}
