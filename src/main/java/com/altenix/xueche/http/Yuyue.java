/*
 * Wraps the booking flow: the booking page, venue lists by school or location, coach filtering and
 * paging, order creation, progress, cancel and back-out, order detail, pre-payment confirmation,
 * messages to the coach, status checks and coach reviews. Each method fills a new RequestParams
 * and posts through a new HttpUtils to BASE_URL + "Yuyue/" + its path, using module from the
 * simple class name. Several methods take a String named type that becomes a request parameter. In
 * those, the framework's number is renamed types and is the value given to doCall.
 */
package com.altenix.xueche.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.xueche.config.AppConfig;

/**
 * 预约.
 */
public class Yuyue {
    //父路径
    private String module = getClass().getSimpleName();

    /*
    * 马上预约页面
    */
    public void yuyue(String u_id, HttpListener httpListener, int type) {
        // Loads the booking page for one student, keyed by u_id.
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/yuyue", params, httpListener, type);
    }

    /*
    * （筛选）驾校内场地列表
    */
    public void placesInJx(String j_id,HttpListener httpListener, int type) {
        // Lists venues for the school id j_id only. It does not filter by location.
        RequestParams params = new RequestParams();
        params.addParam("j_id",j_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/placesInJx", params, httpListener, type);
    }

    /*
        * （筛选）附近场地列表
        */
    public void nearPlaces(String c_x, String c_y, HttpListener httpListener, int type) {
        // The coordinates c_x and c_y are sent as strings, with no numeric parsing or range check.
        // Formatting them is up to the caller.
        RequestParams params = new RequestParams();
        params.addParam("c_x", c_x);
        params.addParam("c_y", c_y);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/nearPlaces", params, httpListener, type);
    }


    /*
      （筛选）教练
      */
    public void chooseCoach(String u_id,String c_id,String cat_id,String tra_moshi,String teach,String y_date,String starttime,String endtime
            ,String lksection, HttpListener httpListener, int type) {
        // All nine filters are sent even if null or empty. No filter is dropped or defaulted here.
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("c_id",c_id);
        params.addParam("cat_id",cat_id);
        params.addParam("tra_moshi",tra_moshi);
        params.addParam("teach",teach);
        params.addParam("y_date",y_date);
        params.addParam("starttime",starttime);
        params.addParam("endtime",endtime);
        params.addParam("lksection",lksection);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/chooseCoach", params, httpListener, type);
    }


    /*
   教练列表(翻页)
   */
    public void getCoachByPage(String u_id,String c_id,String cat_id,String tra_moshi,String teach,String y_date,String starttime,String endtime
            ,String lksection,String type, HttpListener httpListener, int types) {
        // getCoachByPage sends the same nine filters as chooseCoach plus a String type. Paging is
        // driven by that extra value, since no page number is sent.
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("c_id",c_id);
        params.addParam("cat_id",cat_id);
        params.addParam("tra_moshi",tra_moshi);
        params.addParam("teach",teach);
        params.addParam("y_date",y_date);
        params.addParam("starttime",starttime);
        params.addParam("endtime",endtime);
        params.addParam("lksection",lksection);
        // The String argument type is sent as the request field "type", while the int types goes
        // to doCall. Swapping the two would change both the request and the callback value.
        params.addParam("type",type);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/getCoachByPage", params, httpListener, types);
    }


    /*
    *创建预约订单
    */
    public void placeOrder(String u_id,String c_id,String y_type,String cat_id,String o_id,String g_tra_moshi,String ch_id
            ,String y_start_time,String y_end_time,String y_timeslot,String y_date,String recv_name,String recv_tel
            ,String recv_addr,String recv_idcard, HttpListener httpListener, int types) {
        // All fifteen order fields are posted as strings in one request, including the receiver
        // name, phone, address and id card. No field is validated here, so missing values are
        // passed on as given.
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("c_id",c_id);
        params.addParam("y_type",y_type);
        params.addParam("cat_id",cat_id);
        params.addParam("o_id",o_id);
        params.addParam("g_tra_moshi",g_tra_moshi);
        params.addParam("ch_id",ch_id);
        params.addParam("y_start_time",y_start_time);
        params.addParam("y_end_time",y_end_time);
        params.addParam("y_timeslot",y_timeslot);
        params.addParam("y_date",y_date);
        params.addParam("recv_name",recv_name);
        params.addParam("recv_tel",recv_tel);
        params.addParam("recv_addr",recv_addr);
        params.addParam("recv_idcard",recv_idcard);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/placeOrder", params, httpListener, types);
    }

    /*
  学员我的进度
  */
    public void stuProgress(String u_id,HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        HttpUtils httpUtils = new HttpUtils();

        // Returns the student's progress through the listener, keyed by u_id.
        httpUtils.doCall(AppConfig.BASE_URL + module + "/stuProgress", params, httpListener, type);
    }



    /*
      找教练(取消/回退接口)
      */
    public void coRet(String type,String o_id,String u_id,HttpListener httpListener, int types) {
        // The String type is sent as the request field "type", and it selects between cancel and
        // back-out. The int types is the value passed to doCall.
        RequestParams params = new RequestParams();
        params.addParam("type", type);
        params.addParam("o_id", o_id);
        params.addParam("u_id", u_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/coRet", params, httpListener, types);
    }

	/*
	 * 待取车状态
	 */
	public void goingBook(String u_id, HttpListener httpListener, int type) {
		RequestParams params = new RequestParams();

		// Only the student id is needed to fetch the bookings waiting for pickup.
		params.addParam("u_id", u_id);

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.doCall(AppConfig.BASE_URL + module + "/goingBook", params,
				httpListener, type);
	}



    /*
	订单详情
	 */
    public void booktail(String y_id,HttpListener httpListener, int type) {
        // This matches ChCenter.booktail in name and key, but posts to "Yuyue/booktail", so the
        // two can return different responses.
        RequestParams params = new RequestParams();
        params.addParam("y_id", y_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/booktail", params, httpListener, type);
    }


    /*
	调第三方支付前确认订单
	 */
    public void sureOrderBfPay(String y_sn, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        // This confirmation is keyed by the order serial y_sn, not y_id. The caller must hold the
        // serial before payment starts.
        params.addParam("y_sn", y_sn);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/sureOrderBfPay", params, httpListener, type);
    }

    /*
   保存给教练的留言
   */
    public void saveMesToCh(String y_id,String y_mes, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        // The message text goes under y_mes for order y_id, without length checks.
        params.addParam("y_id", y_id);
        params.addParam("y_mes", y_mes);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL + module + "/saveMesToCh", params, httpListener, type);
    }


	/*
	判断此预约存在不可进行的状态有哪几个
	 */
	public void checkBookOrderStatus(String y_id, HttpListener httpListener, int type) {
		// Only the order id is sent. The list of blocked states comes back through the listener.
		RequestParams params = new RequestParams();
		params.addParam("y_id", y_id);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.doCall(AppConfig.BASE_URL + module + "/checkBookOrderStatus", params,
				httpListener, type);
	}


	/*
	教练评价列表
	 */
	public void assesOfCh(String ch_id, String p, HttpListener httpListener, int type) {
		RequestParams params = new RequestParams();
		// p is the page number, passed through as the caller's string.
		params.addParam("ch_id", ch_id);
		params.addParam("p", p);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.doCall(AppConfig.BASE_URL + module + "/assesOfCh", params,
				httpListener, type);
	}

	/*
	取消预约
	 */
	public void cancelBook(String y_id, HttpListener httpListener, int type) {
		RequestParams params = new RequestParams();
		// Cancelling needs only the order id y_id. coRet is the one keyed by o_id and u_id.
		params.addParam("y_id", y_id);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.doCall(AppConfig.BASE_URL + module + "/cancelBook", params,
				httpListener, type);
	}


}
