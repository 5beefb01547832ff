// Stand-in for the app's PHP backend (not available): the in-memory data, seeded from seed.json.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** All server data. Every method is synchronized; modules run while holding this lock. */
public class Store {
    static final int PAGE = 10;
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** Road sections and the minutes of the day they cover. */
    static final String[] SECTIONS = {"上午", "下午", "晚上"};
    static final int[][] SECTION_RANGES = {{9 * 60, 12 * 60}, {12 * 60, 18 * 60}, {18 * 60, 21 * 60}};

    final String base;
    final Path uploads;
    final JSONObject info;
    final List<JSONObject> schools, sites, carTypes, classes, coaches, students, bookings, comments,
            banners, menus, notices, courses, suggestions = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private int nextUser, nextBooking;

    Store(JSONObject seed, String base, Path uploads) throws Exception {
        this.base = base;
        this.uploads = uploads;
        info = seed.getJSONObject("info");
        schools = list(seed, "schools");
        sites = list(seed, "sites");
        carTypes = list(seed, "cartypes");
        classes = list(seed, "classes");
        coaches = list(seed, "coaches");
        students = list(seed, "students");
        bookings = list(seed, "bookings");
        comments = list(seed, "comments");
        banners = list(seed, "banners");
        menus = list(seed, "menus");
        notices = list(seed, "notices");
        courses = list(seed, "courses");
        for (JSONObject o : coaches) o.put("ch_img", img(o.getString("ch_img")));
        for (JSONObject o : students) o.put("u_portrait", img(o.getString("u_portrait")));
        for (JSONObject o : banners) o.put("img", img(o.getString("img")));
        for (JSONObject o : menus) o.put("icon", img(o.getString("icon")));
        for (JSONObject o : courses) o.put("g_thumb", img(o.getString("g_thumb")));
        for (JSONObject o : students) nextUser = Math.max(nextUser, Integer.parseInt(o.getString("u_id")));
        for (JSONObject o : bookings) nextBooking = Math.max(nextBooking, Integer.parseInt(o.getString("y_id")));
        info.put("version", seed.getJSONObject("version"));
        JSONObject v = info.getJSONObject("version");
        v.put("appurl", abs(v.getString("appurl")));
        JSONArray files = seed.getJSONArray("files");
        for (int i = 0; files != null && i < files.size(); i++) placeholder(files.getString(i));
    }

