/*
 * Hosts the coach's main screen: a pager of four fragment pages switched by a radio group, plus
 * JPush alias and tag registration, an update check and double-back-to-exit. initData builds the
 * fragment list, installs the adapter and opens on page 1 with the first tab button hidden. It
 * then attaches the tab listener and registers with JPush. requestData sends the installed version
 * code with request code 0. onSuccess answers that reply with an update dialog unless the status
 * is "0" or the user chose to ignore that version.
 */
package com.altenix.xueche.coach.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.frame.ui.BaseActivity;
import com.android.frame.ui.BaseFragment;
import com.android.frame.util.AppManger;
import com.android.frame.view.other.CustomViewPager;
import com.altenix.xueche.R;
import com.altenix.xueche.coach.ui.index.CoachIndexFgt;
import com.altenix.xueche.coach.ui.mine.MineFgt;
import com.altenix.xueche.coach.ui.order.OrderFgt;
import com.altenix.xueche.http.User;
import com.altenix.xueche.ui.mall.MallFgt;
import com.altenix.xueche.update.DownloaderUtil;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class CoachMainActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    CustomViewPager viewpager;
    @Bind(R.id.radiobtn_index)
    RadioButton radiobtnIndex;
    @Bind(R.id.radiobtn_order)
    RadioButton radiobtnOrder;
    @Bind(R.id.radiobtn_mall)
    RadioButton radiobtnMall;
    @Bind(R.id.radiobtn_mine)
    RadioButton radiobtnMine;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    /**
     * Pages in pager order: positions 0 to 3 match the index, order, mall and mine buttons in
     * onCheckedChanged.
     */
    private List<BaseFragment> fragments;
    /**
     * Resource id of the last selected tab button, written by initData and by the tab listener.
     */
    private int checkid;
    /**
     * Time in ms of the previous back press; 0 until the first press.
     */
    private long lastTimes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Hiding the index button leaves three visible tabs, but page 0 is still in the adapter.
        radiobtnIndex.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        fragments.add(new CoachIndexFgt());
        fragments.add(new OrderFgt());
        fragments.add(new MallFgt());
        fragments.add(new MineFgt());
        checkid = R.id.radiobtn_index;
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mainFragmentAdapter);
        // A limit of 4 covers every other page, so each of the four pages stays alive once created
        // and switching tabs does not rebuild it.
        viewpager.setOffscreenPageLimit(4);

        // The order tab is checked before the listener is attached, so the listener does not fire
        // here. That is why the pager is moved to page 1 directly, and why checkid keeps its
        // radiobtn_index value.
        radiogroup.check(R.id.radiobtn_order);
        viewpager.setCurrentItem(1);

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button id maps to a fixed page index; any other id, such as -1 when the
                // group is cleared, leaves the page unchanged.
                switch (checkedId) {
                    case R.id.radiobtn_index:
                        viewpager.setCurrentItem(0);
                        checkid = R.id.radiobtn_index;
                        break;
                    case R.id.radiobtn_order:
                        viewpager.setCurrentItem(1);
                        checkid = R.id.radiobtn_order;
                        break;
                    case R.id.radiobtn_mall:
                        // the mall page is not available yet
                        showToast(getResources().getString(R.string.toast_jianshezhong));
                        // The toast is shown, but the page still switches to position 2.
                        viewpager.setCurrentItem(2);
                        checkid = R.id.radiobtn_mall;
                        break;
                    case R.id.radiobtn_mine:
                        viewpager.setCurrentItem(3);
                        checkid = R.id.radiobtn_mine;
                        break;
                }
            }
        });
        initJpush();
    }

    private void initJpush() {
        // Without a login JPush registration is skipped, and nothing in this class retries it
        // later.
        if (UserManger.isLogin()) {

            Set<String> set = new HashSet<>();
            set.add("coach");
            // Uses the coach id as the alias and the single tag "coach"; the callback only logs
            // the result code, so a failed registration is not retried.
            JPushInterface.setAliasAndTags(this, UserManger.getCh_id(), set, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Logger.v("code==" + i);
                }
            });
        }
    }

    @Override
    public void requestData() {
        // The version code is sent as a string, and the 0 is the request code that onSuccess
        // matches with what == 0.
        new User().androidPackage(DownloaderUtil.getVersionCode(this) + "", this, 0);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Serves the prebuilt fragments straight from the list, so a position equals a list index and
     * the count is 4.
     */
    class MainFragmentAdapter extends FragmentPagerAdapter {

        public MainFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onSuccess(final String result, Call call, Response response, int what) {
        if (what == 0) {
            // Any status other than "0" leads to the update prompt.
            if (!AppJsonUtil.getString(result, "status").equals("0")) {
                final String versionCode = AppJsonUtil.getString(result, "version");
                // If the user earlier chose to ignore this exact version, this returns with no
                // dialog and also skips the super.onSuccess call below.
                if (UserManger.getIgnoreVersion().equals(versionCode)) {
                    return;
                }
                // Negative button only dismisses, positive downloads from the reply's appurl, and
                // neutral stores the version so the check above skips it next time.
                new AlertDialog.Builder(this)
                        .setTitle("有新的版本")
                        .setMessage(Html.fromHtml(AppJsonUtil.getString(result, "content")))
                        .setNegativeButton("以后再说", null)
                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DownloaderUtil downloaderUtil = new DownloaderUtil(CoachMainActivity.this);
                                downloaderUtil.downLoader(AppJsonUtil.getString(result, "appurl"));
                            }
                        }).setNeutralButton("忽略该版本", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserManger.setIgnoreVersion(versionCode);
                    }
                }).create().show();
            }
        }
        // Reached for every reply except the ignored-version early return.
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 with lastTimes 0 shows the toast. A second at 11500 is
        // 1500 ms later, under 2000, so all activities are killed. A second at 12500 would be 2500
        // ms later and would only show the toast again. super.onBackPressed is never called.
        long nowTimes = System.currentTimeMillis();
        if ((nowTimes - lastTimes) < 2000) {
            AppManger.getInstance().killAllActivity();
        } else {
            showToast("连按两次返回桌面");
        }
        // Updated on every press, so each toast restarts the two-second window.
        lastTimes = nowTimes;
    }
}
