package com.altenix.xueche.ui;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.frame.ui.BaseActivity;
import com.altenix.xueche.R;

/**
 * Base of the screens with a toolbar. Every layout includes @layout/toolbar_layout (id toolbar)
 * as its first child. The toolbar is looked up in setContentView, so mToolbar is set before
 * initData() runs, whatever the screen's binder does.
 */
public abstract class BaseToolbarAty extends BaseActivity {

    protected Toolbar mToolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar == null) {
            return;
        }
        // A navigation icon set before wrapping makes the action bar treat it as home-as-up.
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // A toolbar that already has a title is never overwritten by the window title.
        mToolbar.setTitle(getTitle());
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar must not draw the window title (onPostCreate pushes it again);
            // this clears the toolbar title, so the label is put back directly below.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setTitle(getTitle());
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
