/*
 * Shows the student's current bookings in a pull-to-refresh list and lets each row dial the coach,
 * cancel the booking or pay. All three loads (becoming visible, requestData and a pull refresh)
 * send the same goingBook request tagged 0. Its reply in onSuccess refills the shared list in
 * place and then notifies the adapter. A confirmed cancel is tagged 1 and removes the row when it
 * succeeds. The row the adapter last reported is kept in one field, which the dialog buttons and
 * the cancel reply read later. Each failure callback closes the pull header.
 */
package com.altenix.xueche.ui.order;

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
import butterknife.OnClick;

import com.android.frame.adapter.AdapterCallback;
import com.altenix.xueche.R;
import com.altenix.xueche.adapter.BookOrderAdapter;
import com.altenix.xueche.bean.BookOrderInfo;
import com.altenix.xueche.http.StuCenter;
import com.altenix.xueche.http.Yuyue;
import com.altenix.xueche.ui.BaseFgt;
import com.altenix.xueche.ui.index.PayOrderAty;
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

/**
 * 预约订单
 */

public class BookOrderFgt extends BaseFgt implements PtrHandler, AdapterCallback {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    private StuCenter stuCenter;
    private Yuyue yuyue;
    private BookOrderAdapter adapter;
    /**
     * The adapter holds this same list instance, so replies must clear and refill it rather than
     * assign a new list, or the adapter would keep showing the old rows.
     */
    private List<BookOrderInfo> list;
    /**
     * Holds the row from the most recent adapter callback. The dialog buttons and the cancel reply
     * read it after the user confirms, so they act on whichever row was tapped last.
     */
    private BookOrderInfo itme;

    @Override
    public int getLayoutId() {
        return R.layout.order_fgt;
    }

    @Override
    public void initData() {
        stuCenter = new StuCenter();
        yuyue = new Yuyue();
        //刷新的组件
        PtrInitHelper.initPtr(getContext(), ptrFrame);
        ptrFrame.setPtrHandler(this);

        // Load-more gets its default footer but is switched off: auto loading is disabled and it
        // is marked finished with no more data, since no paging request is made here.
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(false);
        loadMoreListViewContainer.loadMoreFinish(false, false);
        listview.setDividerHeight(10);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.app_bg)));
        // While the list has no rows, the empty-state layout is shown in its place.
        listview.setEmptyView(llEmpty);
        list = new ArrayList<>();
        adapter = new BookOrderAdapter(getContext(), list, R.layout.book_order_item);
        adapter.setCallBack(this);
        listview.setAdapter(adapter);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads every time the page becomes visible, using the same tag 0 as a pull refresh.
        showLoadingDialog("");
        yuyue.goingBook(UserManger.getU_id(), this, 0);
    }

    @Override
    public void requestData() {
        // Sends the same request as a visible reload, but shows the content loading dialog
        // instead.
        showLoadingContentDialog();
        yuyue.goingBook(UserManger.getU_id(), this, 0);
    }

    @OnClick(R.id.tv_history_order)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_history_order://历史订单
                startActivity(MineOrderAty.class,null);
                break;
        }
    }


    /**
     * 刷新接口
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh is allowed only when the list is scrolled to the top. A pull inside a scrolled
        // list scrolls it instead.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        yuyue.goingBook(UserManger.getU_id(), this, 0);
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Tag 0 is a list load from any of the three entry points. Tag 1 is the reply to a
        // confirmed cancel.
        if (what == 0) {
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, BookOrderInfo.class));
            adapter.notifyDataSetChanged();
            // Only the load branch ends the pull refresh. A cancel reply leaves the header as it
            // is.
            ptrFrame.refreshComplete();
        }else if (what == 1){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Drops the stored row locally without asking the server for the list again.
            list.remove(itme);
            adapter.notifyDataSetChanged();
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
        ptrFrame.refreshComplete();
        super.onFailure(call, what);
    }

    @Override
    public void onParseFail() {
        ptrFrame.refreshComplete();
        super.onParseFail();
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    /**
     * The adapter passes the tapped row and an action code: 1 dial, 2 cancel, 3 not yet available,
     * 4 pay. The row is stored first because the dialog buttons run later and read it from the
     * field.
     */
    @Override
    public void adapterInfotoActiity(Object str, int what) {
        itme = (BookOrderInfo) str;
        if (what == 1) {
            //一键拨打电话
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("你将给教练拨打电话，是否确定拨出")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL opens the dialer with the coach's number filled in. It
                            // does not place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+itme.getChtel() ));
                            startActivity(intent);
                        }
                    }).show();
        }else if (what == 2){
            //取消
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("取消之后无法撤销，如果已违约将扣除违约金,确定要取消该订单？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoadingDialog("");
                            // Tag 1 sends the reply into the removal branch of onSuccess.
                            yuyue.cancelBook(itme.getY_id(),BookOrderFgt.this,1);
                        }
                    }).show();
        }else if (what == 3){
            //建设中
            showToast(getResources().getString(R.string.toast_jianshezhong));
        }else if (what == 4){
            //支付
            Bundle bundle = new Bundle();
            // The payment screen receives the booking id and total price under these keys.
            bundle.putString("y_id",itme.getY_id());
            bundle.putString("price",itme.getTotal_price());
            startActivity(PayOrderAty.class,bundle);
        }
    }
}
