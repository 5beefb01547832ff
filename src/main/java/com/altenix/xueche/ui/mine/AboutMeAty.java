/*
 * Shows a static screen with the app name from resources and the installed version name; it sends
 * no request.
 */
package com.altenix.xueche.ui.mine;

import android.widget.TextView;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.update.DownloaderUtil;

/**
 * 关于我们: app name and version. No request.
 */
public class AboutMeAty extends BaseToolbarAty {

    @Override
    public int getLayoutId() {
        return R.layout.about_me_aty;
    }

    @Override
    public void initData() {
        // Works only because BaseToolbarAty.setContentView already set mToolbar, which requires
        // about_me_aty to include the toolbar.
        mToolbar.setTitle("关于我们");
        TextView tvAppName = (TextView) findViewById(R.id.tv_app_name);
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        tvAppName.setText(getString(R.string.app_name));
        // When package info is missing, getVersionName returns "", so the label reads "当前版本：v"
        // with nothing after it.
        tvVersion.setText("当前版本：v" + DownloaderUtil.getVersionName(this));
    }

    /**
     * Left empty because the screen needs no server data.
     */
    @Override
    public void requestData() {
    }
}
