/*
 * Opens a payment page in a WebView, taking the address from the launching intent's url extra and
 * loading it only when it has an http or https scheme.
 */
package com.altenix.xueche.ui.index;

import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.altenix.xueche.R;
import com.altenix.xueche.ui.BaseToolbarAty;

/**
 * 银联支付
 */

public class YinlianPayAty extends BaseToolbarAty {

	@Bind(R.id.webview)
	WebView webView;
	private String url;

	@Override
	public int getLayoutId() {
		return R.layout.webview_layout;
	}

	@Override
	public void initData() {
		mToolbar.setTitle("银联快捷支付");
		url = getIntent().getStringExtra("url");

        WebSettings webSettings = webView.getSettings();
        //设置WebView属性,运行执行js脚本
        webSettings.setJavaScriptEnabled(true);
		//设置可以访问文件
		webSettings.setAllowFileAccess(true);
		webView.setWebViewClient(new WebViewClient());
		//加载需要显示的网页
		if (isWebUrl(url)) {
			webView.loadUrl(url);
		}

	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url.trim()).getScheme();
		return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
	}

	@Override
	public void requestData() {

	}

}
