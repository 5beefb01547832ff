package com.altenix.xueche;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.android.frame.FrameLib;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

/**
 * Global set-up: Fresco before any SimpleDraweeView is inflated, the base library's application
 * Context (its SPUtils takes no Context), and the push service.
 */
public class XuecheApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // A host without a native library dir (a JVM such as Robolectric) can't load Fresco's .so
        // files; SoLoader then gets no sources instead of failing in Fresco.initialize.
        if (getApplicationInfo().nativeLibraryDir == null) {
            SoLoader.setInTestMode();
        }
        Fresco.initialize(this);
        FrameLib.init(this);
        JPushInterface.init(this);
    }
}
