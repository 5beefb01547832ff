/*
 * Collects a student's name, address, phone and ID card number for a driving-lesson booking and,
 * once all four are filled, passes them on to YuyueStudyAty.
 */
package com.altenix.xueche.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty;

import info.hoang8f.widget.FButton;

/**
 * 填写预约信息
 */
public class YuyueFillInfoAty extends BaseToolbarAty {

	@Bind(R.id.edit_name)
	EditText editName;
	@Bind(R.id.edit_address)
	EditText editAddress;
	@Bind(R.id.edit_phone)
	EditText editPhone;
	@Bind(R.id.edit_idcard)
	EditText editIdcard;
	@Bind(R.id.fbtn_confirm)
	FButton fbtnConfirm;

	@Override
	public int getLayoutId() {
		return R.layout.fill_yuyue_info_aty;
	}

	@Override
	public void initData() {
		mToolbar.setTitle("预约学车");
	}

	@Override
	public void requestData() {

	}

	@Override
	@OnClick({R.id.fbtn_confirm})
	public void onClick(View v) {
		// The base class handles the click first; only the confirm button is acted on here.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.fbtn_confirm:
				String recv_name = editName.getText().toString();
				String recv_tel = editPhone.getText().toString();
				String recv_addr = editAddress.getText().toString();
				String recv_idcard = editIdcard.getText().toString();
				// Fields are checked in the order name, address, phone, ID card, and only the
				// first empty one is reported; a value made only of spaces counts as filled and
				// passes.
				if (TextUtils.isEmpty(recv_name)) {
					showToast("请输入学员姓名");
					return;
				} else if (TextUtils.isEmpty(recv_addr)) {
					showToast("请输入学员居住地址");
					return;
				} else if (TextUtils.isEmpty(recv_tel)) {
					showToast("请输入学员联系电话");
					return;
				} else if (TextUtils.isEmpty(recv_idcard)) {
					showToast("请输入学员身份证号");
					return;
				} else {

					// The raw, untrimmed text is handed to YuyueStudyAty under these four keys.
					Bundle bundle = new Bundle();
					bundle.putString("recv_name", recv_name);
					bundle.putString("recv_tel", recv_tel);
					bundle.putString("recv_addr", recv_addr);
					bundle.putString("recv_idcard", recv_idcard);
					startActivity(YuyueStudyAty.class, bundle);
				}
				break;
		}
	}
}
