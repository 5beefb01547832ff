/*
 * Shows a student's driving-course progress and lets the student confirm a stage. initData sets up
 * the list and shows the empty state, and requestData asks Yuyue for progress with request code 0.
 * onSuccess tells the replies apart by that code: 0 stores the parsed StuProgress in the adapter
 * and reveals the list. Code 1 answers a confirmation that the adapter starts through
 * adapterInfotoActiity, which remembers the stage in type.
 */
package com.altenix.xueche.ui.index;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.util.DensityUtils;
import com.altenix.xueche.R;
import com.altenix.xueche.adapter.JinduAdapter;
import com.altenix.xueche.bean.JinduBean;
import com.altenix.xueche.bean.StuProgress;
import com.altenix.xueche.http.Yuyue;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 学习进度
 */

public class StudyJinduAty extends BaseToolbarAty implements AdapterCallback {

	@Bind(R.id.listview)
	ListView listview;
	@Bind(R.id.tv_empty)
	TextView tvEmpty;
	@Bind(R.id.ll_empty)
	LinearLayout llEmpty;
	private List<JinduBean> list;
	private JinduAdapter adapter;
	private Yuyue yuyue;
	private StuProgress stuProgress;
	private int type ;


	@Override
	public int getLayoutId() {
		return R.layout.study_car_jindu_aty;
	}

	@Override
	public void initData() {
		mToolbar.setTitle("学车进度");

		yuyue = new Yuyue();
		list = new ArrayList<>();
		// The list stays hidden behind the empty layout until the first progress reply arrives.
		listview.setVisibility(View.GONE);
		llEmpty.setVisibility(View.VISIBLE);
		listview.setDivider(new ColorDrawable());
		listview.setFooterDividersEnabled(false);
		listview.setHeaderDividersEnabled(false);
		listview.setDividerHeight(0);
		// A 20dp blank header and an 80dp blank footer pad the top and bottom of the list, and
		// empty drawables replace the dividers and selector so no lines or press highlight show.
		View headerView = new View(this);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtils.dp2px(this, 20));
		headerView.setLayoutParams(layoutParams);
		listview.addHeaderView(headerView);
		View footerView = new View(this);
		AbsListView.LayoutParams footerParams = new AbsListView.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtils.dp2px(this, 80));
		footerView.setLayoutParams(footerParams);
		listview.addFooterView(footerView);
		adapter = new JinduAdapter(this, list, R.layout.study_jindu_item);
		listview.setAdapter(adapter);
		listview.setSelector(new ColorDrawable());
		adapter.setCallBack(this);
	}

	@Override
	public void requestData() {
		showLoadingDialog("");
		yuyue.stuProgress(UserManger.getU_id(), this,0);
	}

	@Override
	public void onSuccess(String result, Call call, Response response, int what) {
		if (what == 0) {
			stuProgress = AppJsonUtil.getObject(result, StuProgress.class);
			adapter.setStuProgress(stuProgress);

			listview.setVisibility(View.VISIBLE);
			llEmpty.setVisibility(View.GONE);
		}else if (what == 1){
			// type holds the stage from the last adapterInfotoActiity call; stage 2, for example,
			// sets the k2 flag to 1, and a value outside 1 to 4 changes no flag before the
			// refresh.
			switch (type){
				case 1:
					stuProgress.setK1_ok(1);
					break;
				case 2:
					stuProgress.setK2_ok(1);
					break;
				case 3:
					stuProgress.setK3_ok(1);
					break;
				case 4:
					stuProgress.setK4_ok(1);
					break;
			}
			adapter.notifyDataSetChanged();
		}
		super.onSuccess(result, call, response, what);
	}

	@Override
	public void adapterstartActivity(Class<?> className, Bundle bundle) {

	}

	@Override
	public void adapterstartActivityForResult(Class<?> className, Bundle bundle, int requestcode) {

	}

	@Override
	public void adapterInfotoActiity(Object object, int what) {
		// The adapter passes the stage as a boxed Integer; stuProgress must already be loaded,
		// since its o_id is sent with the stage as text and the user id under request code 1.
		type = (int) object;
		showLoadingDialog("");
		yuyue.coRet(type+"",stuProgress.getO_id(),UserManger.getU_id(),this,1);

	}
}
