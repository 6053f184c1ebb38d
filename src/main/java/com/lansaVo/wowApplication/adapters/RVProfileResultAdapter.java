/*
 * Lists a user's contest results or stories under a header row that labels four columns, chosen by
 * the flag given at construction (0 means contests, anything else means stories). getItemCount
 * adds one row for the header, getItemViewType gives position 0 the header type, and
 * onBindViewHolder maps every later position to list index position minus 1. The header gets its
 * labels once when its holder is created, and item rows are filled on each bind. Tapping an item
 * row opens a result or story detail screen, using the same minus-1 offset.
 */
package com.lansaVo.wowApplication.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.activites.DetailStoryActivity;
import com.lansaVo.wowApplication.activites.ResultActivity;
import com.lansaVo.wowApplication.pojo.ContestModel;
import com.lansaVo.wowApplication.pojo.Story;

import java.util.List;

public class RVProfileResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * The label order matches tv_1 to tv_4 as filled in onBindViewHolder.
     */
    private String[] contestHeader = {"Scores", "Correct", "Not Answered", "Incorrect"};
    private String[] storyHeader = {"Title", "Like", "Grade", "Lesson"};


    private Context context;
    private List<ContestModel> list;
    private int flag;
    private List<Story> storyModelList;

    public RVProfileResultAdapter(Context context, int flag) {
        this.context = context;
        this.flag = flag;
    }

    public void setContest(List<ContestModel> list) {
        this.list = list;
    }

    public void setStory(List<Story> storyModelList) {
        this.storyModelList = storyModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type other than the two constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            // Both row types inflate the same layout, so it has to contain the four text ids and
            // l_UserInfo that the item binding requires.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_resultpro_list, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_resultpro_list, parent, false);
            holder = new HeaderViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        int size = 0;

        // flag 0 lists contests, anything else stories; one extra row for the header
        if (flag == 0) {
            if (list != null) {
                size = list.size();
            }
            size += 1;
        } else {
            if (storyModelList != null) {
                size = storyModelList.size();
            }
            size += 1;
        }
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header's text is set when the holder is created, so binding leaves it unchanged.
        if (holder instanceof HeaderViewHolder) {
        } else if (holder instanceof ItemViewHolder) {

            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            if (flag == 0) {

                // Position 1 is the first contest, since position 0 is the header.
                ContestModel contestModel = list.get(position - 1);
                viewHolder.tv_1.setText(String.valueOf(contestModel.getReputationEffect()));
                int finalCorrect = contestModel.getNewWords() + contestModel.getNumOfCorrect();
                viewHolder.tv_2.setText(String.valueOf(finalCorrect));
                viewHolder.tv_2.setText(String.valueOf(contestModel.getNumOfCorrect()));
                // tv_4 shows incorrect answers and tv_3 shows unanswered ones, matching the header
                // order.
                viewHolder.tv_4.setText(String.valueOf(contestModel.getNumOfIncorrect()));
                viewHolder.tv_3.setText(String.valueOf(contestModel.getNotAnsweredNum()));
            } else {
                // Story columns: title, up-votes, book and lesson, under the labels Title, Like,
                // Grade and Lesson.
                viewHolder.tv_1.setText(String.valueOf(storyModelList.get(position - 1).getTitle()));
                viewHolder.tv_2.setText(String.valueOf(storyModelList.get(position - 1).getUpVotes()));
                viewHolder.tv_3.setText(storyModelList.get(position - 1).getBook());
                viewHolder.tv_4.setText(storyModelList.get(position - 1).getLesson());

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; every other position is an item.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;
        @BindView(R.id.tv_4)
        TextView tv_4;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Both branches start the activity from the adapter's context.
         */
        @OnClick(R.id.l_UserInfo)
        public void onClick() {
            // A row on its way out of the list has no position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (flag == 0) {
                Intent intent = new Intent(context, ResultActivity.class);
                // The -1 offset skips the header as in binding.
                intent.putExtra("Contest", list.get(getAdapterPosition() - 1));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, DetailStoryActivity.class);
                // Only the story id is passed, under the key "storyId".
                intent.putExtra("storyId", storyModelList.get(getAdapterPosition() - 1).getId());
                context.startActivity(intent);

            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;
        @BindView(R.id.tv_4)
        TextView tv_4;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The flag cannot change after construction, so labels set once stay right while the
            // holder is reused.
            if (flag == 0) {

                tv_1.setText(contestHeader[0]);
                tv_2.setText(contestHeader[1]);
                tv_3.setText(contestHeader[2]);
                tv_4.setText(contestHeader[3]);
            } else {
                tv_1.setText(storyHeader[0]);
                tv_2.setText(storyHeader[1]);
                tv_3.setText(storyHeader[2]);
                tv_4.setText(storyHeader[3]);

            }

        }
    }
}
