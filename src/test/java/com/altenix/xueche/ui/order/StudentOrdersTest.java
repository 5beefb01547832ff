/*
 * Runs the student order flows: the booked-orders tab in MainActivity, booking details, the
 * three-tab my-orders screen and the rating screen, each fed by bookings added to the store for
 * student 1. The first group follows whole jobs; the second checks the rules under them, such as
 * which statuses are listed, when cancel and finish are refused, paging, and who may rate. Helpers
 * build rows through the adapter after the headers, answer the latest AlertDialog, wait for a
 * toast or for every dialog to close, and find fragments by type or by their type argument.
 */
package com.altenix.xueche.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altenix.xueche.AppTest;
import com.altenix.xueche.R;
import com.altenix.xueche.ui.MainActivity;
import com.altenix.xueche.ui.index.CoachCommentAty;
import com.altenix.xueche.ui.index.PayOrderAty;
import com.altenix.xueche.utils.UserManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;


/** Student orders: the booked orders tab, booking details, my orders and rating a course. */
public class StudentOrdersTest extends AppTest {
    /**
     * Bookings are dated tomorrow, computed once when the class loads, so the time rows can be
     * built from the same string.
     */
    private static final String DAY = LocalDate.now().plusDays(1).toString();

    /** A site-training booking of student 1 with this coach, in this status. */
    private static String book(String ch_id, String status) {
        // Adds a booking for student 1 with the given coach and status, on DAY from 09:00 to
        // 11:00, and returns the new booking id.
        return store().addBooking("1", ch_id, "1", "2", DAY, "09:00", "11:00", "", status);
    }

    private static int rows(ListView lv) {
        // Counts data rows only: headers and footers, such as the load-more footer, are subtracted
        // from the adapter count.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static View row(ListView lv, int i) {
        // Position i counts from the first data row; a null convertView makes a fresh row from the
        // adapter's current data.
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    private static void click(View row, int id) {
        tap(row.findViewById(id));
    }

    /** Answers 确定 on the last AlertDialog. */
    private static void yes() {
        // performClick runs the button's listener directly; idling the main looper then runs any
        // work that listener posted before the test checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    private static ActivityController<MainActivity> mainOnOrdersTab() {
        UserManger.setIgnoreVersion("2"); // keeps the update dialog out of the way
        ActivityController<MainActivity> ctrl = Robolectric.buildActivity(MainActivity.class).setup();
        // The first wait lets start-up loads finish before the tab is switched.
        awaitLoads();
        tap(ctrl.get().findViewById(R.id.radiobtn_order));
        awaitLoads(); // the tab's reload; a row tapped before it lands would belong to the old list
        return ctrl;
    }

    /** Waits until every loading dialog has closed, i.e. every reply has arrived. */
    private static void awaitLoads() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private static BookOrderFgt bookFgt(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof BookOrderFgt) return (BookOrderFgt) f;
        throw new AssertionError("no BookOrderFgt");
    }

    private static MineOrderAty myOrders(int type) {
        // The type extra picks the tab selected on opening: 1, 2 or 3.
        return Robolectric.buildActivity(MineOrderAty.class, new Intent().putExtra("type", type)).setup().get();
    }

