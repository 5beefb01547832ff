/*
 * Settings screen showing the app version, a customer-service number, and rows for updates,
 * clearing the image cache and the about page. requestData asks the server for the service
 * contacts and version info. onSuccess, with request code 0, stores the reply in settingPageInfo
 * and shows the first contact's number. The service and version rows depend on that stored reply,
 * and their taps do nothing until it arrives.
 */
package com.altenix.xueche.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.SettingPageInfo;
import com.altenix.xueche.http.User;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.update.DownloaderUtil;
import com.altenix.xueche.utils.AppJsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class SettingAty extends BaseToolbarAty {

    @Bind(R.id.linerly_server)
    LinearLayout linerlyServer;
    @Bind(R.id.linerly_version)
    LinearLayout linerlyVersion;
    @Bind(R.id.linerly_clear_cache)
    LinearLayout linerlyClearCache;
    @Bind(R.id.tv_server_phone)
    TextView tvServerPhone;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    /**
     * Stays null until the code 0 reply is parsed. The service and version taps check it first.
     */
    private SettingPageInfo settingPageInfo;
    private User user;
    /**
     * Built on the first service-row tap after data has loaded, then reused.
     */
    private NiftyDialogBuilder serverDialog;

    @Override
    public int getLayoutId() {
        return R.layout.app_setting_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("更多设置");
        // The version name is shown with a "v" prefix. For example, "1.2" shows as "v1.2".
        tvVersion.setText("v" + DownloaderUtil.getVersionName(this));
        user = new User();
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Sends the platform name and the version code as a string, for example 12 becomes "12".
        // The request uses code 0, which onSuccess matches.
        user.kefuAndVersion("android", DownloaderUtil.getVersionCode(this) + "", this, 0);
    }

    @OnClick({R.id.linerly_aboutme, R.id.linerly_server, R.id.linerly_version, R.id.linerly_clear_cache})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linerly_server:
                // A tap before the server reply arrives does nothing, because neither the dialog
                // nor the data exists yet.
                if (serverDialog != null) {
                    serverDialog.show();
                } else if (settingPageInfo != null) {
                    initServer();
                }
                break;
            case R.id.linerly_version:
                if (settingPageInfo == null) {
                    break;
                }
                // A status of 1 opens the update prompt. Any other status only shows the toast
                // saying the app is already current.
                if (settingPageInfo.getNewfile().getStatus() == 1) {
                    showUpdate();
                } else {
                    showToast("当前版本已是最新版本");
                }
                break;
            case R.id.linerly_clear_cache:
                showToast("缓存已清除");
                // Clears Fresco's image pipeline caches.
                Fresco.getImagePipeline().clearCaches();
                break;
            case R.id.linerly_aboutme:
                startActivity(AboutMeAty.class, null);
                break;
        }
    }

    /**
     * 显示版本更新提示框
     */
    private void showUpdate() {
        // The update notes are rendered as HTML. Choosing update starts the download of the app
        // file URL from the same reply.
        new AlertDialog.Builder(this).setTitle("有新的版本").setMessage(Html.fromHtml(settingPageInfo.getNewfile().getContent())).setNegativeButton("以后再说", null).setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DownloaderUtil downloaderUtil = new DownloaderUtil(SettingAty.this);
                downloaderUtil.downLoader(settingPageInfo.getNewfile().getAppurl());

            }
        }).create().show();
    }

    private void initServer() {
        serverDialog = new NiftyDialogBuilder(this);
        View v = getLayoutInflater().inflate(R.layout.dialog_confirm_course_layout, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_titile);
        TextView tvContent = (TextView) v.findViewById(R.id.tv_content);
        LinearLayout linerlyBtn = (LinearLayout) v.findViewById(R.id.linerly_btn);
        linerlyBtn.setVisibility(View.GONE);
        tvTitle.setText("联系客服");
        StringBuilder content = new StringBuilder();
        // Builds one line per contact in the form "title:number\n". An empty or missing list adds
        // nothing, and the fallback text below is used instead.
        if (!Toolkit.listIsEmpty(settingPageInfo.getKefu())) {
            for (SettingPageInfo.KefuBean kefuBean : settingPageInfo.getKefu()) {
                String s = kefuBean.getTitle() + ":" + kefuBean.getNumber() + "\n";
                content.append(s);
            }
        }
        if (TextUtils.isEmpty(content.toString())) {
            content.append("平台暂无客服相关信息");
        }
        tvContent.setText(content.toString());
        serverDialog.setND_NoBtn(true);
        serverDialog.setND_NoTitle(true);
        // With no buttons shown, touching outside the dialog is the way to close it.
        serverDialog.setNd_IsOnTouchOutside(true);
        serverDialog.setND_AddCustomView(v);
        serverDialog.show();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            settingPageInfo = AppJsonUtil.getObject(result, SettingPageInfo.class);
            // Only the first contact's number is shown on the row. The full list is kept for the
            // dialog.
            if (!Toolkit.listIsEmpty(settingPageInfo.getKefu())) {
                tvServerPhone.setText(settingPageInfo.getKefu().get(0).getNumber());
            }
        }
        super.onSuccess(result, call, response, what);
    }
}
