package com.altenix.xueche;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import com.altenix.xueche.bean.CoachUserInfo;
import com.altenix.xueche.bean.UserInfo;
import com.altenix.xueche.http.User;
import com.altenix.xueche.utils.AppJsonUtil;
import com.altenix.xueche.utils.UserManger;
import com.android.frame.http.HttpListener;
import com.android.frame.util.AppManger;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.Call;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import server.BackendServer;
import server.StoreHooks;

/** Runs the app under Robolectric against the backend replacement, started once in-process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("xueche.base_url", server.getBaseUrl());
        }
        server.reset();
        // Static state that outlives a test: the open-screen stack, the event bus's subscribers
        // (screens of earlier tests) and ButterKnife's click debounce (re-enabled by a post on the
        // main looper, which a test may end before running).
        AppManger.getInstance().killAllActivity();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The backend replacement's data, as only the tests may read and change it. */
    protected static StoreHooks store() {
        return new StoreHooks(server.getStore());
    }

    /** Runs the main looper until the condition holds (replies arrive from okhttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs with the backend replacement down, as when the network is lost; it is back, reseeded, after. */
    protected static void offline(Runnable during) throws Exception {
        int port = server.getPort();
        server.stop();
        try {
            during.run();
        } finally {
            server = BackendServer.start(port);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks, then idles: ButterKnife's listeners take the next click only after a posted reset. */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Records which callback came, with the body. */
    public static class Reply implements HttpListener {
        public String kind, body;

        public void onSuccess(String result, Call call, Response response, int what) { kind = "success"; body = result; }
        public void onError(String result, Call call, Response response, int what) { kind = "error"; body = result; }
        public void onFailure(Call call, int what) { kind = "failure"; }
        public void onParseFail() { kind = "parse"; }

        public Reply await() {
            waitFor(() -> kind != null);
            return this;
        }
    }

    /** Stores a logged-in student as the login screen does (seed: 13800000001 member, …02 not). */
    protected static void loginStudent(String phone) {
        Reply reply = new Reply();
        new User().loginByUser(phone, "123456", reply, 0);
        UserManger.setUserInfo(AppJsonUtil.getObject(reply.await().body, UserInfo.class));
        UserManger.setIsLogin(true);
        UserManger.setRole("student");
    }

    /** Stores the logged-in seed coach (13900000001) as the login screen does. */
    protected static void loginCoach() {
        Reply reply = new Reply();
        new User().loginByCh("13900000001", "123456", reply, 1);
        UserManger.setCoachUserInfo(AppJsonUtil.getObject(reply.await().body, CoachUserInfo.class));
        UserManger.setIsLogin(true);
        UserManger.setRole("coach");
    }
}
