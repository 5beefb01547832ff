package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.Store.s;

/** Test-only access to the backend replacement's store: reads, and what the billing service and the coach would do. */
public class StoreHooks {
    private final Store store;

    public StoreHooks(Store store) {
        this.store = store;
    }

    /** The last SMS code sent to this phone, or null. */
    public String lastCode(String tel) {
        synchronized (store) {
            return store.codes.get(tel);
        }
    }

    /** What the billing service would do: an unpaid order (status 0) becomes paid and booked (1). */
    public boolean markPaid(String sn) {
        synchronized (store) {
            JSONObject b = store.bookingBySn(sn);
            if (b == null || !"0".equals(s(b, "y_status"))) return false;
            b.put("y_status", "1");
            b.put("paid", "1");
            return true;
        }
    }

    /** A backend without any training site. */
    public void clearSites() {
        synchronized (store) {
            store.sites.clear();
        }
    }

    /** Puts a booking into any status 0..6, filling the coach's step times the status implies. */
    public boolean setBookingStatus(String y_id, String status) {
        synchronized (store) {
            JSONObject b = store.booking(y_id);
            if (b == null) return false;
            int st = Integer.parseInt(status);
            b.put("y_status", status);
            if (st >= 1 && st != 2) b.put("paid", "1");
            if (st >= 3 && s(b, "qcome").isEmpty()) b.put("qcome", Store.now());
            if (st >= 4 && s(b, "qstart").isEmpty()) b.put("qstart", Store.now());
            if (st >= 5 && s(b, "qend").isEmpty()) b.put("qend", Store.now());
            if (st >= 6 && s(b, "xqend").isEmpty()) b.put("xqend", Store.now());
            return true;
        }
    }

    /** Adds a booking directly; returns its y_id. y_type "2" uses start/end, "3" the section. */
    public String addBooking(String u_id, String ch_id, String c_id, String y_type, String y_date,
                             String start, String end, String section, String status) {
        synchronized (store) {
            JSONObject u = store.student(u_id);
            JSONObject f = new JSONObject();
            f.put("u_id", u_id); f.put("ch_id", ch_id); f.put("c_id", c_id); f.put("y_type", y_type); f.put("y_date", y_date);
            f.put("y_start_time", start); f.put("y_end_time", end); f.put("y_timeslot", section);
            f.put("o_id", s(u, "o_id")); f.put("g_catid", s(u, "cat_id").isEmpty() ? "1" : s(u, "cat_id"));
            f.put("g_tra_moshi", s(u, "tra_moshi").isEmpty() ? s(store.classes.get(0), "name") : s(u, "tra_moshi"));
            f.put("recv_name", s(u, "u_name")); f.put("recv_tel", s(u, "u_tel"));
            f.put("otype", "1".equals(s(u, "myType")) ? "1" : "2"); f.put("y_status", "0");
            String[] price = Store.price(store.classOf(f.getString("g_tra_moshi")), y_type, start, end, section);
            f.put("unit_price", price[0]); f.put("total_price", price[1]); f.put("moneydetail", price[2]);
            String id = s(store.addBooking(f), "y_id");
            setBookingStatus(id, status);
            return id;
        }
    }

    /** A copy of the booking record (keys as in seed.json), or null. */
    public JSONObject getBooking(String y_id) {
        synchronized (store) {
            return copy(store.booking(y_id));
        }
    }

    /** The y_id of the booking with this sn, or null. */
    public String bookingIdBySn(String sn) {
        synchronized (store) {
            JSONObject b = store.bookingBySn(sn);
            return b == null ? null : s(b, "y_id");
        }
    }

    public JSONObject getStudent(String u_id) {
        synchronized (store) {
            return copy(store.student(u_id));
        }
    }

    public JSONObject getCoach(String ch_id) {
        synchronized (store) {
            return copy(store.coach(ch_id));
        }
    }

    private static JSONObject copy(JSONObject o) {
        return o == null ? null : o.clone();
    }

    /** Stored feedback: {user_type, u_ch_id, con, created}. */
    public List<JSONObject> getSuggestions() {
        synchronized (store) {
            return new ArrayList<>(store.suggestions);
        }
    }

    /** Stored comments of a coach: {ch_id, u_id, y_id, star, pcon, created}. */
    public List<JSONObject> getComments(String ch_id) {
        return store.commentsOf(ch_id);
    }
}
