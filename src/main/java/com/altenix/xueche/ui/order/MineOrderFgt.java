/*
 * Shows the user's orders of one type in a list with pull-to-refresh and automatic load-more, and
 * handles the per-order actions the list adapter reports. Requests go through StuCenter with this
 * fragment as callback and a request code: 0 reloads page 1, 1 fetches the next page and 3
 * finishes an order. onSuccess branches on that code to update the rows, the refresh header and
 * the load-more footer. Adapter actions first store the tapped order in item, and the dialog
 * click, the comment result and the dial action read it later.
 */
package com.altenix.xueche.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.util.DensityUtils;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.altenix.xueche.R;
import com.altenix.xueche.adapter.UserOrderAdapter;
import com.altenix.xueche.bean.BookOrderInfo;
import com.altenix.xueche.http.StuCenter;
import com.altenix.xueche.ui.BaseFgt;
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

/**
 * Order list of the given type, with pull-to-refresh and load-more.
 */
public class MineOrderFgt extends BaseFgt implements PtrHandler, LoadMoreHandler, AdapterCallback {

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
    /**
     * Last page loaded so far. Load-more asks for p+1; a refresh resets it to 1, and each
     * non-empty load-more page increments it.
     */
    private int p = 1;
    /**
     * Order type from the fragment arguments; it is sent with each list request and, in the finish
     * reply, decides between removing the order and changing its status.
     */
    private int type;
    /**
     * Rows for the adapter; they are cleared and filled in place and never reassigned after
     * initData.
     */
    private List<BookOrderInfo> list;
    private UserOrderAdapter adapter;
    private StuCenter stuCenter;
    private NiftyDialogBuilder confirmDialog;
    /**
     * Order most recently handed over by the adapter, whatever the action. The finish result, the
     * comment result and the dial action all act on this order.
     */
    private BookOrderInfo item;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Read before calling the base class, so type is already set for anything that call
        // starts. With no "type" argument it falls back to 1, the type whose finished orders leave
        // the list.
        type = getArguments().getInt("type", 0x01);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.listview_layout;
    }

    @Override
    public void initData() {

        stuCenter = new StuCenter();
        PtrInitHelper.initPtr(getContext(), ptrFrame);

        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Starts the footer in the state that reports more pages available, the same state each
        // successful refresh restores.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        listview.setDividerHeight(DensityUtils.dp2px(getContext(), 10));
        listview.setFooterDividersEnabled(false);
        listview.setEmptyView(llEmpty);

        list = new ArrayList<>();
        adapter = new UserOrderAdapter(getContext(), list, R.layout.mine_order_item);
        adapter.setCallBack(this);
        listview.setAdapter(adapter);


    }

    @Override
    public void requestData() {
        // The first load uses code 0 and page "1", so its reply takes the same reset path as a
        // pull refresh.
        showLoadingContentDialog();
        stuCenter.yuyueOrder(UserManger.getU_id(), type + "", "1", this, 0x00);
    }

    /**********************************************************************************
     * ********************************刷新协议重写********************************
     **********************************************************************************/

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests listview rather than the content passed in, so a pull starts a refresh only when
        // the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }


    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        stuCenter.yuyueOrder(UserManger.getU_id(), type + "","1", this, 0x00);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for the page after the last one loaded. After a refresh p is 1, so "2" is sent; p
        // becomes 2 only if that page comes back non-empty, and an empty reply leaves p unchanged.
        stuCenter.yuyueOrder(UserManger.getU_id(), type + "", (p+1)+"", this, 0x01);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x64 is 100, the request code used when opening CommentAty. A success marks the order
        // just commented by setting its is_ping to "1".
        if(resultCode == Activity.RESULT_OK && requestCode == 0x64){
            item.setIs_ping("1");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Code 0: a page-1 reply replaces all rows, resets p, closes the pull header and reopens
        // load-more.
        if (what == 0) {
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, BookOrderInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<BookOrderInfo> datas = AppJsonUtil.getArrayList(result, BookOrderInfo.class);
            if (Toolkit.listIsEmpty(datas)) {
                // An empty page tells the footer there is nothing more, leaving p and the rows as
                // they were.
                loadMoreListViewContainer.loadMoreFinish(false, false);
            } else {
                p++;
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }
        } else if (what==3) {
            if(type==1){
                list.remove(item);
                adapter.notifyDataSetChanged();
            }else {
                item.setY_status("6");
                adapter.notifyDataSetChanged();
            }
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
        // Like onError, a transport failure must also close the pull header.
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

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // Stored for whichever action follows; the dialog listener and the dial click read this
        // field when they fire, not when they were created.
        item = (BookOrderInfo) data;
        if (what == 0) {
            // The first use builds the dialog and shows it inside initConfirmDialog; later uses
            // only show the existing one.
            if(confirmDialog==null){
                initConfirmDialog();
            }else {
                confirmDialog.show();
            }
        }else if(what == 1){
            Bundle bundle = new Bundle();
            bundle.putString("ch_id",item.getCh_id());
            bundle.putString("y_id",item.getY_id());
            // Request code 100 matches the 0x64 check in onActivityResult.
            startActivityForResult(CommentAty.class,bundle,100);
        }else if(what==2){

            // Code 2 asks for confirmation, then opens the dialer with the coach phone number from
            // the order; ACTION_DIAL fills in the number without placing the call.
            new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("你将给教练拨打电话，是否确定拨出")
                    .setNegativeButton("取消",null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+item.getChtel()));
                            startActivity(intent);
                        }
                    }).show();
        }


    }


    /**
     * Inflates the confirm layout and wires its no and yes buttons to one listener. The dialog is
     * built once, so the listener reads item at click time and acts on the order tapped last.
     */
    private void initConfirmDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_course_layout, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_no:
                        confirmDialog.dismiss();
                        break;
                    case R.id.tv_yes:
                        showLoadingDialog("");
                        // 0x003 is 3, so the reply reaches the code 3 branch of onSuccess, which
                        // removes or re-marks item.
                        stuCenter.xqend(item.getY_id(),MineOrderFgt.this,0x003);
                        confirmDialog.dismiss();
                        break;
                }
            }
        };
        view.findViewById(R.id.tv_no).setOnClickListener(listener);
        view.findViewById(R.id.tv_yes).setOnClickListener(listener);
        confirmDialog = new NiftyDialogBuilder(getContext());
        confirmDialog.setND_NoBtn(true);
        confirmDialog.setND_NoTitle(true);
        confirmDialog.setND_AddCustomView(view);
        confirmDialog.show();
    }


}
