/*
 * Shows the order price passed in the intent and, on confirm, opens a web payment page for the
 * order. When the activity resumes after that page, it asks the server for the order's payment
 * status. A show_data of "1" counts as paid: it posts a "yuyue_success" event, closes the
 * booking-flow activities and finishes; any other value shows a failure toast. isTheedPay links
 * the two steps, so the status is checked only after the payment page has been opened.
 */
package com.altenix.xueche.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppManger;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.EventBean;
import com.altenix.xueche.http.Yuyue;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：订单支付
 */
public class PayOrderAty extends BaseToolbarAty {
    @Bind(R.id.imgv_yl)
    ImageView imgvYl;
    @Bind(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    /**
     * Selects the payment method in topay; only 1, the web payment page, is handled.
     */
    int type = 1;
    private String y_id;
    private String price;
    /**
     * Set when the payment page is opened and cleared when the status reply arrives, so each
     * onResume in between triggers a status check.
     */
    private boolean isTheedPay;

    @Override
    public int getLayoutId() {
        return R.layout.pay_order_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("用户结算");
        // The order id and price come from the intent as strings and are shown unchanged.
        y_id = getIntent().getStringExtra("y_id");
        price = getIntent().getStringExtra("price");
        tvPrice.setText("¥ " + price + "元");
        tvPayPrice.setText("合计：" + price + "元");

    }


    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从支付页面返回后查询订单支付状态
        if (isTheedPay) {
            showLoadingDialog("");
            new Yuyue().checkBookOrderStatus(y_id, this, 0);
        }
    }

    @OnClick({R.id.tv_confirm_pay})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_confirm_pay:
                topay();
                break;
        }
    }

    private void topay() {
        switch (type) {
            case 1:
                // The flag is set before the payment page starts, so the onResume on return runs
                // the status check.
                isTheedPay = true;
                String url = "https://www.school-portal.example/index.php/Home/Yuyue/ylQuickPayForApp/y_id/"
                        + y_id;
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                startActivity(YinlianPayAty.class, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // Clearing the flag first means a later resume does not check again, whatever the
            // result.
            isTheedPay = false;
            if (AppJsonUtil.getResultInfo(result).getShow_data().equals("1")) {
                showToast("支付成功");
                EventBean eventBean = new EventBean();
                eventBean.setFromName("yuyue_success");
                EventBus.getDefault().post(eventBean);
                // Closes the earlier booking screens so that finishing this one does not return to
                // them.
                AppManger.getInstance().killActivity(ConfirmOrderAty.class);
                AppManger.getInstance().killActivity(YuyueStudyAty.class);
                AppManger.getInstance().killActivity(YuyueFillInfoAty.class);
                finish();
            } else {
                showToast("支付失败");
            }
        }
        super.onSuccess(result, call, response, what);
    }

}
