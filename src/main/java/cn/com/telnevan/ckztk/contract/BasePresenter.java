/*
 * Two calls a view makes on its presenter: ZKFragment calls start on each reload and onDestroy
 * when its view is destroyed.
 */
package cn.com.telnevan.ckztk.contract;

public interface BasePresenter {
    void start();

    void onDestroy();
}
