/*
 * Drives the coach's profile screens end to end against the test backend store: login through the
 * role screen, the mine tab and its entries, account editing with a portrait upload, and the data
 * screen with its description editor. A screen started for a result is run with openForResult and
 * answered with returnResult, and the two must be called in that order on the same host. Push
 * alias and tags are cleared before each test, so the JPushInterface assertions only see what that
 * test caused.
 */
package com.altenix.xueche.coach;

import static com.altenix.xueche.coach.CoachOrdersTest.clickInDialog;
import static com.altenix.xueche.coach.CoachOrdersTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.altenix.xueche.AppTest;
import com.altenix.xueche.R;
import com.altenix.xueche.coach.ui.CoachMainActivity;
import com.altenix.xueche.coach.ui.mine.AccountManageAty;
import com.altenix.xueche.coach.ui.mine.CoachMineDataAty;
import com.altenix.xueche.coach.ui.mine.EditCoachNameAty;
import com.altenix.xueche.coach.ui.mine.EditDescAty;
import com.altenix.xueche.coach.ui.mine.MineFgt;
import com.altenix.xueche.coach.ui.order.HistoryCourseAty;
import com.altenix.xueche.http.ChCenter;
import com.altenix.xueche.ui.logorreg.ChooseRoleAty;
import com.altenix.xueche.ui.mine.FeedBackAty;
import com.altenix.xueche.ui.mine.SettingAty;
import com.altenix.xueche.utils.UserManger;

import cn.jpush.android.api.JPushInterface;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coach side: mine tab, account, data and description, push registration. */
public class CoachMineTest extends AppTest {

    @Before
    public void clearPush() {
        // Resets the alias and tags that JPushInterface holds, so a registration left over from an
        // earlier test cannot satisfy this test's checks.
        JPushInterface.setAliasAndTags(null, null, null);
    }

    /**
     * Reads one string field of coach 1 straight from the store, without the UI, so each edit can
     * be checked where it was saved.
     */
    static String coach(String key) {
        return store().getCoach("1").getString(key);
    }

    /**
     * The portrait URL sits under the ch_img object of coach 1; account compares it before and
     * after an upload.
     */
    static String portrait() {
        return store().getCoach("1").getJSONObject("ch_img").getString("url");
    }

    /** Runs a screen started for a result by host, then hands its result back to host. */
    static <T extends Activity> T openForResult(Activity host, Class<T> type) {
        // peek leaves the request in the queue, so returnResult can later take the same intent
        // with getNextStartedActivityForResult.
        Intent request = shadowOf(host).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(type, request).setup().get();
    }

    /**
     * Takes the pending request off host and delivers the finished screen's result code and intent
     * to it; call it only after done has finished, or the result is still unset.
     */
    static void returnResult(Activity host, Activity done) {
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    @Test
    public void coachLoginRegistersPush() {
        ChooseRoleAty role = Robolectric.buildActivity(ChooseRoleAty.class).setup().get();
        ((EditText) role.findViewById(R.id.edit_coach_acount)).setText("13900000001");
        ((EditText) role.findViewById(R.id.edit_coach_pwd)).setText("123456");
        // Login runs asynchronously. The role screen finishing marks that it is complete, and at
        // that point the push alias is the coach id and coach is the only tag.
        role.findViewById(R.id.fbtn_coach_login).performClick();
        waitFor(role::isFinishing);
        assertEquals("1", JPushInterface.getAlias());
        assertEquals(Collections.singleton("coach"), JPushInterface.getTags());
    }

    @Test
    public void mineTab() {
        loginCoach();
        Reply renamed = new Reply();
        // The coach is renamed through the HTTP layer before the main screen opens, so the tab
        // must show the server's value rather than a cached one.
        new ChCenter().editName("1", "强哥", renamed, 0);
        renamed.await();
        ActivityController<CoachMainActivity> ctrl = Robolectric.buildActivity(CoachMainActivity.class).setup();
        CoachMainActivity main = ctrl.get();
        // Opening the coach main screen also registers push, with the same alias and tag that a
        // login sets.
        assertEquals("1", JPushInterface.getAlias());
        assertEquals(Collections.singleton("coach"), JPushInterface.getTags());
        main.findViewById(R.id.radiobtn_mine).performClick();
        View v = fragment(main, MineFgt.class).getView();
        waitFor(() -> text(v, R.id.tv_name).equals("强哥"));
        assertEquals("1", UserManger.getCh_id());
        Reply renamedAgain = new Reply();   // in 账户管理; back on the tab, it fetches again
        new ChCenter().editName("1", "老李", renamedAgain, 0);
        renamedAgain.await();
        // Pausing and resuming the same controller keeps the fragment's view v, so the reference
        // captured above sees the refetched name.
        ctrl.pause().resume();
        waitFor(() -> text(v, R.id.tv_name).equals("老李"));

        // Each pair is an entry's view id and the activity that entry must start. The loop taps
        // them in order and keeps the last intent, the feedback screen's, for the step that
        // follows.
        Object[][] entries = {{R.id.tv_user_manger, AccountManageAty.class}, {R.id.tv_course_history, HistoryCourseAty.class},
                {R.id.tv_mine_data, CoachMineDataAty.class}, {R.id.tv_setting, SettingAty.class}, {R.id.tv_feedback, FeedBackAty.class}};
        Intent opened = null;
        for (Object[] e : entries) {
            tap(v.findViewById((Integer) e[0]));
            opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), opened.getComponent().getClassName());
        }
        FeedBackAty feedback = Robolectric.buildActivity(FeedBackAty.class, opened).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("排课功能什么时候上线？");
        feedback.findViewById(R.id.fbtn_confirm).performClick();
        waitFor(feedback::isFinishing);
        // Feedback sent from the coach side is stored with user_type coach and the coach's id in
        // u_ch_id.
        assertEquals("coach", store().getSuggestions().get(0).getString("user_type"));
        assertEquals("1", store().getSuggestions().get(0).getString("u_ch_id"));

