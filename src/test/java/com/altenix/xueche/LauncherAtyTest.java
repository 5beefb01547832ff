/*
 * Starts the splash activity under Robolectric, advances the test clock past its 2.5 s delay and
 * reads which activity it launched. Each test either sets the login flag and role in UserManger
 * first, or leaves them unset as on a first run.
 */
package com.altenix.xueche;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.altenix.xueche.coach.ui.CoachMainActivity;
import com.altenix.xueche.ui.MainActivity;
import com.altenix.xueche.ui.logorreg.ChooseRoleAty;
import com.altenix.xueche.ui.logorreg.LauncherAty;
import com.altenix.xueche.utils.UserManger;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: LauncherAty routes by login state and stored role after its 2.5 s splash. */
public class LauncherAtyTest extends AppTest {

    /**
     * Returns the launched activity's class name, or null if nothing started within 2500 ms, so a
     * wait that is too short shows up as a null mismatch rather than an exception.
     */
    private String startAndRoute() {
        LauncherAty launcher = Robolectric.buildActivity(LauncherAty.class).setup().get();
        idleFor(2500);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void newUserLandsOnRoleScreen() {
        assertEquals(ChooseRoleAty.class.getName(), startAndRoute());
    }

    @Test
    public void storedStudentLandsOnMain() {
        UserManger.setIsLogin(true);
        UserManger.setRole("student");
        assertEquals(MainActivity.class.getName(), startAndRoute());
    }

    @Test
    public void storedCoachLandsOnCoachMain() {
        UserManger.setIsLogin(true);
        UserManger.setRole("coach");
        assertEquals(CoachMainActivity.class.getName(), startAndRoute());
    }
}
