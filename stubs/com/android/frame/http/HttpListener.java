// Stand-in for the app's base library com.android.frame (not served by any registry): callbacks of HttpUtils.doCall, always on the main thread.
package com.android.frame.http;

import okhttp3.Call;
import okhttp3.Response;

public interface HttpListener {
    /** The envelope's status is "1"; result is the raw body. */
    void onSuccess(String result, Call call, Response response, int what);

    /** The envelope's status is not "1"; result is the raw body. */
    void onError(String result, Call call, Response response, int what);

    /** The request failed in transport. */
    void onFailure(Call call, int what);

    /** The body is not a JSON object with a "status" key. */
    void onParseFail();
}
