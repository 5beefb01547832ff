/*
 * Shows the coach home page: a pull-to-refresh list whose header holds a banner, a four-column
 * menu grid and a scrolling notice view, above a list of goods. initData inflates the header, sets
 * up the refresh frame, the load-more footer and the list styling. It then creates adapters over
 * empty lists for the menus, notices and goods. A pull sends a request with code 0, and onSuccess
 * uses the reply to replace the banner, menu and notice data and to rebuild the banner and notice
 * views. requestData is empty, so data arrives only through a refresh.
 */
package com.altenix.xueche.coach.ui.index;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.DensityUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.altenix.xueche.R;
import com.altenix.xueche.adapter.BannerIndexAdapter;
import com.altenix.xueche.adapter.DynamicNoticeAdapter;
import com.altenix.xueche.adapter.MenusAdapter;
import com.altenix.xueche.bean.BannerInfo;
import com.altenix.xueche.bean.DynamicInfo;
import com.altenix.xueche.bean.MenuInfo;
import com.altenix.xueche.coach.adapter.IndexGoodAdapter;
import com.altenix.xueche.coach.bean.GoodInfo;
import com.altenix.xueche.http.Index;
import com.altenix.xueche.ui.BaseFgt;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.FullyGridLayoutManager;
import com.altenix.xueche.utils.PtrInitHelper;
import com.altenix.xueche.utils.UserManger;
import com.altenix.xueche.view.NoticeView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CoachIndexFgt extends BaseFgt implements PtrHandler {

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

    private Context context;
    private View headview;
    private IndexGoodAdapter adapter;

    /**
     * Backing list for the goods adapter; initListview creates it, and nothing in this class fills
     * it.
     */
    private List<GoodInfo> list;

    private Index index;
    private MenusAdapter menusAdapter;
    private List<MenuInfo> menus;
    private List<BannerInfo> bannerInfos;
    /**
     * Holds the header's views; initMenu, initBanner and initDynamicNotice all reach the header
     * only through it.
     */
    private ViewHolder headHolder;
    private List<DynamicInfo> dynamicInfos;
    private DynamicNoticeAdapter dynamicNoticeAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.index_fgt;
    }

    @Override
    public void initData() {

        context = getContext();

        index = new Index();

        headview = LayoutInflater.from(getContext()).inflate(R.layout.index_head_layout, null);
        // The holder must exist before initViews, which uses its views.
        headHolder = new ViewHolder(headview);

        PtrInitHelper.initPtr(getContext(), ptrFrame);
        // This fragment decides when a pull may start and what a released pull does.
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        // Auto loading is off, and loadMoreFinish(false, false) marks the result as not empty with
        // no more to load, so the footer does not ask for more.
        loadMoreListViewContainer.setAutoLoadMore(false);
        loadMoreListViewContainer.loadMoreFinish(false, false);
        // The header is added before initListview calls setAdapter; before KitKat, adding a header
        // after setting the adapter throws.
        listview.addHeaderView(headview);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_gray)));
        listview.setDividerHeight(DensityUtils.dp2px(getContext(), 1));
        // Only the goods rows get dividers, not the header or footer.
        listview.setFooterDividersEnabled(false);
        listview.setHeaderDividersEnabled(false);

        initViews();
    }

    private void initViews() {
        // Menu and notice adapters are created over their lists here. onSuccess later clears and
        // refills those same lists, so they must be non-null before a reply arrives.
        initMenu();
        initDynamicNotice();
        initListview();
    }

    @Override
    public void requestData() {
    }

    public void initMenu() {

        // An existing list is kept, so the adapter keeps holding the list that onSuccess refills.
        if (menus == null) {
            menus = new ArrayList<>();
        }

        menusAdapter = new MenusAdapter(getContext(), R.layout.index_menus_item, menus);
        headHolder.recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        headHolder.recyclerView.setAdapter(menusAdapter);
    }

    public void initListview() {

        list = new ArrayList<>();

        adapter = new IndexGoodAdapter(getContext(), list, R.layout.index_mall_item);
        listview.setAdapter(adapter);
    }

    /**
     * Run after each reply, because onSuccess assigns a new bannerInfos list; setPages gives the
     * banner that list and a factory that makes one BannerIndexAdapter holder per page.
     */
    public void initBanner() {

        // If the ads field parsed to null, an empty list is used instead.
        if (bannerInfos == null) {
            bannerInfos = new ArrayList<>();
        }
        headHolder.banner.setPages(new CBViewHolderCreator<BannerIndexAdapter>() {
            @Override
            public BannerIndexAdapter createHolder() {
                return new BannerIndexAdapter();
            }
        }, bannerInfos);
    }

    public void initDynamicNotice() {
        if (dynamicInfos == null) {
            dynamicInfos = new ArrayList<>();
        }
        // Stop, swap the adapter, start: the same order is used at first setup and after each
        // reply, since onSuccess calls this again.
        headHolder.noticeView.stop();
        dynamicNoticeAdapter = new DynamicNoticeAdapter(dynamicInfos, getContext());
        headHolder.noticeView.setAdapter(dynamicNoticeAdapter);
        headHolder.noticeView.start();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

        // A pull may start only when the list view, not the content view passed in, is scrolled to
        // its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Request code 0 is the one onSuccess handles; the coach id is the only parameter sent.
        index.chIndex(UserManger.getCh_id(), this, 0);
    }


    @Override
    @OnClick(R.id.imgv_message)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgv_message:

                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // bannerInfos is replaced rather than refilled, so initBanner must run again to hand
            // the banner the new list.
            bannerInfos = JSON.parseArray(AppJsonUtil.getString(result, "ads"), BannerInfo.class);
            initBanner();
            // menus and dynamicInfos are cleared and refilled in place, so their adapters keep the
            // same list objects.
            menus.clear();
            menus.addAll(JSON.parseArray(AppJsonUtil.getString(result, "btns"), MenuInfo.class));
            menusAdapter.notifyDataSetChanged();
            dynamicInfos.clear();
            dynamicInfos.addAll(JSON.parseArray(AppJsonUtil.getString(result, "dongtai"), DynamicInfo.class));
            // Rebuilds the notice adapter over the refilled list and restarts the view.
            initDynamicNotice();
        }
        // Called for every request code, after the header data is applied.
        super.onSuccess(result, call, response, what);
    }

    /**
     * ButterKnife fills the three header fields from the view passed to the constructor.
     */
    static class ViewHolder {

        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.banner)
        ConvenientBanner banner;
        @Bind(R.id.noticeView)
        NoticeView noticeView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
