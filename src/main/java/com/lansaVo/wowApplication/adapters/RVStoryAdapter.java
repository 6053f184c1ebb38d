/*
 * Shows the stories of a StoryListModel as rows with title, text, upvote count, author, date, like
 * icon and author picture, and handles taps on a row. onCreateViewHolder inflates a row, and
 * MyViewHolder binds its views through ButterKnife. onBindViewHolder fills those views from the
 * story at that position. A tap on the text opens DetailStoryActivity and a tap on the author
 * picture opens ProfileActivity. A tap on the user info block reports the story to the
 * AdapterListener and updates the row in place. The model is read on every call, so changes to its
 * list show only after the adapter is notified.
 */
package com.lansaVo.wowApplication.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.activites.DetailStoryActivity;
import com.lansaVo.wowApplication.activites.ProfileActivity;
import com.lansaVo.wowApplication.interfaces.AdapterListener;
import com.lansaVo.wowApplication.pojo.Story;
import com.lansaVo.wowApplication.pojo.StoryListModel;

import java.util.ArrayList;
import java.util.List;

public class RVStoryAdapter extends RecyclerView.Adapter<RVStoryAdapter.MyViewHolder> {

    private StoryListModel storyListModel;
    private Context context;
    /**
     * Holds row positions that onBindViewHolder always shows with the filled like icon, whatever
     * the story's own liked flag says.
     */
    private List<Integer> likePosList = new ArrayList<>();
    private AdapterListener listener;

    public RVStoryAdapter(Context context, StoryListModel storyListModel, AdapterListener listener) {
        this.context = context;
        this.storyListModel = storyListModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_story_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null story list counts as zero rows. onBindViewHolder and onClick read the list
        // without a null check once rows exist.
        return (storyListModel.getStories() != null) ? storyListModel.getStories().size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each story needs a non-null getUser(), because the author name and profile image are
        // read from it.
        Story story = storyListModel.getStories().get(position);
        holder.tv_Title.setText(story.getTitle());
        holder.tv_Story.setText(story.getRewritedText());
        holder.tv_LikeCount.setText(String.valueOf(story.getUpVotes()));
        holder.tv_UserName.setText(story.getUser().getFullName());

        // Both branches set the icon, so a reused row never keeps the previous story's icon.
        if (story.getStoryLiked()) {
            holder.iv_Like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav_color));
        } else
            holder.iv_Like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav_border));

        holder.tv_Created.setText(story.getCreatedAt());


        // An empty image string shows ic_account. Otherwise Glide shows ic_account until the image
        // arrives and crops the image to a circle.
        if (!story.getUser().getProfileImage().equals(""))
            Glide.with(context)
                    .load(story.getUser().getProfileImage())
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_account).centerInside())
                    .into(holder.iv_Account);
        else {
            // a reused row drops the picture of the user it showed before
            Glide.with(context).clear(holder.iv_Account);
            holder.iv_Account.setImageResource(R.drawable.ic_account);
        }

        // Prints the position and upvote count to standard output on every bind.
        System.out.println(" Pos:  " + position + "  up : " + story.getUpVotes());

        //Init on like pos
        for (int i = 0; i < likePosList.size(); i++) {
            // A match overrides the icon chosen from getStoryLiked. One match is enough, so the
            // loop stops there.
            if (position == likePosList.get(i)) {
                holder.iv_Like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav_color));
                break;
            }
        }
    }

    /**
     * The holder is an inner class so that onClick can reach the adapter's context, storyListModel
     * and listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Title)
        TextView tv_Title;
        @BindView(R.id.tv_Story_Revised)
        TextView tv_Story;
        @BindView(R.id.tv_score)
        TextView tv_LikeCount;
        @BindView(R.id.tv_Name)
        TextView tv_UserName;
        @BindView(R.id.tv_Words)
        TextView tv_Created;
        @BindView(R.id.iv_Profile)
        CircularImageView iv_Account;
        @BindView(R.id.img_Like)
        ImageView iv_Like;
        @BindView(R.id.ll_UserInfo)
        View ll_UserInfo;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields and attaches the click handling for the
            // ids listed on onClick.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.iv_Profile, R.id.ll_UserInfo, R.id.tv_Story_Revised})
        public void onClick(View view) {
            // A row on its way out of the list has no position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The id of the tapped view picks the action. Only the three ids named in @OnClick
            // reach this method.
            switch (view.getId()) {
                case R.id.tv_Story_Revised: {
                    Intent it = new Intent(context, DetailStoryActivity.class);
                    // The id is passed under the key "storyId", which DetailStoryActivity must
                    // read with the same key.
                    it.putExtra("storyId", storyListModel.getStories().get(getAdapterPosition()).getId());
                    context.startActivity(it);
                    break;
                }

                case R.id.ll_UserInfo: {
                    // Tapping the user info row reports the story id to the listener. It then
                    // shows the filled icon and upVotes + 1 without changing the model, so 4
                    // upvotes displays as 5; a story liked before already counts this user.
                    Story story = storyListModel.getStories().get(getAdapterPosition());
                    listener.setLikeClick(story.getId());
                    tv_LikeCount.setText(String.valueOf(story.getUpVotes() + (story.getStoryLiked() ? 0 : 1)));
                    // Only this row's views change. The next bind resets the icon and count from
                    // the model, so the change lasts only until the row is rebound, unless the
                    // model is updated elsewhere.
                    iv_Like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav_color));
                    break;
                }

                case R.id.iv_Profile: {
                    Intent it = new Intent(context, ProfileActivity.class);
                    // Passes the story's counter under "UserCounter" rather than a user object.
                    // ProfileActivity must read that key.
                    it.putExtra("UserCounter", storyListModel.getStories().get(getAdapterPosition()).getCounter());
                    context.startActivity(it);
                    break;
                }
            }
        }


    }
}
