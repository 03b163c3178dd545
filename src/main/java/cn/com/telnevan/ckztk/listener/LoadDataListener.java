/*
 * Callback for loads that return a list; BannerModel calls onSuccess with the parsed list and
 * onFail with the OkHttp response of an error.
 */
package cn.com.telnevan.ckztk.listener;

import java.util.List;

import okhttp3.Response;

public interface LoadDataListener<T> {
    void onSuccess(List<T> datas);

    void onFail(Response response);

    void onLoadAll();
}
