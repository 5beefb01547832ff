/*
 * Runs the student's booking flow across its screens: the sign-up form that feeds the booking
 * screen, choosing a site from a school list or from the map-based nearby screen, choosing a coach
 * and a time, and confirming. Each screen is started explicitly from the intent the previous one
 * launched, taken with next, and list contents are read through the adapter with rows and row.
 * standAt must set the device location before the nearby screen opens and reads it. The last two
 * tests check that the coach list drops busy coaches and that the comments screen pages and
 * refreshes.
 */
package com.altenix.xueche.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altenix.xueche.AppTest;
import com.altenix.xueche.R;
import com.altenix.xueche.http.StuCenter;
import com.altenix.xueche.ui.MainActivity;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Sign-up info, booking a practice (sites, map, coach and time), the coach's comments. */
public class BookingTest extends AppTest {

    /**
     * Tomorrow as an ISO date, the form the booking screen shows and the store keeps in y_date.
     */
    static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    /**
     * Takes the next intent started from from and fails unless it targets expected. The intent is
     * returned so its extras can start the next screen.
     */
    static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    static String rowText(ListView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** Taps 选择 on the first row. */
    static void choose(ListView list) {
        row(list, 0).findViewById(R.id.tv_choose).performClick();
    }

    /** Taps the item with this text in the latest list dialog. */
    static void pick(String item) {
        // Scans the dialog's list for an adapter item equal to the given text and clicks every
        // match. When no item matches nothing is clicked, and the caller's later assertion fails.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < list.getCount(); i++)
            if (item.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
    }

    static int drawableRes(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** A booking screen loaded for the logged-in student. */
    static YuyueStudyAty openBooking(Intent intent) {
        YuyueStudyAty a = start(YuyueStudyAty.class, intent);
        // Either condition ends the wait, so the helper works for booking screens in both states
        // the tests reach.
        waitFor(() -> !a.fbtnCatType.isEnabled() || a.tvJindu.getVisibility() == View.GONE);
        return a;
    }

    /** The coach screen the booking screen's 教练 button opens, loaded. */
    static ChooseCoachAty openCoaches(YuyueStudyAty booking) {
        click(booking, R.id.fbtn_jiaolian);
        ChooseCoachAty a = start(ChooseCoachAty.class, next(booking, ChooseCoachAty.class));
        // The coach screen counts as ready once its first date tab reads 今天.
        waitFor(() -> text(a, R.id.radio_date_1).contains("今天"));
        return a;
    }

    @Test
    public void signUpInfoRefusesEachEmptyFieldThenOpensBooking() {
        loginStudent("13800000002");
        YuyueFillInfoAty fill = start(YuyueFillInfoAty.class, null);
        // Confirm is pressed once before each field is filled. Each press is refused with that
        // field's prompt and starts nothing, so the refusals follow the form's order.
        int[] fields = {R.id.edit_name, R.id.edit_address, R.id.edit_phone, R.id.edit_idcard};
        String[] values = {"李娜", "广州市越秀区中山路1号", "13800000002", "440106199807210022"};
        String[] refusals = {"请输入学员姓名", "请输入学员居住地址", "请输入学员联系电话", "请输入学员身份证号"};
        for (int i = 0; i < 4; i++) {
            click(fill, R.id.fbtn_confirm);
            assertEquals(refusals[i], toast());
            assertEquals(null, shadowOf(fill).getNextStartedActivity());
            ((TextView) fill.findViewById(fields[i])).setText(values[i]);
        }
        click(fill, R.id.fbtn_confirm);
        YuyueStudyAty booking = openBooking(next(fill, YuyueStudyAty.class));
        // The four values reach the booking screen as its four info lines, joined here to compare
        // in one assertion. This student gets no progress image.
        assertEquals("学员姓名：李娜|学员电话：13800000002|学员住址：广州市越秀区中山路1号|身份证号：440106199807210022",
                text(booking, R.id.tv_student_info1) + "|" + text(booking, R.id.tv_student_info2) + "|"
                        + text(booking, R.id.tv_student_info3) + "|" + text(booking, R.id.tv_student_info4));
        assertEquals(View.GONE, booking.imgvJindu.getVisibility());
    }

    @Test
    public void memberBooksSitePracticeAndLandsOnOrdersTab() {
        loginStudent("13800000001");
        MainActivity main = start(MainActivity.class, null);
        // Opened for student 1 with no intent, the booking screen shows progress image 5 and fixes
        // the car type to C1 and the class to 普通班, with the class button disabled.
        YuyueStudyAty booking = openBooking(null);
        assertEquals(View.VISIBLE, booking.imgvJindu.getVisibility());
        assertEquals(R.drawable.imgv_jindu_5, drawableRes(booking.imgvJindu));
        assertEquals("C1", text(booking, R.id.fbtn_cat_type));
        assertEquals("普通班", text(booking, R.id.fbtn_banji_type));
        assertFalse(booking.fbtnBanjiType.isEnabled());

        click(booking, R.id.fbtn_changdi);   // the member's school sites
        Intent sites = next(booking, SignSiteAty.class);
        // For this student the site button opens the school's site list with j_id 1, not the
        // nearby map screen.
        assertEquals("1", sites.getStringExtra("j_id"));
        SignSiteAty signSite = start(SignSiteAty.class, sites);
        ListView list = signSite.findViewById(R.id.listview);
        waitFor(() -> rows(list) == 3);
        assertEquals("1号场地(安行驾校)", rowText(list, 0, R.id.tv_title));
        assertEquals("（已接待过1名学员）", rowText(list, 0, R.id.tv_stud_num));   // 张伟, booked there twice
        // Choosing a row finishes the list screen and writes the site name, without the school
        // suffix, onto the booking button.
        choose(list);
        assertTrue(signSite.isFinishing());
        assertEquals("1号场地", text(booking, R.id.fbtn_changdi));

        click(booking, R.id.fbtn_yuyue_changdi);
        ChooseCoachAty coaches = openCoaches(booking);
        assertEquals(View.VISIBLE, coaches.findViewById(R.id.linerlay_chagnxun).getVisibility());
        // substring(5) drops the year from yyyy-MM-dd, leaving the MM-dd that starts the seventh
        // date tab.
        assertEquals(LocalDate.now().plusDays(6).toString().substring(5), text(coaches, R.id.radio_date_7).split("\n")[0]);
        ListView coachList = coaches.findViewById(R.id.listview);
        assertEquals(1, rows(coachList));   // site 1, C1, 普通班, site practice
        assertEquals("教练姓名：李国强", rowText(coachList, 0, R.id.tv_name));
        // On tomorrow's tab, choose is refused until both a start and an end time are picked. With
        // 09:00 and 11:00 the coach screen finishes and the booking screen shows the date and the
        // time range.
        click(coaches, R.id.radio_date_2);
        choose(coachList);
        assertEquals("选择预约开始时间", toast());
        click(coaches, R.id.tv_starttime);
        pick("09:00");
        choose(coachList);
        assertEquals("选择预约结束时间", toast());
        click(coaches, R.id.tv_endtime);
        pick("11:00");
        choose(coachList);
        assertTrue(coaches.isFinishing());
        assertEquals(TOMORROW + "    09:00-11:00", text(booking, R.id.tv_book_time));
        assertEquals("教练：李国强", text(booking, R.id.tv_coach_name));

        // Confirming finishes the booking screen and switches the main screen to the orders tab.
        // The new booking has y_id 4 and is stored with status 1 for coach 1.
        click(booking, R.id.fbtn_confirm);
        waitFor(booking::isFinishing);
        assertEquals("预约成功", toast());
        assertEquals(R.id.radiobtn_order, ((RadioGroup) main.findViewById(R.id.radiogroup)).getCheckedRadioButtonId());
        JSONObject b = store().getBooking("4");
        assertEquals("1 " + TOMORROW + " 09:00 11:00 1", b.getString("y_status") + " " + b.getString("y_date") + " "
                + b.getString("y_start_time") + " " + b.getString("y_end_time") + " " + b.getString("ch_id"));
    }

    /** The device's location fix. */
    static void standAt(double lng, double lat) {
        // Robolectric's LocationManager shadow returns this fix as the last known GPS location,
        // which the nearby screen reads.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void nearbySitesMayBeNone() {
        loginStudent("13800000002");
        standAt(113.2733, 23.1601);
        // With every site removed, the count reads zero and unfolding the panel still lists
        // nothing.
        store().clearSites();
        NearSiteAty near = start(NearSiteAty.class, null);
        waitFor(() -> text(near, R.id.tv_site_num).equals("附近有0块场地"));
        click(near, R.id.imgv_all_site);   // unfold and fold back: nothing to list either way
        click(near, R.id.imgv_all_site);
        idleFor(500);
        assertEquals(0, rows(near.findViewById(R.id.listview)));
    }

    @Test
    public void nonMemberBooksRoadTestAtNearbySiteAndGoesOnToConfirm() {
        loginStudent("13800000002");
        standAt(113.2733, 23.1601);   // the device stands at 2号场地

        YuyueStudyAty booking = openBooking(new Intent().putExtra("recv_name", "李娜").putExtra("recv_tel", "13800000002")
                .putExtra("recv_addr", "广州").putExtra("recv_idcard", "440106199807210022"));
        // 确定预约 and 教练 refuse, in order, what is still missing
        click(booking, R.id.fbtn_confirm);
        assertEquals("请先选择预约场地", toast());
        click(booking, R.id.fbtn_jiaolian);
        assertEquals("请先选择预约场地", toast());

        click(booking, R.id.fbtn_changdi);   // a non-member looks around the location fix
        NearSiteAty near = start(NearSiteAty.class, next(booking, NearSiteAty.class));
        // The count covers four sites, while the folded list shows only the nearest one, the site
        // at the location fix.
        waitFor(() -> text(near, R.id.tv_site_num).equals("附近有4块场地"));
        ListView list = near.findViewById(R.id.listview);
        assertEquals(1, rows(list));
        assertEquals("2号场地(安行驾校)", rowText(list, 0, R.id.tv_title));
        click(near, R.id.imgv_all_site);   // the panel unfolds to all sites, nearest first
        assertEquals(4, rows(list));
        assertEquals("顺风训练场(顺风驾校)", rowText(list, 2, R.id.tv_title));   // 2号, 1号, 顺风, 3号
        assertEquals("3号场地(安行驾校)", rowText(list, 3, R.id.tv_title));
        click(near, R.id.imgv_all_site);   // and folds back
        // Folding back gets half a second of test clock before the list shrinks to one row again.
        idleFor(500);
        assertEquals(1, rows(list));

        AMap map = near.mapView.getMap();   // the user moves the map: a new query around its centre
        // Moving the camera to another centre at zoom 10 triggers a new query, and the nearest
        // site there is 3号场地.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.9376, 113.3845), 10));
        waitFor(() -> rows(list) == 1 && rowText(list, 0, R.id.tv_title).startsWith("3号场地"));
        Marker shunfeng = null;
        for (Marker m : map.getMapScreenMarkers()) if (m.getTitle().startsWith("顺风训练场")) shunfeng = m;
        // The marker's position is projected to screen pixels. A tap 5 pixels above it, down and
        // then up 50 ms later, makes that marker's site the list's only row.
        android.graphics.Point p = map.getProjection().toScreenLocation(shunfeng.getPosition());
        long t = SystemClock.uptimeMillis();
        near.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 5, 0));
        near.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 5, 0));
        idleFor(1000);
        assertEquals("顺风训练场(顺风驾校)", rowText(list, 0, R.id.tv_title));
        choose(list);
        assertTrue(near.isFinishing());
        assertEquals("顺风训练场", text(booking, R.id.fbtn_changdi));

