/*
 * Shows a coach's history of booked lessons as a list with pull-to-refresh and tap-to-load-more
 * paging. The first load and every pull refresh request page 1 with request code 0, whose reply
 * replaces the list and resets the page counter. Load more asks for page p+1 with code 1 and
 * appends, advancing p only when a non-empty page comes back. Every failure path closes the pull
 * header. Adapter callbacks let a row open a dial prompt for the student's phone or open the order
 * details screen with the order's y_id.
 */
package com.altenix.xueche.coach.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.util.Toolkit;
import com.altenix.xueche.R;
import com.altenix.xueche.coach.adapter.OrderAdapter;
import com.altenix.xueche.coach.bean.CoachOrderInfo;
import com.altenix.xueche.http.ChCenter;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.PtrInitHelper;
import com.altenix.xueche.utils.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HistoryCourseAty extends BaseToolbarAty implements PtrHandler, LoadMoreHandler, AdapterCallback {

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
    private List<CoachOrderInfo> list;
    private OrderAdapter adapter;
    /**
     * Number of the last page merged into list: reset to 1 by each code-0 reply and incremented
     * only after a non-empty code-1 reply.
     */
    private int p = 1;
    /**
     * Order last passed in by the adapter; kept as a field so the dialog's click listener reads it
     * when the user confirms.
     */
    private CoachOrderInfo item;


    @Override
    public int getLayoutId() {
        return R.layout.history_course_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("历史课程");
        chCenter = new ChCenter();
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        // Paging is manual: the footer waits for a tap, and loadMoreFinish(false, true) marks the
        // list as not empty with more pages available, so the footer is offered from the start.
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(false);
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(this);

        list = new ArrayList<>();
        adapter = new OrderAdapter(this,list,R.layout.coach_order_item);
        adapter.setCallBack(this);
        // An empty ColorDrawable is transparent, so rows are separated by a 10 px gap instead of a
        // drawn line.
        listview.setDivider(new ColorDrawable());
        listview.setDividerHeight(10);
        listview.setEmptyView(llEmpty);
        listview.setFooterDividersEnabled(false);
        listview.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        // The first load uses code 0, like a pull refresh, so its reply starts paging at page 1.
        showLoadingContent();
        chCenter.yuyueOrder(UserManger.getCh_id(), "1", "1", "", this, 0);//预约订单历史列表
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Code 0 is a fresh page 1: the list is replaced, the header closed and the footer
        // re-armed with more pages assumed.
        if (what == 0){
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, CoachOrderInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }else if(what == 1){
            // An empty page ends paging: hasMore false stops the footer, p is left unchanged and
            // the early return also skips super.onSuccess. For example, with p = 2 a tap requests
            // page 3; if it holds rows p becomes 3, otherwise the footer reports no more data.
            if (Toolkit.listIsEmpty(AppJsonUtil.getArrayList(result, CoachOrderInfo.class))) {
                loadMoreListViewContainer.loadMoreFinish(false, false);
                return;//如果数据为空，则直接返回，不需要进行任何操作
            }
            p++;
            list.addAll(AppJsonUtil.getArrayList(result, CoachOrderInfo.class));
            adapter.notifyDataSetChanged();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        // A failed reply also closes the pull header, which would otherwise stay open.
        ptrFrame.refreshComplete();
        super.onError(result, call, response, what);
    }

    @Override
    public void onFailure(Call call, int what) {
        // As in onError, the header is closed on network failure and on unparseable replies.
        ptrFrame.refreshComplete();
        super.onFailure(call, what);
    }

    @Override
    public void onParseFail() {
        ptrFrame.refreshComplete();
        super.onParseFail();
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for the page after the last merged one; p changes only in onSuccess, so a failed
        // request is retried with the same page number.
        chCenter.yuyueOrder(UserManger.getCh_id(), "1", (p+1)+"", "", this, 1);//预约订单历史列表
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Same request as requestData without the loading view; its code-0 reply resets paging.
        chCenter.yuyueOrder(UserManger.getCh_id(), "1", "1", "", this, 0);//预约订单历史列表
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
        // what 1 asks to call the order's phone number and what 2 opens its details; any other
        // code only updates item.
        item = (CoachOrderInfo) data;
        //拨打电话
        if (what == 1){
            new AlertDialog.Builder(this).setTitle("提示").setMessage("是否要拨出电话联系学员？")
                    .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent i_phone = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + item.getRecv_tel()));
                    startActivity(i_phone);
                }
            }).show();
            //y_id传到详情页面
        }else if (what == 2){
            Bundle bundle = new Bundle();
            // The order id goes to OrderDetailsAty under the key y_id, through the base class's
            // startActivity(Class, Bundle).
            bundle.putString("y_id",item.getY_id());
            startActivity(OrderDetailsAty.class,bundle);
        }
    }
}
