/*
 * Registers a student in two steps and resets a forgotten password in two steps through the real
 * screens, reading each sent code back from the store with lastCode. studentRegisters goes from
 * ChooseRoleAty through RegistOneAty and RegistTwoAty, then logs in with the new password. The
 * reset helper goes from a login-screen link through ForgetPwdAty to ResetPwdAty and serves both
 * the student and the coach test, each of which then shows the old password refused and the new
 * one accepted. The remaining tests feed bad input screen by screen: short or unknown phones,
 * empty or wrong codes, missing or unequal passwords, and the verify button's countdown. The login
 * and wait helpers come from AccountsTest.
 */
package com.altenix.xueche.ui.logorreg;

import static com.altenix.xueche.ui.logorreg.AccountsTest.awaitNext;
import static com.altenix.xueche.ui.logorreg.AccountsTest.cls;
import static com.altenix.xueche.ui.logorreg.AccountsTest.login;
import static com.altenix.xueche.ui.logorreg.AccountsTest.route;
import static com.altenix.xueche.ui.logorreg.AccountsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.altenix.xueche.AppTest;
import com.altenix.xueche.R;
import com.altenix.xueche.coach.ui.CoachMainActivity;
import com.altenix.xueche.ui.MainActivity;
import com.altenix.xueche.utils.UserManger;
import com.android.frame.util.AppManger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Register a student with an SMS code; reset a forgotten password as student and as coach. */
public class RegisterAndResetTest extends AppTest {

    @Before
    public void clean() {
        // Activities left by the previous test are killed so finishing checks see only this test's
        // screens.
        AppManger.getInstance().killAllActivity();
    }

    @Test
    public void studentRegisters() {
        ChooseRoleAty role = start(ChooseRoleAty.class, null);
        click(role, R.id.tv_regist);
        RegistOneAty one = start(RegistOneAty.class, shadowOf(role).getNextStartedActivity());
        type(one, R.id.edit_phone, "13700000009");
        click(one, R.id.fbtn_verify);
        waitFor(() -> "验证码已发送".equals(toast()));
        // The code the store recorded for this phone is typed back, as the user would from the
        // SMS.
        type(one, R.id.edit_verify, store().lastCode("13700000009"));
        click(one, R.id.fbtn_next);
        Intent next = awaitNext(one);
        assertEquals(RegistTwoAty.class.getName(), cls(next));
        RegistTwoAty two = start(RegistTwoAty.class, next);
        type(two, R.id.edit_pwd, "abc123");
        type(two, R.id.edit_repwd, "abc123");
        click(two, R.id.fbtn_confirm);
        assertEquals(MainActivity.class.getName(), cls(awaitNext(two)));
        // awaitNext already took the one start, so null here shows MainActivity was started only
        // once.
        assertNull(shadowOf(two).getNextStartedActivity());   // started once
        assertTrue(UserManger.isLogin());
        assertEquals("student", UserManger.getRole());
        assertEquals("13700000009", store().getStudent(UserManger.getU_id()).getString("u_tel"));
        assertTrue(one.isFinishing() && two.isFinishing());
        assertEquals(MainActivity.class.getName(), route());
        // Logging out by flag lets the new password be checked through the normal login form.
        UserManger.setIsLogin(false);
        ChooseRoleAty back = login(R.id.edit_student_account, R.id.edit_student_pwd, R.id.fbtn_student_login, "13700000009", "abc123");
        assertEquals(MainActivity.class.getName(), cls(awaitNext(back)));
    }

    @Test
    public void registerStepOneChecksPhoneCountsDownAndChecksCode() {
        RegistOneAty one = start(RegistOneAty.class, null);
        Button verify = one.findViewById(R.id.fbtn_verify);
        // Ten digits, one short of a phone number, is refused locally.
        type(one, R.id.edit_phone, "1380000000");
        click(one, R.id.fbtn_verify);
        assertEquals("请输入正确的手机号码", toast());
        type(one, R.id.edit_phone, "13800000001");
        click(one, R.id.fbtn_verify);
        waitFor(() -> "该手机号已注册".equals(toast()));
        // An already-registered phone is refused without starting the countdown, so the button
        // stays enabled.
        assertTrue(verify.isEnabled());

        type(one, R.id.edit_phone, "13700000009");
        click(one, R.id.fbtn_verify);
        waitFor(() -> "验证码已发送".equals(toast()));
        // Right after sending, the label reads 59s; 58 s later it reads 1s with the button still
        // disabled, and 2 s after that the original label and the enabled state come back.
        assertEquals("重新获取(59s)", verify.getText().toString());
        idleFor(58000);
        assertEquals("重新获取(1s)", verify.getText().toString());
        assertFalse(verify.isEnabled());
        idleFor(2000);
        assertEquals("获取验证码", verify.getText().toString());
        assertTrue(verify.isEnabled());

        // An empty code is refused locally; "0" gets past that check and is refused as wrong.
        click(one, R.id.fbtn_next);
        assertEquals("请输入验证码", toast());
        type(one, R.id.edit_verify, "0");
        click(one, R.id.fbtn_next);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    @Test
    public void registerStepTwoChecksPasswordsAndCode() {
        // Step two is started directly with a code that was never sent, so the password checks run
        // first and the code is refused last.
        Intent intent = new Intent().putExtra("tel", "13700000009").putExtra("code", "1234");
        RegistTwoAty two = start(RegistTwoAty.class, intent);
        click(two, R.id.fbtn_confirm);
        assertEquals("密码输入不完整，请确认", toast());
        type(two, R.id.edit_pwd, "abc123");
        click(two, R.id.fbtn_confirm);
        // Filling only the first password gives the same message as leaving both empty.
        assertEquals("密码输入不完整，请确认", toast());
        type(two, R.id.edit_repwd, "abc124");
        click(two, R.id.fbtn_confirm);
        assertEquals("两次密码输入不一致", toast());
        type(two, R.id.edit_repwd, "abc123");
        click(two, R.id.fbtn_confirm);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(two).getNextStartedActivity());
        // The refused code leaves nobody logged in and starts no screen.
        assertFalse(UserManger.isLogin());
    }

