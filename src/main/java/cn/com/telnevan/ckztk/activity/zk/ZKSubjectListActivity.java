/*
 * Subject picker: the presenter fills three subject lists plus a search list, and search results
 * come from doSearch. Save finishes with RESULT_OK only when the presenter accepts the checked
 * subjects.
 */
package cn.com.telnevan.ckztk.activity.zk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.contract.ZKSubjectListContract;
import cn.com.telnevan.ckztk.presenter.zk.ZKSubjectListPresenter;
import cn.com.telnevan.ckztk.view.LoadMoreRecyclerView;

public class ZKSubjectListActivity extends AppCompatActivity implements ZKSubjectListContract.View {
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.recycle_view_search)
    LoadMoreRecyclerView recycle_view_search;
    @BindView(R.id.recycle_view_gao_zhuan)
    LoadMoreRecyclerView recycle_view_gao_zhuan;
    @BindView(R.id.recycle_view_gao_ben)
    LoadMoreRecyclerView recycle_view_gao_ben;
    @BindView(R.id.recycle_view_zhuan_ben)
    LoadMoreRecyclerView recycle_view_zhuan_ben;

    private ZKSubjectListContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zk_activity_subject_list);
        ButterKnife.bind(this);
        new ZKSubjectListPresenter(this);
        // Only the search list gets its layout manager here; the other three are handed to the
        // presenter to set up.
        recycle_view_search.setLinearLayoutManager(false);
        mPresenter.initGaoZhuanRecycleView(recycle_view_gao_zhuan);
        mPresenter.initGaoBenRecycleView(recycle_view_gao_ben);
        mPresenter.initZhuanBenRecycleView(recycle_view_zhuan_ben);
        // start is called last, after all three lists have been handed over.
        mPresenter.start();
    }

    @Override
    public void setPresenter(ZKSubjectListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initData() {
        // This view callback simply forwards to the presenter's notifyMajorAndPublic.
        mPresenter.notifyMajorAndPublic();
    }

    @OnClick(R.id.btn_search)
    void onClickSearch() {
        // A false result from doSearch shows the zk_search_none toast. The trimmed text is passed
        // as it is, even when empty.
        if (!mPresenter.doSearch(edit_search.getText().toString().trim(), recycle_view_search)) {
            showMessage(getString(R.string.zk_search_none));
        }
    }

    @OnClick(R.id.btn_save)
    void onClickSave() {
        // When saveCheckData returns false the screen stays open so the choices can be changed; on
        // true the caller gets RESULT_OK.
        if (mPresenter.saveCheckData()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
