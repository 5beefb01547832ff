// Stand-in for the app's base library com.android.frame (not served by any registry): base fragment with binding, loaders and default HTTP handling.
package com.android.frame.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.frame.http.HttpListener;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseFragment extends Fragment implements HttpListener, View.OnClickListener {
    private ProgressDialog loadingDialog;
    /** True once the view exists and initData has run. */
    private boolean loaded;
    /** True from the first load until the resume that follows it. */
    private boolean firstResume;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    /** Called each time the page becomes visible again after its first load. */
    public void onUserVisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        loaded = true;
        firstResume = true;
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from another screen while this is the visible page; the first resume follows requestData.
        if (!firstResume && getUserVisibleHint()) {
            onUserVisible();
        }
        firstResume = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint that arrives before the first load is covered by requestData.
        if (isVisibleToUser && loaded) {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        loaded = false;
        dismissLoadingDialog();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(String msg) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
        }
    }

    /** One dialog per fragment: repeated calls keep it shown, one dismiss closes it. */
    public void showLoadingDialog(String msg) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg == null || msg.isEmpty() ? "加载中..." : msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** The loader shown by requestData on the first load. */
    public void showLoadingContentDialog() {
        showLoadingDialog("");
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(BaseActivity.intentFor(getActivity(), cls, bundle));
    }

    /** Uses the fragment's own startActivityForResult, so the result comes back here. */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(BaseActivity.intentFor(getActivity(), cls, bundle), requestCode);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        dismissLoadingDialog();
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        dismissLoadingDialog();
        showToast(BaseActivity.envelopeMessage(result));
    }

    @Override
    public void onFailure(Call call, int what) {
        dismissLoadingDialog();
        showToast("网络连接失败");
    }

    @Override
    public void onParseFail() {
        dismissLoadingDialog();
        showToast("数据解析失败");
    }
}
