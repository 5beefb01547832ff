/*
 * Lists the training sites of one driving school, whose id arrives as the "j_id" intent extra.
 * requestData starts the placesInJx request, and onSuccess replaces the adapter's list with the
 * parsed SiteInfo items. The floating button opens the map-based nearby-sites screen.
 */
package com.altenix.xueche.ui.index;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenix.xueche.R;
import com.altenix.xueche.adapter.SiteAdapter;
import com.altenix.xueche.bean.SiteInfo;
import com.altenix.xueche.http.Yuyue;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description： 驾校场地列表
 */
public class SignSiteAty extends BaseToolbarAty {

    @Bind(R.id.listview)
    ListView listview;
    private Yuyue yuyue;
    private List<SiteInfo> list;
    private SiteAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.sign_driving_school_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("报名驾校");
        yuyue = new Yuyue();
        list = new ArrayList<>();
        // The adapter shares list, so the list is refilled in place and notifyDataSetChanged is
        // called.
        adapter = new SiteAdapter(this, list, R.layout.sign_site_item);
        listview.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 0 sends the reply to the branch in onSuccess.
        yuyue.placesInJx(getIntent().getStringExtra("j_id"), this, 0);
    }

    @OnClick({R.id.fbtn_near})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_near:
                // No extras are passed; the nearby screen finds its sites from the device
                // location.
                startActivity(NearSiteAty.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // Clearing first makes each reply replace the list instead of adding to it.
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, SiteInfo.class));
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }
}
