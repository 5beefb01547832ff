// Stand-in for the app's load-more add-on to ultra-ptr (not served by any registry): a list that loads more pages.
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreContainer {
}