        // These three entries are placeholders: each shows the under-construction toast and starts
        // nothing. The toast is reset for each entry so an earlier toast cannot match.
        for (int id : new int[]{R.id.tv_course_arrange, R.id.tv_vacate_mange, R.id.tv_huizhong}) {
            ShadowToast.reset();
            tap(v.findViewById(id));
            assertEquals("该功能正在建设中", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }

        v.findViewById(R.id.tv_logout).performClick();
        // The right button of the confirm dialog completes logout. That clears the login flag,
        // role and push registration, starts the role screen and finishes the main one.
        clickInDialog(R.id.tv_btn_right);
        assertFalse(UserManger.isLogin());
        assertEquals("", UserManger.getRole());
        assertEquals("", JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().isEmpty());
        assertEquals(ChooseRoleAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void account() throws Exception {
        loginCoach();
        AccountManageAty a = Robolectric.buildActivity(AccountManageAty.class).setup().get();
        // The fields fill in only after the profile fetch, so the test waits on the name before
        // checking sex and birthday. The password row is hidden on this screen.
        waitFor(() -> text(a, R.id.tv_name).equals("李教练"));
        assertEquals("男", text(a, R.id.tv_sex));
        assertEquals("1980-5-12", text(a, R.id.tv_birthday));
        assertEquals(View.GONE, a.findViewById(R.id.linerly_edit_pwd).getVisibility());

        a.findViewById(R.id.linerly_sex).performClick();
        // Confirming the sex dialog switches the stored value from 男 to 女. The store is checked
        // first, then the label.
        clickInDialog(R.id.tv_btn_right);
        waitFor(() -> coach("jsex").equals("女"));
        assertEquals("女", text(a, R.id.tv_sex));

        a.findViewById(R.id.linerly_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog, so (1990, 0, 2) is saved as 1990-1-2, with no
        // zero padding, the same form as the seeded birthday.
        picker.updateDate(1990, 0, 2);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> coach("birthday").equals("1990-1-2"));
        assertEquals("1990-1-2", text(a, R.id.tv_birthday));

        a.findViewById(R.id.linerly_name).performClick();
        EditCoachNameAty n = openForResult(a, EditCoachNameAty.class);
        EditText name = n.findViewById(R.id.edit_name);
        assertEquals("李教练", name.getText().toString());
        // A name made only of blanks is refused with a toast and the editor stays open. A name
        // padded with spaces is trimmed before it is saved.
        name.setText("   ");
        tap(n.findViewById(R.id.fbtn_confirm));
        assertEquals("昵称信息不能为空，请先填写", ShadowToast.getTextOfLatestToast());
        assertFalse(n.isFinishing());
        name.setText(" 强哥 ");
        n.findViewById(R.id.fbtn_confirm).performClick();
        waitFor(n::isFinishing);
        assertEquals("强哥", coach("ch_uname"));
        returnResult(a, n);
        // The account screen updates its label only once the editor's result has been delivered to
        // it.
        assertEquals("强哥", text(a, R.id.tv_name));

        // A real 300 by 400 PNG is written to a temporary file and returned as the content
        // picker's result. The portrait URL changing in the store shows that the upload completed.
        File picture = File.createTempFile("portrait", ".png");
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", picture);
        String before = portrait();
        a.findViewById(R.id.linerly_head).performClick();
        // The second button of the portrait dialog launches an ACTION_GET_CONTENT pick, which is
        // answered here with the file's URI.
        clickInDialog(R.id.fbtn_two);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> !portrait().equals(before));
    }

    @Test
    public void dataAndDescription() {
        loginCoach();
        CoachMineDataAty d = Robolectric.buildActivity(CoachMineDataAty.class).setup().get();
        // The data screen prefixes the name with 姓名：, and its description must equal the stored
        // desc field.
        waitFor(() -> text(d, R.id.tv_name).equals("姓名：李国强"));
        String desc = coach("desc");
        assertEquals(desc, text(d, R.id.tv_desc));
        assertEquals("5分", text(d, R.id.tv_comment_info));   // the one seed comment gives 5 stars
        // The rating image is identified by the drawable resource it was created from, which must
        // match the 5 in the score text.
        assertEquals(R.drawable.imgv_rating_5,
                shadowOf(((ImageView) d.findViewById(R.id.imgv_comment_core)).getDrawable()).getCreatedFromResId());

        d.findViewById(R.id.linerly_desc).performClick();
        EditDescAty e = openForResult(d, EditDescAty.class);
        EditText edit = e.findViewById(R.id.edit_desc);
        assertEquals(desc, edit.getText().toString());
        edit.setText("");
        // The editor saves from its options-menu item. An empty description is refused with a
        // toast and the screen stays open.
        shadowOf(e).clickMenuItem(R.id.menu_finish);
        assertEquals("简介不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());
        edit.setText("周末也可以约课。");
        shadowOf(e).clickMenuItem(R.id.menu_finish);
        waitFor(e::isFinishing);
        assertEquals("周末也可以约课。", coach("desc"));
        returnResult(d, e);
        assertEquals("周末也可以约课。", text(d, R.id.tv_desc));
    }
}
