/*
 * Stand-in for OkGo 2.x, which no registry serves: the members that the app calls. Calls go to OkHttp 3,
 * callbacks run on the main thread, cookies are kept in memory, and calls are cancelled by tag.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.BaseRequest;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .cookieJar(new JavaNetCookieJar(new CookieManager())).build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static BaseRequest get(String url) {
        return new BaseRequest(url, false);
    }

    public static BaseRequest post(String url) {
        return new BaseRequest(url, true);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
