// Stand-in for the app's load-more add-on to ultra-ptr (not served by any registry): a list that loads more pages.
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreContainer {
    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreHandler(LoadMoreHandler handler);

    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
