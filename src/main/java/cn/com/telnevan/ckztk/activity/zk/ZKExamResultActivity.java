/*
 * Result screen for one exam attempt. It takes the user exam id from the intent and asks the
 * presenter for the score and for the per-question answers. The two callbacks fill the score label
 * and the answer rows.
 */
package cn.com.telnevan.ckztk.activity.zk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.bean.zk.ZKExamResultAnswerBean;
import cn.com.telnevan.ckztk.bean.zk.ZKExamResultScoreBean;
import cn.com.telnevan.ckztk.contract.ZKExamResultContract;
import cn.com.telnevan.ckztk.presenter.zk.ZKExamResultPresenter;
import cn.com.telnevan.ckztk.utils.ZKIntentKey;

public class ZKExamResultActivity extends AppCompatActivity implements ZKExamResultContract.View {
    @BindView(R.id.text_score)
    TextView text_score;
    @BindView(R.id.layout_answers)
    LinearLayout layout_answers;

    private ZKExamResultContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zk_activity_exam_result);
        ButterKnife.bind(this);
        // mPresenter is assigned only in setPresenter, so that must have run by the time the
        // requests below are made.
        new ZKExamResultPresenter(this);
        String userExamId = getIntent().getStringExtra(ZKIntentKey.ZK_USER_EXAM_ID);
        // Both requests go out together, and each success callback fills only its own view, so
        // they may finish in either order.
        mPresenter.getExamScore(userExamId);
        mPresenter.getExamAnswer(userExamId);
    }

    @Override
    public void setPresenter(ZKExamResultContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getExamScoreSuccess(ZKExamResultScoreBean zkExamResultScoreBean) {
        text_score.setText(getString(R.string.zk_score, zkExamResultScoreBean.score, zkExamResultScoreBean.totalScore));
    }

    @Override
    public void getExamAnswerSuccess(ZKExamResultAnswerBean zkExamResultAnswerBean) {
        for (int i = 0; i < zkExamResultAnswerBean.questions.size(); i++) {
            ZKExamResultAnswerBean.Answer answer = zkExamResultAnswerBean.questions.get(i);
            TextView row = new TextView(this);
            // Rows are numbered from 1 and show the title, the right answer and the user's answer
            // through the zk_answer_row format.
            row.setText(getString(R.string.zk_answer_row, i + 1, answer.title, answer.rightAnswer, answer.userAnswer));
            layout_answers.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
