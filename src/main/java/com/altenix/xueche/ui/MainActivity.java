/*
 * Hosts four main tabs in a pager driven by a bottom radio group, sends logged-out users to a
 * login screen from two of them, sets push alias and tags, and checks for a newer app version.
 * initData builds the pager, wires the tab listener and registers for events. requestData sends
 * the version check, whose reply arrives in onSuccess with tag 0. checkid remembers the tab
 * actually shown, and onResume re-checks it so a refused tab press is undone.
 */
package com.altenix.xueche.ui;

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
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.frame.ui.BaseActivity;
import com.android.frame.ui.BaseFragment;
import com.android.frame.util.AppManger;
import com.android.frame.view.other.CustomViewPager;
import com.altenix.xueche.R;
import com.altenix.xueche.bean.EventBean;
import com.altenix.xueche.http.User;
import com.altenix.xueche.ui.index.IndexFgt;
import com.altenix.xueche.ui.logorreg.ChooseRoleAty;
import com.altenix.xueche.ui.mall.MallFgt;
import com.altenix.xueche.ui.mine.MineFgt;
import com.altenix.xueche.ui.order.BookOrderFgt;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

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
     * Built once in initData in tab order, and the adapter returns these same instances, so pager
     * positions 0 to 3 map to index, order, mall and mine.
     */
    private List<BaseFragment> fragments;
    /**
     * Id of the radio button whose page is showing; it changes only when a tab switch actually
     * happens.
     */
    private int checkid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new IndexFgt());
        fragments.add(new BookOrderFgt());
        fragments.add(new MallFgt());
        fragments.add(new MineFgt());
        checkid = R.id.radiobtn_index;

        viewpager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager()));
        // A limit of 4 with only four pages keeps every tab fragment alive instead of destroying
        // those far from the current one.
        viewpager.setOffscreenPageLimit(4);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.radiobtn_index:
                        viewpager.setCurrentItem(0);
                        checkid = R.id.radiobtn_index;
                        break;
                    case R.id.radiobtn_order:
                        // Without login the page and checkid stay as they were; onClick opens the
                        // role chooser instead.
                        if (UserManger.isLogin()) {
                            viewpager.setCurrentItem(1);
                            checkid = R.id.radiobtn_order;
                        }
                        break;
                    case R.id.radiobtn_mall:
                        showToast(getResources().getString(R.string.toast_jianshezhong));
                        viewpager.setCurrentItem(2);
                        checkid = R.id.radiobtn_mall;
                        break;
                    case R.id.radiobtn_mine:
                        if (UserManger.isLogin()) {
                            viewpager.setCurrentItem(3);
                            checkid = R.id.radiobtn_mine;
                        }
                        break;
                }
            }
        });
        // Registered here and unregistered in onDestroy, so onEvent runs only while this activity
        // lives.
        EventBus.getDefault().register(this);
        initJpush();
    }

    private void initJpush() {
        if (UserManger.isLogin()) {
            Set<String> set = new HashSet<String>();
            set.add("user");
            // The logged-in user's id becomes the push alias, with the single tag user; the
            // callback only logs the result code.
            JPushInterface.setAliasAndTags(this, UserManger.getU_id(), set, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Logger.v("code==" + i);
                }
            });
        }
    }

    @Subscribe
    public void onEvent(EventBean event) {
        // Checking the order tab goes through the listener above, so the switch still requires
        // login.
        if (event.getFromName().equals("yuyue_success")) {
            radiogroup.check(R.id.radiobtn_order);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the bus from calling a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restores the radio group after a refused press. For example, tapping mine while logged
        // out leaves mine checked, and index is checked again when the login screen returns.
        radiogroup.check(checkid);
    }

    @Override
    public void requestData() {
        // 版本更新
        User user = new User();
        // The current version code is sent as a string with tag 0, which onSuccess matches to show
        // the update dialog.
        user.androidPackage(DownloaderUtil.getVersionCode(this) + "", this, 0);
    }

    @Override
    @OnClick({R.id.radiobtn_order, R.id.radiobtn_mine})
    public void onClick(View v) {
        super.onClick(v);
        // Bound to the order and mine buttons; this pairs with the listener, which refused the tab
        // switch for the same logged-out state.
        if (!UserManger.isLogin())
            startActivity(ChooseRoleAty.class, null);
    }

    @Override
    public void onSuccess(final String result, Call call, Response response, int what) {
        // Only the version reply (tag 0) is handled here, and the dialog appears only when its
        // status is anything other than 0.
        if (what == 0 && !AppJsonUtil.getString(result, "status").equals("0")) {
            final String versionCode = AppJsonUtil.getString(result, "version");
            // A version the user chose to ignore shows no dialog; this return also skips the base
            // onSuccess call below.
            if (UserManger.getIgnoreVersion().equals(versionCode))
                return;
            new AlertDialog.Builder(this)
                    .setTitle("有新的版本")
                    .setMessage(Html.fromHtml(AppJsonUtil.getString(result, "content")))
                    .setNegativeButton("以后再说", null)
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DownloaderUtil downloaderUtil = new DownloaderUtil(MainActivity.this);
                            downloaderUtil.downLoader(AppJsonUtil.getString(result, "appurl"));
                        }
                    })
                    .setNeutralButton("忽略该版本", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Storing this version makes the check above return early for it on
                            // later checks.
                            UserManger.setIgnoreVersion(versionCode);
                        }
                    }).create().show();
        }
        // Replies that reach this point are passed on to the base class after local handling.
        super.onSuccess(result, call, response, what);
    }

    private long lastTimes;

    @Override
    public void onBackPressed() {
        long currentTimes = System.currentTimeMillis();
        // The first press always only toasts, because lastTimes starts at 0. After that, presses
        // at 0 and 1500 ms close all activities, while presses at 0 and 2500 ms only toast again,
        // since lastTimes moves on every press.
        if (currentTimes - lastTimes < 2000) {
            AppManger.getInstance().killAllActivity();
        } else {
            showToast("连按两次返回桌面");
        }
        lastTimes = currentTimes;
    }


    /**
     * Pager adapter over the prebuilt fragment list, so its count is four once initData has run.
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



    /**
     * 清空推送
     */
    private void clearJpush() {
        Set<String> set = new HashSet<String>();
        // An empty alias and an empty tag set replace those that initJpush registered.
        JPushInterface.setAliasAndTags(this, "", set);
    }

}
