/*
 * Keeps login state as the user object in BaseApplication: isLogin tests it, login sets it and
 * logout clears it, each change being announced on RxBus. login posts the credentials through the
 * static BaseModel.send, so the request carries no model tag and no onDestroy cancels it.
 * saleCheck packages a blocking GET for use with Observable.create, for instance composed with
 * RxJavaHelper.io_main.
 */
package cn.com.telnevan.ckztk.login;

import cn.com.telnevan.ckztk.base.BaseApplication;
import cn.com.telnevan.ckztk.base.BaseBean;
import cn.com.telnevan.ckztk.bean.my_account.User;
import cn.com.telnevan.ckztk.event.LoginEvent;
import cn.com.telnevan.ckztk.event.LogoutEvent;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.BaseModel;
import cn.com.telnevan.ckztk.okhttp.JsonCallback;
import cn.com.telnevan.ckztk.utils.RxBus;
import cn.com.telnevan.ckztk.utils.Urls;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;
import rx.Observable;

public class LoginUtil {

    public static boolean isLogin() {
        // Logged in means the stored user is non-null; login sets it and logout sets it to null.
        return BaseApplication.getInstance().getUserData() != null;
    }

    public static void login(String account, String password, final LoadObjectListener<User> listener) {
        BaseModel.send(OkGo.post(Urls.URL_LOGIN).params("username", account).params("password", password),
                User.class, new LoadObjectListener<User>() {
                    @Override
                    public void onSuccess(User user, Object... args) {
                        // Order matters: the user is stored before the event and the caller's
                        // listener run, so both already see isLogin true.
                        BaseApplication.getInstance().setUserData(user);
                        RxBus.getDefault().post(new LoginEvent());
                        listener.onSuccess(user, args);
                    }

                    @Override
                    public void onFail(Response response, Object... args) {
                        // Failures pass straight through; the stored user and RxBus are left
                        // untouched.
                        listener.onFail(response, args);
                    }
                });
    }

    public static void logout() {
        // Fire and forget: the reply is ignored and the local state is cleared at once, so logout
        // takes effect even when the request fails.
        OkGo.post(Urls.URL_LOGOUT).execute(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
            }
        });
        BaseApplication.getInstance().setUserData(null);
        RxBus.getDefault().post(new LogoutEvent());
    }

    /** Whether the user is a seller; false when the check fails, never onError. Blocks: subscribe off the main thread. */
    public static Observable.OnSubscribe<Boolean> saleCheck() {
        return subscriber -> {
            boolean seller = false;
            // execute runs the GET synchronously on the subscribing thread; try-with-resources
            // closes the response whatever the outcome.
            try (Response response = OkGo.get(Urls.URL_GET_SALE_HOME).execute()) {
                SaleHome saleHome = new Gson().fromJson(response.body().charStream(), SaleHome.class);
                // Both flags must be true; a missing field stays false after Gson parsing.
                seller = saleHome.success && saleHome.seller;
            } catch (Exception e) {
                e.printStackTrace();
            }
            subscriber.onNext(seller);
            subscriber.onCompleted();
        };
    }

    /**
     * Parsed from the sale-home reply: success comes from BaseBean, seller is the only field
     * added.
     */
    private static class SaleHome extends BaseBean {
        boolean seller;
    }
}
