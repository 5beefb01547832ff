/*
 * Lists a coach's booked lessons for one of seven days chosen with radio buttons, with
 * pull-to-refresh. The first request (code 0, no date) returns both the order list and a seven-day
 * calendar; that reply fills days, labels the buttons and sets s_date to the first day. Each later
 * request (code 1) sends s_date, whether from a button change, a pull refresh or the fragment
 * becoming visible, and its reply replaces the list. Row callbacks open a dial prompt or the order
 * details screen, as in the history screen.
 */
package com.altenix.xueche.coach.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.AdapterCallback;
import com.altenix.xueche.R;
import com.altenix.xueche.adapter.ChooseCoachPageInfo;
import com.altenix.xueche.coach.adapter.OrderAdapter;
import com.altenix.xueche.coach.bean.CoachOrderInfo;
import com.altenix.xueche.http.ChCenter;
import com.altenix.xueche.ui.BaseFgt;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.PtrInitHelper;
import com.altenix.xueche.utils.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrderFgt extends BaseFgt implements PtrHandler, AdapterCallback {


    @Bind(R.id.radio_date_1)
    RadioButton radioDate1;
    @Bind(R.id.radio_date_2)
    RadioButton radioDate2;
    @Bind(R.id.radio_date_3)
    RadioButton radioDate3;
    @Bind(R.id.radio_date_4)
    RadioButton radioDate4;
    @Bind(R.id.radio_date_5)
    RadioButton radioDate5;
    @Bind(R.id.radio_date_6)
    RadioButton radioDate6;
    @Bind(R.id.radio_date_7)
    RadioButton radioDate7;
    @Bind(R.id.radiogroup_times)
    RadioGroup radiogroupTimes;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;

    private ChCenter chCenter;
    /**
     * True from the start of a pull refresh until a code-1 reply or any failure arrives; a code-0
     * reply leaves it unchanged.
     */
    private boolean isReshing;
    /**
     * The seven buttons in day order, so entry i is labelled from days.get(i).
     */
    private List<RadioButton> radioButtons;
    /**
     * Seven-day calendar from the code-0 reply; it stays empty until that reply arrives.
     */
    private List<ChooseCoachPageInfo.SevenDaysBean> days;
    private List<CoachOrderInfo> list;
    private OrderAdapter adapter;
    /**
     * Date sent with code-1 requests; it stays an empty string until the first code-0 reply sets
     * it to day 0.
     */
    private String s_date = "";
    private CoachOrderInfo item;


    @Override
    public int getLayoutId() {
        return R.layout.coach_order_fgt;
    }

    @Override
    public void initData() {
        chCenter = new ChCenter();
        PtrInitHelper.initPtr(getContext(), ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(false);
        // This screen does not page: the footer is marked as having no more data and no load-more
        // handler is set.
        loadMoreListViewContainer.loadMoreFinish(false, false);
        days = new ArrayList<>();
        list = new ArrayList<>();
        radioButtons = new ArrayList<>();

        radioButtons.add(radioDate1);
        radioButtons.add(radioDate2);
        radioButtons.add(radioDate3);
        radioButtons.add(radioDate4);
        radioButtons.add(radioDate5);
        radioButtons.add(radioDate6);
        radioButtons.add(radioDate7);
        adapter = new OrderAdapter(getContext(),list,R.layout.coach_order_item);
        adapter.setCallBack(this);
        tvEmpty.setText("暂无学员预约当天课程");
        // llEmpty, which holds the text set above, replaces the list when the chosen day has no
        // bookings.
        listview.setEmptyView(llEmpty);
        listview.setAdapter(adapter);

        radiogroupTimes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to its day index; for example radio_date_3 gives 2 and
                // sends the date of days.get(2). An unknown id falls back to day 0. days must
                // already hold the code-0 reply, otherwise get throws.
                int choserIndex = 0;
                switch (checkedId) {
                    case R.id.radio_date_1:
                        choserIndex = 0;
                        break;
                    case R.id.radio_date_2:
                        choserIndex = 1;
                        break;
                    case R.id.radio_date_3:
                        choserIndex = 2;
                        break;
                    case R.id.radio_date_4:
                        choserIndex = 3;
                        break;
                    case R.id.radio_date_5:
                        choserIndex = 4;
                        break;
                    case R.id.radio_date_6:
                        choserIndex = 5;
                        break;
                    case R.id.radio_date_7:
                        choserIndex = 6;
                        break;
                    default:
                        break;
                }
                s_date = days.get(choserIndex).getFormat();
                showLoadingDialog("");
                chCenter.yuyueOrder(UserManger.getCh_id(), "2", "", s_date, OrderFgt.this, 1);//预约订单列表
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // The request is sent only for a logged-in user; the loading view is shown either way.
        if(UserManger.isLogin()) {
            chCenter.yuyueOrder(UserManger.getCh_id(), "2", "", "", this, 0);//预约订单列表
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if(UserManger.isLogin()) {
            // Reloads the selected day on every return to view; before the first code-0 reply
            // s_date is still empty.
            chCenter.yuyueOrder(UserManger.getCh_id(), "2", "", s_date, this, 1);//预约订单列表
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        isReshing = true;
        chCenter.yuyueOrder(UserManger.getCh_id(), "2", "", s_date, this, 1);//预约订单列表
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Code 0 carries both listData and sevendays in one reply; code 1 carries only listData.
        if (what == 0)
        {
            list.clear();
            list.addAll(JSON.parseArray(AppJsonUtil.getString(result,"listData"),CoachOrderInfo.class));
            adapter.notifyDataSetChanged();
            days.clear();
            days.addAll(JSON.parseArray(AppJsonUtil.getString(result,"sevendays"),ChooseCoachPageInfo.SevenDaysBean.class));
            // s_date now follows day 0, so refreshes before any button change ask for that day.
            s_date = days.get(0).getFormat();
            // Buttons 0 and 1 are labelled with the day's desc and the rest with its day field,
            // each followed by 课程; the reply needs at least seven days, or get throws.
            for (int i = 0; i < radioButtons.size(); i++) {
                String s;
                if (i == 0) {
                    s = days.get(i).getDesc() + "课程";
                } else if (i == 1) {
                    s = days.get(i).getDesc() + "课程";
                } else {
                    s = days.get(i).getDay() + "课程";
                }
                radioButtons.get(i).setText(s);
            }
        }else if(what == 1){
            // A code-1 reply replaces the whole list for the selected day and closes the pull
            // header.
            isReshing = false;
            list.clear();
            list.addAll(JSON.parseArray(AppJsonUtil.getString(result,"listData"),CoachOrderInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        // Unlike the other failure handlers, this one calls super before it clears the refresh
        // state.
        super.onError(result, call, response, what);
        isReshing = false;
        ptrFrame.refreshComplete();
    }

    @Override
    public void onFailure(Call call, int what) {
        isReshing = false;
        ptrFrame.refreshComplete();
        super.onFailure(call, what);
    }

    @Override
    public void onParseFail() {
        isReshing = false;
        ptrFrame.refreshComplete();
        super.onParseFail();
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }


    //点击和拨打电话页面跳转
    @Override
    public void adapterInfotoActiity(Object data, final int what) {
        // Stored in a field so the confirm listener below can read the order after the dialog
        // closes.
        item = (CoachOrderInfo) data;
        //拨打电话
        if (what == 1){
            // The dialog is built on getContext(), the fragment's host, since a fragment cannot
            // serve as a Context itself.
            new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("是否要拨出电话联系学员？")
                    .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i_phone = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + item.getRecv_tel()));
                    startActivity(i_phone);
                }
            }).show();
            //y_id传到详情页面
        }else if (what == 2){
            Bundle bundle = new Bundle();
            bundle.putString("y_id",item.getY_id());
            startActivity(OrderDetailsAty.class,bundle);
        }
    }
}
