/*
 * Fragment that inflates the mall_fgt layout and does nothing in its setup or data-loading hooks.
 */
package com.altenix.xueche.ui.mall;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseFgt;

public class MallFgt extends BaseFgt{



    @Override
    public int getLayoutId() {
        return R.layout.mall_fgt;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }


}
