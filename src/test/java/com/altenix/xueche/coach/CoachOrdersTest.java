/*
 * Tests the coach's booking screens against bookings seeded straight into the store: the day tabs
 * of the order list, the details screen that moves a booking through its statuses, and the paged
 * history. The static helpers count and bind list rows through the adapter, click buttons in the
 * latest dialog, pull to refresh, and follow the phone and details links; CoachMineTest imports
 * fragment and clickInDialog. The assertions tie seeded status strings to labels: 1 is 教练待确认, 2
 * 预约已取消, 3 待上课, 4 课程进行中, 5 学员待确认 and 6 课程结束.
 */
package com.altenix.xueche.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altenix.xueche.AppTest;
import com.altenix.xueche.R;
import com.altenix.xueche.coach.ui.CoachMainActivity;
import com.altenix.xueche.coach.ui.order.HistoryCourseAty;
import com.altenix.xueche.coach.ui.order.OrderDetailsAty;
import com.altenix.xueche.coach.ui.order.OrderFgt;
import com.altenix.xueche.ui.order.BookOrderDetailsAty;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Coach side: bookings by day, moving a booking on, history. Its helpers serve CoachMineTest too. */
public class CoachOrdersTest extends AppTest {

    /**
     * Returns an ISO yyyy-MM-dd date relative to the machine's current day, so 0 is today and
     * negative values lie in the past.
     */
    static String day(int plus) {
        return LocalDate.now().plusDays(plus).toString();
    }

    /** A site booking of student 1 with a coach on today + plus days; returns its y_id. */
    static String book(String ch_id, int plus, String start, String end, String status) {
        // Every booking made here has student 1 and the same fixed third and fourth arguments;
        // only the coach, day, times and status vary.
        return store().addBooking("1", ch_id, "1", "2", day(plus), start, end, "", status);
    }

    /**
     * Returns the first attached support fragment of the requested type, and fails the test when
     * there is none.
     */
    static <T> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Number of rows a list shows (its footer left out). */
    static int rows(ListView list) {
        // With no header, a list of 10 rows plus a load-more footer has getCount 11, so this
        // returns 10. row(list, rows(list)) is then the footer itself.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Row i as the list shows it, bound by its adapter. */
    static View row(ListView list, int i) {
        // Passing null as the view to recycle makes the adapter bind a fresh view from its current
        // data, even if the list has not been laid out.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /** Confirms the latest android.app.AlertDialog (the phone question). */
    static void confirmAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
    }

    /** Clicks a view of the latest dialog (the custom confirm dialogs). */
    static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idleFor(0);
    }

    /** Pulls the list down (the header's animation made instant: the test clock stands still). */
    static void pull(PtrFrameLayout frame) {
        frame.setDurationToCloseHeader(0);
        frame.autoRefresh();
    }

