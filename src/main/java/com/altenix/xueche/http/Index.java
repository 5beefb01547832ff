/*
 * Loads the two home screens, one for students and one for coaches. Each method posts a single id
 * to BASE_URL + "Index/" + its path, with module fixed to the class's simple name.
 */
package com.altenix.xueche.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.xueche.config.AppConfig;

/**
 * 首页.
 */
public class Index {
    //父路径
    private String module = getClass().getSimpleName();

    /*
     * 学员首页
     */
    public void stuIndex(String u_id, HttpListener httpListener, int type) {
        // Students are keyed by u_id and coaches by ch_id. Both requests share the Index segment
        // and differ only in their final path.
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/stuIndex", params, httpListener, type);

    }

    /*
     * 教练首页
     */
    public void chIndex(String ch_id, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("ch_id", ch_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/chIndex", params, httpListener, type);

    }

}
