/*
 * Loads the results of a user's exam through ZKExamResultModel, keyed by userExamId. getExamScore
 * fetches the score bean and getExamAnswer fetches the answer details. The two requests are
 * independent of each other. Each success passes the parsed bean directly to the matching view
 * method. Each failure shows the first extra argument when the model supplies one, and a fixed
 * fallback text otherwise. onDestroy clears the view and calls the model's onDestroy.
 */
package cn.com.telnevan.ckztk.presenter.zk;

import cn.com.telnevan.ckztk.bean.zk.ZKExamResultAnswerBean;
import cn.com.telnevan.ckztk.bean.zk.ZKExamResultScoreBean;
import cn.com.telnevan.ckztk.contract.ZKExamResultContract;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.zk.ZKExamResultModel;

import okhttp3.Response;

public class ZKExamResultPresenter implements ZKExamResultContract.Presenter {

    private ZKExamResultContract.View mView;
    private ZKExamResultModel mModel;

    public ZKExamResultPresenter(ZKExamResultContract.View view) {
        mView = view;
        mView.setPresenter(this);

        mModel = new ZKExamResultModel();
    }

    /**
     * start does no loading here. The score and answer data are requested only through
     * getExamScore and getExamAnswer.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mModel.onDestroy();
    }

    @Override
    public void getExamScore(String userExamId) {
        mModel.getExamScore(userExamId, new LoadObjectListener<ZKExamResultScoreBean>() {

            @Override
            public void onSuccess(ZKExamResultScoreBean zkExamResultScoreBean, Object... args) {
                mView.getExamScoreSuccess(zkExamResultScoreBean);
            }

            @Override
            public void onFail(Response response, Object... args) {
                // If args is empty, the fixed text is shown, so the view always gets some message
                // on failure.
                if (args.length > 0) {
                    mView.showMessage(args[0].toString());
                } else {
                    mView.showMessage("获取得分失败");
                }
            }

        });
    }

    @Override
    public void getExamAnswer(String userExamId) {
        mModel.getExamAnswer(userExamId, new LoadObjectListener<ZKExamResultAnswerBean>() {

            @Override
            public void onSuccess(ZKExamResultAnswerBean zkExamResultAnswerBean, Object... args) {
                mView.getExamAnswerSuccess(zkExamResultAnswerBean);
            }

            @Override
            public void onFail(Response response, Object... args) {
                // Same fallback rule as the score request, with its own default text.
                if (args.length > 0) {
                    mView.showMessage(args[0].toString());
                } else {
                    mView.showMessage("获取答案信息失败");
                }
            }

        });
    }

}
