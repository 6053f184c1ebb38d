/*
 * Runs a paged word quiz in learn mode or contest mode, chosen by an intent extra, and reports
 * answers to the server through Retrofit. onCreate binds the views and sets the toolbar from the
 * stored game level, then initObjects starts one question request whose success installs a
 * PagerSectionAdapter. Each tap on a choice compares its text with the expected word, raises the
 * answered count kept as tv_Progress text, and then either buffers the learn answer locally or
 * posts the contest answer at once. Buffered learn answers go out in one LearnFinish call. A
 * contest ends through contestFinish, reached from the last posted answer, the stop label, the
 * back key, the toolbar navigation button or the countdown timer.
 */
package com.lansaVo.wowApplication.activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.adapters.PagerSectionAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.fragments.SectionContestFragment;
import com.lansaVo.wowApplication.helper.CountDownTimerPausable;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.Ans;
import com.lansaVo.wowApplication.pojo.Answer;
import com.lansaVo.wowApplication.pojo.ContestModel;
import com.lansaVo.wowApplication.pojo.LearnAnswersModel;
import com.lansaVo.wowApplication.pojo.LearnStopModel;
import com.lansaVo.wowApplication.pojo.Word;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagerGameActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    /**
     * Views are filled in when ButterKnife.bind runs in onCreate, so none may be touched before
     * that call.
     */
    @BindView(R.id.viewpager) ViewPager mViewPager;
    @BindView(R.id.toolbar) Toolbar t_bar;
    @BindView(R.id.tv_right) TextView tv_Right;
    /**
     * Choice view last tapped; onClick sets it before learnAnsClicked or contestAnsClicked read
     * and restyle it.
     */
    private TextView selectedTextView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.tv_Progress) TextView tv_Progress;
    @BindView(R.id.tv_CountWords) TextView tv_CountWords;
    @BindView(R.id.tv_Time) TextView tv_Time;
    @BindView(R.id.iv_AtuoPlay) ImageView iv_AtuoPlay;

    /**
     * Pager page that was current at the moment of the tap, used as the index into quizList.
     */
    private int indexTab;
    /**
     * Number of words loaded; stays 0 until a question request succeeds, and the answered count in
     * tv_Progress is compared against it to detect the last word.
     */
    private int mSectionCount;
    /**
     * Created in loadContestQues or loadLearnQues, and initObjects always calls one of them, so
     * the answer and finish calls find it set.
     */
    private ApiEndpointInterface apiServices;
    private String token;
    private Context context;
    private ProgressDialog progressDialog;
    private CountDownTimerPausable countDownTimer;
    private AppPreferenceTools mAppPreference;
    private int lessonId;
    private int contestId;
    private int learnId;
    /**
     * Words from the server in pager order; null until a load succeeds.
     */
    private List<Word> quizList;
    private int lastPosition = 0;
    /**
     * Starts as learn mode but initObjects overwrites it from the intent extra; every finish path
     * branches on it.
     */
    private boolean learnModeFlag = true;
    /**
     * addListLearnAns appends each learn answer to both lists, and only answerList is sent by
     * learnFinish.
     */
    private List<LearnStopModel> listLearnAns = new ArrayList<>();
    private List<Answer> answerList = new ArrayList<>();

    /**
     * Stored level that picks the toolbar title and which Word field counts as the right answer.
     */
    private int gameLevel;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Auto-advance for learn mode; on by default and flipped by the iv_AtuoPlay button.
     */
    private boolean autoLearn = true;

    @BindColor(R.color.colorWhite)
    int ansTextColor;
    @BindString(R.string.toast_internet_error) String toast_internet_error;
    @BindString(R.string.others_error) String toast_other_error;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);
        // bind must follow setContentView so the ids resolve in this layout, and precede
        // setUpToolbar and initObjects, which use the bound views.
        ButterKnife.bind(this);
        context = this;


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // setUpToolbar runs first because it loads gameLevel, which answer checking reads later.
        setUpToolbar();
        initObjects();
    }

    private void initObjects() {
        // Initialize the dialog instance
        progressDialog = CustomCircleProgressDialog.ctor(context);

        // Keeps one page on each side alive and registers this activity so page changes move the
        // progress bar.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(this);

        token = new AppPreferenceTools(context).getToken();

        // Expects the launching intent to carry extras; getExtras() returns null otherwise and the
        // getInt calls would throw.
        Bundle extras = getIntent().getExtras();
        lessonId = extras.getInt("lessonId");


        Bundle bundle = new Bundle();

        // A learnModeFlag extra of 1 selects learn mode; any other value, including an absent key
        // read as 0, selects contest mode, and each branch starts its own request and tags the
        // analytics bundle differently.
        if (extras.getInt("learnModeFlag") == 1) {
            learnId = extras.getInt("learnId");
            loadLearnQues(extras.getInt("learnType"));
            learnModeFlag = true;
            // Only learn mode shows the auto-play toggle.
            iv_AtuoPlay.setVisibility(View.VISIBLE);

            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Learn Lesson Id: " + lessonId);
            bundle.putString("Learn_State", "Learn Game");

        } else {
            contestId = extras.getInt("contestId");
            loadContestQues();
            learnModeFlag = false;


            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Contest Lesson Id: " + lessonId);
            bundle.putString("Contest_State", "Contest Game");
        }
        // One SELECT_CONTENT event is logged per launch, before the questions arrive.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }


    private void setUpToolbar() {
        tv_Right.setBackground(context.getResources().getDrawable(R.drawable.bg_trans_border_whaite));
        tv_Right.setTextColor(context.getResources().getColor(R.color.colorWhite));
        tv_Right.setText(R.string.lbl_stop);
        t_bar.findViewById(R.id.img_Logo_Tbar).setVisibility(View.GONE);
        mAppPreference = new AppPreferenceTools(context);
        gameLevel = mAppPreference.getGameLevel();
        // Levels 1 and 2 have their own titles; level 3 and any other value use the third title.
        if (gameLevel == 1) {
            t_bar.setTitle(R.string.lbl_game1_tbar);
        } else if (gameLevel == 2) {
            t_bar.setTitle(R.string.lbl_game2_tbar);
        } else if (gameLevel == 3) {
            t_bar.setTitle(R.string.lbl_game3_tbar);
        } else {
            t_bar.setTitle(R.string.lbl_game3_tbar);
        }
        setSupportActionBar(t_bar);
        // The navigation button ends the session the same way as the stop label and the back key.
        t_bar.setNavigationOnClickListener(view -> {
            if (learnModeFlag)
                learnFinish();
            else
                contestFinish();
        });

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Moves the bar by one step per selection in the swipe direction, even when a jump skips
     * several pages; for example going from page 3 to 4 adds one, returning to 3 removes it.
     */
    @Override
    public void onPageSelected(int position) {
        // Progress bar follows the paging direction
        if (lastPosition > position) {
            System.out.println("Left");
            progressBar.setProgress(progressBar.getProgress() - 1);
        } else if (lastPosition < position) {
            progressBar.setProgress(progressBar.getProgress() + 1);
            System.out.println("Right");
        }
        lastPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only a timer that onPause paused is restarted; in learn mode, or before contest
        // questions load, the timer is null and nothing happens.
        if (countDownTimer != null && countDownTimer.isPaused()) {
            countDownTimer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the contest clock from running while the activity is in the background.
        if (countDownTimer != null) {
            countDownTimer.pause();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ChoiceA:
            case R.id.tv_ChoiceB:
            case R.id.tv_ChoiceC:
            case R.id.tv_ChoiceD:
                // Records the tapped choice for the answer handlers.
                selectedTextView = v.findViewById(v.getId());
                String selectedAns = selectedTextView.getText().toString();
                indexTab = mViewPager.getCurrentItem();

                selectedTextView.setTextColor(ansTextColor);

                // The tv_Progress text is the running answered count; parsing and rewriting it is
                // how both modes detect the last word, e.g. with 10 words the tenth tap turns "9"
                // into "10".
                int animProgress = Integer.valueOf(tv_Progress.getText().toString()) + 1;
                String nProgress = String.valueOf(animProgress);
                tv_Progress.setText(nProgress);

                // Finds the visible page's fragment by a tag built from the pager id and the
                // current index and disables its choices so the same word cannot be answered
                // twice; if no fragment has that tag the step is skipped.
                SectionContestFragment fragment = (SectionContestFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + mViewPager.getCurrentItem());
                if (fragment != null) {
                    fragment.disableClick();
                }

                if (learnModeFlag) {
                    learnAnsClicked(selectedAns, indexTab);
                    // Learn mode can finish right after buffering, because nothing has to reach
                    // the server before the final call.
                    if (Integer.valueOf(nProgress) == mSectionCount) {
                        learnFinish();
                    }
                } else {
                    // The last answer finishes the contest in moveNextSection, once it is posted.
                    contestAnsClicked(selectedAns, indexTab);
                }
                break;
            // The stop label ends the session in the current mode.
            case R.id.tv_right:
                if (learnModeFlag) {
                    learnFinish();
                } else {
                    contestFinish();
                }
                break;
            case R.id.iv_AtuoPlay:
                // A white tint marks auto-advance off and the primary color marks it on.
                if (autoLearn) {
                    autoLearn = false;
                    iv_AtuoPlay.setColorFilter(getResources().getColor(R.color.colorWhite));
                } else {
                    autoLearn = true;
                    iv_AtuoPlay.setColorFilter(getResources().getColor(R.color.colorPrimary));
                }
                break;
            default:
                break;
        }
    }

    private void learnFinish() {
        // With buffered answers the home screen opens only after the server accepts them; with
        // none it returns home at once. CLEAR_TOP brings back an existing MainActivity instead of
        // stacking a new one.
        if (answerList.size() > 0) {
            learnFinish(answerList);
        } else {
            Intent homeIntent = new Intent(context, MainActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
            finish();
        }
    }

    /**
     * Shows the dialog until the server answers; on 200 the timer is cancelled so its onFinish
     * cannot call this again, and ResultActivity receives the returned ContestModel. Any other
     * code or a failure keeps the user here with a toast.
     */
    private void contestFinish() {

        progressDialog.show();
        apiServices.contestFinish(token, contestId).enqueue(new Callback<ContestModel>() {
            @Override
            public void onResponse(Call<ContestModel> call, Response<ContestModel> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();

                if (response.code() == 200) {

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    Intent i = new Intent(context, ResultActivity.class);
                    ContestModel contestModel = response.body();
                    i.putExtra("Contest", contestModel);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ContestModel> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts one contest answer carrying the contest id, the word id and isCorrect as 1 or 0. Only
     * after a 200 does it check for the last word and turn the page 600 ms later, so a failed post
     * leaves the page where it is.
     */
    private void moveNextSection(int wordId, int isCorrect) {
        progressDialog.show();
        Answer answer = new Answer();
        answer.setId(contestId);
        answer.setIsCorrect(isCorrect);
        answer.setWordId(wordId);
        apiServices.contestAnswer(token, answer).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.code() == 200) {
                    // Sent together with the last answer, the finish could reach the server first
                    // and count that word as unanswered.
                    if (Integer.valueOf(tv_Progress.getText().toString()) == mSectionCount) {
                        contestFinish();
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    }, 600);
                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Nothing here checks for a word already recorded; answerList gets the full Answer with
     * learnId, listLearnAns the same result with isCorrect as text.
     */
    private void addListLearnAns(int wordId, int isCorrect) {
        LearnStopModel learnAnsModel = new LearnStopModel();


        Answer answer = new Answer();
        answer.setWordId(wordId);
        answer.setIsCorrect(isCorrect);
        answer.setId(learnId);
        answerList.add(answer);


        learnAnsModel.setWordId(wordId);
        learnAnsModel.setIsCorrect(String.valueOf(isCorrect));
        listLearnAns.add(learnAnsModel);
    }

    /**
     * Wraps all buffered answers in one LearnAnswersModel; if the call fails the answers stay in
     * answerList and a later stop or back sends them again.
     */
    private void learnFinish(List<Answer> answersBody) {
        progressDialog.show();
        LearnAnswersModel learnAnswersModel = new LearnAnswersModel();

        learnAnswersModel.setAnswers(answersBody);
        apiServices.LearnFinish(token, learnAnswersModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.code() == 200) {
                    Intent homeIntent = new Intent(context, MainActivity.class);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(homeIntent);
                    finish();
                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void learnAnsClicked(String selectedAns, int pos) {
        String fixAns = "";

        // Levels 2 and 3 compare against getTrueWord and every other level against getWord, using
        // an exact, case-sensitive equals on the choice text.
        if (gameLevel == 2) {
            fixAns = quizList.get(pos).getTrueWord();
        } else if (gameLevel == 3) {
            fixAns = quizList.get(pos).getTrueWord();
        } else {
            fixAns = quizList.get(pos).getWord();
        }


        int wordId = quizList.get(pos).getId();
        if (selectedAns.equals(fixAns)) {
            // A right answer is stored as Ans 1 and sent as 1; a wrong one is stored as Ans 0 but
            // sent as 2, unlike the contest's 1 or 0.
            quizList.get(pos).setAns(new Ans(1, selectedTextView));
            addListLearnAns(wordId, 1);
            selectedTextView.setBackground(context.getResources().getDrawable(R.drawable.bg_true_answer));
        } else {
            quizList.get(pos).setAns(new Ans(0, selectedTextView));
            addListLearnAns(wordId, 2);
            // Wrong answers also vibrate the device for 80 ms.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(80);
            selectedTextView.setBackground(context.getResources().getDrawable(R.drawable.bg_wrong_answer));
        }
        // With auto-play on, the next word appears 600 ms after the tap so the colored answer
        // stays visible briefly; with it off the user swipes by hand.
        if (autoLearn) {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }, 600);
        }
    }

    private void contestAnsClicked(String selectedAns, int pos) {
        int wordId;
        String fixAns = "";
        quizList.get(pos).setAns(new Ans(pos, selectedTextView));

        if (gameLevel == 2) {
            fixAns = quizList.get(pos).getTrueWord();
        } else if (gameLevel == 3) {
            fixAns = quizList.get(pos).getTrueWord();
        } else {
            fixAns = quizList.get(pos).getWord();
        }

        // The chosen background is tinted with the primary color whether the answer is right or
        // wrong, so contest mode shows no correctness on screen and the result only goes to the
        // server.
        Drawable gradientDrawable = selectedTextView.getBackground();
        gradientDrawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY));
        selectedTextView.setBackground(gradientDrawable);

        wordId = quizList.get(pos).getId();
        if (selectedAns.equals(fixAns)) {
            moveNextSection(wordId, 1);
        } else {
            moveNextSection(wordId, 0);
        }

    }

    /**
     * On 200 the words fill the pager with the adapter flag false, the counters reset, and the
     * countdown gets 10 seconds per word: 12 words give setTimer(120), a 02:00 clock. An empty
     * list gives a count of 0 and a 0 ms timer.
     */
    private void loadContestQues() {
        progressDialog.show();
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        apiServices.contestStart(token, contestId, 0).enqueue(new Callback<List<Word>>() {
            @Override
            public void onResponse(Call<List<Word>> call, Response<List<Word>> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.code() == 200) {
                    quizList = response.body();
                    mSectionCount = quizList.size();

                    PagerSectionAdapter adapter = new PagerSectionAdapter(getSupportFragmentManager(),
                            mSectionCount,
                            quizList,
                            false);
                    mViewPager.setAdapter(adapter);

                    progressBar.setMax(quizList.size());
                    tv_Progress.setText(String.valueOf(0));
                    tv_CountWords.setText("/ " + response.body().size());
                    setTimer(response.body().size() * 10);
                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Word>> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same load for learn mode with the learnKind extra; the adapter gets true, no timer is
     * started and tv_Time is never made visible here.
     */
    private void loadLearnQues(int learnKind) {
        progressDialog.show();
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        apiServices.LearnTest(token, learnId, learnKind).enqueue(new Callback<List<Word>>() {
            @Override
            public void onResponse(Call<List<Word>> call, Response<List<Word>> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.code() == 200) {
                    quizList = response.body();
                    mSectionCount = quizList.size();

                    progressBar.setMax(mSectionCount);
                    tv_Progress.setText(String.valueOf(0));
                    tv_CountWords.setText("/ " + mSectionCount);

                    PagerSectionAdapter adapter = new PagerSectionAdapter(getSupportFragmentManager(),
                            mSectionCount,
                            quizList,
                            true);
                    mViewPager.setAdapter(adapter);
                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Word>> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void setTimer(int timeInSeconds) {

        int secondsConversion = 1000;
        // Converts seconds to milliseconds, with 0 mapping to 0 either way; the product is
        // computed in int before widening to long.
        long timeInMilliseconds = timeInSeconds == 0 ? 0 : timeInSeconds * secondsConversion;
        startTimer(timeInMilliseconds);
    }


    private void startTimer(long timeInMilliseconds) {
        tv_Time.setVisibility(View.VISIBLE);
        // Ticks once per second and shows the remaining minutes and seconds, e.g. 95000 ms left
        // gives 95 s, shown as "01:35".
        countDownTimer = new CountDownTimerPausable(timeInMilliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = (millisUntilFinished) / 1000;


                tv_Time.setText(String.format("%02d", second / 60) + ":" + String.format("%02d", second % 60));
            }

            @Override
            public void onFinish() {
                contestFinish();
                tv_Time.setText("Finished!!");
            }
        };
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener and cancelling the timer stop later page events and onFinish from
        // reaching this destroyed activity.
        mViewPager.removeOnPageChangeListener(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * super is not called, so back never just pops the screen: it runs the same finish flow as the
     * stop label, and the activity closes only when that flow does.
     */
    @Override
    public void onBackPressed() {
        if (learnModeFlag) {
            learnFinish();
        } else {
            contestFinish();
        }
    }


}
