/*
 * Home page requests keyed by subject code: existSubject checks the subject with a bare BaseBean
 * reply, so its outcome is just success or failure, and getExamList fetches the paper list; both
 * are tagged through request.
 */
package cn.com.telnevan.ckztk.model.zk;

import cn.com.telnevan.ckztk.base.BaseBean;
import cn.com.telnevan.ckztk.bean.zk.ZKExamListBean;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.BaseModel;
import cn.com.telnevan.ckztk.utils.ZKUrls;

import com.lzy.okgo.OkGo;

public class ZKHomePageModel extends BaseModel {

    public void existSubject(String subjectCode, LoadObjectListener<BaseBean> listener) {
        request(OkGo.get(String.format(ZKUrls.GET_ZK_EXIST_SUBJECT, subjectCode)), BaseBean.class, listener);
    }

    public void getExamList(String subjectCode, LoadObjectListener<ZKExamListBean> listener) {
        request(OkGo.get(String.format(ZKUrls.GET_EXAMLIST, subjectCode)), ZKExamListBean.class, listener);
    }
}
