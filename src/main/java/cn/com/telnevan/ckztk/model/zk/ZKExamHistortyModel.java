/*
 * Fetches one page of exam history: subject code, page and page size are the three arguments to
 * String.format on GET_MY_EXAMS, in that order, so its placeholders must take them in that order.
 */
package cn.com.telnevan.ckztk.model.zk;

import cn.com.telnevan.ckztk.bean.zk.ZKMyExamHistoriesBean;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.BaseModel;
import cn.com.telnevan.ckztk.utils.ZKUrls;

import com.lzy.okgo.OkGo;

public class ZKExamHistortyModel extends BaseModel {

    public void requestExamHistory(String subjectCode, int page, int pageCount,
                                   LoadObjectListener<ZKMyExamHistoriesBean> listener) {
        request(OkGo.get(String.format(ZKUrls.GET_MY_EXAMS, subjectCode, page, pageCount)),
                ZKMyExamHistoriesBean.class, listener);
    }
}
