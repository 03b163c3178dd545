/*
 * Fetches the subject catalogue with a tagged GET and parses it into ZKSubjectInfoBean.
 */
package cn.com.telnevan.ckztk.model.zk;

import cn.com.telnevan.ckztk.bean.zk.ZKSubjectInfoBean;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.BaseModel;
import cn.com.telnevan.ckztk.utils.ZKUrls;

import com.lzy.okgo.OkGo;

public class ZKSubjectListModel extends BaseModel {

    public void getSubjectList(LoadObjectListener<ZKSubjectInfoBean> listener) {
        request(OkGo.get(ZKUrls.GET_SUBJECTLIST), ZKSubjectInfoBean.class, listener);
    }
}
