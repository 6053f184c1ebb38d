/*
 * Shows the score breakdown of a finished contest. onCreate inflates the layout, binds views, sets
 * up the toolbar, reads a ContestModel from the "Contest" intent extra, fills the score rows, then
 * disables the review buttons whose category is empty. onClick either returns to MainActivity or
 * opens DetailAnswerActivity for one answer category. contestModel is shared by setData,
 * initListeners and onClick, so initObjects must run before the listeners are set up or any button
 * is used.
 */
package com.lansaVo.wowApplication.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.pojo.ContestModel;

public class ResultActivity extends AppCompatActivity {
    /**
     * Each of these three buttons opens one answer category, and initListeners disables it when
     * that category has no entries.
     */
    @BindView(R.id.btn_IncorrectAns)
    Button btnIncorrectAns;
    @BindView(R.id.btn_CorrectAns)
    Button btnCorrectAns;
    @BindView(R.id.btn_NotAns)
    Button btnNotAns;
    @BindView(R.id.tv_Book)
    TextView tv_Book;
    @BindView(R.id.toolbar)
    Toolbar t_bar;

    @BindView(R.id.tv_ScoreValue)
    TextView tv_ScoreValue;

    @BindView(R.id.tv_RepeatedValue)
    TextView tv_RepeatedValue;

    @BindView(R.id.tv_NewWordsValue)
    TextView tv_NewWordsValue;

    @BindView(R.id.tv_WrongValue)
    TextView tv_WrongValue;

    @BindView(R.id.tv_NotAnsweredValue)
    TextView tv_NotAnsweredValue;

    @BindView(R.id.tv_SavedTimeValue)
    TextView tv_SavedTimeValue;

    @BindView(R.id.tv_TotalScoreValue)
    TextView tv_TotalScoreValue;



    /**
     * The activity itself, used as the Context for building and starting intents.
     */
    private Context context;
    private ContestModel contestModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Times only the layout inflation and logs the elapsed milliseconds under the
        // ResultActivity tag.
        long startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_result);
        long endTime = System.currentTimeMillis();
        Log.i("ResultActivity", "onCreate: " + (endTime - startTime));
        // Binding must follow setContentView, because views are looked up in the inflated layout,
        // and must precede initViews, which uses t_bar.
        ButterKnife.bind(this);
        context = this;
        initViews();
        initObjects();
        initListeners();
    }

    private void initViews() {
        setUpToolbar();
    }

    private void initListeners() {
        // Each unbraced if guards only the line after it. The correct-answers button stays enabled
        // when there are new words: 0 correct with 3 new keeps it enabled, 0 with 0 disables it.
        if(contestModel.getNumOfIncorrect() == 0)
        btnIncorrectAns.setEnabled(false);
        if(contestModel.getNumOfCorrect() == 0 && contestModel.getNewWords() == 0)
        btnCorrectAns.setEnabled(false);
        if(contestModel.getNotAnsweredNum() == 0)
        btnNotAns.setEnabled(false);

    }

    private void initObjects() {
        // If the extra is absent, contestModel keeps its previous value, which is null on first
        // creation, and setData still runs.
        if (getIntent().getParcelableExtra("Contest") != null)
            contestModel = getIntent().getParcelableExtra("Contest");
        setData();
    }

    /**
     * Profile and Home restart MainActivity with CLEAR_TOP, which removes activities above an
     * existing instance, then finish this screen; Profile also sets the "setPofileTab" boolean
     * extra. The review buttons keep this screen and pass the contest id with AnswerId 1 for
     * correct, 0 for incorrect and 2 for not answered.
     */
    @OnClick({R.id.btn_Home, R.id.btn_CorrectAns, R.id.btn_Profile,
            R.id.btn_IncorrectAns, R.id.btn_NotAns})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_Profile:
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("setPofileTab", true);
                context.startActivity(intent);
                finish();
                break;

            case R.id.btn_Home:
                Intent intent1 = new Intent(context, MainActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent1);
                finish();
                break;

            case R.id.btn_CorrectAns:
                Intent intent2 = new Intent(context, DetailAnswerActivity.class);
                intent2.putExtra("ContestId", contestModel.getContestId());
                intent2.putExtra("AnswerId", 1);
                startActivity(intent2);
                break;

            case R.id.btn_IncorrectAns:
                Intent intent3 = new Intent(context, DetailAnswerActivity.class);
                intent3.putExtra("ContestId", contestModel.getContestId());
                intent3.putExtra("AnswerId", 0);
                startActivity(intent3);
                break;

            case R.id.btn_NotAns:
                Intent intent4 = new Intent(context, DetailAnswerActivity.class);
                intent4.putExtra("ContestId", contestModel.getContestId());
                intent4.putExtra("AnswerId", 2);
                startActivity(intent4);
                break;

        }
    }


    /**
     * getSupportActionBar returns the bar only after setSupportActionBar; the default title and
     * navigation icon are hidden and the logo view inside the toolbar is shown instead.
     */
    private void setUpToolbar() {
        setSupportActionBar(t_bar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        t_bar.setNavigationIcon(null);
        t_bar.findViewById(R.id.img_Logo_Tbar).setVisibility(View.VISIBLE);
    }

    private void setData() {

        tv_Book.setText(contestModel.getBookName());
        // Each row shows the count, the multiplication_sym string, the weight in parentheses and
        // the product.
        String mulSymbol = getString(R.string.multiplication_sym);

        tv_ScoreValue.setText(String.valueOf(contestModel.getReputationEffect()));
        // words that were neither wrong, new nor left unanswered
        int repeatedNum = contestModel.getNumOfTestingWords() -
                (contestModel.getNumOfIncorrect() + contestModel.getNewWords() +
                        contestModel.getNotAnsweredNum());
        // With 20 testing words, 3 incorrect, 4 new and 2 unanswered, repeatedNum is 11 and the
        // row ends with "= 55".
        tv_RepeatedValue.setText(repeatedNum + " " + mulSymbol
                + "  (+5)  = " + (repeatedNum * 5));

        tv_NewWordsValue.setText(contestModel.getNewWords() + " " + mulSymbol
                + "  (+10)  = " + (contestModel.getNewWords() * 10));

        // Negative weights give negative products; 3 wrong answers show "= -6".
        tv_WrongValue.setText(contestModel.getNumOfIncorrect() + " " + mulSymbol
                + "  (-2)  = " + (contestModel.getNumOfIncorrect() * -2));

        tv_NotAnsweredValue.setText(contestModel.getNotAnsweredNum() + " " + mulSymbol
                + "  (-1)  = " + (contestModel.getNotAnsweredNum() * -1));

        // Saved time has weight 1, so its product always equals the value itself.
        tv_SavedTimeValue.setText(contestModel.getSavedTime() + " " + mulSymbol
                + "  (+1)  = " + (contestModel.getSavedTime() * 1));

        // The total shows the model's reputationEffect, the same value as the score row, not a sum
        // of the rows above.
        tv_TotalScoreValue.setText(String.valueOf(contestModel.getReputationEffect()));

    }


}
