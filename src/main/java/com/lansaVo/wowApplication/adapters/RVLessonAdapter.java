/*
 * Shows lesson rows with English and Persian titles, a word count, a progress bar of words done,
 * and correct and wrong answer buttons, reporting taps to an AdapterListener. onCreateViewHolder
 * inflates a row, the holder binds its views and handles taps on the plus button and the row, and
 * onBindViewHolder fills the row from the list picked by listType. Because the holder is an inner
 * class, it reads listType, both lists, context and listener from its adapter. The setters call no
 * notify method, so the RecyclerView only sees new data when the caller tells it to refresh.
 */
package com.lansaVo.wowApplication.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.interfaces.AdapterListener;
import com.lansaVo.wowApplication.pojo.LessonModel;

import java.util.List;
import java.util.Objects;

/**
 * Lists lessons in one of two modes fixed at construction: listType 0 shows learnList, any
 * other value shows testList. Both lists start null and are filled through the setters, which keep
 * the caller's list object rather than a copy.
 */
public class RVLessonAdapter extends RecyclerView.Adapter<RVLessonAdapter.MyViewHolder> {
    Context context;
    /**
     * Separator placed between the word count and the word label.
     */
    private String space = " ";
    private int listType;
    private AdapterListener listener;
    private List<LessonModel> learnList;
    private List<LessonModel> testList;

    public void setLearnList(List<LessonModel> learnList) {
        this.learnList = learnList;

    }

    public void setTestList(List<LessonModel> testList) {
        this.testList = testList;
    }

    /**
     * listType has no setter, so the mode chosen here holds for the adapter's whole life.
     */
    public RVLessonAdapter(Context context, int listType, AdapterListener listener) {
        this.context = context;
        this.listType = listType;
        this.listener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_lesson_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An unset list gives zero rows, so binding never reads a null list through this count.
        int size = 0;
        // mode 0 shows the learn list, anything else the test list
        if (listType == 0) {
            if (learnList != null) {
                size = learnList.size();
            }
        } else {
            if (testList != null) {
                size = testList.size();
            }
        }
        return size;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        if (listType == 0) {
            // Learn mode: every value comes from the same element at position.
            holder.tv_Title_En.setText(learnList.get(position).getLessonName());
            holder.tv_Title_Fa.setText(learnList.get(position).getPersianTitle());
            // For example, 20 words gives "20" followed by the space and the word label.
            holder.tv_Word.setText(learnList.get(position).getAllWords() + space + context.getResources().getString(R.string.lbl_word));
            // Objects.equals compares by value. When all words are still left (for example 20 and
            // 20), the buttons and bar are hidden, and with 20 and 5 they are shown. The bar is
            // made visible again just below, so only the buttons stay hidden.
            if (Objects.equals(learnList.get(position).getAllWords(), learnList.get(position).getWordCount())) {
                hideView(holder);
            } else {
                showView(holder);

            }
            holder.fab_Correct.setText(String.valueOf(learnList.get(position).getTrueAnswers()));
            holder.fab_Incorrect.setText(String.valueOf(learnList.get(position).getWrongAnswers()));
            holder.progressBar.setVisibility(View.VISIBLE);
            // For 20 words with 5 still left, max is 20 and progress is 15.
            holder.progressBar.setMax(learnList.get(position).getAllWords());
            int complete = learnList.get(position).getAllWords() - learnList.get(position).getWordCount();
            holder.progressBar.setProgress(complete);

            // The correct button works only when there is at least one true answer. Its tap
            // reports code 1, the wrong button reports 2, and a row tap reports 3.
            if (learnList.get(position).getTrueAnswers() != 0) {
                holder.fab_Correct.setEnabled(true);
                // The lambda keeps the position from this binding rather than reading the holder's
                // current one.
                holder.fab_Correct.setOnClickListener((v) -> {

                    listener.learnLessonClick(learnList.get(position).getLessonId(), learnList.get(position).getBookId(), 1);
                });
            } else {
                holder.fab_Correct.setEnabled(false);
            }

            if (learnList.get(position).getWrongAnswers() != 0) {
                holder.fab_Incorrect.setEnabled(true);
                // This replaces the binding's listener on this button, so its taps now reach the
                // listener directly instead of onClick.
                holder.fab_Incorrect.setOnClickListener((v) -> {

                    listener.learnLessonClick(learnList.get(position).getLessonId(), learnList.get(position).getBookId(), 2);
                });
            } else {
                holder.fab_Incorrect.setEnabled(false);

            }

        } else {
            holder.tv_Title_En.setText(testList.get(position).getLessonName());
            holder.tv_Title_Fa.setText(testList.get(position).getPersianTitle());
            holder.tv_Word.setText(String.format("%s%s%s", String.valueOf(testList.get(position).getAllWords()), space,
                    context.getResources().getString(R.string.lbl_word)));

            // Test rows always hide the buttons; the bar is shown again on the next line.
            hideView(holder);


            holder.progressBar.setVisibility(View.VISIBLE);
            // Same arithmetic as learn mode: all words minus words still left. The max comes first,
            // as the bar cuts the progress down to the max it has at the time.
            int complete = testList.get(position).getAllWords() - testList.get(position).getWordCount();
            holder.progressBar.setMax(testList.get(position).getAllWords());
            holder.progressBar.setProgress(complete);


        }
    }

