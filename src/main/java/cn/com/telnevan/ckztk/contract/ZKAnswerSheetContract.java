/*
 * Answer sheet contract: the view submits the answers with submitExam and is told through
 * submitExamSuccess.
 */
package cn.com.telnevan.ckztk.contract;

public interface ZKAnswerSheetContract {

    interface View extends BaseView<Presenter> {
        void submitExamSuccess();
    }

    interface Presenter extends BasePresenter {
        void submitExam(String answer, String userExamId);
    }
}
