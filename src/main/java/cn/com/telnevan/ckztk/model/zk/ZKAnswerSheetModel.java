/*
 * Posts a finished exam's answers to the URL built from userExamId, with answer as a form
 * parameter; the reply is a plain BaseBean, so a listener gets only success and message.
 */
package cn.com.telnevan.ckztk.model.zk;

import cn.com.telnevan.ckztk.base.BaseBean;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.BaseModel;
import cn.com.telnevan.ckztk.utils.ZKUrls;

import com.lzy.okgo.OkGo;

public class ZKAnswerSheetModel extends BaseModel {

    /** answer: a JSON object from question id to the chosen letter. */
    public void submitExam(String answer, String userExamId, LoadObjectListener<BaseBean> listener) {
        request(OkGo.post(String.format(ZKUrls.SUBMIT_EXAM, userExamId)).params("answer", answer),
                BaseBean.class, listener);
    }
}
