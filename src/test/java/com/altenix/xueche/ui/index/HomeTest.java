/*
 * Drives the home tab of MainActivity under Robolectric and checks what its header and course list
 * show, and where its booking entries lead. openHome builds the activity, takes the IndexFgt from
 * the fragment manager and waits until the list holds more than two rows, so every check reads
 * rows the home reply has filled. Started activities are read back through opened, which takes
 * them off the shadow's queue one at a time, so each click is followed by a single check.
 * pullToRefresh and animate move Robolectric's clock and main looper by hand so the
 * pull-to-refresh header can run its gesture and scroll.
 */
package com.altenix.xueche.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altenix.xueche.AppTest;
import com.altenix.xueche.R;
import com.altenix.xueche.ui.MainActivity;
import com.altenix.xueche.ui.logorreg.ChooseRoleAty;
import com.altenix.xueche.utils.UserManger;
import com.altenix.xueche.view.NoticeView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Home (IndexFgt, first tab of MainActivity) and the routing of its 预约 entries. */
public class HomeTest extends AppTest {

    /**
     * Set by openHome and read by opened and the refresh step; each call to openHome replaces both
     * with a new activity and its home fragment.
     */
    private MainActivity main;
    private IndexFgt home;

    /** Starts MainActivity and waits for the home reply (the course rows). */
    private ListView openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If several fragments match, the last one wins; if none matches, home keeps the value it
        // had before.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof IndexFgt) home = (IndexFgt) f;
        ListView list = home.getView().findViewById(R.id.listview);
        // The header and the load-more footer make up two rows (see 2 + 2 below), so a count above
        // two means at least one course row has arrived.
        waitFor(() -> list.getAdapter().getCount() > 2);
        return list;
    }

    private View header(ListView list) {
        // Position 0 is the header; passing no convertView makes the adapter build and bind a
        // fresh view on each call.
        return list.getAdapter().getView(0, null, list);
    }

    private String opened() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second call after one click
        // gives null, which the type-1 menu check relies on.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Drags the frame down and lets go, runs until cond holds, then lets the header close. */
    static void pullToRefresh(PtrFrameLayout ptr, BooleanSupplier cond) {
        // The down time t stays fixed for the whole gesture while each event time follows the
        // clock, so all events form one stream.
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // y runs from 130 to 700 in 30 px steps, which is 20 moves ending 600 px below the down
        // point at 100, with 20 ms of frames before each move.
        for (int y = 130; y <= 700; y += 30) {
            animate(20);
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 700, 0));
        // Wall time bounds the wait because animate only moves the fake clock; a condition that
        // never holds fails after 10 s of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            animate(20);
        }
        // 2000 ms more of frames give the header time to close after the refresh.
        animate(2000);
    }

    /** Moves the clock in 10 ms frames; the header's scroller posts itself again within a frame. */
    private static void animate(int ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // ms / 10 frames, so animate(20) runs 2 frames and a remainder under 10 ms is dropped.
        for (int i = 0; i < ms / 10; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            // At most 100 tasks per frame, so a task that keeps posting itself for the same time
            // cannot spin forever; the loop ends early once the looper is idle.
            for (int k = 0; k < 100 && !looper.isIdle(); k++) looper.runOneTask();
        }
    }

    @Test
    public void homeShowsBannersMenusNoticesAndCourses() {
        loginStudent("13800000001");
        ListView list = openHome();
        View head = header(list);
        // The banner's first child is a ViewPager with two pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) head.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        RecyclerView menus = head.findViewById(R.id.recyclerView);
        assertEquals(4, menus.getAdapter().getItemCount());
        NoticeView notices = head.findViewById(R.id.noticeView);
        // Three notice rows; the first carries the text checked next.
        assertEquals(3, notices.getChildCount());
        assertEquals("安行驾校3号场地周末延长开放至21:00", ((TextView) notices.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        ListAdapter rows = list.getAdapter();
        assertEquals(2 + 2, rows.getCount());   // header, two courses, load-more footer
        View first = rows.getView(1, null, list), second = rows.getView(2, null, list);
        assertEquals("C1 普通班", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("优惠价：3800元", ((TextView) first.findViewById(R.id.tv_coupon_price)).getText().toString());
        assertEquals("价格：4200元", ((TextView) first.findViewById(R.id.tv_old_price)).getText().toString());
        // The first course shows its activity time and the second hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_aciont_time).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_aciont_time).getVisibility());
        // The home reply set myType to "1" for this student.
        assertEquals("1", UserManger.getMyType());

        // pull to refresh asks again: myType comes back from the reply
        UserManger.setMyType("");
        // Clearing myType first means the condition can only turn true through the refresh reply.
        pullToRefresh(home.getView().findViewById(R.id.ptr_frame), () -> "1".equals(UserManger.getMyType()));
    }

    /** The 预约 image and the menu entry of type 2 route by login and by the myType of the home reply. */
    @Test
    public void yuyueEntriesRouteByGuestAndMyType() {
        ListView list = openHome();   // guest
        header(list).findViewById(R.id.imgv_yuyue).performClick();
        // A guest is sent to the login screen from the image and from the type-2 menu entry alike.
        assertEquals(ChooseRoleAty.class.getName(), opened());
        ((RecyclerView) header(list).findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ChooseRoleAty.class.getName(), opened());

        loginStudent("13800000002");
        list = openHome();
        assertEquals("0", UserManger.getMyType());
        header(list).findViewById(R.id.imgv_yuyue).performClick();
        // myType "0" sends this student to YuyueFillInfoAty.
        assertEquals(YuyueFillInfoAty.class.getName(), opened());
        RecyclerView menus = header(list).findViewById(R.id.recyclerView);
        menus.findViewHolderForAdapterPosition(1).itemView.performClick();   // type 1: nothing
        assertNull(opened());
        menus.findViewHolderForAdapterPosition(0).itemView.performClick();   // type 2
        assertEquals(YuyueFillInfoAty.class.getName(), opened());

        loginStudent("13800000001");
        UserManger.setMyType("0");   // stale value: the home reply decides
        list = openHome();
        menus = header(list).findViewById(R.id.recyclerView);
        menus.findViewHolderForAdapterPosition(0).itemView.performClick();
        // myType "1" from the reply sends both entries to YuyueStudyAty, overriding the stale "0".
        assertEquals(YuyueStudyAty.class.getName(), opened());
        header(list).findViewById(R.id.imgv_yuyue).performClick();
        assertEquals(YuyueStudyAty.class.getName(), opened());
    }
}