    /** Forgot password from the login screen's link, then the new password; returns the reset screen. */
    private ResetPwdAty reset(int link, String tel, String pwd) {
        ChooseRoleAty role = start(ChooseRoleAty.class, null);
        click(role, link);
        ForgetPwdAty forget = start(ForgetPwdAty.class, shadowOf(role).getNextStartedActivity());
        type(forget, R.id.edit_account, tel);
        click(forget, R.id.fbtn_verify);
        waitFor(() -> "验证码已发送".equals(toast()));
        // A disabled verify button after sending shows the countdown has started.
        assertFalse(forget.findViewById(R.id.fbtn_verify).isEnabled());
        type(forget, R.id.edit_verify, store().lastCode(tel));
        click(forget, R.id.fbtn_next);
        Intent next = awaitNext(forget);
        assertEquals(ResetPwdAty.class.getName(), cls(next));
        ResetPwdAty reset = start(ResetPwdAty.class, next);
        type(reset, R.id.edit_pwd, pwd);
        type(reset, R.id.edit_repwd, pwd);
        click(reset, R.id.fbtn_confirm);
        waitFor(() -> "密码重置成功".equals(toast()));
        // A successful reset finishes both reset screens.
        assertTrue(reset.isFinishing() && forget.isFinishing());
        return reset;
    }

    @Test
    public void studentResetsForgottenPassword() {
        reset(R.id.tv_forget_pwd, "13800000002", "newpass");
        // The old password no longer works after the reset.
        login(R.id.edit_student_account, R.id.edit_student_pwd, R.id.fbtn_student_login, "13800000002", "123456");
        waitFor(() -> "手机号或密码错误".equals(toast()));
        ChooseRoleAty role = login(R.id.edit_student_account, R.id.edit_student_pwd, R.id.fbtn_student_login, "13800000002", "newpass");
        assertEquals(MainActivity.class.getName(), cls(awaitNext(role)));
        assertEquals(MainActivity.class.getName(), route());
    }

    @Test
    public void coachResetsForgottenPassword() {
        reset(R.id.tv_coach_fowgetpwd, "13900000001", "newpass");
        login(R.id.edit_coach_acount, R.id.edit_coach_pwd, R.id.fbtn_coach_login, "13900000001", "123456");
        waitFor(() -> "手机号或密码错误".equals(toast()));
        ChooseRoleAty role = login(R.id.edit_coach_acount, R.id.edit_coach_pwd, R.id.fbtn_coach_login, "13900000001", "newpass");
        assertEquals(CoachMainActivity.class.getName(), cls(awaitNext(role)));
        assertEquals(CoachMainActivity.class.getName(), route());
    }

    @Test
    public void forgetAndResetRefuseUnknownPhonesWrongCodesAndUnequalPasswords() {
        // The screen opened with type "1" gets a too-short phone, then a coach's phone it does not
        // accept.
        ForgetPwdAty student = start(ForgetPwdAty.class, new Intent().putExtra("type", "1"));
        type(student, R.id.edit_account, "138000000");
        click(student, R.id.fbtn_verify);
        assertEquals("请输入正确的手机号码", toast());
        type(student, R.id.edit_account, "13900000001");
        click(student, R.id.fbtn_verify);
        waitFor(() -> "该手机号未注册".equals(toast()));
        ForgetPwdAty coach = start(ForgetPwdAty.class, new Intent().putExtra("type", "2"));
        type(coach, R.id.edit_account, "13800000001");
        click(coach, R.id.fbtn_verify);
        // The screen opened with type "2" refuses a student's phone with the coach-specific
        // message.
        waitFor(() -> "该手机号未注册教练".equals(toast()));
        assertTrue(coach.findViewById(R.id.fbtn_verify).isEnabled());
        // No code was stored for the refused phone.
        assertNull(store().lastCode("13800000001"));
        type(coach, R.id.edit_verify, "0000");
        click(coach, R.id.fbtn_next);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(coach).getNextStartedActivity());

        // An intent carrying a code that was never sent, as if step one had been skipped.
        Intent stale = new Intent().putExtra("tel", "13900000001").putExtra("code", "0000").putExtra("type", "2");
        ResetPwdAty reset = start(ResetPwdAty.class, stale);
        type(reset, R.id.edit_pwd, "newpass");
        type(reset, R.id.edit_repwd, "newpas");
        click(reset, R.id.fbtn_confirm);
        assertEquals("两次密码输入不一致", toast());
        type(reset, R.id.edit_repwd, "newpass");
        // Toasts are cleared so the wait below cannot pass on an earlier toast.
        ShadowToast.reset();
        click(reset, R.id.fbtn_confirm);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(reset.isFinishing());
        // The coach's stored password is unchanged after the refused reset.
        assertEquals("123456", store().getCoach("1").getString("pwd"));
    }
}
