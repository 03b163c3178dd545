/*
 * Walks the exam-side screens end to end: choosing subjects, the home page built for the saved
 * subject, and an exam run from its paper through the answer sheet, the result, the score record
 * and favorites. The private helpers build on each other. chooser() opens the subject list and
 * waits for it to load. homePage() ticks one subject, saves it and opens MainActivity with two
 * papers shown. startedExam() presses start and waits for questions or a re-enabled button. The
 * asserted strings and counts come from the served data, so they change with it.
 */
package cn.com.telnevan.ckztk;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.telnevan.ckztk.activity.MainActivity;
import cn.com.telnevan.ckztk.activity.zk.ZKExamActivity;
import cn.com.telnevan.ckztk.activity.zk.ZKSubjectListActivity;
import cn.com.telnevan.ckztk.utils.CatcheUtils;
import cn.com.telnevan.ckztk.utils.ZKIntentKey;
import cn.com.telnevan.ckztk.utils.ZKUrls;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZKHomePageTest extends AppTest {

    /**
     * RecyclerView creates its child views only during layout, so the list is laid out at a fixed
     * 480x800 first. getChildAt then returns the index-th laid-out row, or null when there are
     * fewer rows, which callers use as a loaded check.
     */
    private static CheckBox row(Activity activity, int listId, int index) {
        RecyclerView list = activity.findViewById(listId);
        list.layout(0, 0, 480, 800);
        return (CheckBox) list.getChildAt(index);
    }

    private ZKSubjectListActivity chooser() throws Exception {
        ZKSubjectListActivity chooser = start(ZKSubjectListActivity.class, null);
        // A second row in recycle_view_zhuan_ben is taken as the sign that the subject lists have
        // arrived.
        waitFor(() -> row(chooser, R.id.recycle_view_zhuan_ben, 1) != null);
        return chooser;
    }

    private MainActivity homePage() throws Exception {
        ZKSubjectListActivity chooser = chooser();
        // One row must be ticked, because saving with nothing ticked only shows a toast (see
        // subjectChooserSearchesAndSaves).
        click(row(chooser, R.id.recycle_view_gao_zhuan, 0));
        click(chooser.findViewById(R.id.btn_save));
        MainActivity main = start(MainActivity.class, null);
        // Two children in layout_examination_paper means the papers for the saved subject are
        // shown; examRunFromPaperToResult opens the first one.
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.layout_examination_paper)).getChildCount() == 2);
        return main;
    }

    private ViewGroup startedExam(ZKExamActivity exam) throws Exception {
        click(exam.findViewById(R.id.btn_start_exam));
        ViewGroup questions = exam.findViewById(R.id.layout_questions);
        // Either outcome ends the wait: questions appear after a successful start, while a failed
        // start leaves the start button enabled again (see the "none" exam at the end of
        // examRunFromPaperToResult).
        waitFor(() -> questions.getChildCount() > 0 || exam.findViewById(R.id.btn_start_exam).isEnabled());
        return questions;
    }

    /** Also the README's start: prints what a new user's home page, subject chooser and account tab show. */
    @Test
    public void launcherShowsHomePageThenAccount() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // With no subject chosen yet, the second child of multi_status_layout becomes visible, and
        // the title asks for a subject.
        waitFor(((ViewGroup) main.findViewById(R.id.multi_status_layout)).getChildAt(1)::isShown);
        assertEquals("选择科目", text(main, R.id.toolbar_title));
        System.out.println("Home page: " + texts(main.getWindow().getDecorView()));
        click(main.findViewById(R.id.toolbar_title));
        Activity chooser = next(main);
        waitFor(() -> row(chooser, R.id.recycle_view_zhuan_ben, 1) != null);
        System.out.println("Subject chooser: " + texts(chooser.getWindow().getDecorView()));
        // The tab is clicked on main, underneath the chooser, so the chooser is left open.
        click(main.findViewById(R.id.tab_account));
        assertEquals("登录/注册", text(main, R.id.txt_login));
        System.out.println("My account: " + texts(main.getWindow().getDecorView()));
    }

    @Test
    public void subjectChooserSearchesAndSaves() throws Exception {
        ZKSubjectListActivity chooser = chooser();
        // Saving with nothing ticked keeps the screen open and only shows a toast.
        click(chooser.findViewById(R.id.btn_save));
        assertEquals("请至少选择一门课程", ShadowToast.getTextOfLatestToast());
        ((TextView) chooser.findViewById(R.id.edit_search)).setText("00064");
        // Searching 00064 must give exactly one row: row 0 is ticked, and row 1 is asserted
        // absent.
        click(chooser.findViewById(R.id.btn_search));
        click(row(chooser, R.id.recycle_view_search, 0));
        assertNull(row(chooser, R.id.recycle_view_search, 1));
        click(row(chooser, R.id.recycle_view_gao_ben, 1));
        click(chooser.findViewById(R.id.btn_save));
        assertTrue(chooser.isFinishing());
        // The current subject is read back from CatcheUtils, so the save is checked without
        // opening another screen.
        assertEquals("00042", CatcheUtils.getCurrentSubject().code);

        ZKSubjectListActivity again = chooser();
        assertTrue(row(again, R.id.recycle_view_gao_ben, 1).isChecked());
        // zhuan_ben row 1 was never clicked here, so its tick has to come from the click on the
        // search result.
        assertTrue(row(again, R.id.recycle_view_zhuan_ben, 1).isChecked());
        assertFalse(row(again, R.id.recycle_view_zhuan_ben, 0).isChecked());
    }

    @Test
    public void homePageShowsCurrentSubject() throws Exception {
        MainActivity main = homePage();
        // The stub ConvenientBanner keeps its ViewPager as child 0, so the banner's adapter is
        // reached through it.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_page_convenientBanner)).getChildAt(0);
        // Banner pages and the last-score text load separately, so the test waits for both.
        waitFor(() -> banner.getAdapter() != null && text(main, R.id.text_last_score).length() > 0);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals("大学语文", text(main, R.id.toolbar_title));
        // No exam has been run in this test, so the score line shows the no-record text.
        assertEquals("暂无考试记录", text(main, R.id.text_last_score));
        click(main.findViewById(R.id.layout_my_collect));
        // The favorites screen gets GET_FAVORITE_QUESTION filled with 00015, the code of the
        // subject ticked in homePage().
        assertEquals(String.format(ZKUrls.GET_FAVORITE_QUESTION, "00015"),
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        click(main.findViewById(R.id.toolbar_title));
        // The current subject is cleared while the chooser is open. Feeding RESULT_OK back for
        // that started activity must then make the home page re-read it and return to the
        // no-subject view.
        CatcheUtils.updateCurrentSubject(null);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        waitFor(((ViewGroup) main.findViewById(R.id.multi_status_layout)).getChildAt(1)::isShown);
        assertEquals("选择科目", text(main, R.id.toolbar_title));

        // A second MainActivity is created and destroyed. Then the test waits until OkGo's client
        // has no running calls and drains the main looper, so no request or callback started by
        // that life cycle is still pending when the test ends.
        Robolectric.buildActivity(MainActivity.class).create().start().stop().destroy();
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void examRunFromPaperToResult() throws Exception {
        MainActivity main = homePage();
        click(((ViewGroup) main.findViewById(R.id.layout_examination_paper)).getChildAt(0));
        ZKExamActivity exam = (ZKExamActivity) next(main);
        ViewGroup questions = startedExam(exam);
        assertFalse(exam.findViewById(R.id.btn_start_exam).isEnabled());
        // The indices imply three children per question (title, option group, favorite toggle):
        // child 2 is the first question's toggle, and children 1 and 4 are the option groups of
        // the first two questions.
        TextView favorite = (TextView) questions.getChildAt(2);
        click(favorite);
        waitFor(() -> "已收藏".equals(favorite.getText().toString()));
        // Option 0 is picked in each of the first two questions, so the sheet must count 2
        // answered.
        click(((RadioGroup) questions.getChildAt(1)).getChildAt(0));
        click(((RadioGroup) questions.getChildAt(4)).getChildAt(0));

        click(exam.findViewById(R.id.btn_answer_sheet));
        Activity sheet = next(exam);
        assertEquals("已答 2 题", text(sheet, R.id.text_answered));
        click(sheet.findViewById(R.id.btn_submit));
        waitFor(sheet::isFinishing);
        Activity result = next(sheet);
        ViewGroup answers = result.findViewById(R.id.layout_answers);
        waitFor(() -> answers.getChildCount() == 4 && text(result, R.id.text_score).length() > 0);
        // A score of 2 out of 5, with question 2's line showing B as right and A as chosen: the
        // first pick scored and the second did not.
        assertEquals("得分：2 / 5", text(result, R.id.text_score));
        assertEquals("2. “床前明月光”的作者是？ 正确答案：B 你的答案：A", ((TextView) answers.getChildAt(2)).getText().toString());

        // Pulling to refresh makes the home page fetch records again; the new run's score must
        // show as the latest.
        refresh(main.findViewById(R.id.refresh_layout));
        waitFor(() -> "最近得分：2".equals(text(main, R.id.text_last_score)));
        click(main.findViewById(R.id.layout_test_record));
        // The test-record screen must open with the same user exam id the answer sheet was given.
        assertEquals(sheet.getIntent().getStringExtra(ZKIntentKey.ZK_USER_EXAM_ID),
                next(main).getIntent().getStringExtra(ZKIntentKey.ZK_USER_EXAM_ID));
        // The same exam is started again from its first intent and the same first question is
        // favorited a second time. This must be refused with the already-favorited toast, since
        // favorites outlast a single run.
        click(startedExam(start(ZKExamActivity.class, exam.getIntent())).getChildAt(2));
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));

        // An exam id with no exam behind it: starting fails, the button is enabled again and a
        // failure toast shows.
        ZKExamActivity unknown = start(ZKExamActivity.class, new Intent().putExtra(ZKIntentKey.ZK_EXAM_ID, "none"));
        startedExam(unknown);
        assertTrue(unknown.findViewById(R.id.btn_start_exam).isEnabled());
        assertEquals("开始考试失败", ShadowToast.getTextOfLatestToast());
    }
}
