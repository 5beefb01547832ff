/*
 * Shows the student's orders on three pages: unfinished, finished and all. Each page is a
 * MineOrderFgt that gets its filter through a "type" argument of 1, 2 or 3. setChooseIndex keeps
 * the radio buttons and the pager in step by mapping a type to one checked button and to page
 * index type - 1. The starting page comes from an optional "type" extra and defaults to 1.
 */
package com.altenix.xueche.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseFragment;
import com.android.frame.view.other.CustomViewPager;
import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty;

import java.util.ArrayList;
import java.util.List;

public class MineOrderAty extends BaseToolbarAty {
    @Bind(R.id.radiobtn_wwc)
    RadioButton radiobtnWwc;
    @Bind(R.id.radiobtn_ywc)
    RadioButton radiobtnYwc;
    @Bind(R.id.radiobtn_all)
    RadioButton radiobtnAll;
    @Bind(R.id.viewpager)
    CustomViewPager viewpager;
    private MyPagerAdapter adapter;
    private List<BaseFragment> fragments;
    private int type = 1;//1未完成 2 已完成 3 全部

    @Override
    public int getLayoutId() {
        return R.layout.mine_order_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("我的订单");
        // If extras are present but have no "type" key, getIntExtra still falls back to 1.
        if (getIntent().getExtras() != null) {
            type = getIntent().getIntExtra("type", 1);
        }
        // This runs before the pager has an adapter, so the page is chosen again after the adapter
        // is attached below.
        setChooseIndex(type);
        fragments = new ArrayList<>();
        BaseFragment fragment;
        Bundle bundle;
        // Fragment i receives type i, so list position i - 1 matches the page index that
        // setChooseIndex uses.
        for (int i = 1; i <= 3; i++) {
            fragment = new MineOrderFgt();
            bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // A limit of 3 covers all three pages, so none of them is destroyed when the user switches
        // filter.
        viewpager.setOffscreenPageLimit(3);
        // For example, type 2 opens page 1, the finished orders.
        viewpager.setCurrentItem(type - 1);
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.radiobtn_wwc, R.id.radiobtn_ywc, R.id.radiobtn_all})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.radiobtn_wwc:
                setChooseIndex(1);
                break;
            case R.id.radiobtn_ywc:
                setChooseIndex(2);
                break;
            case R.id.radiobtn_all:
                type = 3;
                setChooseIndex(3);
                break;
        }
    }

    /**
     * Any index other than 1 or 2 selects the "all" page, so 0 and 4 both show page 2. The checked
     * button is brought to the front so it draws over its neighbours.
     */
    public void setChooseIndex(int index) {


        if (index == 1) {
            radiobtnYwc.setChecked(false);
            radiobtnAll.setChecked(false);
            radiobtnWwc.setChecked(true);
            radiobtnWwc.bringToFront();
            viewpager.setCurrentItem(0);
        } else if (index == 2) {
            radiobtnWwc.setChecked(false);
            radiobtnAll.setChecked(false);
            radiobtnYwc.setChecked(true);
            radiobtnYwc.bringToFront();
            viewpager.setCurrentItem(1);
        } else {
            radiobtnWwc.setChecked(false);
            radiobtnYwc.setChecked(false);
            radiobtnAll.setChecked(true);
            radiobtnAll.bringToFront();
            viewpager.setCurrentItem(2);
        }
    }

    /**
     * Serves the prebuilt fragments from the outer list, so that list must be filled before the
     * adapter is set on the pager.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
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
}
