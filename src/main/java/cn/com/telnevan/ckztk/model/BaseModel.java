/*
 * Base for the request models: subclasses call request with an OkGo request and the bean class,
 * and send runs it, parses the JSON into that class through JsonCallback, and routes the result by
 * the bean's success flag.
 */
package cn.com.telnevan.ckztk.model;

import cn.com.telnevan.ckztk.base.BaseBean;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.okhttp.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/** Requests tagged with the model, so that onDestroy cancels them; success false goes to onFail(response, message). */
public class BaseModel {

    /**
     * The tag is the model instance, so only requests made through this method are cancelled by
     * onDestroy.
     */
    protected <T extends BaseBean> void request(BaseRequest request, Class<T> clazz, LoadObjectListener<T> listener) {
        send(request.tag(this), clazz, listener);
    }

    /**
     * Static and untagged: callers such as LoginUtil.login and TrolleyModel.loadTrolleyCount
     * cannot be cancelled through a model.
     */
    public static <T extends BaseBean> void send(BaseRequest request, Class<T> clazz, final LoadObjectListener<T> listener) {
        // The class is passed as the Type because T is a type variable here, so JsonCallback's
        // no-argument constructor could not find a concrete type.
        request.execute(new JsonCallback<T>(clazz) {
            @Override
            public void onSuccess(T t, Call call, Response response) {
                // On success args[0] is the Response; on a false success args[0] is the server
                // message.
                if (t.success) {
                    listener.onSuccess(t, response);
                } else {
                    listener.onFail(response, t.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // No extras here, so args is empty; a listener reading args[0] must first check
                // its length.
                listener.onFail(response);
            }
        });
    }

    /**
     * Cancels every pending request tagged with this instance, which stops callbacks after the
     * owner is gone.
     */
    public void onDestroy() {
        OkGo.getInstance().cancelTag(this);
    }
}
