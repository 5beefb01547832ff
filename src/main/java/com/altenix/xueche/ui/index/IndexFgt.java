/*
 * Drives the home screen: a list whose header holds a banner, a four-column menu grid, a notice
 * view and a booking image. initData builds the header and the pull-to-refresh setup, and
 * requestData and each pull send the same index request with code 0. The reply is parsed and
 * handed to IndexPresenter, which holds this fragment as its IndexFgtVu view; the adapter setters
 * here are that interface's side. Success, error, failure and parse failure each end the refresh,
 * so the pull header closes on every outcome.
 */
package com.altenix.xueche.ui.index;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.frame.util.DensityUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.altenix.xueche.R;
import com.altenix.xueche.adapter.BannerIndexAdapter;
import com.altenix.xueche.adapter.CourseAdapter;
import com.altenix.xueche.adapter.DynamicNoticeAdapter;
import com.altenix.xueche.adapter.MenusAdapter;
import com.altenix.xueche.bean.BannerInfo;
import com.altenix.xueche.bean.IndexBean;
import com.altenix.xueche.http.Index;
import com.altenix.xueche.ui.BaseFgt;
import com.altenix.xueche.ui.index.presenter.IndexPresenter;
import com.altenix.xueche.ui.index.v.IndexFgtVu;
import com.altenix.xueche.ui.logorreg.ChooseRoleAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.FullyGridLayoutManager;
import com.altenix.xueche.utils.PtrInitHelper;
import com.altenix.xueche.utils.UserManger;
import com.altenix.xueche.view.NoticeView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页的Fragment
 */
public class IndexFgt extends BaseFgt implements IndexFgtVu, PtrHandler {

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

    private Index index;
    /**
     * Inflated without a parent and kept, together with its holder, so the adapter setters can
     * reach the header views later.
     */
    private View headview;
    private ViewHolder headHolder;
    private IndexPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.index_fgt;
    }

    @Override
    public void initData() {
        index = new Index();
        headview = LayoutInflater.from(getContext()).inflate(R.layout.index_head_layout, null);
        headHolder = new ViewHolder(headview);
        // Configures the pull frame, then registers this fragment as its handler, so
        // checkCanDoRefresh and onRefreshBegin below decide when a pull may start and what it
        // loads.
        PtrInitHelper.initPtr(getContext(), ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(false);//是否自动加载
        // Reports loading as finished with no further pages, so the footer does not ask for more.
        loadMoreListViewContainer.loadMoreFinish(false, false);//加载完成
        // The header becomes the first list row, so the banner and menus scroll together with the
        // courses.
        listview.addHeaderView(headview);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_gray)));
        listview.setDividerHeight(DensityUtils.dp2px(getContext(), 1));
        listview.setFooterDividersEnabled(false);
        listview.setHeaderDividersEnabled(false);
        presenter = new IndexPresenter(getContext(), this);
        headHolder.imgvYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in goes to role choice. Logged in with myType "0" opens the sign-up
                // form and "1" opens booking; any other myType does nothing. myType is refreshed
                // by each index reply.
                if (UserManger.isLogin()) {//判断是否登录过
                    if (UserManger.getMyType().equals("0")) {//填写报名信息
                        startActivity(YuyueFillInfoAty.class, null);
                    } else if (UserManger.getMyType().equals("1")) {//填写预约信息
                        startActivity(YuyueStudyAty.class, null);
                    }

                } else {
                    startActivity(ChooseRoleAty.class, null);
                }
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Shows the loading dialog first; a pull-triggered refresh makes the same call without it.
        index.stuIndex(UserManger.getU_id(), this, 0);
    }

    @Override
    public void setMenusAdapter(MenusAdapter adapter) {
        // A new four-column grid layout manager is set on each call, before the adapter.
        headHolder.recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        headHolder.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListviewAdapter(CourseAdapter adapter) {
        listview.setAdapter(adapter);
    }

    @Override
    public void setBannerAdapter(final BannerIndexAdapter adapter, List<BannerInfo> data) {
        // Each banner page gets its own holder, which keeps that page's view.
        headHolder.banner.setPages(new CBViewHolderCreator<BannerIndexAdapter>() {
            @Override
            public BannerIndexAdapter createHolder() {
                return new BannerIndexAdapter();
            }
        }, data);
    }

    @Override
    public void setDynamicNoticeAdapter(DynamicNoticeAdapter adapter) {
        headHolder.noticeView.setAdapter(adapter);
        headHolder.noticeView.start();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the list itself rather than the content view, so a pull starts a refresh only when
        // the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        index.stuIndex(UserManger.getU_id(), this, 0);
    }

    static class ViewHolder {
        @Bind(R.id.banner)
        ConvenientBanner banner;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.noticeView)
        NoticeView noticeView;
        @Bind(R.id.imgv_yuyue)
        ImageView imgvYuyue;

        /**
         * Binding runs in the constructor, so the fields are set once the holder exists.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            IndexBean indexBean = AppJsonUtil.getObject(result, IndexBean.class);
            // myType is stored only for a logged-in user; the booking-image click reads it to pick
            // a screen.
            if (UserManger.isLogin()) {//判断是否登录过
                UserManger.setMyType(AppJsonUtil.getString(result, "myType"));
            }
            presenter.InitData(indexBean);
            // Closes the pull header after the presenter has taken the new data.
            ptrFrame.refreshComplete();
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
        // A reply that cannot be parsed closes the header the same way as the other error paths.
        ptrFrame.refreshComplete();
        super.onParseFail();
    }
}
