/*
 * Exam requests, both tagged through request: startExam appends examId to START_EXAM by plain
 * concatenation, while onFavorite formats examId and questionId, in that order, into
 * FAVORITE_QUESTION.
 */
package cn.com.telnevan.ckztk.model.zk;

import cn.com.telnevan.ckztk.base.BaseBean;
import cn.com.telnevan.ckztk.bean.zk.ZKExamBean;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.BaseModel;
import cn.com.telnevan.ckztk.utils.ZKUrls;

import com.lzy.okgo.OkGo;

public class ZKExamModel extends BaseModel {

    public void startExam(String examId, LoadObjectListener<ZKExamBean> listener) {
        request(OkGo.post(ZKUrls.START_EXAM + examId), ZKExamBean.class, listener);
    }

    public void onFavorite(String examId, String questionId, LoadObjectListener<BaseBean> listener) {
        request(OkGo.post(String.format(ZKUrls.FAVORITE_QUESTION, examId, questionId)), BaseBean.class, listener);
    }
}
