/*
 * Connects the index view to its model: the constructor builds an IndexFgtM from the context, and
 * InitData feeds the IndexBean to the model, then passes each adapter it builds to the view.
 */
package com.altenix.xueche.ui.index.presenter;

import android.content.Context;

import com.altenix.xueche.R;
import com.altenix.xueche.bean.IndexBean;
import com.altenix.xueche.ui.index.model.IIndexFgtM;
import com.altenix.xueche.ui.index.model.IndexFgtM;
import com.altenix.xueche.ui.index.v.IndexFgtVu;

public class IndexPresenter {

    private IndexFgtVu indexFgtVu;
    private IIndexFgtM iIndexFgtM;

    public IndexPresenter(Context context, IndexFgtVu indexFgtVu) {
        this.indexFgtVu = indexFgtVu;
        iIndexFgtM = new IndexFgtM(context);
    }

    public void InitData(IndexBean indexBean) {
        // The bean is stored first because every adapter below is requested from the model after
        // it.
        iIndexFgtM.setIndexInfo(indexBean);
        indexFgtVu.setMenusAdapter(iIndexFgtM.getMenusAdapter(R.layout.index_menus_item));
        indexFgtVu.setListviewAdapter(iIndexFgtM.getCourseAdapter(R.layout.course_item));
        indexFgtVu.setBannerAdapter(iIndexFgtM.getBannerAdapter(), iIndexFgtM.getBannInfos());
        indexFgtVu.setDynamicNoticeAdapter(iIndexFgtM.getDynamicNoticeAdapter());
    }
}
