/*
 * Abstract fragment base that gives both inherited callbacks empty bodies, so subclasses override
 * only the ones they need.
 */
package com.altenix.xueche.ui;

import android.view.View;

import com.android.frame.ui.BaseFragment;

/**
 * 基类
 */

public abstract class BaseFgt extends BaseFragment {

    /**
     * 用于Fragment是否可见的情况
     */
    @Override
    public void onUserVisible() {
    }

    @Override
    public void onClick(View v) {
    }
}
