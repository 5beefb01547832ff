// Stand-in for the app's PHP backend (not available): request parsing and reply envelope helper.
package server;

import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request: its fields (query, urlencoded or multipart) and at most one file part. */
final class Req {
    final Map<String, String> params = new HashMap<>();
    String fileField, fileName;
    byte[] fileData;

    /** The field's value, "" when absent. */
    String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    boolean has(String key) {
        return !p(key).isEmpty();
    }

    /** The file sent under this field name, or null. */
    byte[] file(String field) {
        return field.equals(fileField) && fileData != null && fileData.length > 0 ? fileData : null;
    }

    static Req parse(String query, String contentType, byte[] body) {
        Req r = new Req();
        r.urlencoded(query);
        String ct = contentType == null ? "" : contentType;
        if (ct.toLowerCase().startsWith("multipart/form-data")) {
            r.multipart(ct, body);
        } else if (body.length > 0) {
            r.urlencoded(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private void urlencoded(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits the body on the boundary; ISO-8859-1 keeps every byte as one char. */
    private void multipart(String ct, byte[] body) {
        String boundary = null;
        for (String part : ct.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;             // closing delimiter
            start = all.indexOf("\r\n", start) + 2;
            int next = all.indexOf("\r\n" + delim, start);
            if (start < 2 || next < 0) break;
            int headEnd = all.indexOf("\r\n\r\n", start);
            if (headEnd < 0 || headEnd > next) { pos = next + 2; continue; }
            String head = all.substring(start, headEnd);
            String content = all.substring(headEnd + 4, next);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    fileField = name;
                    fileName = new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    fileData = content.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    // ---- replies ----

    static JSONObject ok(String message, Object data) {
        return envelope("1", message, data);
    }

    /** A profile edit of a student or coach: stored when valid. */
    static JSONObject edit(JSONObject who, String key, String value, boolean valid, String error) {
        if (who == null) return fail("请先登录");
        if (!valid) return fail(error);
        who.put(key, value);
        return ok("修改成功", "");
    }

    static JSONObject fail(String message) {
        return envelope("0", message, "");
    }

    static JSONObject envelope(String status, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("message", message == null ? "" : message);
        o.put("show_data", data == null ? "" : data);
        return o;
    }
}
