/*
 * Callback for one parsed object; the varargs carry extras, which BaseModel.send fills with the
 * Response on success, the server message on a false success, and nothing on a request error.
 */
package cn.com.telnevan.ckztk.listener;

import okhttp3.Response;

public interface LoadObjectListener<T> {
    void onSuccess(T t, Object... args);

    void onFail(Response response, Object... args);
}
