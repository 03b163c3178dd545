/*
 * Cart requests: loadTrolleyCount is static and goes through the untagged send and reduces the
 * TrolleyBean to its count, while loadTrolley is tagged through request and gives the whole bean.
 */
package cn.com.telnevan.ckztk.model;

import cn.com.telnevan.ckztk.bean.TrolleyBean;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.utils.Urls;

import com.lzy.okgo.OkGo;

import okhttp3.Response;

public class TrolleyModel extends BaseModel {

    public static void loadTrolleyCount(final LoadObjectListener<Integer> listener) {
        send(OkGo.get(Urls.URL_GET_TROLLEY_COUNT), TrolleyBean.class, new LoadObjectListener<TrolleyBean>() {
            @Override
            public void onSuccess(TrolleyBean trolleyBean, Object... args) {
                // args, the Response from send, is passed on unchanged; only the bean is swapped
                // for its count.
                listener.onSuccess(trolleyBean.count, args);
            }

            @Override
            public void onFail(Response response, Object... args) {
                listener.onFail(response, args);
            }
        });
    }

    public void loadTrolley(LoadObjectListener<TrolleyBean> listener) {
        request(OkGo.get(Urls.URL_GET_TROLLEY), TrolleyBean.class, listener);
    }
}
