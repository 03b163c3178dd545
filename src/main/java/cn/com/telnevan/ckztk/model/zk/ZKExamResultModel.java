/*
 * Result requests for one userExamId: the score and the answers come from two GETs with separate
 * URL formats and beans, each tagged through request so onDestroy cancels whichever is still
 * pending.
 */
package cn.com.telnevan.ckztk.model.zk;

import cn.com.telnevan.ckztk.bean.zk.ZKExamResultAnswerBean;
import cn.com.telnevan.ckztk.bean.zk.ZKExamResultScoreBean;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.BaseModel;
import cn.com.telnevan.ckztk.utils.ZKUrls;

import com.lzy.okgo.OkGo;

public class ZKExamResultModel extends BaseModel {

    public void getExamScore(String userExamId, LoadObjectListener<ZKExamResultScoreBean> listener) {
        request(OkGo.get(String.format(ZKUrls.EXAM_SCORE, userExamId)), ZKExamResultScoreBean.class, listener);
    }

    public void getExamAnswer(String userExamId, LoadObjectListener<ZKExamResultAnswerBean> listener) {
        request(OkGo.get(String.format(ZKUrls.EXAM_ANSWER, userExamId)), ZKExamResultAnswerBean.class, listener);
    }
}
