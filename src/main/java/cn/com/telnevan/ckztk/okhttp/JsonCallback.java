/*
 * OkGo callback that parses the response body with Gson into the type fixed at construction.
 */
package cn.com.telnevan.ckztk.okhttp;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    private final Type type;

    public JsonCallback() {
        // Reads T from an anonymous subclass such as new JsonCallback<List<BannerData>>() {},
        // giving List<BannerData>; the subclass must extend JsonCallback directly with a concrete
        // type argument, else the cast fails or Gson gets a type variable.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        // A new Gson parses the body's character stream directly.
        return new Gson().fromJson(response.body().charStream(), type);
    }
}
