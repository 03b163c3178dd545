/*
 * Subject list contract: the view hands the presenter three LoadMoreRecyclerViews, one per
 * category, to fill; saveCheckData and doSearch report their outcome as a boolean.
 */
package cn.com.telnevan.ckztk.contract;

import cn.com.telnevan.ckztk.view.LoadMoreRecyclerView;

public interface ZKSubjectListContract {

    interface View extends BaseView<Presenter> {
        void initData();
    }

    interface Presenter extends BasePresenter {
        void getSubjectList();

        void initZhuanBenRecycleView(LoadMoreRecyclerView mRecyclerView);

        void initGaoBenRecycleView(LoadMoreRecyclerView mRecyclerView);

        void initGaoZhuanRecycleView(LoadMoreRecyclerView mRecyclerView);

        void notifyMajorAndPublic();

        boolean saveCheckData();

        boolean doSearch(String keyword, LoadMoreRecyclerView mRecyclerView);
    }
}
