/*
 * Base of each contract's View: setPresenter registers the presenter with its view, and
 * showMessage puts a text before the user.
 */
package cn.com.telnevan.ckztk.contract;

public interface BaseView<T> {
    void setPresenter(T presenter);

    void showMessage(String message);
}
