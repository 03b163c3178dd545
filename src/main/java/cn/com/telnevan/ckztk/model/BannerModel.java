/*
 * Loads banner entries with a GET parsed straight into List<BannerData> by an anonymous
 * JsonCallback, whose type argument gives Gson the type. No success flag is checked, so any parsed
 * list reaches onSuccess, and errors pass the Response to onFail. Tagged with the model, so the
 * inherited onDestroy cancels it.
 */
package cn.com.telnevan.ckztk.model;

import cn.com.telnevan.ckztk.bean.BannerData;
import cn.com.telnevan.ckztk.listener.LoadDataListener;
import cn.com.telnevan.ckztk.okhttp.JsonCallback;
import cn.com.telnevan.ckztk.utils.Urls;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BannerModel extends BaseModel {

    public void getBannerData(final LoadDataListener<BannerData> listener) {
        OkGo.get(Urls.URL_BANNER).tag(this).execute(new JsonCallback<List<BannerData>>() {
            @Override
            public void onSuccess(List<BannerData> datas, Call call, Response response) {
                listener.onSuccess(datas);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                listener.onFail(response);
            }
        });
    }
}
