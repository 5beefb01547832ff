/*
 * Shows an order summary fetched by its serial number and, on confirm, saves the order remark and
 * moves on to payment. initData reads the serial from the intent extra "sn", and requestData
 * fetches the order with request code 0. That reply fills the views and keeps the parsed order in
 * sureOrderInfo. Tapping confirm sends the order id and remark with code 1, and that reply opens
 * PayOrderAty with the serial, id and total price. Both requests report to this activity's
 * onSuccess, which tells them apart by the code.
 */
package com.altenix.xueche.ui.index;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.SureOrderInfo;
import com.altenix.xueche.http.Yuyue;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

public class ConfirmOrderAty extends BaseToolbarAty {
    /**
     * Order serial from the launching intent; it is passed to the fetch and forwarded to the
     * payment screen.
     */
    private String y_sn;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_student_info1)
    TextView tvStudentInfo1;
    @Bind(R.id.tv_student_info2)
    TextView tvStudentInfo2;
    @Bind(R.id.tv_student_info3)
    TextView tvStudentInfo3;
    @Bind(R.id.tv_student_info4)
    TextView tvStudentInfo4;
    @Bind(R.id.tv_book_changdi)
    TextView tvBookChangdi;
    @Bind(R.id.tv_book_type)
    TextView tvBookType;
    @Bind(R.id.tv_jiakao_type)
    TextView tvJiakaoType;
    @Bind(R.id.tv_banji_type)
    TextView tvBanjiType;
    @Bind(R.id.tv_yuyue_time)
    TextView tvYuyueTime;
    @Bind(R.id.tv_yueyue_jiaolian)
    TextView tvYueyueJiaolian;
    @Bind(R.id.tv_moneydetail)
    TextView tvMoneydetail;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.edit_remark)
    EditText editRemark;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_beizhu)
    TextView tvBeizhu;
    private String y_mes;
    /**
     * Set only by the code 0 reply. The confirm click and the code 1 reply both read its id, so
     * they depend on that reply having arrived first.
     */
    private SureOrderInfo sureOrderInfo;
    private Yuyue yuyue;

    @Override
    public int getLayoutId() {
        return R.layout.confrim_order_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("确认订单");
        y_sn = getIntent().getStringExtra("sn");
        yuyue = new Yuyue();
        // Html.fromHtml turns the br tags into line breaks and colours the one-hour span, giving
        // the cancellation note its formatting.
        tvBeizhu.setText(Html.fromHtml("备注:<br>1）课程开始前<font color=\"#FF713F\">1小时</font>内取消订单将产生违约金<br>2）失约学员，将扣除40%预约费用"));
    }

    @Override
    public void requestData() {
        showLoadingContent();
        yuyue.sureOrderBfPay(y_sn, this, 0);
    }

    @Override
    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The remark is sent as typed; an empty box sends an empty string.
                String remark = editRemark.getText().toString();
                showLoadingDialog("");
                yuyue.saveMesToCh(sureOrderInfo.getY_id(), remark, this, 1);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            sureOrderInfo = AppJsonUtil.getObject(result, SureOrderInfo.class);
            // The avatar comes from the logged-in user's stored profile, not from the order reply.
            imgvHead.setImageURI(Uri.parse(UserManger.getUserInfo().getU_portrait().getUrl()));
            tvStudentInfo1.setText("学员姓名：" + sureOrderInfo.getRecv_name());
            tvStudentInfo2.setText("班级类型：" + sureOrderInfo.getG_tra_moshi());
            tvStudentInfo3.setText("考试类型：" + sureOrderInfo.getCat_name());
            tvStudentInfo4.setText("身份证号：" + sureOrderInfo.getRecv_idcard());
            tvBookChangdi.setText(sureOrderInfo.getBh());
            tvJiakaoType.setText(sureOrderInfo.getCat_name());
            tvBanjiType.setText(sureOrderInfo.getG_tra_moshi());
            // Type "2" shows a time range: start 08:00 and end 10:00 give the date, four spaces,
            // then 08:00~10:00. Any other type value is treated as road training and shows the
            // single timeslot string instead.
            if (sureOrderInfo.getY_type().equals("2")) {//场训
                tvBookType.setText("场训");
                tvYuyueTime.setText(sureOrderInfo.getY_date() + "    " + sureOrderInfo.getY_start_time() + "~" + sureOrderInfo.getY_end_time());
            } else {//路训
                tvBookType.setText("路训");
                tvYuyueTime.setText(sureOrderInfo.getY_date() + "    " + sureOrderInfo.getY_timeslot());
            }
            tvYueyueJiaolian.setText(sureOrderInfo.getCh_name());//预约教练
            tvMoneydetail.setText(sureOrderInfo.getMoneydetail());//费用明细
            // The same total price string feeds both labels, so "120" shows as 120元 here and ¥120
            // in the pay bar.
            tvTotalPrice.setText(sureOrderInfo.getTotal_price() + "元");//合计
            tvPayMoney.setText("¥" + sureOrderInfo.getTotal_price());
        } else if (what == 1) {
            // The payment screen receives the serial, id and price as strings under the keys y_sn,
            // y_id and price.
            Bundle bundle = new Bundle();
            bundle.putString("y_sn", y_sn);
            bundle.putString("y_id", sureOrderInfo.getY_id());
            bundle.putString("price", sureOrderInfo.getTotal_price());
            startActivity(PayOrderAty.class, bundle);
        }

        // The base handler runs after this class's own handling, for either request code.
        super.onSuccess(result, call, response, what);
    }
}
