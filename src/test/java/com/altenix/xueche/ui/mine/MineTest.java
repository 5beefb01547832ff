/*
 * Drives the student's mine tab and the account, password, feedback and study-progress screens
 * under Robolectric, checking both the widgets and the records read back through store(). Each
 * test logs a student in first. Changes made behind a screen go through StuCenter or the store,
 * and the test then waits until the screen reflects them, so most checks depend on a reply
 * arriving before their wait condition holds. The helpers at the top read the next started
 * activity, read a field of student "1" from the store, tap a view inside a dialog, and find the
 * MineFgt among MainActivity's fragments.
 */
package com.altenix.xueche.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altenix.xueche.AppTest;
import com.altenix.xueche.R;
import com.altenix.xueche.http.StuCenter;
import com.altenix.xueche.http.User;
import com.altenix.xueche.ui.MainActivity;
import com.altenix.xueche.ui.index.StudyJinduAty;
import com.altenix.xueche.ui.logorreg.ChooseRoleAty;
import com.altenix.xueche.ui.order.MineOrderAty;
import com.altenix.xueche.utils.UserManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import cn.jpush.android.api.JPushInterface;

/** Mine tab, account data, password, feedback and study progress, through their screens. */
public class MineTest extends AppTest {

    /**
     * Returns the class name of the next activity the given one started, or null if none is
     * queued; Robolectric takes the intent off the queue, so back-to-back calls check two
     * different starts.
     */
    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Reads a field of student "1" from the store, so assertions can check what the backend holds
     * rather than what a screen shows.
     */
    private static String student(String key) {
        return store().getStudent("1").getString(key);
    }

    /**
     * Taps a child of a dialog by id, for dialogs whose buttons are plain views such as
     * tv_btn_left, tv_btn_right or fbtn_two.
     */
    private static void click(Dialog d, int id) {
        tap(d.findViewById(id));
    }

    /**
     * Finds the tab by type rather than by position, and fails the test with an AssertionError if
     * MainActivity never added a MineFgt.
     */
    private static MineFgt mineTab(MainActivity main) {
        for (Object f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MineFgt) return (MineFgt) f;
        throw new AssertionError("no mine tab");
    }

    /**
     * Shows that the tab fetches the account again each time it is shown and on resume: each time
     * the name is changed in the store first, and only then is the tab shown again.
     */
    @Test
    public void mineTabRefreshesEachShowAndOpensItsEntries() {
        loginStudent("13800000001");
        ActivityController<MainActivity> ctrl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ctrl.get();
        View tab = mineTab(main).getView();
        TextView name = tab.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().toString().equals("张伟"));
        // The balance arrives in the same reply as the name, so it can be read as soon as the name
        // is there, shown with the ¥： prefix and two decimals.
        assertEquals("¥：120.00", ((TextView) tab.findViewById(R.id.tv_balance)).getText().toString());
        // Changed elsewhere: showing the tab fetches mycenter again.
        new StuCenter().editName("1", "张大伟", new Reply(), 0);
        // Waiting on the store first makes sure the edit is saved before the tab is shown, so the
        // wait after the tap can only pass through a fresh fetch.
        waitFor(() -> "张大伟".equals(student("u_name")));
        tap(main.findViewById(R.id.radiobtn_mine));
        waitFor(() -> name.getText().toString().equals("张大伟"));
        // The fresh fetch also updates the cached user in UserManger: id, type and name all follow
        // the stored record.
        assertEquals("1", UserManger.getU_id());
        assertEquals("1", UserManger.getMyType());
        assertEquals("张大伟", UserManger.getUserInfo().getU_name());

