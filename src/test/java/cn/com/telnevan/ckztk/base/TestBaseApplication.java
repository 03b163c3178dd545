package cn.com.telnevan.ckztk.base;

import com.facebook.soloader.SoLoader;

/** Robolectric's stand-in for BaseApplication: there SoLoader, which Fresco starts, finds no native libraries. */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
