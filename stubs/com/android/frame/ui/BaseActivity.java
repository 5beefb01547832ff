// Stand-in for the app's base library com.android.frame (not served by any registry): base screen with binding, loaders and default HTTP handling.
package com.android.frame.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.HttpListener;
import com.android.frame.util.AppManger;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseActivity extends AppCompatActivity implements HttpListener, View.OnClickListener {
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManger.getInstance().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        requestData();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        ButterKnife.unbind(this);
        AppManger.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    /** Safe from any thread. */
    public void showToast(final String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    /** One dialog per screen: repeated calls keep it shown, one dismiss closes it. */
    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The content loader is the same progress dialog. */
    public void showLoadingContent() {
        showLoadingDialog("");
    }

    public void dismissLoadingContent() {
        dismissLoadingDialog();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(intentFor(this, cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intentFor(this, cls, bundle), requestCode);
    }

    /** A null bundle stays null: the screens test for extras. */
    static Intent intentFor(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        dismissLoadingDialog();
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        dismissLoadingDialog();
        showToast(envelopeMessage(result));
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

    /** The envelope's "message", or a generic text when there is none. */
    static String envelopeMessage(String result) {
        try {
            String message = JSON.parseObject(result).getString("message");
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
        } catch (RuntimeException ignored) {
            // not an envelope
        }
        return "请求失败";
    }
}
