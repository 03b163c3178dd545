/*
 * Application-wide singleton: it records itself in onCreate and starts Fresco. It keeps the
 * logged-in user as JSON in private preferences, which getUserData and setUserData read and write.
 */
package cn.com.telnevan.ckztk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.telnevan.ckztk.activity.WebViewActivity;
import cn.com.telnevan.ckztk.bean.my_account.User;
import cn.com.telnevan.ckztk.utils.Urls;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;

public class BaseApplication extends Application {
    private static final String USER = "user";
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs.
        instance = this;
        Fresco.initialize(this);
    }

    private SharedPreferences userPreferences() {
        return getSharedPreferences(USER, MODE_PRIVATE);
    }

    /** The logged-in user, or null; setUserData(null) logs out. */
    public User getUserData() {
        return new Gson().fromJson(userPreferences().getString(USER, null), User.class);
    }

    public void setUserData(User user) {
        // Putting a null value removes the key, so later reads see no user. apply updates memory
        // at once and writes to disk in the background.
        userPreferences().edit().putString(USER, user == null ? null : new Gson().toJson(user)).apply();
    }

    public void clearHeadCache() {
        User user = getUserData();
        // Evicting the avatar URI from Fresco's caches makes an image changed at the same address
        // load fresh the next time it is shown.
        if (user != null && !TextUtils.isEmpty(user.headImg)) {
            Fresco.getImagePipeline().evictFromCache(Uri.parse(user.headImg));
        }
    }

    public void callService(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", Urls.URL_CUSTOMER_SERVICE_MOBILE);
        activity.startActivity(intent);
    }
}