        // With a site chosen, the coach button refuses in this order: booking type, then car type,
        // then class type. Confirm still refuses until a coach and time are chosen.
        click(booking, R.id.fbtn_jiaolian);
        assertEquals("请先选择预约类型", toast());
        click(booking, R.id.fbtn_yuyue_lukao);
        click(booking, R.id.fbtn_jiaolian);
        assertEquals("请先选择驾考类型", toast());
        click(booking, R.id.fbtn_cat_type);
        pick("C1");
        click(booking, R.id.fbtn_jiaolian);
        assertEquals("请先选择班级类型", toast());
        click(booking, R.id.fbtn_banji_type);
        pick("VIP班");
        click(booking, R.id.fbtn_confirm);
        assertEquals("请先选择预约教练/时间", toast());

        ChooseCoachAty coaches = openCoaches(booking);
        // With road test selected, the coach screen shows the road-practice panel. Choose is
        // refused until the afternoon checkbox is ticked and the list has reloaded.
        assertEquals(View.VISIBLE, coaches.findViewById(R.id.linerlay_luxun).getVisibility());
        ListView coachList = coaches.findViewById(R.id.listview);
        assertEquals(1, rows(coachList));
        assertEquals("教练姓名：赵敏", rowText(coachList, 0, R.id.tv_name));
        choose(coachList);
        assertEquals("选择预约时间", toast());
        coaches.findViewById(R.id.cbox_pm).performClick();
        waitFor(() -> rows(coachList) == 1);
        choose(coachList);
        // The road test books half a day, so the booking screen shows today's date with 下午 instead
        // of a time range.
        assertEquals(LocalDate.now() + "    下午", text(booking, R.id.tv_book_time));

