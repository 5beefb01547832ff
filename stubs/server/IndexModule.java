// Stand-in for the app's PHP backend (not available): module Index (student and coach home pages).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static server.Req.ok;
import static server.Store.s;

final class IndexModule {
    static JSONObject handle(Store st, String action, Req r) {
        switch (action) {
            case "stuIndex": {
                JSONObject o = common(st);
                o.put("goods", Store.arr(st.courses));
                o.put("newsnum", "0");
                JSONObject u = st.student(r.p("u_id"));
                o.put("myType", u == null ? "0" : s(u, "myType"));
                return ok("", o);
            }
            case "chIndex":
                return ok("", common(st));
            default:
                return null;
        }
    }

    /** Banners, menus and notices: {"ads","btns","dongtai"}. */
    private static JSONObject common(Store st) {
        JSONObject o = new JSONObject(true);
        JSONArray ads = new JSONArray();
        for (JSONObject b : st.banners) {
            JSONObject a = new JSONObject(true);
            a.put("img", b.get("img"));
            a.put("url", b.getJSONObject("img").getString("url"));   // flat copy for a bean without "img"
            a.put("md5", "");
            a.put("link", s(b, "link"));
            a.put("title", s(b, "title"));
            ads.add(a);
        }
        o.put("ads", ads);
        o.put("btns", Store.arr(st.menus));
        o.put("dongtai", Store.arr(st.notices));
        return o;
    }
}
