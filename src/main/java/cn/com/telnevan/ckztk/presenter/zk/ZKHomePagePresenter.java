/*
 * Loads the home page: a banner, and, when the subject chosen in the view exists, that subject's
 * exam papers and exam history. start issues the banner request and the subject-existence check
 * one after the other without waiting for either. Only a successful check leads on to getPaper and
 * getRecord. Each model callback checks mView for null, because onDestroy sets it to null while
 * requests may still be pending. getPaper and getRecord each call closeLoading in both their
 * success and failure paths, so closeLoading can run more than once per load.
 */
package cn.com.telnevan.ckztk.presenter.zk;

import cn.com.telnevan.ckztk.bean.BannerData;
import cn.com.telnevan.ckztk.bean.zk.ZKExamListBean;
import cn.com.telnevan.ckztk.bean.zk.ZKMyExamHistoriesBean;
import cn.com.telnevan.ckztk.contract.ZKHomePageContract;
import cn.com.telnevan.ckztk.listener.LoadDataListener;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.BannerModel;
import cn.com.telnevan.ckztk.model.zk.ZKExamHistortyModel;
import cn.com.telnevan.ckztk.model.zk.ZKHomePageModel;

import java.util.List;

import okhttp3.Response;

public class ZKHomePagePresenter implements ZKHomePageContract.Presenter {

    private ZKHomePageContract.View mView;
    private BannerModel bannerModel = new BannerModel();
    private ZKHomePageModel zkHomePageModel = new ZKHomePageModel();
    private ZKExamHistortyModel zkExamHistortyModel = new ZKExamHistortyModel();

    public ZKHomePagePresenter(ZKHomePageContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // 首页banner
        bannerModel.getBannerData(new LoadDataListener<BannerData>() {
            @Override
            public void onSuccess(List<BannerData> datas) {
                if (mView != null) {
                    mView.showBanner(datas);
                }
            }

            @Override
            public void onFail(Response response) {
                if (mView != null) {
                    mView.hideBanner();
                }
            }

            @Override
            public void onLoadAll() {

            }
        });

        // 考试信息
        zkHomePageModel.existSubject(mView.getSubjectCode(), new LoadObjectListener() {
            @Override
            public void onSuccess(Object o, Object... args) {
                if (mView != null) {
                    mView.showContent();
                    // The subject code is read from the view again at callback time instead of
                    // being captured, so the values used are whatever the view holds when the
                    // check returns.
                    getPaper(mView.getSubjectCode());
                    getRecord(mView.getSubjectCode());
                }
            }

            @Override
            public void onFail(Response response, Object... args) {
                if (mView != null) {
                    // On this path neither getPaper nor getRecord runs, so this is the only call
                    // to closeLoading after a failed check.
                    mView.showEmptySubject();
                    mView.closeLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        mView = null;
        zkHomePageModel.onDestroy();
    }

    @Override
    public void getPaper(String subjectCode) {
        zkHomePageModel.getExamList(subjectCode, new LoadObjectListener<ZKExamListBean>() {
            @Override
            public void onSuccess(ZKExamListBean zkExamListBean, Object... args) {
                // A late response after onDestroy is ignored, including the closeLoading call.
                if (mView == null) {
                    return;
                }
                // Papers are built only when the response reports success and has a non-null exams
                // list. Either way the loading state is closed afterwards.
                if (zkExamListBean.success && zkExamListBean.exams != null) {
                    mView.buildExamPaper(zkExamListBean.exams);
                }
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... args) {
                if (mView != null) {
                    mView.closeLoading();
                }
            }
        });
    }

    @Override
    public void getRecord(String subjectCode) {
        zkExamHistortyModel.requestExamHistory(subjectCode, 1, 10, new LoadObjectListener<ZKMyExamHistoriesBean>() {
            @Override
            public void onSuccess(ZKMyExamHistoriesBean zkMyExamHistoriesBean, Object... args) {
                if (mView == null) {
                    return;
                }
                // Records are passed to the view whenever success is set, and loading is closed
                // regardless of the result.
                if (zkMyExamHistoriesBean.success) {
                    mView.initTestRecord(zkMyExamHistoriesBean.records);
                }
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... args) {
                if (mView != null) {
                    mView.closeLoading();
                }
            }
        });
    }
}
