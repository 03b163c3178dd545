/*
 * Runs the home page: reload reads the current subject from CatcheUtils, shows its name in the
 * title and calls the presenter's start, and the presenter answers through the View methods below
 * (banner, content or empty state, paper list, last score, spinner). Changing the subject goes
 * through ZKSubjectListActivity, and any return from it triggers reload again. Clicks on a paper
 * open ZKExamActivity, the record opens ZKExamResultActivity, and three links open WebViewActivity
 * with the subject code formatted into a URL. onCreateView binds views, creates the presenter and
 * loads; onDestroyView tears these down in reverse.
 */
package cn.com.telnevan.ckztk.fragment.zk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.activity.WebViewActivity;
import cn.com.telnevan.ckztk.activity.zk.ZKExamActivity;
import cn.com.telnevan.ckztk.activity.zk.ZKExamResultActivity;
import cn.com.telnevan.ckztk.activity.zk.ZKSubjectListActivity;
import cn.com.telnevan.ckztk.base.BaseLazyMainFragment;
import cn.com.telnevan.ckztk.bean.BannerData;
import cn.com.telnevan.ckztk.bean.zk.ZKExamListBean;
import cn.com.telnevan.ckztk.bean.zk.ZKMyExamHistoriesBean;
import cn.com.telnevan.ckztk.bean.zk.ZKSubjectInfoBean;
import cn.com.telnevan.ckztk.contract.ZKHomePageContract;
import cn.com.telnevan.ckztk.presenter.zk.ZKHomePagePresenter;
import cn.com.telnevan.ckztk.utils.CatcheUtils;
import cn.com.telnevan.ckztk.utils.ZKIntentKey;
import cn.com.telnevan.ckztk.utils.ZKUrls;
import cn.com.telnevan.ckztk.view.JudgeSlideScrollView;
import cn.com.telnevan.ckztk.view.MultiStatusLayout;
import cn.com.telnevan.ckztk.view.VerticalSwipeRefreshLayout;
import cn.com.telnevan.ckztk.view.ratiolayout.RatioFrameLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/** The home page; ZKFragment_ViewBinding binds its views and clicks. */
public class ZKFragment extends BaseLazyMainFragment implements ZKHomePageContract.View {
    /**
     * Passed with startActivityForResult; onActivityResult reloads on any result, so this code is
     * never compared.
     */
    private static final int REQUEST_SUBJECT = 1;

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by unbind in onDestroyView, so they
     * are usable only between the two.
     */
    RelativeLayout relative_layout_toolbar;
    View background_view;
    JudgeSlideScrollView scroll_view_main;
    TextView title_subject;
    LinearLayout layout_examination_paper;
    ConvenientBanner<BannerData> convenientBanner;
    RatioFrameLayout layout_ratio_frame;
    VerticalSwipeRefreshLayout refresh_layout;
    TextView text_last_score;
    MultiStatusLayout multi_status_layout;

