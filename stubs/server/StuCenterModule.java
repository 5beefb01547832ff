// Stand-in for the app's PHP backend (not available): module StuCenter (student profile, bookings, rating).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.Req.edit;
import static server.Req.fail;
import static server.Req.ok;
import static server.Store.s;

/**
 * Dispatches student-centre actions against the in-memory Store and returns null for any other
 * action. xqend moves a booking from status 5 to 6. The profile actions read or edit the student
 * found by u_id. yuyueOrder pages that student's bookings newest first, filtered by finishTag.
 * pingCoach adds one rating per finished booking.
 */
final class StuCenterModule {
    static JSONObject handle(Store st, String action, Req r) throws Exception {
        if (action.equals("xqend")) {
            JSONObject b = st.booking(r.p("y_id"));
            if (b == null) return fail("预约不存在");
            if (!"5".equals(s(b, "y_status"))) return fail("课程尚未结束，不能确认");
            b.put("y_status", "6");
            b.put("xqend", Store.now());
            return ok("已确认课程完成", "");
        }
        JSONObject u = st.student(r.p("u_id"));
        switch (action) {
            case "mycenter":
            case "accinfo":
                return u == null ? fail("请先登录") : ok("", st.userInfo(u));
            case "editPortrait": return st.editPortrait(u, r, "u_portrait", "u" + s(u, "u_id"));
            case "editName": return edit(u, "u_name", r.p("u_name"), !r.p("u_name").isEmpty(), "姓名不能为空");
            case "editSex": return edit(u, "sex", r.p("sex"), r.p("sex").matches("男|女"), "性别不正确");
            case "editBirth": return edit(u, "birthday", r.p("birthday"), r.p("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}"), "生日格式不正确");
            case "yuyueOrder": {
                if (u == null) return fail("请先登录");
                String tag = r.p("finishTag");
                List<JSONObject> all = new ArrayList<>();
                for (int i = st.bookings.size() - 1; i >= 0; i--) {
                    JSONObject b = st.bookings.get(i);
                    if (!s(u, "u_id").equals(s(b, "u_id"))) continue;
                    String y = s(b, "y_status");
                    boolean unfinished = y.length() == 1 && "01345".contains(y), finished = y.equals("6");
                    if (tag.equals("1") && !unfinished || tag.equals("2") && !finished) continue;
                    all.add(st.stuRow(b));
                }
                return ok("", Store.arr(Store.pageOf(all, r.p("p"))));
            }
            case "pingCoach": {
                if (u == null) return fail("请先登录");
                JSONObject b = st.booking(r.p("y_id"));
                if (b == null || !s(b, "u_id").equals(s(u, "u_id"))) return fail("预约不存在");
                if (!"6".equals(s(b, "y_status"))) return fail("课程完成后才能评价");
                if (!"0".equals(s(b, "is_ping"))) return fail("该预约已评价");
                double star;
                try {
                    star = Double.parseDouble(r.p("star"));
                } catch (NumberFormatException e) {
                    return fail("请选择评分");
                }
                star = Math.max(0, Math.min(5, star));
                JSONObject c = new JSONObject(true);
                c.put("ch_id", s(b, "ch_id"));
                c.put("u_id", s(u, "u_id"));
                c.put("y_id", s(b, "y_id"));
                c.put("star", star);
                c.put("pcon", r.p("pcon"));
                c.put("created", Store.now());
                st.comments.add(c);
                b.put("is_ping", "1");
                return ok("评价成功", "");
            }
            default:
                return null;
        }
    }
}