    /** The phone row asks, then the dialer opens with the student's number; 详情 opens the details. */
    static void phoneAndDetails(Activity host, View row, String y_id) {
        row.findViewById(R.id.tv_link_phone).performClick();
        confirmAlert();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer gets the number of student 1, who is the student on every booking these tests
        // create.
        assertEquals("tel:13800000001", dial.getDataString());
        row.findViewById(R.id.tv_details).performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailsAty.class.getName(), details.getComponent().getClassName());
        // The details screen is given only the y_id extra to find its booking.
        assertEquals(y_id, details.getStringExtra("y_id"));
    }

    @Test
    public void bookingsByDay() throws Exception {
        book("1", 0, "09:00", "10:00", "1");
        String tomorrow = book("1", 1, "14:00", "16:00", "3");
        book("1", 0, "11:00", "12:00", "0");   // unpaid: not the coach's yet
        book("2", 0, "13:00", "14:00", "1");   // another coach's
        loginCoach();
        ActivityController<CoachMainActivity> ctrl = Robolectric.buildActivity(CoachMainActivity.class).setup();
        CoachMainActivity main = ctrl.get();
        View v = fragment(main, OrderFgt.class).getView();
        ListView list = v.findViewById(R.id.listview);
        // Of today's three bookings, only the status 1 booking of coach 1 is listed, so the list
        // settles at exactly one row.
        waitFor(() -> rows(list) == 1);
        assertEquals("09:00~10:00", text(row(list, 0), R.id.tv_book_time));
        assertEquals("教练待确认", text(row(list, 0), R.id.tv_status));
        assertEquals("预约类型：场训", text(row(list, 0), R.id.tv_stu_type));
        assertEquals("今天课程", text(v, R.id.radio_date_1));
        assertEquals("明天课程", text(v, R.id.radio_date_2));
        // The seventh tab is labelled with its date as MM-dd, while the first two use words.
        assertEquals(LocalDate.now().plusDays(6).format(DateTimeFormatter.ofPattern("MM-dd")) + "课程", text(v, R.id.radio_date_7));

        v.findViewById(R.id.radio_date_2).performClick();
        waitFor(() -> rows(list) == 1 && text(row(list, 0), R.id.tv_book_time).equals("14:00~16:00"));
        assertEquals("待上课", text(row(list, 0), R.id.tv_status));

        // A booking added after loading appears only after a reload: first by pulling the list,
        // then by leaving the tab and returning, which reloads the selected day.
        book("1", 1, "17:00", "18:00", "1");
        pull(v.findViewById(R.id.ptr_frame));
        waitFor(() -> rows(list) == 2);
        book("1", 1, "19:00", "20:00", "1");
        main.findViewById(R.id.radiobtn_mine).performClick();
        main.findViewById(R.id.radiobtn_order).performClick();
        waitFor(() -> rows(list) == 3);

        // Row 0 is tomorrow's 14:00 booking, the earliest of the three, and its phone and details
        // links are checked here.
        phoneAndDetails(main, row(list, 0), tomorrow);
        store().setBookingStatus(tomorrow, "4");   // moved on in the details; back on the day list
        ctrl.pause().resume();
        // Resuming the main activity reloads the list, so the status changed directly in the store
        // shows up as 课程进行中.
        waitFor(() -> text(row(list, 0), R.id.tv_status).equals("课程进行中"));

        PtrFrameLayout frame = v.findViewById(R.id.ptr_frame);
        idleFor(1000);   // the last pull's header closes
        // While offline the backend cannot be reached. The pull must end with the failure toast
        // and a closed header, not a refresh left open.
        offline(() -> {   // a pull while the network is down closes again
            pull(frame);
            waitFor(() -> "网络连接失败".equals(toast()));
            idleFor(1000);
            assertFalse(frame.isRefreshing());
        });
    }

    /**
     * Returns whether the come, start and end step buttons are enabled, in that order.
     */
    static List<Boolean> enabled(Activity a) {
        return Arrays.asList(a.findViewById(R.id.tv_confirm_come).isEnabled(),
                a.findViewById(R.id.tv_confirm_start).isEnabled(), a.findViewById(R.id.tv_confirm_end).isEnabled());
    }

    static OrderDetailsAty details(String y_id) {
        return Robolectric.buildActivity(OrderDetailsAty.class, new Intent().putExtra("y_id", y_id)).setup().get();
    }

    /** Presses a step button, confirms its dialog, waits for its time on the timeline. */
    static void step(Activity a, int button, int timeView, String y_id, String key) {
        a.findViewById(button).performClick();
        clickInDialog(R.id.tv_yes);
        waitFor(() -> !text(a, timeView).isEmpty());
        // The timeline field shows the first 16 characters of the timestamp stored under key.
        assertEquals(store().getBooking(y_id).getString(key).substring(0, 16), text(a, timeView));
    }

    @Test
    public void movingABookingOn() {
        String y = book("1", 0, "09:00", "10:00", "1");
        loginCoach();
        OrderDetailsAty a = details(y);
        waitFor(() -> text(a, R.id.tv_status).equals("教练待确认"));
        assertEquals("09:00~10:00", text(a, R.id.tv_book_time));
        assertEquals("学员姓名：张伟", text(a, R.id.tv_stu_name));
        // While the booking waits for the coach, only the first step is open. Each completed step
        // passes the enabled state to the next, and after the last step none remain enabled.
        assertEquals(Arrays.asList(true, false, false), enabled(a));

        step(a, R.id.tv_confirm_come, R.id.tv_info_time1, y, "qcome");
        // Confirming arrival moves y_status from 1 to 3; ending the lesson moves it to 5, which is
        // shown as waiting for the student.
        assertEquals("3", store().getBooking(y).getString("y_status"));
        assertEquals("待上课", text(a, R.id.tv_status));
        assertEquals(Arrays.asList(false, true, false), enabled(a));
        step(a, R.id.tv_confirm_start, R.id.tv_info_time2, y, "qstart");
        assertEquals(Arrays.asList(false, false, true), enabled(a));
        step(a, R.id.tv_confirm_end, R.id.tv_info_time3, y, "qend");
        assertEquals(Arrays.asList(false, false, false), enabled(a));
        assertEquals("5", store().getBooking(y).getString("y_status"));
        assertEquals("学员待确认", text(a, R.id.tv_status));

        // Logged in as student 1, the same booking in status 5 reads 已结束 on the student's details
        // screen.
        loginStudent("13800000001");
        BookOrderDetailsAty s = Robolectric.buildActivity(BookOrderDetailsAty.class, new Intent().putExtra("y_id", y)).setup().get();
        waitFor(() -> text(s, R.id.tv_status).equals("已结束"));
    }

    @Test
    public void cancelledBookingHidesTheTimelineAndAFinishedOneOffersNoStep() {
        String cancelled = book("1", 0, "09:00", "10:00", "2");
        String finished = book("1", 0, "10:00", "11:00", "6");
        loginCoach();
        OrderDetailsAty c = details(cancelled);
        waitFor(() -> text(c, R.id.tv_status).equals("预约已取消"));
        // A cancelled booking hides the whole timeline block. A finished one shows the student's
        // confirmation in the fourth time field and has all three steps disabled.
        assertEquals(View.GONE, c.findViewById(R.id.linerlay_class_state).getVisibility());
        OrderDetailsAty f = details(finished);
        waitFor(() -> text(f, R.id.tv_status).equals("课程结束"));
        assertEquals("学员已确认课程完成", text(f, R.id.tv_info_time4));
        assertEquals(Arrays.asList(false, false, false), enabled(f));
    }

    @Test
    public void historyPagesUntilEmptyAndRefreshes() {
        // Eleven past bookings on days -1 to -11, all in status 5.
        for (int i = 1; i <= 11; i++) book("1", -i, "09:00", "10:00", "5");
        String cancelled = book("1", 1, "09:00", "10:00", "2");
        book("1", 0, "09:00", "10:00", "1");   // still to come: not history
        loginCoach();
        HistoryCourseAty h = Robolectric.buildActivity(HistoryCourseAty.class).setup().get();
        ListView list = h.findViewById(R.id.listview);
        waitFor(() -> rows(list) == 10);   // 11 past + the cancelled one + 2 seed lessons = 14
        // The footer view is captured once and reused: clicking it loads the second page of 4
        // rows, and clicking it again makes it report that there is no more.
        View footer = row(list, rows(list));
        footer.performClick();
        waitFor(() -> rows(list) == 14);
        footer.performClick();
        waitFor(() -> ((TextView) footer).getText().toString().equals("没有更多了"));
        assertEquals(14, rows(list));
        // A pull goes back to the first page of 10 rows and restores the footer's load-more text.
        pull(h.findViewById(R.id.ptr_frame));
        waitFor(() -> rows(list) == 10);
        assertEquals("点击加载更多", ((TextView) footer).getText().toString());
        // Row 0 is the cancelled booking, which history lists even though its day is still ahead.
        // Its phone and details links behave as they do on the day list.
        phoneAndDetails(h, row(list, 0), cancelled);
    }
}