    /**
     * Assigned only by setPresenter; reload and onDestroyView use it without a null check.
     */
    private ZKHomePageContract.Presenter mPresenter;
    private Unbinder unbinder;
    /**
     * userExamId of the first record from initTestRecord; null when there are no records, which
     * makes onCLickTestRecord do nothing.
     */
    private String lastUserExamId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zk_fragment, container, false);
        // Must precede the next lines, which use refresh_layout and, through reload,
        // title_subject.
        unbinder = ButterKnife.bind(this, view);
        // The instance is not kept here: mPresenter is set only through setPresenter, and reload
        // below calls mPresenter.start, so the presenter must be registered with this view by the
        // time this returns.
        new ZKHomePagePresenter(this);
        // A pull reruns the same reload, which reloads the subject title as well as the data.
        refresh_layout.setOnRefreshListener(this::reload);
        reload();
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        adapterToolbar(relative_layout_toolbar);
    }

    private void reload() {
        // Read afresh from preferences on each call; null when no subject has been saved, in which
        // case the title shows the choose-subject prompt.
        ZKSubjectInfoBean.SubjectMap.Public subject = CatcheUtils.getCurrentSubject();
        title_subject.setText(subject == null ? getString(R.string.zk_choose_subject) : subject.name);
        mPresenter.start();
    }

    @Override
    public void setPresenter(ZKHomePageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getSubjectCode() {
        ZKSubjectInfoBean.SubjectMap.Public subject = CatcheUtils.getCurrentSubject();
        // Null when no subject is saved; openWebView formats that null as the text "null".
        return subject == null ? null : subject.code;
    }

    @Override
    public void showBanner(List<BannerData> datas) {
        layout_ratio_frame.setVisibility(View.VISIBLE);
        // BannerHolder::new serves as the holder factory, so each page gets its own holder and its
        // own image view.
        convenientBanner.setPages(BannerHolder::new, datas);
    }

    @Override
    public void hideBanner() {
        layout_ratio_frame.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        multi_status_layout.showContent();
    }

    @Override
    public void showEmptySubject() {
        multi_status_layout.showEmpty();
    }

    @Override
    public void closeLoading() {
        // Only stops the pull-to-refresh spinner; content visibility is handled by showContent and
        // showEmptySubject.
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void buildExamPaper(List<ZKExamListBean.Exam> exams) {
        // Cleared first so that repeated reloads replace the papers instead of appending to them.
        layout_examination_paper.removeAllViews();
        for (final ZKExamListBean.Exam exam : exams) {
            // Inflated against the container with attachToRoot false so it takes the container's
            // layout params; addView below attaches it.
            TextView paper = (TextView) getLayoutInflater().inflate(R.layout.zk_item_paper, layout_examination_paper, false);
            paper.setText(getString(R.string.zk_paper, exam.title, exam.questionCount));
            // The lambda captures this loop's exam, so each row opens its own exam id and title.
            paper.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), ZKExamActivity.class);
                intent.putExtra(ZKIntentKey.ZK_EXAM_ID, exam.id);
                intent.putExtra(ZKIntentKey.ZK_EXAM_TITLE, exam.title);
                startActivity(intent);
            });
            layout_examination_paper.addView(paper);
        }
    }

    @Override
    public void initTestRecord(List<ZKMyExamHistoriesBean.Record> records) {
        // A null or empty list both show the no-record text and clear lastUserExamId.
        if (records == null || records.isEmpty()) {
            lastUserExamId = null;
            text_last_score.setText(R.string.zk_no_record);
        } else {
            // Only the first record is shown and remembered; for example, records with scores 80
            // then 60 display 80 and open that first record's result.
            lastUserExamId = records.get(0).userExamId;
            text_last_score.setText(getString(R.string.zk_last_score, records.get(0).score));
        }
    }

    void onCLickToolbarTitle(View view) {
        startActivityForResult(new Intent(getActivity(), ZKSubjectListActivity.class), REQUEST_SUBJECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request or result code, so the title and data follow whatever
        // subject CatcheUtils now holds, even after a cancelled choice.
        reload();
    }

    void onCLickMyError(View view) {
        openWebView(ZKUrls.GET_ERROR_QUESTION);
    }

    void onCLickMyCollect(View view) {
        openWebView(ZKUrls.GET_FAVORITE_QUESTION);
    }

    void onCLickEvaluating(View view) {
        openWebView(ZKUrls.GET_REPORT);
    }

    void onCLickTestRecord(View view) {
        // No record yet, so there is no result page to open.
        if (lastUserExamId == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ZKExamResultActivity.class);
        intent.putExtra(ZKIntentKey.ZK_USER_EXAM_ID, lastUserExamId);
        startActivity(intent);
    }

    private void openWebView(String urlFormat) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The subject code is the one argument given to String.format, so each URL constant takes
        // at most that one value.
        intent.putExtra("url", String.format(urlFormat, getSubjectCode()));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind, which clears the view fields that the View methods use.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * Static, so it holds no reference to the fragment; ConvenientBanner calls createView once per
     * holder, then UpdateUI with each page's data.
     */
    private static class BannerHolder implements Holder<BannerData> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerData data) {
            // data.image is parsed as a URI and handed to the Fresco view to load.
            imageView.setImageURI(Uri.parse(data.image));
        }
    }
}
