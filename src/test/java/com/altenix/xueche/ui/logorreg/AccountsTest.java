/*
 * Covers each way into the app from ChooseRoleAty: student and coach password login, guest entry,
 * and QQ login through a ShareSDK identity the test sets. Each case is checked by the activity
 * started next, the role and ids in UserManger, and the JPush alias and tags. route starts
 * LauncherAty afresh and reports where it sends the user, so most tests end by checking that the
 * login state they left behind holds for a new start. Before each test every tracked activity is
 * killed and the QQ identity cleared, and it is cleared again after, so screens and identity do
 * not carry into the next test.
 */
package com.altenix.xueche.ui.logorreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.altenix.xueche.AppTest;
import com.altenix.xueche.R;
import com.altenix.xueche.coach.ui.CoachMainActivity;
import com.altenix.xueche.ui.MainActivity;
import com.altenix.xueche.utils.UserManger;
import com.android.frame.util.AppManger;
import com.android.frame.view.other.CustomViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

/** Log in as student, coach, guest and through QQ, and the route a new start then takes. */
public class AccountsTest extends AppTest {

    @Before
    public void clean() {
        AppManger.getInstance().killAllActivity();
        // A null identity gives QQ login no account, the case the failing QQ test relies on.
        ShareSDK.setIdentity("QQ", null, null, null);
    }

    @After
    public void clearIdentity() {
        ShareSDK.setIdentity("QQ", null, null, null);
    }

    /**
     * Shared with RegisterAndResetTest, as are the other static helpers below.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for the next activity the screen starts. */
    static Intent awaitNext(Activity a) {
        // A one-element array lets the lambda keep the intent it pulled, since
        // getNextStartedActivity removes it and a second call would return null.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    static String cls(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A new start of the app: where LauncherAty sends the user. */
    static String route() {
        LauncherAty launcher = start(LauncherAty.class, null);
        // 2500 ms of idle clock lets the launcher reach the start it makes; cls returns null if it
        // started nothing.
        idleFor(2500);
        return cls(shadowOf(launcher).getNextStartedActivity());
    }

    /**
     * account, pwd and button are view ids, so the same helper fills either the student or the
     * coach form.
     */
    static ChooseRoleAty login(int account, int pwd, int button, String tel, String password) {
        ChooseRoleAty role = start(ChooseRoleAty.class, null);
        type(role, account, tel);
        type(role, pwd, password);
        click(role, button);
        return role;
    }

    @Test
    public void studentLogsIn() {
        ChooseRoleAty role = login(R.id.edit_student_account, R.id.edit_student_pwd, R.id.fbtn_student_login, "13800000001", "123456");
        assertEquals(MainActivity.class.getName(), cls(awaitNext(role)));
        assertTrue(UserManger.isLogin());
        assertEquals("student", UserManger.getRole());
        assertEquals("1", UserManger.getU_id());
        // The alias is the student's u_id and the tag set holds only "user".
        assertEquals("1", JPushInterface.getAlias());
        assertEquals(Collections.singleton("user"), JPushInterface.getTags());
        assertTrue(role.isFinishing());
        assertEquals(MainActivity.class.getName(), route());
    }

    @Test
    public void studentLoginRefusesEmptyFieldsAndWrongPassword() {
        // The account is checked first: an empty account is refused even with a password typed.
        ChooseRoleAty role = login(R.id.edit_student_account, R.id.edit_student_pwd, R.id.fbtn_student_login, "", "123456");
        assertEquals("请输入登录账号", toast());
        type(role, R.id.edit_student_account, "13800000001");
        type(role, R.id.edit_student_pwd, "");
        click(role, R.id.fbtn_student_login);
        assertEquals("请输入登录密码", toast());
        // Neither empty-field case opens a dialog, so both checks run before any loading step.
        assertNull(ShadowDialog.getLatestDialog());
        type(role, R.id.edit_student_pwd, "654321");
        click(role, R.id.fbtn_student_login);
        waitFor(() -> "手机号或密码错误".equals(toast()));
        // A wrong password starts nothing and leaves the user logged out, so a new start still
        // lands on the login screen.
        assertNull(shadowOf(role).getNextStartedActivity());
        assertFalse(UserManger.isLogin());
        assertEquals(ChooseRoleAty.class.getName(), route());
    }

    @Test
    public void coachLogsInToOrdersTab() {
        ChooseRoleAty role = start(ChooseRoleAty.class, null);
        // Tab 1 shows the coach form, which must be visible before typing into it.
        role.<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        assertTrue(role.findViewById(R.id.linerlay_login_coach).isShown());
        type(role, R.id.edit_coach_acount, "13900000001");
        type(role, R.id.edit_coach_pwd, "123456");
        click(role, R.id.fbtn_coach_login);
        Intent next = awaitNext(role);
        assertEquals(CoachMainActivity.class.getName(), cls(next));
        assertEquals("coach", UserManger.getRole());
        assertEquals("1", UserManger.getCh_id());
        assertEquals("1", JPushInterface.getAlias());
        // For a coach the alias is ch_id and the only tag is "coach".
        assertEquals(Collections.singleton("coach"), JPushInterface.getTags());
        CoachMainActivity main = start(CoachMainActivity.class, next);
        // The coach's main screen opens on page 1.
        assertEquals(1, main.<CustomViewPager>findViewById(R.id.viewpager).getCurrentItem());
        assertEquals(CoachMainActivity.class.getName(), route());
    }

    @Test
    public void guestEntersAndIsSentToLoginFromOrdersAndMine() {
        ChooseRoleAty role = start(ChooseRoleAty.class, null);
        // tv_into enters as a guest without logging in.
        click(role, R.id.tv_into);
        Intent next = shadowOf(role).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cls(next));
        assertFalse(UserManger.isLogin());
        MainActivity main = start(MainActivity.class, next);
        click(main, R.id.radiobtn_order);
        assertEquals(ChooseRoleAty.class.getName(), cls(shadowOf(main).getNextStartedActivity()));
        click(main, R.id.radiobtn_mine);
        assertEquals(ChooseRoleAty.class.getName(), cls(shadowOf(main).getNextStartedActivity()));
        // Both tabs sent the guest to log in, so the pager stays on page 0.
        assertEquals(0, main.<CustomViewPager>findViewById(R.id.viewpager).getCurrentItem());
        assertEquals(ChooseRoleAty.class.getName(), route());
    }

