/*
 * Calls the login endpoint directly through http.User with a Reply callback, waits for the reply
 * and parses its body with AppJsonUtil. The right password gives a success reply holding student
 * 1, and a wrong one gives an error with a non-empty message. The last test checks what
 * loginStudent leaves in UserManger.
 */
package com.altenix.xueche.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.altenix.xueche.AppTest;
import com.altenix.xueche.bean.UserInfo;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;

import org.junit.Test;

/** The first layer: http.User against the backend replacement, parsed by AppJsonUtil; UserManger. */
public class UserHttpTest extends AppTest {

    private Reply login(String password) {
        Reply reply = new Reply();
        new User().loginByUser("13800000001", password, reply, 0);
        // await returns the same Reply once it has been filled, so the caller can read its kind
        // and body directly.
        return reply.await();
    }

    @Test
    public void rightPasswordGivesTheStudent() {
        Reply reply = login("123456");
        assertEquals("success", reply.kind);
        UserInfo user = AppJsonUtil.getObject(reply.body, UserInfo.class);
        assertEquals("1", user.getU_id());
        assertEquals("1", user.getMyType());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() {
        Reply reply = login("wrong");
        assertEquals("error", reply.kind);
        assertTrue(AppJsonUtil.getResultInfo(reply.body).getMessage().length() > 0);
    }

    @Test
    public void userManagerKeepsUserRoleAndLogin() {
        loginStudent("13800000001");
        assertEquals("1", UserManger.getU_id());
        assertEquals("1", UserManger.getMyType());
        assertEquals("student", UserManger.getRole());
        assertTrue(UserManger.isLogin());
    }
}
