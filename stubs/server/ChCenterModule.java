// Stand-in for the app's PHP backend (not available): module ChCenter (coach profile, schedule, lesson steps).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.Req.edit;
import static server.Req.fail;
import static server.Req.ok;
import static server.Store.s;

final class ChCenterModule {
    static JSONObject handle(Store st, String action, Req r) throws Exception {
        switch (action) {
            case "booktail": {
                JSONObject b = st.booking(r.p("y_id"));
                return b == null ? fail("预约不存在") : ok("", st.chRow(b));
            }
            case "qcome": return step(st, r, "1", "3", "qcome", "已确认学员上课");
            case "qstart": return step(st, r, "3", "4", "qstart", "课程已开始");
            case "qend": return step(st, r, "4", "5", "qend", "课程已结束");
        }
        JSONObject c = st.coach(r.p("ch_id"));
        switch (action) {
            case "chcenter":
            case "accinfo":
            case "myInfo":
                return c == null ? fail("请先登录") : ok("", st.coachUser(c));
            case "editPortrait": return st.editPortrait(c, r, "ch_img", "ch" + s(c, "ch_id"));
            case "editName": return edit(c, "ch_uname", r.p("ch_uname"), !r.p("ch_uname").isEmpty(), "昵称不能为空");
            case "editSex": return edit(c, "jsex", r.p("jsex"), r.p("jsex").matches("男|女"), "性别不正确");
            case "editBirth": return edit(c, "birthday", r.p("birthday"), r.p("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}"), "生日格式不正确");
            case "editDesc": return edit(c, "desc", r.p("desc"), !r.p("desc").isEmpty(), "简介不能为空");
            case "yuyueOrder": {
                if (c == null) return fail("请先登录");
                String id = s(c, "ch_id"), today = Store.today();
                if (r.p("tags").equals("2")) {
                    JSONArray days = Store.sevenDays();
                    String date = r.has("s_date") ? r.p("s_date") : days.getJSONObject(0).getString("format");
                    List<JSONObject> day = new ArrayList<>();
                    for (JSONObject b : st.bookings)
                        if (id.equals(s(b, "ch_id")) && date.equals(s(b, "y_date")) && !"0".equals(s(b, "y_status"))) day.add(b);
                    day.sort(Comparator.comparingInt(b -> Store.rangesOf(b).isEmpty() ? 24 * 60 : Store.rangesOf(b).get(0)[0]));
                    JSONArray list = new JSONArray();
                    for (JSONObject b : day) list.add(st.chRow(b));
                    JSONObject o = new JSONObject(true);
                    o.put("listData", list);
                    o.put("sevendays", days);
                    o.put("sevenDays", days);
                    return ok("", o);
                }
                // history: past days, plus cancelled and completed lessons; newest first
                List<JSONObject> past = new ArrayList<>();
                for (JSONObject b : st.bookings) {
                    String y = s(b, "y_status");
                    if (id.equals(s(b, "ch_id")) && !y.equals("0") && (s(b, "y_date").compareTo(today) < 0 || y.equals("2") || y.equals("6")))
                        past.add(b);
                }
                past.sort(Comparator.comparing((JSONObject b) -> s(b, "y_date")).thenComparingInt(b -> Integer.parseInt(s(b, "y_id"))).reversed());
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject b : Store.pageOf(past, r.p("p"))) rows.add(st.chRow(b));
                return ok("", Store.arr(rows));
            }
            default:
                return null;
        }
    }

    /** Moves a booking of this coach from one status to the next; the step time is the reply. */
    private static JSONObject step(Store st, Req r, String from, String to, String key, String message) {
        JSONObject b = st.booking(r.p("y_id"));
        if (b == null) return fail("预约不存在");
        if (r.has("ch_id") && !r.p("ch_id").equals(s(b, "ch_id"))) return fail("这不是您的预约");
        if (!from.equals(s(b, "y_status"))) return fail("当前状态不能进行此操作");
        String time = Store.now();
        b.put("y_status", to);
        b.put(key, time);
        return ok(message, time);
    }
}
