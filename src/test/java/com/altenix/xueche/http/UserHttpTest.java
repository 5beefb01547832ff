package com.altenix.xueche.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.altenix.xueche.AppTest;
import com.altenix.xueche.bean.UserInfo;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;
import com.android.frame.http.HttpListener;

import org.junit.Test;

import okhttp3.Call;
import okhttp3.Response;

/** The first layer: http.User against the backend replacement, parsed by AppJsonUtil; UserManger. */
public class UserHttpTest extends AppTest {

    /** Records which callback came, with the body. */
    static class Reply implements HttpListener {
        String kind, body;

        public void onSuccess(String result, Call call, Response response, int what) { kind = "success"; body = result; }
        public void onError(String result, Call call, Response response, int what) { kind = "error"; body = result; }
        public void onFailure(Call call, int what) { kind = "failure"; }
        public void onParseFail() { kind = "parse"; }
    }

    private Reply login(String password) {
        Reply reply = new Reply();
        new User().loginByUser("13800000001", password, reply, 0);
        waitFor(() -> reply.kind != null);
        return reply;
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
        UserManger.setUserInfo(AppJsonUtil.getObject(login("123456").body, UserInfo.class));
        UserManger.setRole("student");
        UserManger.setIsLogin(true);
        assertEquals("1", UserManger.getU_id());
        assertEquals("1", UserManger.getMyType());
        assertEquals("student", UserManger.getRole());
        assertTrue(UserManger.isLogin());
    }
}
