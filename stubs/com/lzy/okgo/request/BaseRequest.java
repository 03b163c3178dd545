/* Stand-in for OkGo's GET and POST requests (see OkGo). */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequest {
    private final String url;
    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public BaseRequest(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public BaseRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Runs the call on the calling thread. */
    public Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(build()).execute();
    }

    /** Runs the call in the background; the callback's result methods run on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        // Only the network is used, and only onSuccess or onError is ever called; OkGo 2.x also
        // applies its cache modes and calls onBefore and onAfter around each request.
        OkGo.getInstance().getOkHttpClient().newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, null, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    deliver(call, callback, callback.convertSuccess(response), response, null);
                } catch (Exception e) {
                    deliver(call, callback, null, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(final Call call, final AbsCallback<T> callback, final T result,
                                    final Response response, final Exception e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call.isCanceled()) {
                return;
            }
            if (e == null) {
                callback.onSuccess(result, call, response);
            } else {
                callback.onError(call, response, e);
            }
        });
    }

    private Request build() {
        Request.Builder builder = new Request.Builder().tag(tag);
        if (post) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.add(param.getKey(), param.getValue());
            }
            return builder.url(url).post(body.build()).build();
        }
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.url(query.build()).build();
    }
}
