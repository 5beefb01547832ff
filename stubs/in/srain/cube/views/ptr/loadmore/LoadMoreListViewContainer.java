// Stand-in for the app's load-more add-on to ultra-ptr (not served by any registry): wraps the
// AbsListView child and shows a footer that asks the handler for the next page.
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {
    private AbsListView listView;
    private TextView footer;
    private LoadMoreHandler handler;
    private boolean autoLoadMore = true;
    private boolean loading;
    private boolean hasMore = true;

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && listView == null; i++) {
            if (getChildAt(i) instanceof AbsListView) {
                listView = (AbsListView) getChildAt(i);
            }
        }
        if (listView == null) {
            return;
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Only when real rows exist and the last one (the footer) is on screen.
                int extra = view instanceof ListView
                        ? ((ListView) view).getHeaderViewsCount() + ((ListView) view).getFooterViewsCount() : 0;
                if (autoLoadMore && total > extra && first + visible >= total) {
                    tryLoadMore();
                }
            }
        });
    }

    /** Adds the footer to the list; call before setAdapter. */
    public void useDefaultFooter() {
        if (footer != null || !(listView instanceof ListView)) {
            return;
        }
        footer = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setGravity(Gravity.CENTER);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryLoadMore();
            }
        });
        ((ListView) listView).addFooterView(footer);
        updateFooter();
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.handler = handler;
    }

    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        updateFooter();
    }

    private void tryLoadMore() {
        if (handler == null || loading || !hasMore) {
            return;
        }
        loading = true;
        updateFooter();
        handler.onLoadMore(this);
    }

    private void updateFooter() {
        if (footer != null) {
            footer.setText(loading ? "正在加载..." : hasMore ? "点击加载更多" : "没有更多了");
        }
    }
}
