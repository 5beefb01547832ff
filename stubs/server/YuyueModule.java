// Stand-in for the app's PHP backend (not available): module Yuyue (sites, coaches, booking orders, progress).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static server.Req.fail;
import static server.Req.ok;
import static server.Store.s;

/**
 * Serves the booking flow from the shared Store, returning null for an unknown action. yuyue
 * returns the student's profile plus the car-type and class options, and member fields only when
 * myType is "1". chooseCoach filters coaches by site, car type, class, teaching field and free
 * time on the chosen date. It also lists coaches from the student's earlier bookings, newest first
 * and without repeats. placeOrder checks the request and creates the booking with addBooking:
 * members get status "1", already paid, and others get an unpaid status "0" order whose y_sn is
 * returned for payment. goingBook treats statuses 0, 1, 3, 4 and 5 as ongoing, and cancelBook
 * moves status 0, 1 or 3 to 2. nearPlaces sorts sites by great-circle distance from km, using an
 * Earth radius of 6371 km. coRet confirms a subject scored at least 90 and raises std_status to
 * that subject number plus 4, capped at 7.
 */
final class YuyueModule {
    static JSONObject handle(Store st, String action, Req r) {
        switch (action) {
            case "yuyue": return yuyue(st, r);
            case "placesInJx": {
                JSONArray a = new JSONArray();
                for (JSONObject site : st.sites) if (s(site, "j_id").equals(r.p("j_id"))) a.add(st.siteInfo(site));
                return ok("", a);
            }
            case "nearPlaces": {
                double x, y;
                try {
                    x = Double.parseDouble(r.p("c_x"));
                    y = Double.parseDouble(r.p("c_y"));
                } catch (NumberFormatException e) {
                    return fail("定位失败，请稍后重试");
                }
                List<JSONObject> list = new ArrayList<>(st.sites);
                list.sort(Comparator.comparingDouble(site -> km(x, y, site.getDoubleValue("c_x"), site.getDoubleValue("c_y"))));
                JSONArray a = new JSONArray();
                for (JSONObject site : list) a.add(st.siteInfo(site));
                return ok("", a);
            }
            case "chooseCoach": return chooseCoach(st, r);
            case "placeOrder": return placeOrder(st, r);
            case "sureOrderBfPay": {
                JSONObject b = st.bookingBySn(r.p("y_sn"));
                if (b == null) return fail("订单不存在");
                JSONObject o = new JSONObject(true);
                for (String k : new String[]{"y_id", "y_sn", "u_id", "o_id", "y_status", "y_type", "y_date", "y_start_time", "y_end_time",
                        "ch_id", "g_catid", "g_tra_moshi", "y_timeslot", "unit_price", "total_price", "recv_name", "recv_idcard", "moneydetail"})
                    o.put(k, s(b, k));
                o.put("y_time", s(b, "created"));
                o.put("cdid", s(b, "c_id"));
                o.put("ch_name", s(st.coach(s(b, "ch_id")), "ch_name"));
                o.put("bh", s(st.site(s(b, "c_id")), "bh"));
                o.put("cat_name", s(st.carType(s(b, "g_catid")), "cat_name"));
                o.put("myType", s(st.student(s(b, "u_id")), "myType"));
                return ok("", o);
            }
            case "saveMesToCh": {
                JSONObject b = st.booking(r.p("y_id"));
                if (b == null) return fail("预约不存在");
                b.put("y_mes", r.p("y_mes"));
                return ok("留言已保存", "");
            }
            case "checkBookOrderStatus": {
                JSONObject b = st.booking(r.p("y_id"));
                if (b == null) return fail("预约不存在");
                boolean paid = "1".equals(s(b, "paid")) && !"0".equals(s(b, "y_status"));
                return ok(paid ? "已支付" : "未支付", paid ? "1" : "0");
            }
            case "goingBook": {
                JSONArray a = new JSONArray();
                for (int i = st.bookings.size() - 1; i >= 0; i--) {
                    JSONObject b = st.bookings.get(i);
                    String y = s(b, "y_status");
                    if (r.has("u_id") && r.p("u_id").equals(s(b, "u_id")) && y.length() == 1 && "01345".contains(y)) a.add(st.stuRow(b));
                }
                return ok("", a);
            }
            case "booktail": {
                JSONObject b = st.booking(r.p("y_id"));
                return b == null ? fail("预约不存在") : ok("", st.stuRow(b));
            }
            case "cancelBook": {
                JSONObject b = st.booking(r.p("y_id"));
                if (b == null) return fail("预约不存在");
                String y = s(b, "y_status");
                if (!y.equals("0") && !y.equals("1") && !y.equals("3")) return fail("当前状态不能取消");
                b.put("y_status", "2");
                return ok("预约已取消", "");
            }
            case "assesOfCh": {
                JSONObject c = st.coach(r.p("ch_id"));
                if (c == null) return fail("教练不存在");
                JSONObject o = new JSONObject(true);
                o.put("ch_id", s(c, "ch_id"));
                o.put("ch_img", c.get("ch_img"));
                o.put("ch_name", s(c, "ch_name"));
                o.put("motto", s(c, "motto"));
                o.put("star", st.star(s(c, "ch_id")));
                List<JSONObject> all = new ArrayList<>();
                List<JSONObject> cs = st.commentsOf(s(c, "ch_id"));
                for (int i = cs.size() - 1; i >= 0; i--) {
                    JSONObject cm = cs.get(i), u = st.student(s(cm, "u_id"));
                    JSONObject row = new JSONObject(true);
                    row.put("u_name", s(u, "u_name"));
                    row.put("u_portrait", u != null ? u.get("u_portrait") : st.img("/uploads/avatar_default.png"));
                    row.put("star", String.valueOf(Math.round(cm.getDoubleValue("star"))));
                    row.put("pcon", s(cm, "pcon"));
                    row.put("created", s(cm, "created"));
                    all.add(row);
                }
                o.put("ping_num", String.valueOf(all.size()));
                o.put("asses", Store.arr(Store.pageOf(all, r.p("p"))));
                return ok("", o);
            }
            case "stuProgress": {
                JSONObject u = st.student(r.p("u_id"));
                if (u == null) return fail("请先登录");
                JSONObject pg = u.getJSONObject("progress");
                if (pg == null) return fail("您还没有报名驾校");
                JSONObject o = new JSONObject(true);
                o.put("o_id", s(u, "o_id"));
                o.put("u_id", s(u, "u_id"));
                o.put("std_status", s(pg, "std_status"));
                for (String k : new String[]{"o_created", "use_time", "k1_audit_time"}) o.put(k, s(pg, k));
                for (int k = 1; k <= 4; k++) {
                    o.put("k" + k + "_score", pg.getIntValue("k" + k + "_score"));
                    o.put("k" + k + "_ok", pg.getIntValue("k" + k + "_ok"));
                    o.put("k" + k + "_type_time", s(pg, "k" + k + "_type_time"));
                }
                return ok("", o);
            }
            case "coRet": {
                JSONObject u = st.student(r.p("u_id"));
                if (u == null) return fail("请先登录");
                JSONObject pg = u.getJSONObject("progress");
                if (pg == null || !r.p("o_id").equals(s(u, "o_id"))) return fail("报名订单不存在");
                String t = r.p("type");
                if (!t.matches("[1-4]")) return fail("科目不正确");
                if (pg.getIntValue("k" + t + "_score") < 90) return fail("该科目尚未通过");
                pg.put("k" + t + "_ok", 1);
                pg.put("std_status", String.valueOf(Math.max(pg.getIntValue("std_status"), Math.min(7, Integer.parseInt(t) + 4))));
                return ok("已确认", "");
            }
            default:
                return null;
        }
    }

