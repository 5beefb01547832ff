/*
 * Wraps the coach personal-centre calls: the coach's profile, account, profile edits and booking
 * orders. Each method builds a new RequestParams from its arguments, creates a new HttpUtils and
 * calls doCall on a URL made of AppConfig.BASE_URL, the module segment and the method's own path.
 * The only state is module, set once per instance to the simple class name, so the segment is
 * "ChCenter". Renaming the class, or calling through a subclass, changes every URL. No method
 * returns anything. The supplied listener and type number are handed to doCall untouched.
 */
package com.altenix.xueche.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.xueche.config.AppConfig;

import java.io.File;

/**
 * 教练个人中心.
 */
public class ChCenter {
    //父路径
    private String module = getClass().getSimpleName();

    /*
     * 教练-个人中心
     */
    public void chcenter(String ch_id, HttpListener httpListener, int type) {
        // The coach id is the only parameter. The target is BASE_URL + "ChCenter/chcenter",
        // because module holds the runtime simple class name.
        RequestParams params = new RequestParams();
        params.addParam("ch_id", ch_id);
        HttpUtils httpUtils = new HttpUtils();
        // Nothing in this class reads the response, so result handling belongs to the listener
        // passed in.
        httpUtils.doCall(AppConfig.BASE_URL + module + "/chcenter", params, httpListener, type);
    }

    /*
     * 教练-个人中心-我的账户
     */
    public void accinfo(String ch_id, HttpListener httpListener, int type) {
        // StuCenter has a method with the same name and path. This one posts under "ChCenter" and
        // keys the account by ch_id instead of u_id.
        RequestParams params = new RequestParams();
        params.addParam("ch_id", ch_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/accinfo", params, httpListener, type);
    }

    /*
    头像编辑
    */
    public void editPortrait(String ch_id,File ch_img, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("ch_id", ch_id);
        // The File object itself is given to addParam. Turning it into upload data is left to
        // RequestParams and HttpUtils. The key here is ch_img, while the student version uses
        // u_portrait.
        params.addParam("ch_img", ch_img);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/editPortrait", params, httpListener, type);
    }


    /*
    姓名编辑
    */
    public void editName(String ch_id,String ch_uname, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("ch_id", ch_id);
        // The coach's name is sent under ch_uname. StuCenter.editName uses u_name, so the two are
        // not interchangeable.
        params.addParam("ch_uname", ch_uname);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/editName", params, httpListener, type);
    }

    /*
       生日编辑
       */
    public void editBirth(String ch_id,String birthday, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("ch_id", ch_id);
        params.addParam("birthday", birthday);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/editBirth", params, httpListener, type);
    }

    /*
       性别编辑
       */
    public void editSex(String ch_id,String jsex, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("ch_id", ch_id);
        // The coach's sex goes under the key jsex, whereas StuCenter.editSex sends sex.
        params.addParam("jsex", jsex);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/editSex", params, httpListener, type);
    }

    /*
       教练－我的预约订单
       */
    public void yuyueOrder(String ch_id,String tags,String p,String s_date,HttpListener httpListener, int type) {
        // tags, the page number p and the date s_date are sent as the caller's strings. No parsing
        // or checking happens here, so a null or malformed value reaches RequestParams as given.
        RequestParams params = new RequestParams();
        params.addParam("ch_id", ch_id);
        params.addParam("tags", tags);
        params.addParam("p", p);
        params.addParam("s_date", s_date);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/yuyueOrder", params, httpListener, type);
    }


    /*
    教练-订单详情
    */
    public void booktail(String y_id,HttpListener httpListener, int type) {
        // This lookup is keyed by the order id y_id, not the coach id. Yuyue.booktail sends the
        // same key but posts to "Yuyue/booktail".
        RequestParams params = new RequestParams();
        params.addParam("y_id", y_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/booktail", params, httpListener, type);
    }

    /*
    教练-抢单
    */
    public void qcome(String y_id,String ch_id,HttpListener httpListener, int type) {
        // qcome, qstart and qend all send the same y_id and ch_id pair and differ only in the
        // path. The client keeps no record of which of them has already run for an order.
        RequestParams params = new RequestParams();
        params.addParam("y_id", y_id);
        params.addParam("ch_id", ch_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/qcome", params, httpListener, type);
    }

    /*
   教练-开课
   */
    public void qstart(String y_id,String ch_id,HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("y_id", y_id);
        params.addParam("ch_id", ch_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/qstart", params, httpListener, type);
    }

    /*
  教练-结课
  */
    public void qend(String y_id,String ch_id,HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("y_id", y_id);
        params.addParam("ch_id", ch_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/qend", params, httpListener, type);
    }

    /*
 教练-获取会员信息
 */
    public void myInfo(String ch_id,HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("ch_id", ch_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/myInfo", params, httpListener, type);
    }


    /*
	 * 教练个人备注
	 */
    public void editDesc(String ch_id,String desc, HttpListener httpListener, int type) {
        // The remark text goes out as desc, next to the coach id, without trimming or length
        // checks.
        RequestParams params = new RequestParams();
        params.addParam("ch_id",ch_id);
        params.addParam("desc", desc);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/editDesc", params, httpListener, type);
    }




}