    /** The MineOrderFgt of tab 1 (未完成), 2 (已完成) or 3 (全部). */
    private static MineOrderFgt tab(MineOrderAty aty, int type) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("type") == type) return (MineOrderFgt) f;
        throw new AssertionError("no tab " + type);
    }

    private static CommentAty rate(String ch_id, String y_id) {
        // CommentAty takes the coach id and booking id from its intent.
        Intent i = new Intent().putExtra("ch_id", ch_id).putExtra("y_id", y_id);
        return Robolectric.buildActivity(CommentAty.class, i).setup().get();
    }

    // ---- the jobs ----

    @Test
    public void bookedOrdersListDialCancelPayDetailsAndHistory() {
        loginStudent("13800000001");
        // One unpaid booking with coach 2 and one booked with coach 3 that has no times, only the
        // 下午 label.
        String unpaid = book("2", "0");
        String booked = store().addBooking("1", "3", "2", "3", DAY, "", "", "下午", "1");
        ActivityController<MainActivity> ctrl = mainOnOrdersTab();
        MainActivity main = ctrl.get();
        ListView lv = bookFgt(main).listview;
        waitFor(() -> rows(lv) == 2);

        // Newest first: the booked one is row 0 and the unpaid one row 1; the time line shows the
        // label when the times are empty, otherwise start-end.
        View r0 = row(lv, 0), r1 = row(lv, 1);
        assertEquals("已预约", text(r0, R.id.tv_status));
        assertEquals("教练姓名：陈志明", text(r0, R.id.tv_name));
        assertEquals("2号场地", text(r0, R.id.tv_site_name));
        assertEquals("路考训练", text(r0, R.id.tv_type));
        assertEquals("时间：" + DAY + "    下午", text(r0, R.id.tv_time));
        assertEquals("未支付", text(r1, R.id.tv_status));
        assertEquals("场地训练", text(r1, R.id.tv_type));
        assertEquals("时间：" + DAY + "    09:00-11:00", text(r1, R.id.tv_time));

        // Contacting the coach asks first; yes() confirms, and the dial uses that row's coach
        // phone.
        click(r1, R.id.tv_link_coach);
        yes();
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        // The details button depends on status: for an unpaid row it opens payment with y_id and
        // the booking's total_price.
        assertEquals("支付订单", text(r1, R.id.tv_details));
        click(r1, R.id.tv_details);
        Intent pay = next(main);
        assertEquals(PayOrderAty.class.getName(), target(pay));
        assertEquals(unpaid, pay.getStringExtra("y_id"));
        assertEquals(store().getBooking(unpaid).getString("total_price"), pay.getStringExtra("price"));

        assertEquals("订单详情", text(r0, R.id.tv_details));
        click(r0, R.id.tv_details);
        Intent details = next(main);
        assertEquals(BookOrderDetailsAty.class.getName(), target(details));
        assertEquals(booked, details.getStringExtra("y_id"));

        // Cancel asks first; once confirmed the row leaves, y_status becomes "2" and a toast
        // confirms it.
        click(r0, R.id.tv_cancle);
        yes();
        waitFor(() -> rows(lv) == 1);
        assertEquals("预约已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("2", store().getBooking(booked).getString("y_status"));
        assertEquals("未支付", text(row(lv, 0), R.id.tv_status));

        // shown again: loads again; pulled: loads again
        book("4", "1");
        // A booking added now appears only after the tab loads again: switching away and back
        // reloads it, and so does a pull.
        main.findViewById(R.id.radiobtn_index).performClick();
        main.findViewById(R.id.radiobtn_order).performClick();
        waitFor(() -> rows(lv) == 2);
        book("4", "3");
        bookFgt(main).onRefreshBegin(bookFgt(main).ptrFrame); // what a pull runs (autoRefresh's scroll never ends on a paused clock)
        waitFor(() -> rows(lv) == 3);
        assertEquals("等待学员上课", text(row(lv, 0), R.id.tv_status));
        // back from paying: the tab loads again
        store().markPaid(store().getBooking(unpaid).getString("y_sn"));
        // Marking the unpaid booking paid by its y_sn shows up after a resume: that row, now last,
        // reads 已预约 with 订单详情.
        ctrl.pause().resume();
        waitFor(() -> "已预约".equals(text(row(lv, 2), R.id.tv_status)));
        assertEquals("订单详情", text(row(lv, 2), R.id.tv_details));

        main.findViewById(R.id.tv_history_order).performClick();
        assertEquals(MineOrderAty.class.getName(), target(next(main)));
    }

    @Test
    public void bookingDetailsTimelineFinishRateAndHistory() {
        loginStudent("13800000001");
        // A status 5 booking shows 已结束 with the end step's time; finishing moves it to "6", shows
        // 课程完成, and swaps the finish button for tvCourseEnd.
        String y = book("1", "5");
        BookOrderDetailsAty aty = Robolectric.buildActivity(BookOrderDetailsAty.class,
                new Intent().putExtra("y_id", y)).setup().get();
        waitFor(() -> aty.tvName.length() > 0);
        assertEquals("已结束", aty.tvStatus.getText().toString());
        assertEquals("教练姓名：李国强", aty.tvName.getText().toString());
        // Score and booking count come from the coach's stored data.
        assertEquals("5分", aty.tvCommentInfo.getText().toString());
        assertEquals("被预约3次", aty.tvYuyueNum.getText().toString());
        String qend = store().getBooking(y).getString("qend");
        assertEquals(qend + "    教练确认课堂结束", aty.tvInfo3.getText().toString());
        assertEquals(View.GONE, aty.tvCourseEnd.getVisibility());

        aty.tvConfirmEnd.performClick();
        waitFor(() -> aty.tvCourseEnd.getVisibility() == View.VISIBLE);
        assertEquals("课程完成", aty.tvStatus.getText().toString());
        assertEquals(View.GONE, aty.tvConfirmEnd.getVisibility());
        assertEquals("6", store().getBooking(y).getString("y_status"));

        // The rating button passes this booking's ch_id and y_id on to CommentAty.
        aty.fbtnComment.performClick();
        Intent rate = next(aty);
        assertEquals(CommentAty.class.getName(), target(rate));
        assertEquals("1", rate.getStringExtra("ch_id"));
        assertEquals(y, rate.getStringExtra("y_id"));

        shadowOf(aty).clickMenuItem(R.id.menu_history_order);
        assertEquals(MineOrderAty.class.getName(), target(next(aty)));
    }

    @Test
    public void myOrdersConfirmEndRateAndDialFromTheirRows() {
        loginStudent("13800000001");
        String first = book("2", "5"), second = book("3", "5");
        // Opening on type 2 checks its radio button and moves the pager to index 1; all three tabs
        // still load, giving 2, 3 and 5 rows.
        MineOrderAty aty = myOrders(2);
        assertTrue(aty.radiobtnYwc.isChecked());
        assertEquals(1, aty.viewpager.getCurrentItem());
        MineOrderFgt todo = tab(aty, 1), done = tab(aty, 2), all = tab(aty, 3);
        waitFor(() -> rows(todo.listview) == 2 && rows(done.listview) == 3 && rows(all.listview) == 5);

        // 未完成: the confirmed row leaves
        View r = row(todo.listview, 1);
        assertEquals("确认结束", text(r, R.id.tv_btn));
        click(r, R.id.tv_btn);
        // The confirm dialog's yes is a view found by id, not an AlertDialog button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitFor(() -> rows(todo.listview) == 1);
        assertEquals("6", store().getBooking(first).getString("y_status"));
        // 全部: the confirmed row stays, done
        click(row(all.listview, 0), R.id.tv_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitFor(() -> "课程完成".equals(text(row(all.listview, 0), R.id.tv_status)));
        assertEquals("6", store().getBooking(second).getString("y_status"));
        assertEquals("服务评价", text(row(all.listview, 0), R.id.tv_btn));

        // 已完成 (seed: y3 rated, y2 not, y1 rated): a rated row, even one recycled from y2's, opens nothing
        View recycled = done.listview.getAdapter().getView(done.listview.getHeaderViewsCount(), row(done.listview, 1), done.listview);
        assertEquals("已评价", text(recycled, R.id.tv_btn));
        click(recycled, R.id.tv_btn);
        assertNull(next(aty));
        // rate y2, back with RESULT_OK
        click(row(done.listview, 1), R.id.tv_btn);
        Intent rateIntent = next(aty);
        assertEquals(CommentAty.class.getName(), target(rateIntent));
        assertEquals("1", rateIntent.getStringExtra("ch_id"));
        assertEquals("2", rateIntent.getStringExtra("y_id"));
        // Handing back RESULT_OK from the rating screen must mark that row 已评价.
        shadowOf(aty).receiveResult(rateIntent, Activity.RESULT_OK, null);
        assertEquals("已评价", text(row(done.listview, 1), R.id.tv_btn));

        // 联系教练 dials that row's coach (y3: coach 2)
        click(row(done.listview, 0), R.id.tv_link_coach);
        yes();
        assertEquals("tel:13900000002", next(aty).getDataString());
    }

    @Test
    public void ratingIsRefusedWhenEmptyThenReachesCoachScoreAndComments() {
        loginStudent("13800000001");
        // Booking 2 of coach 1 is finished and unrated; the empty submit is refused, and the
        // comment count stays at the single stored one.
        CommentAty aty = rate("1", "2");
        tap(aty.fbtnConfirm);
        assertEquals("请先输入评价内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store().getComments("1").size());

        aty.ratingBar.setRating(1);
        aty.editContent.setText("倒车入库讲得太快");
        aty.fbtnConfirm.performClick();
        waitFor(aty::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        // A successful rating sets is_ping to "1" on the booking and finishes with RESULT_OK.
        assertEquals("1", store().getBooking("2").getString("is_ping"));

        CoachCommentAty cc = Robolectric.buildActivity(CoachCommentAty.class,
                new Intent().putExtra("ch_id", "1")).setup().get();
        ListView lv = cc.findViewById(R.id.listview);
        waitFor(() -> rows(lv) == 2);
        // Adapter position 0 is the header that holds the coach's average score.
        View head = lv.getAdapter().getView(0, null, lv);
        assertEquals("3分", text(head, R.id.tv_comment_info)); // (5 + 1) / 2
        assertEquals("倒车入库讲得太快", text(row(lv, 0), R.id.tv_content));
    }

    // ---- rules under the jobs ----

    /** goingBook: only this student's 0,1,3,4,5; buttons by status; cancel refused once the course started. */
    @Test
    public void bookedTabShowsCurrentBookingsAndCancelFollowsStatus() {
        loginStudent("13800000001");
        // Only statuses 0, 3 and 4 of student 1 should list: 2 and 6 are left out, and the
        // status-1 booking belongs to student 2.
        book("1", "0");
        book("1", "2");
        String waiting = book("2", "3");
        book("3", "4");
        book("4", "6");
        store().addBooking("2", "1", "1", "2", DAY, "13:00", "14:00", "", "1");
        MainActivity main = mainOnOrdersTab().get();
        ListView lv = bookFgt(main).listview;
        waitFor(() -> rows(lv) == 3);

        // Rows are newest first, so status 4, 3, then 0; cancel is hidden while the course runs,
        // and only the unpaid row offers 支付订单.
        String[] status = {"课程进行中", "等待学员上课", "未支付"}, details = {"订单详情", "订单详情", "支付订单"};
        int[] cancel = {View.GONE, View.VISIBLE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            View r = row(lv, i);
            assertEquals(status[i], text(r, R.id.tv_status));
            assertEquals(details[i], text(r, R.id.tv_details));
            assertEquals(cancel[i], r.findViewById(R.id.tv_cancle).getVisibility());
        }

        // the coach starts the course before the student's cancel arrives
        View r = row(lv, 1);
        // The store moves the booking to status 4 after the row was drawn; the cancel is refused,
        // the list keeps three rows, and the status stays "4".
        store().setBookingStatus(waiting, "4");
        click(r, R.id.tv_cancle);
        yes();
        waitToast("当前状态不能取消");
        assertEquals(3, rows(lv));
        assertEquals("4", store().getBooking(waiting).getString("y_status"));
    }

    /** Details before the course ended: only reached steps carry times; 课程完成 sends nothing. */
    @Test
    public void courseFinishOnlyFromEnded() throws InterruptedException {
        loginStudent("13800000001");
        String y = book("1", "3");
        BookOrderDetailsAty aty = Robolectric.buildActivity(BookOrderDetailsAty.class,
                new Intent().putExtra("y_id", y)).setup().get();
        waitFor(() -> aty.tvName.length() > 0);
        assertEquals("等待学员上课", aty.tvStatus.getText().toString());
        assertEquals(store().getBooking(y).getString("qcome") + "    教练确认学员要来上课", aty.tvInfo1.getText().toString());
        assertEquals(aty.getResources().getColor(R.color.black_gray), aty.tvInfo1.getCurrentTextColor());   // reached
        assertEquals("教练确认课堂开始", aty.tvInfo2.getText().toString());
        // At status 3, tapping finish sends nothing: after a short sleep and a looper run, the
        // status is unchanged and no toast was shown.
        tap(aty.tvConfirmEnd);
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals("3", store().getBooking(y).getString("y_status"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** yuyueOrder: finishTag filters; pages of 10; refresh replaces; load-more asks the next page until an empty one. */
    @Test
    public void myOrdersTabsFilterAndPage() {
        loginStudent("13800000001");
        for (int i = 0; i < 12; i++) book("1", String.valueOf(i % 6)); // 0..5 twice; seed has three 6s
        MineOrderAty aty = myOrders(3);
        assertTrue(aty.radiobtnAll.isChecked());
        MineOrderFgt todo = tab(aty, 1), done = tab(aty, 2), all = tab(aty, 3);
        // Pages hold 10 rows: 未完成 and 全部 fill a first page, while 已完成 has only the three status-6
        // bookings.
        waitFor(() -> rows(todo.listview) == 10 && rows(done.listview) == 3 && rows(all.listview) == 10);
        for (int i = 0; i < 10; i++) {
            String s = text(row(todo.listview, i), R.id.tv_status);
            assertFalse(s, s.equals("已取消") || s.equals("课程完成"));
        }
        for (int i = 0; i < 3; i++) assertEquals("课程完成", text(row(done.listview, i), R.id.tv_status));

        book("4", "1");
        // A pull reloads page one, so the newest booking with 赵敏 tops the list and the count stays
        // at 10.
        all.onRefreshBegin(all.ptrFrame); // a pull
        waitFor(() -> text(row(all.listview, 0), R.id.tv_name).equals("教练姓名：赵敏"));
        assertEquals(10, rows(all.listview));

        ListView lv = all.listview;
        // The last adapter position is the load-more footer; clicking it fetches page two, giving
        // all 16 bookings (12 added, 3 stored, 1 new).
        View footer = lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
        footer.performClick();
        waitFor(() -> rows(lv) > 10);
        assertEquals(16, rows(lv));
        // A second click gets an empty page: the footer says 没有更多了 and the count stays at 16.
        footer.performClick();
        waitFor(() -> "没有更多了".equals(((TextView) footer).getText().toString()));
        assertEquals(16, rows(lv));
        // A pull resets paging to page one, so the footer loads page two again.
        all.onRefreshBegin(all.ptrFrame);
        waitFor(() -> rows(lv) == 10);
        footer.performClick();   // paging starts again after the pull
        waitFor(() -> rows(lv) == 16);
    }

    /** pingCoach: only the student's own finished, unrated booking; the screen stays open otherwise. */
    @Test
    public void ratingRefusedForRatedUnfinishedOrOthersBookings() {
        loginStudent("13800000001");
        String ended = book("1", "5");
        String others = store().addBooking("2", "1", "1", "2", DAY, "13:00", "14:00", "", "6");
        // Booking "1" is already rated, the status-5 booking is not finished, and the student-2
        // booking is not this student's; each gets its own toast, the screen stays open, and no
        // comment is added.
        String[][] cases = {{"1", "该预约已评价"}, {ended, "课程完成后才能评价"}, {others, "预约不存在"}};
        for (String[] c : cases) {
            CommentAty aty = rate("1", c[0]);
            aty.editContent.setText("很好");
            aty.fbtnConfirm.performClick();
            waitToast(c[1]);
            assertFalse(aty.isFinishing());
        }
        assertEquals(1, store().getComments("1").size());
    }
}