    /** Distance in km between two longitude/latitude points. */
    static double km(double x1, double y1, double x2, double y2) {
        double la1 = Math.toRadians(y1), la2 = Math.toRadians(y2), dLa = la2 - la1, dLo = Math.toRadians(x2 - x1);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static JSONObject yuyue(Store st, Req r) {
        JSONObject u = st.student(r.p("u_id"));
        if (u == null) return fail("请先登录");
        boolean member = "1".equals(s(u, "myType"));
        JSONObject o = new JSONObject(true);
        o.put("myType", s(u, "myType"));
        o.put("u_portrait", u.get("u_portrait"));
        o.put("j_id", s(u, "j_id"));
        o.put("o_id", s(u, "o_id"));
        JSONObject pg = u.getJSONObject("progress");
        o.put("std_status", pg == null ? 0 : pg.getIntValue("std_status"));
        JSONArray cats = new JSONArray();
        for (JSONObject c : st.carTypes) {
            JSONObject x = new JSONObject(true);
            x.put("cat_id", s(c, "cat_id"));
            x.put("cat_name", s(c, "cat_name"));
            cats.add(x);
        }
        o.put("cats", cats);
        JSONArray sel = new JSONArray();
        for (JSONObject c : st.classes) sel.add(s(c, "name"));
        o.put("tra_moshi_sel", sel);
        o.put("cat_id", member ? s(u, "cat_id") : "");
        o.put("cat_name", member ? s(st.carType(s(u, "cat_id")), "cat_name") : "");
        o.put("tra_moshi", member ? s(u, "tra_moshi") : "");
        o.put("recv_name", member ? s(u, "recv_name") : "");
        o.put("recv_idcard", member ? s(u, "recv_idcard") : "");
        return ok("", o);
    }

    private static JSONObject chooseCoach(Store st, Req r) {
        JSONArray days = Store.sevenDays();
        String date = r.has("y_date") ? r.p("y_date") : days.getJSONObject(0).getString("format");
        List<int[]> want = Store.ranges(r.p("starttime"), r.p("endtime"), r.p("lksection"));
        JSONArray rec = new JSONArray();
        for (JSONObject c : st.coaches) {
            if (r.has("c_id") && !Store.inList(s(c, "places"), r.p("c_id"))) continue;
            if (r.has("cat_id") && !Store.inList(s(c, "cat_ids"), r.p("cat_id"))) continue;
            if (r.has("tra_moshi") && !Store.inList(s(c, "tra_moshi"), r.p("tra_moshi"))) continue;
            if (r.has("teach") && !r.p("teach").equals(s(c, "teach"))) continue;
            if (!want.isEmpty() && !st.coachFree(s(c, "ch_id"), date, want)) continue;
            rec.add(st.coachInfo(c));
        }
        Set<String> seen = new LinkedHashSet<>();
        for (int i = st.bookings.size() - 1; i >= 0; i--) {
            JSONObject b = st.bookings.get(i);
            if (r.has("u_id") && r.p("u_id").equals(s(b, "u_id"))) seen.add(s(b, "ch_id"));
        }
        JSONArray history = new JSONArray();
        for (String id : seen) if (st.coach(id) != null) history.add(st.coachInfo(st.coach(id)));
        JSONObject o = new JSONObject(true);
        o.put("sevenDays", days);
        o.put("sevendays", days);
        o.put("rec_caoch", rec);
        o.put("history_coach", history);
        return ok("", o);
    }

    private static JSONObject placeOrder(Store st, Req r) {
        JSONObject u = st.student(r.p("u_id"));
        if (u == null) return fail("请先登录");
        boolean member = "1".equals(s(u, "myType"));
        JSONObject site = st.site(r.p("c_id")), c = st.coach(r.p("ch_id"));
        String type = r.p("y_type");
        if (site == null) return fail("请选择场地");
        if (!type.equals("2") && !type.equals("3")) return fail("请选择预约类型");
        if (c == null) return fail("请选择教练");
        if (!Store.inList(s(c, "places"), s(site, "c_id"))) return fail("该教练不在所选场地");
        String date = r.p("y_date");
        try {
            if (LocalDate.parse(date).isBefore(LocalDate.now())) return fail("预约日期不正确");
        } catch (Exception e) {
            return fail("请选择预约日期");
        }
        String cat = r.has("cat_id") ? r.p("cat_id") : member ? s(u, "cat_id") : "";
        String tra = r.has("g_tra_moshi") ? r.p("g_tra_moshi") : member ? s(u, "tra_moshi") : "";
        JSONObject cls = st.classOf(tra);
        if (st.carType(cat) == null) return fail("请选择车型");
        if (cls == null) return fail("请选择班型");
        boolean siteType = type.equals("2");
        String start = siteType ? r.p("y_start_time") : "", end = siteType ? r.p("y_end_time") : "";
        String slot = siteType || r.p("y_timeslot").equals("null") ? "" : r.p("y_timeslot");   // the app may send null
        if (siteType && (Store.minutes(start) < 0 || Store.minutes(end) <= Store.minutes(start)))
            return fail("请选择正确的开始和结束时间");
        List<int[]> want = Store.ranges(start, end, slot);
        if (!want.isEmpty() && !st.coachFree(s(c, "ch_id"), date, want)) return fail("该教练在所选时间已有预约");
        String[] price = Store.price(cls, type, start, end, slot);
        JSONObject f = new JSONObject();
        f.put("u_id", s(u, "u_id"));
        f.put("ch_id", s(c, "ch_id"));
        f.put("c_id", s(site, "c_id"));
        f.put("o_id", member ? s(u, "o_id") : r.p("o_id"));
        f.put("y_type", type);
        f.put("g_catid", cat);
        f.put("g_tra_moshi", tra);
        f.put("y_date", date);
        f.put("y_start_time", start);
        f.put("y_end_time", end);
        f.put("y_timeslot", slot);
        f.put("y_status", member ? "1" : "0");
        f.put("otype", member ? "1" : "2");
        f.put("paid", member ? "1" : "0");
        f.put("unit_price", price[0]);
        f.put("total_price", price[1]);
        f.put("moneydetail", price[2]);
        f.put("recv_name", r.has("recv_name") ? r.p("recv_name") : s(u, "recv_name").isEmpty() ? s(u, "u_name") : s(u, "recv_name"));
        f.put("recv_tel", r.has("recv_tel") ? r.p("recv_tel") : s(u, "u_tel"));
        f.put("recv_addr", r.has("recv_addr") ? r.p("recv_addr") : s(u, "recv_addr"));
        f.put("recv_idcard", r.has("recv_idcard") ? r.p("recv_idcard") : s(u, "recv_idcard"));
        JSONObject b = st.addBooking(f);
        return member ? ok("预约成功", "") : ok("订单已生成，请尽快支付", s(b, "y_sn"));
    }
}
