/*
 * Result screen contract keyed by userExamId: score and answers are requested separately, each
 * with its own success callback and bean, so the two may arrive in either order.
 */
package cn.com.telnevan.ckztk.contract;

import cn.com.telnevan.ckztk.bean.zk.ZKExamResultAnswerBean;
import cn.com.telnevan.ckztk.bean.zk.ZKExamResultScoreBean;

public interface ZKExamResultContract {

    interface View extends BaseView<Presenter> {
        void getExamScoreSuccess(ZKExamResultScoreBean zkExamResultScoreBean);

        void getExamAnswerSuccess(ZKExamResultAnswerBean zkExamResultAnswerBean);
    }

    interface Presenter extends BasePresenter {
        void getExamScore(String userExamId);

        void getExamAnswer(String userExamId);
    }
}
