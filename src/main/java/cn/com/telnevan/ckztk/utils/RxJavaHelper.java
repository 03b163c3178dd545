/*
 * Transformer for compose: the upstream is subscribed on the io scheduler and results are
 * delivered on the Android main thread, which suits blocking sources such as LoginUtil.saleCheck.
 */
package cn.com.telnevan.ckztk.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxJavaHelper {

    public static <T> Observable.Transformer<T, T> io_main() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
