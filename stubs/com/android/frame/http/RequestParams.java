// Stand-in for the app's base library com.android.frame (not served by any registry): form fields and files of one request.
package com.android.frame.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();

    /** A null value is sent as "". */
    public void addParam(String key, String value) {
        fields.put(key, value == null ? "" : value);
    }

    /** Adding a file makes the request multipart. */
    public void addParam(String key, File file) {
        files.put(key, file);
    }
}
