// Stand-in for the app's base library com.android.frame (not served by any registry): a form POST with okhttp3 whose envelope picks the callback.
package com.android.frame.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void doCall(String url, RequestParams params, final HttpListener listener, final int what) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(buildBody(params)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFailure(call, what));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody rb = response.body()) {
                    body = rb == null ? "" : rb.string();
                } catch (IOException e) {
                    main.post(() -> listener.onFailure(call, what));
                    return;
                }
                JSONObject envelope = parseEnvelope(body);
                main.post(() -> {
                    if (envelope == null) {
                        listener.onParseFail();
                    } else if ("1".equals(envelope.getString("status"))) {
                        listener.onSuccess(body, call, response, what);
                    } else {
                        listener.onError(body, call, response, what);
                    }
                });
            }
        });
    }

    private static RequestBody buildBody(RequestParams params) {
        if (params.files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.fields.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.fields.entrySet()) {
            multi.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : params.files.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multi.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return multi.build();
    }

    /** The body as a JSON object holding "status", or null. */
    private static JSONObject parseEnvelope(String body) {
        try {
            Object parsed = JSON.parse(body);
            if (parsed instanceof JSONObject && ((JSONObject) parsed).containsKey("status")) {
                return (JSONObject) parsed;
            }
        } catch (RuntimeException ignored) {
            // not JSON
        }
        return null;
    }
}
