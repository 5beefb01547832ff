/*
 * Checks the settings screen, the version check that can offer an update when the app starts or on
 * request, the mall tab, and the double back press that leaves the app. offer() finds the update
 * dialog by its title among the showing AlertDialogs. Choosing to download queues a
 * DownloadManager request, which downloaded() reads back by index. installedVersion sets the
 * version code Robolectric reports for the app, and settle keeps waiting for about a second so
 * that late replies have a chance to show something before the test asserts that nothing appeared.
 */
package com.altenix.xueche.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.altenix.xueche.AppTest;
import com.altenix.xueche.R;
import com.altenix.xueche.coach.ui.CoachMainActivity;
import com.altenix.xueche.ui.MainActivity;
import com.altenix.xueche.ui.mall.MallFgt;
import com.altenix.xueche.utils.UserManger;
import com.android.frame.view.other.CustomViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Settings, the update offer on start, the mall tab and leaving the main screen. */
public class SettingsTest extends AppTest {
    /**
     * The path the offered APK download must end with; the host part of the url is not checked.
     */
    private static final String NEW_APK = "/uploads/xueche-1.1.0.apk";

    /** The shown update offer, or null. */
    private static AlertDialog offer() {
        // Only a showing AlertDialog with the update title counts; the shown-dialogs list can
        // still hold dialogs that have since closed, hence the isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing() && "有新的版本".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
                return (AlertDialog) d;
        return null;
    }

    private static AlertDialog awaitOffer() {
        waitFor(() -> offer() != null);
        return offer();
    }

    private static String downloaded(int index) {
        // The shadow of the system DownloadManager records enqueued requests; an index at or past
        // the count returns null, meaning that download was never asked for.
        ShadowDownloadManager dm = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        if (dm.getRequestCount() <= index) return null;
        return shadowOf(dm.getRequest(index)).getUri().toString();
    }

    /** Runs the looper a while, for replies that must not change the screen. */
    private static void settle() {
        // The wait condition is a deadline one second ahead, so settle returns only after that
        // time has passed.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void installedVersion(int code) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets versionCode in the app's own package info; with code 2 the tests expect the offer
        // to count as already installed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = code;
    }

    @Test
    public void settingsShowServiceVersionCacheAndAbout() throws Exception {
        // Offline, the settings request fails with the network toast, so no service or version
        // data exists for the rows below.
        offline(() -> {
            SettingAty down = Robolectric.buildActivity(SettingAty.class).setup().get();
            waitFor(() -> "网络连接失败".equals(toast()));
            tap(down.findViewById(R.id.linerly_server));   // no settings came: these rows do nothing
            tap(down.findViewById(R.id.linerly_version));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        // Online, the service phone arrives first and the version row shows v1.0.
        SettingAty aty = Robolectric.buildActivity(SettingAty.class).setup().get();
        TextView phone = aty.findViewById(R.id.tv_server_phone);
        waitFor(() -> phone.getText().toString().equals("400-800-1234"));
        assertEquals("v1.0", ((TextView) aty.findViewById(R.id.tv_version)).getText().toString());

        tap(aty.findViewById(R.id.linerly_server));
        Dialog kefu = ShadowDialog.getLatestDialog();
        assertEquals("联系客服", ((TextView) kefu.findViewById(R.id.tv_titile)).getText().toString());
        // The dialog text is the service line and the complaint line, each ending with a newline.
        assertEquals("客服电话:400-800-1234\n投诉电话:020-38881234\n",
                ((TextView) kefu.findViewById(R.id.tv_content)).getText().toString());
        kefu.dismiss();

        tap(aty.findViewById(R.id.linerly_version));
        AlertDialog offer = offer();
        assertTrue(shadowOf(offer).getMessage().toString().contains("新增预约提醒"));
        // The positive button on the offer queues the APK download as request 0.
        tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(downloaded(0).endsWith(NEW_APK));

        tap(aty.findViewById(R.id.linerly_clear_cache));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        tap(aty.findViewById(R.id.linerly_aboutme));
        assertEquals(AboutMeAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void latestInstalledVersionIsNotOffered() {
        // With installed code 2, the version row only toasts that the app is up to date; settle
        // then checks that no offer appears later and that MainActivity was not finished.
        installedVersion(2);
        loginStudent("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingAty aty = Robolectric.buildActivity(SettingAty.class).setup().get();
        waitFor(() -> ((TextView) aty.findViewById(R.id.tv_server_phone)).getText().length() > 0);
        tap(aty.findViewById(R.id.linerly_version));
        assertEquals("当前版本已是最新版本", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(offer());
        assertFalse(main.isFinishing());
    }

    @Test
    public void startOffersUpdateUntilThatVersionIsIgnored() {
        // Both MainActivity and CoachMainActivity offer the update on start until it is ignored.
        loginStudent("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog offer = awaitOffer();
        tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(downloaded(0).endsWith(NEW_APK));

        loginCoach();
        Robolectric.buildActivity(CoachMainActivity.class).setup();
        // The negative button leaves the ignore value at "0", so the next start offers again.
        tap(awaitOffer().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("0", UserManger.getIgnoreVersion());
        Robolectric.buildActivity(CoachMainActivity.class).setup();
        // The neutral button records the offered version "2" as ignored.
        tap(awaitOffer().getButton(DialogInterface.BUTTON_NEUTRAL));
        assertEquals("2", UserManger.getIgnoreVersion());

        // Back as a student, neither main screen offers the ignored version, and no second
        // download is queued.
        UserManger.setRole("student");
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(CoachMainActivity.class).setup();
        settle();
        assertNull(offer());
        assertNull(downloaded(1));
    }

    @Test
    public void mallTabShowsToastAndDoubleBackLeaves() throws InterruptedException {
        loginStudent("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The mall tab shows the under-construction toast, yet it still moves the pager to page 2
        // and makes MallFgt visible.
        tap(main.findViewById(R.id.radiobtn_mall));
        assertEquals("该功能正在建设中", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((CustomViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MallFgt) assertTrue(f.getUserVisibleHint() && f.getView().isShown());

        // A second activity is opened so the test can show that leaving also finishes it.
        Activity other = Robolectric.buildActivity(SettingAty.class).setup().get();
        ShadowToast.reset();
        // The first back only shows the hint; after a 2100 ms sleep a single back still does not
        // finish, while the back right after it finishes MainActivity and the other activity.
        main.onBackPressed();
        assertEquals("连按两次返回桌面", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
