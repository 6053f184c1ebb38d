/*
 * Shows one quiz question as a page. getInstance packs the section number, the Word and the
 * learn-mode flag into the arguments bundle. onCreateView binds the views and calls initObjects,
 * which reads those arguments, picks how the question is shown from the stored game level, fills
 * four choices and, if the Word already holds an answer, colours the matching choice and makes all
 * choices unclickable. A one-shot layout listener sizes the choices and question area from the
 * first choice's measured width, and tapping the detail icon opens a dialog about the word.
 */
package com.lansaVo.wowApplication.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindFont;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.Word;

import java.util.List;

public class SectionContestFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Measured width of the first choice in pixels, set by the layout listener in initObjects; it
     * stays 0 until that first layout pass, and diaDetailFlashcard reuses it as the picture size.
     */
    int width;
    private Context context;
    @BindView(R.id.iv_DetailFlashCart)
    ImageView iv_DetailFC;
    @BindView(R.id.tv_Question)
    TextView tvQuestion;
    @BindView(R.id.ll_Ques)
    View ll_Ques;
    @BindView(R.id.iv_FlashCart)
    ImageView iv_FlashCart;
    @BindView(R.id.tv_ChoiceA)
    TextView tvAnswerA;
    @BindView(R.id.tv_ChoiceB)
    TextView tvAnswerB;
    @BindView(R.id.tv_ChoiceC)
    TextView tvAnswerC;
    @BindView(R.id.tv_ChoiceD)
    TextView tvAnswerD;
     /**
      * Set from the arguments in initObjects; disableClick and ivClick read it, so they need
      * onCreateView to have run first.
      */
     private Word quizItem;
    private boolean learnModeFlag;
    /**
     * Text colour given to a coloured choice by both markSelectedView and setView.
     */
    @BindColor(R.color.colorWhite)
    int ansTextColor;
    @BindFont(R.font.yekan)
    Typeface typeFace_Fa;

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Everything the page needs goes into the arguments bundle, because Android restores a
     * recreated fragment with its arguments but not its fields; the getters below read from there.
     */
    public static  SectionContestFragment getInstance(int sectionNumber, Word quizItem, boolean learnModeFlag) {
        // A local: a static field would keep the last page, its views and activity alive.
        SectionContestFragment fragment = new SectionContestFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putParcelable("quizItems", quizItem);
        args.putBoolean("learnModeFlag", learnModeFlag);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Assumes the fragment came from getInstance; without arguments getArguments() is null.
     */
    private Word getQuizItem() {
        return getArguments().getParcelable("quizItems");
    }

    public boolean getLearnModeFlag(){
        return getArguments().getBoolean("learnModeFlag");
    }
    private Integer getSectionNumber() {
        return getArguments().getInt(ARG_SECTION_NUMBER);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_section, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        // Captured once and used later by Glide, the preferences, setView and the dialog.
        context =  getActivity();
        initObjects();
        return rootView;
    }

    private void initObjects() {
        // Sizes must come from a measured view, so the work waits for a layout pass instead of
        // running here.
        tvAnswerA.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // gets called after layout has been done but before display,
                // so the measured size is available here
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tvAnswerA
                            .getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    tvAnswerA
                            .getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                width = tvAnswerA.getMeasuredWidth();
                int height = tvAnswerA.getMeasuredHeight();
                Log.d("chpices", "Width ViewTree:  " + width);

                // Makes each choice and the question area at least as tall as the first choice is
                // wide, so they are at least square; e.g. width 300 px gives choices of at least
                // 300 px height.
                tvAnswerA.setMinimumHeight(width);
                ll_Ques.setMinimumHeight(width);
                tvAnswerC.setMinimumHeight(width);
                tvAnswerB.setMinimumHeight(width);
                tvAnswerD.setMinimumHeight(width);
                iv_FlashCart.setMinimumWidth(width);
                iv_FlashCart.setMinimumHeight(width);
                Log.d("chpices", "Height ViewTree:  " + height);



            }

        });

        learnModeFlag=getLearnModeFlag();
        quizItem = getQuizItem();
        // Indexes 0 to 3 are read below, so the list needs at least four entries.
        List<String> quizChoices = quizItem.getChoices();
        AppPreferenceTools appPreferenceTools = new AppPreferenceTools(context);
        // Level 1 shows a picture or synonyms, 2 a gap sentence, 3 the translated example with a
        // highlight, 4 the translation; any other level leaves tvQuestion as the layout set it.
        switch (appPreferenceTools.getGameLevel()){
            case 1:
                if(quizItem.getIsPicWord() == 1){
                    /*In Contest Mode, we dont show what is the word and just show its picture*/
                    tvQuestion.setVisibility(View.GONE);
                    iv_FlashCart.setVisibility(View.VISIBLE);
                    RequestOptions rq = new RequestOptions().override(250, 300).placeholder(R.drawable.img_ph_book);
                    Glide.with(context).load(quizItem.getPicWordUrl()).apply(rq).into(iv_FlashCart);
                }else{
                    iv_FlashCart.setVisibility(View.GONE);
                    tvQuestion.setText((CharSequence) quizItem.getSynonyms());
                }
                break;
            case 2:
                // Every asterisk becomes a blank; "I * apples" is shown as "I __ apples".
                String blankSentenceQues = quizItem.getBlankSentence().replace("*", "__");

                tvQuestion.setText(blankSentenceQues);
                break;
            case 3:
                String explainSentence = quizItem.getTranslationOfExampleSentence();
                // Initialize a new span
                int startIndex = explainSentence.indexOf(quizItem.getPhaseThree());
                int endIndex = explainSentence.indexOf(quizItem.getPhaseThree()) + quizItem.getPhaseThree().length();
                SpannableString spannableString = new SpannableString(explainSentence);
                spannableString.setSpan(new BackgroundColorSpan(Color.YELLOW), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvQuestion.setText(spannableString);
                tvQuestion.setTypeface(typeFace_Fa);

                break;
            case 4:
                tvQuestion.setTypeface(typeFace_Fa);
                tvQuestion.setText(quizItem.getTranslation());
                break;
        }


        tvAnswerA.setText(quizChoices.get(0));
        tvAnswerB.setText(quizChoices.get(1));
        tvAnswerC.setText(quizChoices.get(2));
        tvAnswerD.setText(quizChoices.get(3));

        // A stored answer means the question was already answered. The detail icon is then shown
        // only in learn mode, and the answer text is matched against each choice in order A to D,
        // so the first equal choice is coloured.
        if (quizItem.getAns() != null) {
            if(learnModeFlag){
                iv_DetailFC.setVisibility(View.VISIBLE);
            }else{
                iv_DetailFC.setVisibility(View.GONE);
            }
            CharSequence ansValue = quizItem.getAns().getTv().getText();
            // Read as a correctness flag by setView: 0 means wrong, any other value right.
            int isTrue = quizItem.getAns().getPos();
            if (ansValue.equals(tvAnswerA.getText())) {
                if(learnModeFlag){
                    setView(tvAnswerA,isTrue);
                }else{
                    markSelectedView(tvAnswerA);
                }

            } else if (ansValue.equals(tvAnswerB.getText())) {
                if(learnModeFlag){
                    setView(tvAnswerB,isTrue);
                }else {
                    markSelectedView(tvAnswerB);
                }
            } else if (ansValue.equals(tvAnswerC.getText())) {
                if(learnModeFlag){
                    setView(tvAnswerC,isTrue);
                }else{
                    markSelectedView(tvAnswerC);
                }
            } else if (ansValue.equals(tvAnswerD.getText())) {
                if(learnModeFlag){
                    setView(tvAnswerD,isTrue);
                }else{
                    markSelectedView(tvAnswerD);
                }
            }

            /*disable clicks on all choices once answered (correct & wrong)*/
            tvAnswerB.setClickable(false);
            tvAnswerC.setClickable(false);
            tvAnswerA.setClickable(false);
            tvAnswerD.setClickable(false);

        }else{
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            iv_DetailFC.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Uses the system display density, e.g. 16 dp at density 2.0 gives 32 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Full display width in pixels from the system metrics, not the fragment's own size.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Logs the measured sizes, then opens the detail dialog for this page's word.
     */
    @OnClick(R.id.iv_DetailFlashCart)
    public void ivClick() {
        Log.d("chpices", "Width:  " + tvAnswerA.getMeasuredWidth());
        Log.d("chpices", "Height:  " + tvAnswerA.getMeasuredHeight());
        Log.d("chpices", "ScreenWidth/2 :  " +getScreenWidth()/2);
         diaDetailFlashcard(quizItem);
    }


    /**
     * Outside learn mode the picked choice is only highlighted, without saying whether it is
     * right.
     */
    private void markSelectedView(TextView textView) {
        textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_rounded_req_prinary));
        textView.setTextColor(ansTextColor);

    }
    /**
     * In learn mode the picked choice shows the wrong-answer background when isTrue is 0,
     * otherwise the right-answer background.
     */
    private void setView(TextView textView, int isTrue) {
        if(isTrue == 0){
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_wrong_answer));
        }else{
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_true_answer));
        }
        textView.setTextColor(ansTextColor);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this all bound view fields are null, so any method that touches views needs a live
        // view.
        unbinder.unbind();
    }
    /**
     * Keeps the detail icon hidden only for an unanswered question outside learn mode and shows it
     * otherwise, then locks all four choices.
     */
    public void disableClick() {
        if(quizItem.getAns() == null && !learnModeFlag){iv_DetailFC.setVisibility(View.GONE);}else{iv_DetailFC.setVisibility(View.VISIBLE);}
        tvAnswerB.setClickable(false);
        tvAnswerC.setClickable(false);
        tvAnswerA.setClickable(false);
        tvAnswerD.setClickable(false);

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Builds a dialog from its own layout: English and translated titles, both example sentences
     * with the word highlighted, and a picture for picture words.
     */
    public void diaDetailFlashcard(Word word) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        View dialog = LayoutInflater.from(context).inflate(R.layout.activity_detail_flashcart, null);
        TextView titleEn = dialog.findViewById(R.id.tv_Title_En);
        TextView titleFa = dialog.findViewById(R.id.tv_Title_Fa);
        TextView exSentence = dialog.findViewById(R.id.tv_ExampleSen);
        TextView tranExSentence = dialog.findViewById(R.id.tv_Transaction_ExampleSen);
        ImageView imageView = dialog.findViewById(R.id.iv_FlashCart);
        titleEn.setText(String.valueOf(word.getWord()));
        titleFa.setText(word.getTranslation());

        String explainSentence1 = word.getTranslationOfExampleSentence();
        // Same first-occurrence highlighting as level 3 in initObjects.
        int startIndex1 = explainSentence1.indexOf(word.getPhaseThree());
        int endIndex1 = explainSentence1.indexOf(word.getPhaseThree()) + word.getPhaseThree().length();
        SpannableString spannableString1 = new SpannableString(explainSentence1);
        spannableString1.setSpan(new BackgroundColorSpan(Color.YELLOW), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tranExSentence.setText(spannableString1);

        String explainSentence = word.getExampleSentence();
        SpannableString spannableString = new SpannableString(explainSentence);
        // The English example highlights getTrueWord() instead of the phase-three text.
        int startIndex = explainSentence.indexOf(word.getTrueWord());
        int endIndex = explainSentence.indexOf(word.getTrueWord()) + word.getTrueWord().length();
        spannableString.setSpan(new BackgroundColorSpan(Color.YELLOW), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        exSentence.setText(spannableString);


        if (word.getIsPicWord() == 1) {
            // The picture is sized to width, the first choice's measured width, from the layout
            // listener.
            RequestOptions rq = new RequestOptions().override(width).placeholder(R.drawable.img_wow);
            Glide.with(context).load(word.getPicWordUrl()).apply(rq).into(imageView);
        }
        // A transparent builder background leaves the visible frame to the inflated layout.
        dialogBuilder.setBackground(getResources().getDrawable(android.R.color.transparent));
        dialogBuilder.setView(dialog);
        dialogBuilder.show();

    }

}
