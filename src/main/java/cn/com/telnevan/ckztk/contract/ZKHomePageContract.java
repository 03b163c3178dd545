/*
 * Home page contract that ZKFragment implements: getSubjectCode lets the presenter read the
 * current subject code, which is null when none is chosen, and the other view calls drive the
 * banner, content or empty state, paper list, last record and refresh spinner.
 */
package cn.com.telnevan.ckztk.contract;

import cn.com.telnevan.ckztk.bean.BannerData;
import cn.com.telnevan.ckztk.bean.zk.ZKExamListBean;
import cn.com.telnevan.ckztk.bean.zk.ZKMyExamHistoriesBean;

import java.util.List;

public interface ZKHomePageContract {

    interface View extends BaseView<Presenter> {
        String getSubjectCode();

        void showBanner(List<BannerData> datas);

        void hideBanner();

        void showContent();

        void showEmptySubject();

        void closeLoading();

        void buildExamPaper(List<ZKExamListBean.Exam> exams);

        void initTestRecord(List<ZKMyExamHistoriesBean.Record> records);
    }

    interface Presenter extends BasePresenter {
        void getPaper(String subjectCode);

        void getRecord(String subjectCode);
    }
}
