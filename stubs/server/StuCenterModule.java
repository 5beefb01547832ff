// Stand-in for the app's PHP backend (not available): module StuCenter (student profile, bookings, rating).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.Req.fail;
import static server.Req.ok;
import static server.Store.s;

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
            case "editPortrait": {
                if (u == null) return fail("请先登录");
                byte[] data = r.file("u_portrait");
                if (data == null) return fail("请选择头像");
                JSONObject im = st.saveUpload("u" + s(u, "u_id"), r.fileName, data);
                u.put("u_portrait", im);
                return ok("头像修改成功", im);
            }
            case "editName":
                if (u == null) return fail("请先登录");
                if (r.p("u_name").isEmpty()) return fail("姓名不能为空");
                u.put("u_name", r.p("u_name"));
                return ok("修改成功", "");
            case "editSex":
                if (u == null) return fail("请先登录");
                if (!r.p("sex").equals("男") && !r.p("sex").equals("女")) return fail("性别不正确");
                u.put("sex", r.p("sex"));
                return ok("修改成功", "");
            case "editBirth":
                if (u == null) return fail("请先登录");
                if (!r.p("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return fail("生日格式不正确");
                u.put("birthday", r.p("birthday"));
                return ok("修改成功", "");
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
