/*
 * Sends a finished answer sheet to ZKAnswerSheetModel and reports the result back to the view. The
 * constructor links itself to the view through setPresenter and then builds the model. submitExam
 * gives the model a listener that calls submitExamSuccess on success and shows a message on
 * failure. onDestroy drops the view and calls the model's onDestroy.
 */
package cn.com.telnevan.ckztk.presenter.zk;

import cn.com.telnevan.ckztk.base.BaseBean;
import cn.com.telnevan.ckztk.contract.ZKAnswerSheetContract;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.zk.ZKAnswerSheetModel;

import okhttp3.Response;

public class ZKAnswerSheetPresenter implements ZKAnswerSheetContract.Presenter {

    private ZKAnswerSheetContract.View mView;
    private ZKAnswerSheetModel mModel;

    public ZKAnswerSheetPresenter(ZKAnswerSheetContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mModel = new ZKAnswerSheetModel();
    }

    @Override
    public void submitExam(String answer, String userExamId) {
        mModel.submitExam(answer, userExamId, new LoadObjectListener<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean, Object... args) {
                mView.submitExamSuccess();
            }

            @Override
            public void onFail(Response response, Object... args) {
                // If the model passes a message as the first extra argument, that message is shown
                // in place of the generic failure text.
                if (args.length > 0) {
                    mView.showMessage(args[0].toString());
                } else {
                    mView.showMessage("提交失败");
                }
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mModel.onDestroy();
    }

}
