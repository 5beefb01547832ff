/*
 * Wraps the student personal-centre calls: the "my" page, account details, profile edits, booking
 * lists, finished-order detail and rating a coach. Each method puts its arguments into a fresh
 * RequestParams and sends them with a new HttpUtils. The URL is BASE_URL + "StuCenter/" + the
 * method's path, because module is the simple class name. Results reach the caller only through
 * the HttpListener, together with the unchanged type number.
 */
package com.altenix.xueche.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.xueche.config.AppConfig;

import java.io.File;

/**
 * 学员个人中心.
 */
public class StuCenter {
    //父路径
    private String module = getClass().getSimpleName();
    /*
             * 我的页面
             */
    public void mycenter(String u_id,HttpListener httpListener, int type) {
        // The student is identified by u_id here and in the other single-id calls of this class.
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/mycenter", params, httpListener, type);

    }

    /*
     * 我的-我的账户
     */
    public void accinfo(String u_id,HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/accinfo", params, httpListener, type);

    }

    /*
    头像编辑
    */
    public void editPortrait(String u_id, File u_portrait, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        // Unlike User.authLoginApi, which sends u_portrait as a String, this method passes a File
        // under the same key. Upload encoding is left to RequestParams.
        params.addParam("u_portrait", u_portrait);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/editPortrait", params, httpListener, type);
    }


    /*
    姓名编辑
    */
    public void editName(String u_id, String u_name, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("u_name", u_name);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/editName", params, httpListener, type);
    }


    /*
    性别编辑
    */
    public void editSex(String u_id, String sex, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        // The key is sex, unlike the coach-side jsex.
        params.addParam("sex", sex);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/editSex", params, httpListener, type);
    }


    /*
   生日编辑
   */
    public void editBirth(String u_id, String birthday, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("birthday", birthday);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/editBirth", params, httpListener, type);
    }


    /*
      学员－我的预约订单
      */
    public void yuyueOrder(String u_id,String finishTag,String p,HttpListener httpListener, int type) {
        // finishTag and the page number p pass straight through. Unlike the coach list, no date
        // filter is sent.
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("finishTag", finishTag);
        params.addParam("p", p);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/yuyueOrder", params, httpListener, type);
    }


    /*
	（取消/已完成）订单详情
	 */
    public void xqend(String y_id,HttpListener httpListener, int type) {
        // Only the order id is sent. The endpoint path differs from the booktail detail calls in
        // ChCenter and Yuyue.
        RequestParams params = new RequestParams();
        params.addParam("y_id", y_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/xqend", params, httpListener, type);
    }


    /*
	给此次预约教练评价
	 */
    public void pingCoach(String pcon, String star, String u_id,String ch_id,String y_id,HttpListener httpListener, int type) {
        // The rating is sent as the string star, with the text pcon. It goes together with all
        // three ids (student, coach and order), so the caller must supply each of them.
        RequestParams params = new RequestParams();
        params.addParam("pcon", pcon);
        params.addParam("star", star);
        params.addParam("u_id", u_id);
        params.addParam("ch_id", ch_id);
        params.addParam("y_id", y_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/pingCoach", params, httpListener, type);
    }

}
