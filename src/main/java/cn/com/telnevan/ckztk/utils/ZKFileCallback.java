/*
 * Base download callback that makes OkGo save files into the app's "zk" storage directory, passing
 * null as the file name.
 */
package cn.com.telnevan.ckztk.utils;

import cn.com.telnevan.ckztk.base.BaseApplication;

import com.lzy.okgo.callback.FileCallback;

public abstract class ZKFileCallback extends FileCallback {

    public ZKFileCallback() {
        super(SDCardUtils.SDPath(BaseApplication.getInstance()
                .getApplicationContext(), "zk"), null);
    }

}
