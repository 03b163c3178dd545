/*
 * Runs the exam screen by passing start and favorite requests to ZKExamModel and sending each
 * outcome back to the view. The constructor links the view and presenter and creates the model.
 * onDestroy clears the view and calls the model's onDestroy. Callbacks arrive after the calling
 * method has returned, so any value they use, such as the list position, is captured when the
 * request is made.
 */
package cn.com.telnevan.ckztk.presenter.zk;

import cn.com.telnevan.ckztk.base.BaseBean;
import cn.com.telnevan.ckztk.bean.zk.ZKExamBean;
import cn.com.telnevan.ckztk.contract.ZKExamContract;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.zk.ZKExamModel;

import okhttp3.Response;

public class ZKExamMainPresenter implements ZKExamContract.Presenter {

    private ZKExamContract.View mView;
    private ZKExamModel mModel;

    public ZKExamMainPresenter(ZKExamContract.View view) {
        mView = view;
        mView.setPresenter(this);

        mModel = new ZKExamModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mModel.onDestroy();
    }

    @Override
    public void startExam(String examId) {
        mModel.startExam(examId, new LoadObjectListener<ZKExamBean>() {
            @Override
            public void onSuccess(ZKExamBean zkExamBean, Object... args) {
                // The start button stays disabled once the exam has started. The failure path
                // enables it again so the user can retry.
                mView.setStartExamButtonEnabled(false);
                mView.startExamSuccess(zkExamBean);
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.setStartExamButtonEnabled(true);
                mView.showMessage("开始考试失败");
            }
        });
    }

    @Override
    public void onFavorite(String examId, String questionId, final int pos) {
        mModel.onFavorite(examId, questionId, new LoadObjectListener<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean, Object... args) {
                mView.onFavoriteSuccess(pos);
            }

            @Override
            public void onFail(Response response, Object... args) {
                // A message given by the model as the first extra argument takes priority over the
                // fixed fallback text.
                if (args.length > 0) {
                    mView.showMessage(args[0].toString());
                } else {
                    mView.showMessage("收藏失败");
                }
            }

        });
    }

}