    @Test
    public void qqLogInFindsOrCreatesTheStudentOfTheOpenId() {
        // The openid given here is the one the store's student row is expected to carry after
        // login.
        ShareSDK.setIdentity("QQ", "qq-open-7788", "小明", "/uploads/avatar_default.png");
        ChooseRoleAty role = start(ChooseRoleAty.class, null);
        click(role, R.id.tv_threed_qq);
        assertEquals(MainActivity.class.getName(), cls(awaitNext(role)));
        String uid = UserManger.getU_id();
        assertEquals("qq-open-7788", store().getStudent(uid).getString("openid"));
        assertEquals("student", UserManger.getRole());
        assertEquals(uid, JPushInterface.getAlias());
        assertEquals(MainActivity.class.getName(), route());

        // Logging out by flag only, then logging in again with the same openid must find the same
        // student rather than add another.
        UserManger.setIsLogin(false);
        ChooseRoleAty again = start(ChooseRoleAty.class, null);
        click(again, R.id.tv_threed_qq);
        awaitNext(again);
        assertEquals(uid, UserManger.getU_id());
    }

    @Test
    public void qqWithoutIdentityFailsAndOtherPlatformsAreUnderConstruction() {
        ChooseRoleAty role = start(ChooseRoleAty.class, null);
        click(role, R.id.tv_threed_qq);
        waitFor(() -> "登录失败".equals(toast()));
        // The latest dialog is the loading dialog, present but no longer showing after the
        // failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the loading dialog closes
        assertNull(shadowOf(role).getNextStartedActivity());
        assertFalse(UserManger.isLogin());
        click(role, R.id.tv_threed_wx);
        assertEquals("该功能正在建设中", toast());
        // The toasts are cleared so the weibo check cannot pass on the toast left by the wx click.
        ShadowToast.reset();
        click(role, R.id.tv_threed_weibo);
        assertEquals("该功能正在建设中", toast());
        assertEquals(ChooseRoleAty.class.getName(), route());
    }
}