    private static List<JSONObject> list(JSONObject seed, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = seed.getJSONArray(key);
        for (int i = 0; a != null && i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    /** Writes a small coloured PNG (or a text file) for a seed file name into the upload dir. */
    private void placeholder(String name) throws Exception {
        Path f = uploads.resolve(name);
        if (name.endsWith(".png")) {
            BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            g.setColor(new Color(0x3080C0 ^ (name.hashCode() & 0x7F7F7F)));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ImageIO.write(im, "png", f.toFile());
        } else {
            Files.write(f, ("placeholder " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- small helpers ----

    static String s(JSONObject o, String key) {
        Object v = o == null ? null : o.get(key);
        return v == null ? "" : v.toString();
    }

    String abs(String url) {
        return url == null ? "" : url.startsWith("/") ? base + url : url;
    }

    /** Image object {"url","md5"}. */
    JSONObject img(String url) {
        JSONObject o = new JSONObject(true);
        o.put("url", abs(url));
        o.put("md5", "");
        return o;
    }

    /** Stores the uploaded file field as the portrait key of a student or coach. */
    JSONObject editPortrait(JSONObject who, Req r, String field, String prefix) throws Exception {
        if (who == null) return Req.fail("请先登录");
        byte[] data = r.file(field);
        if (data == null) return Req.fail("请选择头像");
        JSONObject im = saveUpload(prefix, r.fileName, data);
        who.put(field, im);
        return Req.ok("头像修改成功", im);
    }

    /** Saves an uploaded file and returns its image object. */
    synchronized JSONObject saveUpload(String prefix, String fileName, byte[] data) throws Exception {
        String ext = fileName != null && fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = prefix + "_" + System.nanoTime() + ext.toLowerCase();
        Files.write(uploads.resolve(name), data);
        JSONObject o = img("/uploads/" + name);
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) md5.append(String.format("%02x", b));
        o.put("md5", md5.toString());
        return o;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static JSONArray arr(List<?> list) {
        JSONArray a = new JSONArray();
        a.addAll(list);
        return a;
    }

    static int page(String p) {
        try {
            return Math.max(1, Integer.parseInt(p.trim()));
        } catch (Exception e) {
            return 1;
        }
    }

    static <T> List<T> pageOf(List<T> all, String p) {
        int from = (page(p) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private static JSONObject find(List<JSONObject> list, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JSONObject o : list) if (value.equals(s(o, key))) return o;
        return null;
    }

    static boolean inList(String csv, String value) {
        return Arrays.asList(csv.split(",")).contains(value);
    }

    // ---- lookups ----

    synchronized JSONObject student(String u_id) { return find(students, "u_id", u_id); }
    synchronized JSONObject studentByTel(String tel) { return find(students, "u_tel", tel); }
    synchronized JSONObject coach(String ch_id) { return find(coaches, "ch_id", ch_id); }
    synchronized JSONObject coachByTel(String tel) { return find(coaches, "chtel", tel); }
    synchronized JSONObject site(String c_id) { return find(sites, "c_id", c_id); }
    synchronized JSONObject school(String j_id) { return find(schools, "j_id", j_id); }
    synchronized JSONObject carType(String cat_id) { return find(carTypes, "cat_id", cat_id); }
    synchronized JSONObject classOf(String name) { return find(classes, "name", name); }
    synchronized JSONObject booking(String y_id) { return find(bookings, "y_id", y_id); }
    synchronized JSONObject bookingBySn(String sn) { return find(bookings, "y_sn", sn); }

    synchronized String newUserId() { return String.valueOf(++nextUser); }

    // ---- sms codes ----

    synchronized void putCode(String tel, String code) {
        codes.put(tel, code);
        codeTimes.put(tel, System.currentTimeMillis());
    }

    /** True when the code is the last one sent to tel within 10 minutes. */
    synchronized boolean checkCode(String tel, String code) {
        Long t = codeTimes.get(tel);
        return !code.isEmpty() && code.equals(codes.get(tel)) && t != null && System.currentTimeMillis() - t < 600_000;
    }

    synchronized void useCode(String tel) {
        codes.remove(tel);
        codeTimes.remove(tel);
    }

    // ---- computed coach values ----

    synchronized List<JSONObject> commentsOf(String ch_id) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : comments) if (ch_id.equals(s(c, "ch_id"))) out.add(c);
        return out;
    }

    /** Whole-number average of the coach's comment stars, 0..5. */
    synchronized String star(String ch_id) {
        List<JSONObject> cs = commentsOf(ch_id);
        if (cs.isEmpty()) return "0";
        double sum = 0;
        for (JSONObject c : cs) sum += c.getDoubleValue("star");
        return String.valueOf(Math.max(0, Math.min(5, Math.round(sum / cs.size()))));
    }

    /** Number of bookings the coach has taken (neither unpaid nor cancelled). */
    synchronized String bNum(String ch_id) {
        int n = 0;
        for (JSONObject b : bookings) {
            String st = s(b, "y_status");
            if (ch_id.equals(s(b, "ch_id")) && !st.equals("0") && !st.equals("2")) n++;
        }
        return String.valueOf(n);
    }

    // ---- views (shapes the app's beans read) ----

    synchronized JSONObject userInfo(JSONObject u) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"u_id", "myType", "u_name", "u_tel", "balance", "sex", "birthday"}) o.put(k, s(u, k));
        o.put("u_portrait", u.getJSONObject("u_portrait"));
        return o;
    }

    /** CoachInfo row (chooseCoach lists). */
    synchronized JSONObject coachInfo(JSONObject c) {
        JSONObject o = new JSONObject(true);
        String id = s(c, "ch_id");
        for (String k : new String[]{"ch_id", "ch_name", "t_item", "teach", "passrate"}) o.put(k, s(c, k));
        o.put("ch_img", c.getJSONObject("ch_img"));
        o.put("star", star(id));
        o.put("b_num", bNum(id));
        o.put("ping_num", String.valueOf(commentsOf(id).size()));
        return o;
    }

    /** CoachUserInfo (coach login and profile), without the password. */
    synchronized JSONObject coachUser(JSONObject c) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"j_id", "ch_id", "ch_name", "passrate", "chtel", "created", "ch_uname", "idcard",
                "places", "cat_ids", "t_item", "teach", "desc", "tra_moshi", "motto", "jsex", "birthday"}) o.put(k, s(c, k));
        o.put("cd_ids", s(c, "places"));
        o.put("ch_img", c.getJSONObject("ch_img"));
        o.put("star", star(s(c, "ch_id")));
        o.put("b_num", bNum(s(c, "ch_id")));
        o.put("ping_num", String.valueOf(commentsOf(s(c, "ch_id")).size()));
        o.put("newsnum", "0");
        return o;
    }

    synchronized JSONObject siteInfo(JSONObject site) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"c_id", "j_id", "bh", "c_addr", "c_star", "c_x", "c_y"}) o.put(k, s(site, k));
        o.put("j_shortname", s(school(s(site, "j_id")), "j_shortname"));
        Set<String> received = new HashSet<>();
        for (JSONObject b : bookings) if (s(site, "c_id").equals(s(b, "c_id"))) received.add(s(b, "u_id"));
        o.put("ac_num", String.valueOf(received.size()));
        return o;
    }

    /** A booking as the student sees it (BookOrderInfo and BookDetails keys). */
    synchronized JSONObject stuRow(JSONObject b) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"y_id", "y_sn", "u_id", "ch_id", "y_status", "otype", "y_type", "y_date", "y_start_time",
                "y_end_time", "y_timeslot", "total_price", "o_id", "is_ping", "qcome", "qstart", "qend", "xqend"}) o.put(k, s(b, k));
        JSONObject site = site(s(b, "c_id"));
        o.put("c_id", s(b, "c_id"));
        o.put("bh", s(site, "bh"));
        o.put("c_addr", s(site, "c_addr"));
        JSONObject c = coach(s(b, "ch_id"));
        if (c != null) {
            JSONObject ci = coachInfo(c);
            for (String k : new String[]{"ch_name", "ch_img", "t_item", "teach", "passrate", "star", "b_num"}) o.put(k, ci.get(k));
            o.put("chtel", s(c, "chtel"));
        }
        return o;
    }

    /** A booking as the coach sees it (CoachOrderInfo / CoachBookDetails keys). */
    synchronized JSONObject chRow(JSONObject b) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"y_id", "y_status", "o_id", "y_type", "g_tra_moshi", "y_date", "y_start_time", "y_end_time",
                "g_catid", "y_timeslot", "recv_name", "recv_tel", "qcome", "qstart", "qend", "y_mes", "ch_id", "u_id"}) o.put(k, s(b, k));
        o.put("cat_name", s(carType(s(b, "g_catid")), "cat_name"));
        o.put("bh", s(site(s(b, "c_id")), "bh"));
        JSONObject u = student(s(b, "u_id"));
        o.put("u_portrait", u != null ? u.getJSONObject("u_portrait") : img("/uploads/avatar_default.png"));
        return o;
    }

    /** Today and the next six days: format, day, desc. */
    static JSONArray sevenDays() {
        JSONArray a = new JSONArray();
        LocalDate d = LocalDate.now();
        for (int i = 0; i < 7; i++, d = d.plusDays(1)) {
            JSONObject o = new JSONObject(true);
            o.put("format", d.toString());
            o.put("day", d.format(DateTimeFormatter.ofPattern("MM-dd")));
            o.put("desc", i == 0 ? "今天" : i == 1 ? "明天" : WEEK[d.getDayOfWeek().getValue() - 1]);
            a.add(o);
        }
        return a;
    }

    // ---- time ranges ----

    static int minutes(String hhmm) {
        try {
            String[] p = hhmm.trim().split(":");
            return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
        } catch (Exception e) {
            return -1;
        }
    }

    /** Minute ranges of start/end times and of comma-joined road sections. */
    static List<int[]> ranges(String start, String end, String sections) {
        List<int[]> out = new ArrayList<>();
        int s = minutes(start), e = minutes(end);
        if (s >= 0 || e >= 0) out.add(new int[]{s >= 0 ? s : e - 60, e >= 0 ? e : s + 60});
        for (String sec : sections.split(",")) {
            int i = Arrays.asList(SECTIONS).indexOf(sec.trim());
            if (i >= 0) out.add(SECTION_RANGES[i]);
        }
        return out;
    }

    static List<int[]> rangesOf(JSONObject b) {
        return "2".equals(s(b, "y_type")) ? ranges(s(b, "y_start_time"), s(b, "y_end_time"), "") : ranges("", "", s(b, "y_timeslot"));
    }

    /** True when the coach has no booking (other than cancelled) on date overlapping any of the ranges. */
    synchronized boolean coachFree(String ch_id, String date, List<int[]> want) {
        for (JSONObject b : bookings) {
            if (!ch_id.equals(s(b, "ch_id")) || !date.equals(s(b, "y_date")) || "2".equals(s(b, "y_status"))) continue;
            for (int[] have : rangesOf(b))
                for (int[] w : want)
                    if (w[0] < have[1] && have[0] < w[1]) return false;
        }
        return true;
    }

    /** {unit price, total price, text}: hours x hour_price for site training, sections x section_price for road. */
    static String[] price(JSONObject cls, String type, String start, String end, String slot) {
        boolean site = type.equals("2");
        int qty = Math.max(1, site ? (minutes(end) - minutes(start) + 59) / 60 : ranges("", "", slot).size());
        int unit = cls == null ? 0 : cls.getIntValue(site ? "hour_price" : "section_price");
        String text = s(cls, "name") + (site ? " 场训 " + qty + "小时" : " 路训 " + qty + "个时段") + " × " + unit + "元";
        return new String[]{String.valueOf(unit), String.valueOf(qty * unit), text};
    }

    // ---- bookings ----

    /** Creates a booking record with every key present. */
    synchronized JSONObject addBooking(JSONObject fields) {
        JSONObject b = new JSONObject(true);
        String id = String.valueOf(++nextBooking);
        for (String k : new String[]{"u_id", "ch_id", "c_id", "o_id", "y_type", "g_catid", "g_tra_moshi", "y_date", "y_start_time",
                "y_end_time", "y_timeslot", "y_status", "otype", "paid", "unit_price", "total_price", "moneydetail", "is_ping", "qcome", "qstart",
                "qend", "xqend", "y_mes", "recv_name", "recv_tel", "recv_addr", "recv_idcard"}) b.put(k, s(fields, k));
        b.put("y_id", id);
        b.put("y_sn", "Y" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", nextBooking));
        b.put("is_ping", b.getString("is_ping").isEmpty() ? "0" : b.getString("is_ping"));
        b.put("created", now());
        bookings.add(b);
        return b;
    }
}
