/*
 * Connects a ZKFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and casts it into the fragment's fields. It also attaches debounced click
 * listeners that forward to the fragment's handler methods. unbind reverses both steps by nulling
 * the fragment's fields and detaching the listeners. It works once per binding object, and a
 * second call throws.
 */
package cn.com.telnevan.ckztk.fragment.zk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.view.JudgeSlideScrollView;
import cn.com.telnevan.ckztk.view.MultiStatusLayout;
import cn.com.telnevan.ckztk.view.VerticalSwipeRefreshLayout;
import cn.com.telnevan.ckztk.view.ratiolayout.RatioFrameLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class ZKFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null to detect that it has already
   * run.
   */
  private ZKFragment target;

  /**
   * The views that received click listeners are kept here so unbind can remove those listeners.
   * Each listener captures target, so the views would otherwise keep referring to the fragment.
   */
  private View titleSubjectView;
  private View myErrorView;
  private View myCollectView;
  private View testRecordView;
  private View evaluationView;

  @UiThread
  public ZKFragment_ViewBinding(final ZKFragment target, View source) {
    this.target = target;

    target.relative_layout_toolbar = Utils.findRequiredViewAsType(source, R.id.relative_layout_toolbar, "field 'relative_layout_toolbar'", RelativeLayout.class);
    target.background_view = Utils.findRequiredView(source, R.id.background_view, "field 'background_view'");
    target.scroll_view_main = Utils.findRequiredViewAsType(source, R.id.scroll_view_main, "field 'scroll_view_main'", JudgeSlideScrollView.class);
    // toolbar_title is both the title_subject field and a click source, so it is looked up once
    // untyped and then cast. The description string is what Utils reports if the id is missing
    // from source.
    View view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'title_subject' and method 'onCLickToolbarTitle'");
    target.title_subject = Utils.castView(view, R.id.toolbar_title, "field 'title_subject'", TextView.class);
    titleSubjectView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before its reset runs on the
    // main thread, so a quick double tap reaches onCLickToolbarTitle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickToolbarTitle(p0);
      }
    });
    target.layout_examination_paper = Utils.findRequiredViewAsType(source, R.id.layout_examination_paper, "field 'layout_examination_paper'", LinearLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.home_page_convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.layout_ratio_frame = Utils.findRequiredViewAsType(source, R.id.layout_ratio_frame, "field 'layout_ratio_frame'", RatioFrameLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", VerticalSwipeRefreshLayout.class);
    target.text_last_score = Utils.findRequiredViewAsType(source, R.id.text_last_score, "field 'text_last_score'", TextView.class);
    target.multi_status_layout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multi_status_layout'", MultiStatusLayout.class);
    // These four layouts are bound only for clicks, so no fragment field is assigned and the local
    // view variable is reused for each.
    view = Utils.findRequiredView(source, R.id.layout_my_error, "method 'onCLickMyError'");
    myErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickMyError(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_collect, "method 'onCLickMyCollect'");
    myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickMyCollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_test_record, "method 'onCLickTestRecord'");
    testRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickTestRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_evaluation, "method 'onCLickEvaluating'");
    evaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickEvaluating(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZKFragment target = this.target;
    // Calling unbind twice on the same binding fails here, because the first call already set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before the fields are nulled, using the local copy kept
    // above.
    this.target = null;

    target.relative_layout_toolbar = null;
    target.background_view = null;
    target.scroll_view_main = null;
    target.title_subject = null;
    target.layout_examination_paper = null;
    target.convenientBanner = null;
    target.layout_ratio_frame = null;
    target.refresh_layout = null;
    target.text_last_score = null;
    target.multi_status_layout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer refer to it after unbind.
    titleSubjectView.setOnClickListener(null);
    titleSubjectView = null;
    myErrorView.setOnClickListener(null);
    myErrorView = null;
    myCollectView.setOnClickListener(null);
    myCollectView = null;
    testRecordView.setOnClickListener(null);
    testRecordView = null;
    evaluationView.setOnClickListener(null);
    evaluationView = null;
  }
}