    /**
     * INVISIBLE keeps the views' space, so the row layout does not shift between modes.
     */
    private void hideView(MyViewHolder holder) {
        holder.fab_Plus.setVisibility(View.INVISIBLE);
        holder.fab_Correct.setVisibility(View.INVISIBLE);
        holder.fab_Incorrect.setVisibility(View.INVISIBLE);
        holder.progressBar.setVisibility(View.INVISIBLE);
    }

    private void showView(MyViewHolder holder) {
        holder.fab_Plus.setVisibility(View.VISIBLE);
        holder.fab_Correct.setVisibility(View.VISIBLE);
        holder.fab_Incorrect.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Words)
        TextView tv_Word;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.fab_Plus)
        FloatingActionButton fab_Plus;
        @BindView(R.id.fab_Incorrect)
        ExtendedFloatingActionButton fab_Incorrect;
        @BindView(R.id.fab_Correct)
        ExtendedFloatingActionButton fab_Correct;
        @BindView(R.id.tv_Nmae_En)
        TextView tv_Title_En;
        @BindView(R.id.tv_Nmae_Fa)
        TextView tv_Title_Fa;

        /**
         * Per-holder state. Holders are reused across rows, so an open menu stays with the holder,
         * not with the lesson.
         */
        boolean isFABOpen = false;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.fab_Plus, R.id.layoutParent, R.id.fab_Incorrect})
        public void onClick(View view) {
            // Only the plus button and the row parent have cases; other ids do nothing.
            switch (view.getId()) {
                case R.id.fab_Plus:
                    // The plus button toggles the menu between its open and closed states.
                    if (!isFABOpen) {
                        showFABMenu();
                    } else {
                        closeFABMenu();
                    }
                    break;

                case R.id.layoutParent:
                    // A row on its way out of the list has no position.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    if (listType == 0) {
                        // A lesson with no words left (wordCount 0) ignores the tap in either
                        // mode.
                        if (learnList.get(getAdapterPosition()).getWordCount() != 0) {
                            listener.learnLessonClick(learnList.get(getAdapterPosition()).getLessonId(), learnList.get(getAdapterPosition()).getBookId(), 3);
                        }
                    } else {
                        if (testList.get(getAdapterPosition()).getWordCount() != 0) {
                            listener.contestLessonClick(testList.get(getAdapterPosition()).getLessonId(), testList.get(getAdapterPosition()).getBookId());
                        }
                    }
                    break;
            }

        }

        private void showFABMenu() {
            isFABOpen = true;
            // The rotation is relative when opening; closing uses absolute targets, so it always
            // returns to rest however far the animations ran.
            fab_Plus.animate().rotationBy(-45);
            // The two buttons slide left by different dimensions, so they end up apart from each
            // other.
            fab_Correct.animate().translationX(-context.getResources().getDimension(R.dimen.standard_55));
            fab_Incorrect.animate().translationX(-context.getResources().getDimension(R.dimen.standard_100));
        }

        private void closeFABMenu() {
            isFABOpen = false;
            fab_Plus.animate().rotation(0);
            fab_Correct.animate().translationX(0);
            fab_Incorrect.animate().translationX(0);
        }
    }

}
