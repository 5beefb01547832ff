// Stand-in for the app's load-more add-on to ultra-ptr (not served by any registry): asks for the next page.
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer container);
}
