/*
 * Answer-sheet screen: receives the exam's answers as a JSON string and shows how many were
 * answered. On submit it hands the raw string and the user exam id to the presenter. On success it
 * opens the result screen for the same id and closes itself.
 */
package cn.com.telnevan.ckztk.activity.zk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.contract.ZKAnswerSheetContract;
import cn.com.telnevan.ckztk.presenter.zk.ZKAnswerSheetPresenter;
import cn.com.telnevan.ckztk.utils.ZKIntentKey;

import com.google.gson.Gson;

import java.util.Map;

public class ZKAnswerSheetActivity extends AppCompatActivity implements ZKAnswerSheetContract.View {
    /**
     * Intent extra key for the answers JSON that ZKExamActivity builds from its map of question id
     * to letter.
     */
    public static final String ANSWER = "answer";

    @BindView(R.id.text_answered)
    TextView text_answered;

    private ZKAnswerSheetContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zk_activity_answer_sheet);
        ButterKnife.bind(this);
        // The new presenter isn't kept here; mPresenter is set only through setPresenter, which
        // must run before the submit click or onDestroy uses it.
        new ZKAnswerSheetPresenter(this);
        // Gson reads the JSON object as a Map, so its size is the count of answered questions;
        // e.g. {"q1":"A","q4":"C"} gives 2.
        Map<?, ?> answers = new Gson().fromJson(getIntent().getStringExtra(ANSWER), Map.class);
        text_answered.setText(getString(R.string.zk_answered, answers.size()));
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit() {
        mPresenter.submitExam(getIntent().getStringExtra(ANSWER), getIntent().getStringExtra(ZKIntentKey.ZK_USER_EXAM_ID));
    }

    @Override
    public void setPresenter(ZKAnswerSheetContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void submitExamSuccess() {
        Intent intent = new Intent(this, ZKExamResultActivity.class);
        intent.putExtra(ZKIntentKey.ZK_USER_EXAM_ID, getIntent().getStringExtra(ZKIntentKey.ZK_USER_EXAM_ID));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