        click(booking, R.id.fbtn_confirm);
        // Here confirm opens the order confirmation with the booking's sn instead of finishing.
        // The stored booking is unpaid, in status 0, with the afternoon slot.
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
        String sn = next(booking, ConfirmOrderAty.class).getStringExtra("sn");
        JSONObject b = store().getBooking(store().bookingIdBySn(sn));
        assertEquals("0 3 下午 4 450", b.getString("y_status") + " " + b.getString("y_type") + " " + b.getString("y_timeslot")
                + " " + b.getString("ch_id") + " " + b.getString("total_price"));
        assertFalse(booking.isFinishing());
    }

    /** chooseCoach: recommended coaches must be free at the chosen time; history lists the student's coaches. */
    @Test
    public void coachListDropsBusyCoachesAndShowsHistory() {
        loginStudent("13800000001");
        // Student 2 books coach 1 today from 10:00 to 12:00 in status 1, so coach 1 is busy for an
        // 11:00 start but free for a 12:00 start.
        store().addBooking("2", "1", "1", "2", LocalDate.now().toString(), "10:00", "12:00", "", "1");
        // The coach screen is started directly, with its query given as intent extras.
        ChooseCoachAty coaches = start(ChooseCoachAty.class, new Intent().putExtra("c_id", "1").putExtra("teach", "2")
                .putExtra("cat_id", "1").putExtra("tra_moshi", "普通班"));
        ListView list = coaches.findViewById(R.id.listview);
        waitFor(() -> rows(list) == 1);
        click(coaches, R.id.tv_starttime);
        pick("11:00");
        waitFor(() -> rows(list) == 0);   // 李国强 is booked 10:00-12:00 today
        click(coaches, R.id.tv_starttime);
        pick("12:00");
        waitFor(() -> rows(list) == 1);
        // The history tab lists the two coaches student 1 has booked before. Tapping a row opens
        // that coach's comments, keyed by ch_id.
        click(coaches, R.id.radiobtn_history);
        assertEquals(2, rows(list));
        assertEquals("教练姓名：王建华", rowText(list, 0, R.id.tv_name));
        assertEquals("教练姓名：李国强", rowText(list, 1, R.id.tv_name));

        list.performItemClick(null, 1, 1);   // a coach row opens his comments
        assertEquals("1", next(coaches, CoachCommentAty.class).getStringExtra("ch_id"));
    }

    @Test
    public void coachCommentsShowHeaderAndPageWithLoadMoreAndRefresh() {
        loginStudent("13800000001");
        for (int i = 1; i <= 10; i++) {   // ten more finished bookings of 李国强, each rated 4
            // Each comment is attached to a finished booking in status 6 created for it, and
            // pingCoach must answer success every time.
            String y = store().addBooking("1", "1", "1", "2", "2024-07-" + (10 + i), "09:00", "10:00", "", "6");
            Reply r = new Reply();
            new StuCenter().pingCoach("评价" + i, "4", "1", "1", y, r, 0);
            assertEquals("success", r.await().kind);
        }
        CoachCommentAty a = start(CoachCommentAty.class, new Intent().putExtra("ch_id", "1"));
        ListView list = a.findViewById(R.id.listview);
        // Ten new comments plus the seeded one make 11, so the first page shows 10. Adapter
        // position 0 is the coach header, whose 4分 fits one 5 and ten 4s: 45 / 11, about 4.09.
        waitFor(() -> rows(list) == 10);
        View head = list.getAdapter().getView(0, null, list);
        assertEquals("李国强", ((TextView) head.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("4分", ((TextView) head.findViewById(R.id.tv_comment_info)).getText().toString());
        assertEquals(R.drawable.imgv_rating_4, drawableRes(head.findViewById(R.id.imgv_comment_core)));
        assertEquals("耐心教学，安全第一", ((TextView) head.findViewById(R.id.tv_motto)).getText().toString());
        View first = row(list, 0);   // newest first
        assertEquals("张伟", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("评价10", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(R.drawable.imgv_rating_4, drawableRes(first.findViewById(R.id.imgv_star)));

        // The footer is the adapter's last item. Its first click loads the one remaining comment,
        // the seeded one, and its second reports that there is no more.
        TextView footer = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        waitFor(() -> rows(list) == 11);
        assertEquals("教练很耐心，讲解细致。", rowText(list, 10, R.id.tv_content));
        footer.performClick();
        waitFor(() -> "没有更多了".equals(footer.getText().toString()));
        assertEquals(11, rows(list));

        // HomeTest.pullToRefresh pulls and waits until the condition holds. After that the footer
        // pages from the start again.
        HomeTest.pullToRefresh(a.findViewById(R.id.ptr_frame), () -> rows(list) == 10);
        footer.performClick();   // paging starts again after the pull
        waitFor(() -> rows(list) == 11);
    }
}
