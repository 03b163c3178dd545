/*
 * Exam screen contract: startExam is answered with startExamSuccess carrying the exam, and
 * onFavorite passes the list position pos along so onFavoriteSuccess can name the row to update.
 */
package cn.com.telnevan.ckztk.contract;

import cn.com.telnevan.ckztk.bean.zk.ZKExamBean;

public interface ZKExamContract {

    interface View extends BaseView<Presenter> {
        void setStartExamButtonEnabled(boolean enabled);

        void startExamSuccess(ZKExamBean zkExamBean);

        void onFavoriteSuccess(int pos);
    }

    interface Presenter extends BasePresenter {
        void startExam(String examId);

        void onFavorite(String examId, String questionId, int pos);
    }
}
