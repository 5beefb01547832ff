/*
 * Unwraps server replies with fastjson. Each method first parses the whole reply into a
 * ResultInfo, then parses its show_data string into one object, a list, or one keyed field of it.
 */
package com.altenix.xueche.utils;

import com.alibaba.fastjson.JSON;
import com.altenix.xueche.bean.ResultInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppJsonUtil {


    public static ResultInfo getResultInfo(String result) {
        ResultInfo resultInfo = JSON.parseObject(result, ResultInfo.class);
        return resultInfo;
    }

    public static <T> T getObject(String result, Class<T> t) {
        T temp = JSON.parseObject(getResultInfo(result).getShow_data(), t);
        return temp;
    }

    public static <T> List<T> getArrayList(String result, Class<T> t) {
        List<T> list = JSON.parseArray(getResultInfo(result).getShow_data(), t);
        return list;
    }

    public static <T> List<T> getArrayList(String result,String key, Class<T> t) {
        List<T> list =null;
        try {
            // On a JSONException, which includes a missing key, the stack trace is printed and
            // null is returned.
            JSONObject jsonObject = new JSONObject(getResultInfo(result).getShow_data());
            list = JSON.parseArray(jsonObject.getString(key), t);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String getString(String result,String key) {
        String temp = "";
        try {
            // Same lookup as the keyed list, but a failure returns "" instead of null.
            JSONObject jsonObject = new JSONObject(getResultInfo(result).getShow_data());
            temp = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return temp;
    }
}