        // Each pair is a row id and the activity its tap must start; because started() removes the
        // intent it reads, every tap is checked against its own start.
        Object[][] entries = {{R.id.tv_user_manger, MineDataAty.class}, {R.id.tv_stu_jindu, StudyJinduAty.class},
                {R.id.tv_settimg, SettingAty.class}, {R.id.tv_feedback, FeedBackAty.class}, {R.id.tv_about_me, AboutMeAty.class}};
        for (Object[] e : entries) {
            tap(tab.findViewById((Integer) e[0]));
            assertEquals(((Class<?>) e[1]).getName(), started(main));
        }
        // Back from another screen (账户管理) while the tab is shown: it fetches again.
        new StuCenter().editName("1", "王芳", new Reply(), 0);
        waitFor(() -> "王芳".equals(student("u_name")));
        // Pausing and resuming the activity reproduces coming back from another screen; the tab
        // must fetch again on resume, or the old name would stay.
        ctrl.pause().resume();
        waitFor(() -> name.getText().toString().equals("王芳"));
        // The three order rows open MineOrderAty with type 1, 2 and 3, one more than the array
        // index; getIntExtra falls back to 0, so a missing extra fails the check.
        int[] orders = {R.id.tv_order_wwc, R.id.tv_order_ywc, R.id.tv_order_all};
        for (int i = 0; i < 3; i++) {
            tap(tab.findViewById(orders[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(MineOrderAty.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, next.getIntExtra("type", 0));
        }
        // The balance row is not built yet and only shows the under-construction toast.
        tap(tab.findViewById(R.id.relatly_balance));
        assertEquals("该功能正在建设中", ShadowToast.getTextOfLatestToast());
        // Sharing starts a chooser whose EXTRA_INTENT is an ACTION_SEND intent; the inner intent's
        // text must contain the platform's share phrase.
        tap(tab.findViewById(R.id.tv_share));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("驾校平台的分享"));
    }

    @Test
    public void logoutAsksThenClearsEverythingAndOpensRoleScreen() {
        loginStudent("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets start-up work run, after which the push alias equals the
        // user id "1".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", JPushInterface.getAlias());
        View logout = mineTab(main).getView().findViewById(R.id.tv_logout);
        tap(logout);
        // The left button of the confirm dialog backs out, and the user is still logged in.
        click(ShadowDialog.getLatestDialog(), R.id.tv_btn_left);
        assertTrue(UserManger.isLogin());
        tap(logout);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The right button confirms the logout: the login flag, role and user id are cleared, the
        // push alias becomes empty, tags are emptied, the role-choice screen starts and
        // MainActivity finishes.
        click(ask, R.id.tv_btn_right);
        assertFalse(UserManger.isLogin());
        assertEquals("", UserManger.getRole());
        assertEquals("", UserManger.getU_id());
        assertEquals("", JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().isEmpty());
        assertEquals(ChooseRoleAty.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void accountDataShowsAndEditsNameSexBirthday() {
        loginStudent("13800000001");
        MineDataAty aty = Robolectric.buildActivity(MineDataAty.class).setup().get();
        // Fields load asynchronously; sex and birthday come with the name, so they are read
        // directly once the name shows.
        waitFor(() -> text(aty, R.id.tv_name).equals("张伟"));
        assertEquals("男", text(aty, R.id.tv_sex));
        // The birthday is shown as year-month-day without zero padding, for example 1995-3-5.
        assertEquals("1995-3-5", text(aty, R.id.tv_birthday));

        tap(aty.findViewById(R.id.linerly_name));
        // The name row uses startActivityForResult and passes the current name under "name";
        // EditNameAty is then built from that same intent.
        Intent toName = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals("张伟", toName.getStringExtra("name"));
        EditNameAty edit = Robolectric.buildActivity(EditNameAty.class, toName).setup().get();
        EditText field = edit.findViewById(R.id.edit_name);
        // Spaces alone count as empty: the toast appears and the edit screen stays open.
        field.setText("   ");
        tap(edit.findViewById(R.id.fbtn_confirm));
        assertEquals("昵称信息不能为空，请先填写", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Surrounding spaces are trimmed before saving, so the padded input is stored as the bare
        // name, and the screen finishes with RESULT_OK.
        field.setText("  王芳 ");
        tap(edit.findViewById(R.id.fbtn_confirm));
        waitFor(edit::isFinishing);
        assertEquals("王芳", student("u_name"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The result is handed back to MineDataAty through receiveResult; the name row has to
        // update from the result intent alone, without another fetch.
        shadowOf(aty).receiveResult(toName, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("王芳", text(aty, R.id.tv_name));

        tap(aty.findViewById(R.id.linerly_sex));
        // The right button of the sex dialog picks female; the store is polled until the change
        // lands, then the row is checked.
        click(ShadowDialog.getLatestDialog(), R.id.tv_btn_right);
        waitFor(() -> "女".equals(student("sex")));
        assertEquals("女", text(aty, R.id.tv_sex));

        tap(aty.findViewById(R.id.linerly_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 2001, 0, 9 means 9 January and is saved and
        // shown as 2001-1-9.
        picker.updateDate(2001, 0, 9);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "2001-1-9".equals(student("birthday")));
        assertEquals("2001-1-9", text(aty, R.id.tv_birthday));

        tap(aty.findViewById(R.id.linerly_edit_pwd));
        assertEquals(EditPwdAty.class.getName(), started(aty));
    }

    @Test
    public void pickedPictureIsCroppedUploadedAndServed() throws Exception {
        loginStudent("13800000001");
        // The portrait url is noted first, so the wait below passes only once a new upload has
        // replaced it.
        String before = store().getStudent("1").getJSONObject("u_portrait").getString("url");
        MineDataAty aty = Robolectric.buildActivity(MineDataAty.class).setup().get();
        waitFor(() -> text(aty, R.id.tv_name).equals("张伟"));
        tap(aty.findViewById(R.id.linerly_head));
        Dialog choose = ShadowDialog.getLatestDialog();
        // fbtn_two in the chooser closes it and starts an ACTION_GET_CONTENT request for a result,
        // the gallery route.
        click(choose, R.id.fbtn_two);
        assertFalse(choose.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // The gallery hands back a real 400 x 300 picture.
        File photo = new File(aty.getCacheDir(), "gallery.png");
        // A real 400 x 300 red bitmap is written as PNG into the cache dir and returned as a file
        // Uri, as a gallery would return it.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(aty).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop and the compressed copy are both uploaded; the account shows whichever landed last.
        String[] url = new String[1];
        // Each poll reads the stored url and asks accinfo for the account; the wait ends only when
        // the url has changed and the account reply carries it, because two uploads can land in
        // either order.
        waitFor(() -> {
            url[0] = store().getStudent("1").getJSONObject("u_portrait").getString("url");
            Reply info = new Reply();
            new StuCenter().accinfo("1", info, 0);
            return !before.equals(url[0]) && info.await().body.contains(url[0]);
        });
        BufferedImage served;
        // The served picture is fetched from that url and decoded with ImageIO; 200 x 200 shows
        // that the upload is a square crop, not the 400 x 300 original.
        try (InputStream in = new URL(url[0]).openStream()) {
            served = ImageIO.read(in);
        }
        assertEquals(200, served.getWidth());
        assertEquals(200, served.getHeight());
    }

    @Test
    public void changePasswordChecksEntriesAndOldPassword() {
        loginStudent("13800000001");
        EditPwdAty aty = Robolectric.buildActivity(EditPwdAty.class).setup().get();
        // Each row is old password, new, repeat and expected toast: any empty field gives the
        // incomplete message, different new entries give the mismatch, and a wrong old password
        // gives 原密码错误.
        String[][] tries = {{"", "a1", "a1", "密码输入不完整，请确认"}, {"123456", "", "a1", "密码输入不完整，请确认"},
                {"123456", "a1", "", "密码输入不完整，请确认"}, {"123456", "a1", "a2", "两次密码输入不一致"}, {"000000", "a1", "a1", "原密码错误"}};
        for (String[] t : tries) {
            ((EditText) aty.findViewById(R.id.edit_old_pwd)).setText(t[0]);
            ((EditText) aty.findViewById(R.id.edit_new_pwd)).setText(t[1]);
            ((EditText) aty.findViewById(R.id.edit_new_repwd)).setText(t[2]);
            // Clearing toasts before each tap lets the wait see only this attempt's toast, not the
            // one left by the previous row.
            ShadowToast.reset();
            tap(aty.findViewById(R.id.fbtn_confirm));
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(t[3], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) aty.findViewById(R.id.edit_old_pwd)).setText("123456");
        // Only the old field was changed; new and repeat still hold a1 from the last row, so this
        // attempt is valid and the screen finishes.
        tap(aty.findViewById(R.id.fbtn_confirm));
        waitFor(aty::isFinishing);
        // Logging in again proves the change: the old password now gives kind "error" and a1 gives
        // "success".
        Reply oldPwd = new Reply(), newPwd = new Reply();
        new User().loginByUser("13800000001", "123456", oldPwd, 0);
        assertEquals("error", oldPwd.await().kind);
        new User().loginByUser("13800000001", "a1", newPwd, 0);
        assertEquals("success", newPwd.await().kind);
    }

    @Test
    public void feedbackDialsHotlineRefusesEmptyAndStoresUnderRole() {
        loginStudent("13800000001");
        FeedBackAty aty = Robolectric.buildActivity(FeedBackAty.class).setup().get();
        // The dialog shown on opening must close before the menu is used.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The call menu item asks first; its positive button starts ACTION_DIAL with the hotline
        // number.
        shadowOf(aty).clickMenuItem(R.id.menu_call);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(aty).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        tap(aty.findViewById(R.id.fbtn_confirm));
        assertEquals("请先填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) aty.findViewById(R.id.edit_content)).setText("预约时间太少");
        tap(aty.findViewById(R.id.fbtn_confirm));
        waitFor(aty::isFinishing);
        // Suggestions are stored in order; joining user_type, u_ch_id and con with | lets one
        // assert check all three fields of the first one.
        JSONObject s = store().getSuggestions().get(0);
        assertEquals("user|1|预约时间太少", s.getString("user_type") + "|" + s.getString("u_ch_id") + "|" + s.getString("con"));

        // As a coach, the same screen stores user_type coach; the id is also "1", so the role
        // field is what tells the two entries apart.
        loginCoach();
        FeedBackAty coach = Robolectric.buildActivity(FeedBackAty.class).setup().get();
        ((EditText) coach.findViewById(R.id.edit_content)).setText("学员迟到");
        tap(coach.findViewById(R.id.fbtn_confirm));
        waitFor(coach::isFinishing);
        s = store().getSuggestions().get(1);
        assertEquals("coach|1|学员迟到", s.getString("user_type") + "|" + s.getString("u_ch_id") + "|" + s.getString("con"));
    }

    /**
     * Builds the view at a data position by skipping header views; with a null convertView each
     * call inflates a fresh row from the adapter's current data.
     */
    private static View row(StudyJinduAty aty, int position) {
        ListView list = aty.findViewById(R.id.listview);
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /**
     * Returns the text of a view in that row, or null when it is not VISIBLE, which is how hidden
     * progress steps are asserted.
     */
    private static String rowText(StudyJinduAty aty, int position, int id) {
        View v = row(aty, position).findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    @Test
    public void studyProgressShowsStepsAndConfirmsPassedSubjects() {
        loginStudent("13800000001");
        StudyJinduAty aty = Robolectric.buildActivity(StudyJinduAty.class).setup().get();
        waitFor(() -> aty.findViewById(R.id.listview).getVisibility() == View.VISIBLE);
        // Rows are progress steps by position: row 0 has a date, rows 3 and 4 show passed scores,
        // 3 is already confirmed, 4 still offers 确认, and row 5 shows no info.
        assertEquals("2024-03-01", rowText(aty, 0, R.id.tv_time));
        assertEquals("考试得分:95分  状态：通过", rowText(aty, 3, R.id.tv_stu_info));
        assertEquals("已确认", rowText(aty, 3, R.id.tv_confirm));
        assertEquals("考试得分:92分  状态：通过", rowText(aty, 4, R.id.tv_stu_info));
        assertEquals("确认", rowText(aty, 4, R.id.tv_confirm));
        assertNull(rowText(aty, 5, R.id.tv_stu_info));

        // Confirming row 4 must set k2_ok to 1 and std_status to "6" in the store, and the row
        // then reads 已确认.
        tap(row(aty, 4).findViewById(R.id.tv_confirm));
        waitFor(() -> "已确认".equals(rowText(aty, 4, R.id.tv_confirm)));
        JSONObject progress = store().getStudent("1").getJSONObject("progress");
        assertEquals(1, progress.getIntValue("k2_ok"));
        assertEquals("6", progress.getString("std_status"));

        // Reopened: 科目三 (passed, 91) is reached and still to confirm; 科目四 (failed) is not reached.
        StudyJinduAty again = Robolectric.buildActivity(StudyJinduAty.class).setup().get();
        waitFor(() -> again.findViewById(R.id.listview).getVisibility() == View.VISIBLE);
        // In the reopened list, row 5 offers 确认 and row 6 shows no confirm button; confirming row
        // 5 sets k3_ok to 1.
        assertEquals("确认", rowText(again, 5, R.id.tv_confirm));
        assertNull(rowText(again, 6, R.id.tv_confirm));
        tap(row(again, 5).findViewById(R.id.tv_confirm));
        waitFor(() -> "已确认".equals(rowText(again, 5, R.id.tv_confirm)));
        assertEquals(1, store().getStudent("1").getJSONObject("progress").getIntValue("k3_ok"));
    }

    @Test
    public void studyProgressTellsAStudentWithNoSchool() {
        // The second seeded student has no school: a toast says so and the ll_empty layout is
        // shown.
        loginStudent("13800000002");
        StudyJinduAty aty = Robolectric.buildActivity(StudyJinduAty.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您还没有报名驾校", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, aty.findViewById(R.id.ll_empty).getVisibility());
    }
}
