/*
 * Manages subject selection. It fetches the subject catalogue, splits it into three category lists
 * and binds each list to its own RecyclerView adapter. getSubjectList fills the lists through
 * splitData and then calls the view's initData. The three init methods create the adapters that
 * saveCheckData, notifyMajorAndPublic and doSearch read from. splitData clears and refills the
 * same list objects that the adapters were given, rather than replacing them. doSearch filters the
 * adapters' items into a separate search adapter. saveCheckData writes the chosen subjects and the
 * current subject through CatcheUtils.
 */
package cn.com.telnevan.ckztk.presenter.zk;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.adapter.recycle.MultiItemTypeItemView;
import cn.com.telnevan.ckztk.adapter.zk.ZKSubjectListAdapter;
import cn.com.telnevan.ckztk.adapter.zk.ZKSubjectSearchListAdapter;
import cn.com.telnevan.ckztk.bean.zk.ZKSubjectInfoBean;
import cn.com.telnevan.ckztk.contract.ZKSubjectListContract;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.zk.ZKSubjectListModel;
import cn.com.telnevan.ckztk.utils.CatcheUtils;
import cn.com.telnevan.ckztk.view.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class ZKSubjectListPresenter implements ZKSubjectListContract.Presenter {

    private ZKSubjectListContract.View mView;
    private ZKSubjectListModel zkSubjectListModel = new ZKSubjectListModel();
    /**
     * Each of these stays null until its init method runs. saveCheckData returns false while any
     * of the three is null, and doSearch and notifyMajorAndPublic skip a null one.
     */
    private ZKSubjectListAdapter mAdapter1;
    private ZKSubjectListAdapter mAdapter2;
    private ZKSubjectListAdapter mAdapter3;
    /**
     * Created on the first doSearch that gets past the view check, then reused for later searches.
     */
    private ZKSubjectSearchListAdapter mSearchAdapter;
    private List<MultiItemTypeItemView<ZKSubjectInfoBean.SubjectMap.Public>> list1 = new ArrayList<>(); // 高起专
    private List<MultiItemTypeItemView<ZKSubjectInfoBean.SubjectMap.Public>> list2 = new ArrayList<>(); // 高起本
    private List<MultiItemTypeItemView<ZKSubjectInfoBean.SubjectMap.Public>> list3 = new ArrayList<>(); // 专升本

    public ZKSubjectListPresenter(ZKSubjectListContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getSubjectList();
    }

    @Override
    public void onDestroy() {
        mView = null;
        zkSubjectListModel.onDestroy();
    }

    @Override
    public void getSubjectList() {
        zkSubjectListModel.getSubjectList(new LoadObjectListener<ZKSubjectInfoBean>() {
            @Override
            public void onSuccess(ZKSubjectInfoBean bean, Object... args) {
                if (mView == null) {
                    return;
                }
                // The lists are filled before initData, so they hold the new data when the view
                // builds its screens.
                splitData(bean);
                mView.initData();
            }

            @Override
            public void onFail(Response response, Object... args) {
                if (mView != null) {
                    mView.showMessage("获取失败");
                }
            }
        });
    }

    @Override
    public void initZhuanBenRecycleView(LoadMoreRecyclerView mRecyclerView) {
        // Calling an init method again replaces the earlier adapter for that list.
        mAdapter3 = new ZKSubjectListAdapter(mRecyclerView.getContext());
        mAdapter3.setData(list3);
        mRecyclerView.setAdapter(mAdapter3);
        mRecyclerView.setLinearLayoutManager(false);
    }

    @Override
    public void initGaoBenRecycleView(LoadMoreRecyclerView mRecyclerView) {
        mAdapter2 = new ZKSubjectListAdapter(mRecyclerView.getContext());
        mAdapter2.setData(list2);
        mRecyclerView.setAdapter(mAdapter2);
        mRecyclerView.setLinearLayoutManager(false);
    }

    @Override
    public void initGaoZhuanRecycleView(LoadMoreRecyclerView mRecyclerView) {
        mAdapter1 = new ZKSubjectListAdapter(mRecyclerView.getContext());
        mAdapter1.setData(list1);
        mRecyclerView.setAdapter(mAdapter1);
        mRecyclerView.setLinearLayoutManager(false);
    }

    @Override
    public void notifyMajorAndPublic() {
        // The null checks let this run before every list has been initialised.
        if (mAdapter1 != null) {
            mAdapter1.notifyDataSetChanged();
        }
        if (mAdapter2 != null) {
            mAdapter2.notifyDataSetChanged();
        }
        if (mAdapter3 != null) {
            mAdapter3.notifyDataSetChanged();
        }
    }

    @Override
    public boolean saveCheckData() {
        boolean flag = false;
        // If any adapter is missing, the method returns false without showing a message.
        if (mAdapter1 == null || mAdapter2 == null || mAdapter3 == null) {
            return flag;
        }
        // The list returned by mAdapter1 collects the other two adapters' checked items through
        // addAll, in adapter order 1, 2, 3.
        List<ZKSubjectInfoBean.SubjectMap.Public> temporaryList = mAdapter1.getCheckData();
        temporaryList.addAll(mAdapter2.getCheckData());
        temporaryList.addAll(mAdapter3.getCheckData());

        if (temporaryList != null && temporaryList.size() > 0) {
            CatcheUtils.updateCheckedSubjectList(temporaryList);
            // The first combined item becomes the current subject. For example, if adapter 1
            // returns nothing, adapter 2 returns [A] and adapter 3 returns [B, C], the list is [A,
            // B, C] and A is current.
            CatcheUtils.updateCurrentSubject(temporaryList.get(0));
            flag = true;
        } else {
            mView.showMessage("请至少选择一门课程");
        }
        return flag;
    }

    @Override
    public boolean doSearch(String keyword, LoadMoreRecyclerView mRecyclerView) {
        // A subject matches when its name contains the keyword or its code equals it exactly. So
        // keyword "12" matches the name "Math 12" and the code "12", but not the code "0123". An
        // empty keyword matches every name, because contains("") is true.
        List<ZKSubjectInfoBean.SubjectMap.Public> temporaryList = new ArrayList<>();
        if (mAdapter1 != null && mAdapter1.getDatas() != null && !mAdapter1.getDatas().isEmpty()) {
            for (MultiItemTypeItemView<ZKSubjectInfoBean.SubjectMap.Public> item : mAdapter1.getDatas()) {
                if (item.getT().name.contains(keyword) || item.getT().code.equals(keyword)) {
                    temporaryList.add(item.getT());
                }
            }
        }
        if (mAdapter2 != null && mAdapter2.getDatas() != null && !mAdapter2.getDatas().isEmpty()) {
            for (MultiItemTypeItemView<ZKSubjectInfoBean.SubjectMap.Public> item : mAdapter2.getDatas()) {
                if (item.getT().name.contains(keyword) || item.getT().code.equals(keyword)) {
                    temporaryList.add(item.getT());
                }
            }
        }
        if (mAdapter3 != null && mAdapter3.getDatas() != null && !mAdapter3.getDatas().isEmpty()) {
            for (MultiItemTypeItemView<ZKSubjectInfoBean.SubjectMap.Public> item : mAdapter3.getDatas()) {
                if (item.getT().name.contains(keyword) || item.getT().code.equals(keyword)) {
                    temporaryList.add(item.getT());
                }
            }
        }
        // Filtering has already run by this point, but nothing is shown once the view is gone.
        if (mView == null) {
            return false;
        }
        if (mSearchAdapter == null) {
            mSearchAdapter = new ZKSubjectSearchListAdapter(mRecyclerView.getContext());
        }
        // Returns true only when something matched and the recycler view now uses the search
        // adapter. With no match, the recycler view keeps its previous adapter.
        if (!temporaryList.isEmpty() && mRecyclerView != null) {
            mSearchAdapter.setData(temporaryList);
            mRecyclerView.setAdapter(mSearchAdapter);
            return true;
        }
        return false;
    }

    private void splitData(ZKSubjectInfoBean metaData) {
        // Clearing first makes a repeated fetch replace the entries instead of appending to them.
        list1.clear();
        list2.clear();
        list3.clear();
        // A subject is marked selected when this saved list contains it, which uses the subject
        // type's equals. Subjects not found keep whatever isSelected value they already had.
        List<ZKSubjectInfoBean.SubjectMap.Public> checkedList = CatcheUtils.getCheckedSubjectList();
        // A category is processed only when the bean, its subjectMap and that category list are
        // non-null and non-empty. high_junior feeds list1, high_undergraduate feeds list2 and
        // junior_undergraduate feeds list3.
        if ((metaData != null && metaData.subjectMap != null) && (metaData.subjectMap.high_junior != null && metaData.subjectMap.high_junior.size() > 0)) {
            for (ZKSubjectInfoBean.SubjectMap.Public subject : metaData.subjectMap.high_junior) {
                if ((checkedList != null && checkedList.size() > 0) && checkedList.contains(subject)) {
                    subject.isSelected = true;
                }
                // Each subject is wrapped with the zk_layout_subject_item layout id that the
                // multi-item adapter uses for the row.
                list1.add(new MultiItemTypeItemView<>(R.layout.zk_layout_subject_item, subject));
            }
        }

        if ((metaData != null && metaData.subjectMap != null) && (metaData.subjectMap.high_undergraduate != null && metaData.subjectMap.high_undergraduate.size() > 0)) {
            for (ZKSubjectInfoBean.SubjectMap.Public subject : metaData.subjectMap.high_undergraduate) {
                if (checkedList != null && checkedList.size() > 0 && checkedList.contains(subject)) {
                    subject.isSelected = true;
                }
                list2.add(new MultiItemTypeItemView<>(R.layout.zk_layout_subject_item, subject));
            }
        }

        if ((metaData != null && metaData.subjectMap != null) && (metaData.subjectMap.junior_undergraduate != null && metaData.subjectMap.junior_undergraduate.size() > 0)) {
            for (ZKSubjectInfoBean.SubjectMap.Public subject : metaData.subjectMap.junior_undergraduate) {
                if ((checkedList != null && checkedList.size() > 0) && checkedList.contains(subject)) {
                    subject.isSelected = true;
                }
                list3.add(new MultiItemTypeItemView<>(R.layout.zk_layout_subject_item, subject));
            }
        }
    }
}
