/*
 * Exam screen: a start tap asks the presenter for the exam, and the returned questions are built
 * into rows. Each row has a title, a radio group of lettered options and a favorite link. Option
 * taps record the chosen letter per question id, and favorite taps go to the presenter with the
 * question's index. The answer sheet button passes the user exam id and the answers, as JSON, to
 * the answer-sheet screen.
 */
package cn.com.telnevan.ckztk.activity.zk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.bean.zk.ZKExamBean;
import cn.com.telnevan.ckztk.contract.ZKExamContract;
import cn.com.telnevan.ckztk.presenter.zk.ZKExamMainPresenter;
import cn.com.telnevan.ckztk.utils.ZKIntentKey;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZKExamActivity extends AppCompatActivity implements ZKExamContract.View {
    @BindView(R.id.text_exam_title)
    TextView text_exam_title;
    @BindView(R.id.btn_start_exam)
    Button btn_start_exam;
    @BindView(R.id.layout_questions)
    LinearLayout layout_questions;
    @BindView(R.id.btn_answer_sheet)
    Button btn_answer_sheet;

    private ZKExamContract.Presenter mPresenter;
    private String examId;
    private String userExamId;
    /**
     * Maps question id to the chosen letter. A new pick for the same question replaces the old
     * one, and the order follows each question's first answer.
     */
    private final Map<String, String> answers = new LinkedHashMap<>();
    /**
     * Holds one favorite link per question, in question order, so onFavoriteSuccess can find a
     * link by its position.
     */
    private final List<TextView> favoriteViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zk_activity_exam);
        ButterKnife.bind(this);
        examId = getIntent().getStringExtra(ZKIntentKey.ZK_EXAM_ID);
        text_exam_title.setText(getIntent().getStringExtra(ZKIntentKey.ZK_EXAM_TITLE));
        new ZKExamMainPresenter(this);
    }

    @OnClick(R.id.btn_start_exam)
    void onClickStart() {
        // Disabled at once so repeated taps don't send more start requests;
        // setStartExamButtonEnabled can turn it back on.
        btn_start_exam.setEnabled(false);
        mPresenter.startExam(examId);
    }

    @Override
    public void setPresenter(ZKExamContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setStartExamButtonEnabled(boolean enabled) {
        btn_start_exam.setEnabled(enabled);
    }

    @Override
    public void startExamSuccess(ZKExamBean zkExamBean) {
        // Kept for the answer sheet, which needs the id of this attempt rather than the exam id.
        userExamId = zkExamBean.userExamId;
        for (int i = 0; i < zkExamBean.questions.size(); i++) {
            final ZKExamBean.Question question = zkExamBean.questions.get(i);
            final int pos = i;
            TextView title = new TextView(this);
            title.setText((i + 1) + ". " + question.title);
            layout_questions.addView(title);
            RadioGroup options = new RadioGroup(this);
            for (int j = 0; j < question.options.size(); j++) {
                // Options are lettered from A by index; e.g. j = 2 gives "C".
                final String letter = String.valueOf((char) ('A' + j));
                RadioButton option = new RadioButton(this);
                option.setText(letter + ". " + question.options.get(j));
                option.setOnClickListener(v -> answers.put(question.id, letter));
                options.addView(option);
            }
            layout_questions.addView(options);
            TextView favorite = new TextView(this);
            favorite.setText(R.string.zk_favorite);
            favorite.setOnClickListener(v -> mPresenter.onFavorite(examId, question.id, pos));
            favoriteViews.add(favorite);
            layout_questions.addView(favorite);
        }
        // Enabled here, once userExamId is set and the questions are built.
        btn_answer_sheet.setEnabled(true);
    }

    @Override
    public void onFavoriteSuccess(int pos) {
        // pos is the index given to onFavorite, so that question's link switches to the favorited
        // text and can't be tapped again.
        favoriteViews.get(pos).setText(R.string.zk_favorited);
        favoriteViews.get(pos).setEnabled(false);
    }

    @OnClick(R.id.btn_answer_sheet)
    void onClickAnswerSheet() {
        Intent intent = new Intent(this, ZKAnswerSheetActivity.class);
        intent.putExtra(ZKIntentKey.ZK_USER_EXAM_ID, userExamId);
        intent.putExtra(ZKAnswerSheetActivity.ANSWER, new Gson().toJson(answers));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
