// Stand-in for ShareSDK (a sign-in service, not served by any registry): a sign-in platform; showUser
// answers with the identity set by ShareSDK.setIdentity, or an error when none is set.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb(getName());
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.getUserId() != null;
    }

    public void removeAccount() {
        db.set(null, null, null);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    /** Completes on the main thread with the stand-in identity of this platform. */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String[] id = ShareSDK.identity(getName());
                if (id == null) {
                    db.set(null, null, null);
                    if (listener != null) {
                        listener.onError(Platform.this, ACTION_USER_INFOR, new Throwable("未登录" + getName()));
                    }
                    return;
                }
                db.set(id[0], id[1], id[2]);
                HashMap<String, Object> res = new HashMap<>();
                res.put("userId", id[0]);
                res.put("userName", id[1]);
                res.put("userIcon", id[2]);
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }
}
