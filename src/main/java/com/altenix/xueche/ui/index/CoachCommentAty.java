/*
 * Shows a coach's rating header and a paged list of comments, refreshed by pulling down and
 * extended by a load-more footer. Every page comes from the same assesOfCh request, tagged 0 for
 * the first page and 1 for a further page. onSuccess uses that tag to either rebuild the header
 * and list or append to the list. Each failure callback closes the refresh header so it does not
 * stay open.
 */
package com.altenix.xueche.ui.index;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.frame.util.DensityUtils;
import com.android.frame.util.Toolkit;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.xueche.R;
import com.altenix.xueche.adapter.CoachCommentAdapter;
import com.altenix.xueche.bean.CommentInfo;
import com.altenix.xueche.bean.CommentPage;
import com.altenix.xueche.http.Yuyue;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.PtrInitHelper;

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

public class CoachCommentAty extends BaseToolbarAty implements LoadMoreHandler, PtrHandler {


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

    private Yuyue yuyue;
    private List<CommentInfo> list;
    private CoachCommentAdapter adapter;
    /**
     * Last page number shown; reset to 1 by a tag-0 reply and raised only when a further page
     * brings comments.
     */
    private int p = 1;
    /**
     * Coach id from the launching intent's ch_id extra, sent with every page request.
     */
    private String ch_id;


    private View headView;
    private ViewHolder headHolder;
    /**
     * Rating images for scores 0 to 5; the parsed star score is used directly as the index.
     */
    private int[] starImgs;

    @Override
    public int getLayoutId() {
        return R.layout.coach_comment_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("教练评价");
        yuyue = new Yuyue();
        starImgs = new int[]{R.drawable.imgv_rating_0, R.drawable.imgv_rating_1, R.drawable.imgv_rating_2,
                R.drawable.imgv_rating_3, R.drawable.imgv_rating_4, R.drawable.imgv_rating_5};

        ch_id = getIntent().getStringExtra("ch_id");
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        // Further pages load only when the footer is used, not on reaching the list's end; the
        // footer starts out reporting that more pages remain.
        loadMoreListViewContainer.setAutoLoadMore(false);
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(this);

        list = new ArrayList<>();

        headView = getLayoutInflater().inflate(R.layout.coach_comment_head_layout, null);
        headHolder = new ViewHolder(headView);
        // The header is added before setAdapter, as older ListView versions require; headHolder
        // fills it from each tag-0 reply.
        listview.addHeaderView(headView);
        listview.setHeaderDividersEnabled(false);
        listview.setFooterDividersEnabled(false);

        adapter = new CoachCommentAdapter(this,list,R.layout.coach_comment_item);
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_gray)));
        listview.setDividerHeight(DensityUtils.dp2px(this,1));
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // The initial load asks for page p, which is 1 here, under tag 0, so its reply is handled
        // like a refresh.
        yuyue.assesOfCh(ch_id, p + "", this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for p+1 without changing p, so an empty or failed page is asked for again next
        // time.
        yuyue.assesOfCh(ch_id, (p + 1) + "", this, 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pulling is allowed only while the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A refresh always asks for page 1 under tag 0, whatever p is.
        yuyue.assesOfCh(ch_id, "1", this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            CommentPage commentPage = AppJsonUtil.getObject(result, CommentPage.class);

            headHolder.imgvHead.setImageURI(Uri.parse(commentPage.getCh_img().getUrl()));
            headHolder.tvName.setText(commentPage.getCh_name());
            headHolder.tvCommentInfo.setText(commentPage.getStar()+"分");
            // The star string must parse to a whole number from 0 to 5; for example "4" selects
            // imgv_rating_4.
            headHolder.imgvCommentCore.setImageResource(starImgs[Integer.parseInt(commentPage.getStar())]);
            headHolder.tvMotto.setText(commentPage.getMotto());

            // A tag-0 reply replaces the list rather than appending, so it leaves p at 1 and the
            // list holding exactly that page.
            p = 1;
            list.clear();
            list.addAll(commentPage.getAsses());
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            CommentPage commentPage = AppJsonUtil.getObject(result, CommentPage.class);
            // An empty further page marks the footer as having no more data, leaving p unchanged.
            if (Toolkit.listIsEmpty(commentPage.getAsses())) {
                loadMoreListViewContainer.loadMoreFinish(false, false);
            } else {
                // For example, with p at 2, page 3 is requested; if it holds comments, p becomes 3
                // and they are appended, so the next load asks for page 4.
                ++p;
                list.addAll(commentPage.getAsses());
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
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
        // Closing the refresh header here covers requests that fail without a reply.
        ptrFrame.refreshComplete();
        super.onFailure(call, what);
    }

    @Override
    public void onParseFail() {
        // The header is also closed when the reply cannot be parsed.
        ptrFrame.refreshComplete();
        super.onParseFail();
    }

    /**
     * Holder for the header layout's views, bound by ButterKnife in its constructor.
     */
    static class ViewHolder{
        @Bind(R.id.imgv_head)
        SimpleDraweeView imgvHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_comment_title)
        TextView tvCommentTitle;
        @Bind(R.id.imgv_comment_core)
        ImageView imgvCommentCore;
        @Bind(R.id.tv_comment_info)
        TextView tvCommentInfo;
        @Bind(R.id.linlery_comment)
        LinearLayout linleryComment;
        @Bind(R.id.tv_motto)
        TextView tvMotto;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }

}
