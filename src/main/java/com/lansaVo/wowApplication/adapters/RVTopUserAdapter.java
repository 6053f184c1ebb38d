/*
 * Shows a ranked list of users below a single header row. Position 0 is always the header, and
 * each later position p shows list item p - 1. To match this, getItemCount adds one to the list
 * size and onBindViewHolder subtracts one. getItemViewType turns the position into a view type,
 * and onCreateViewHolder inflates the header or item layout to match. Each item row shows the
 * rank, a shortened name, total reputation, word count, and a circular profile picture loaded by
 * Glide.
 */
package com.lansaVo.wowApplication.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.pojo.User;

import java.util.List;

public class RVTopUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private static final int TYPE_ITEM = 1;

    private List<User> list;
    private Context context;

    public RVTopUserAdapter(Context context, List<User> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_topuser_list, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_topuser_list, parent, false);
            return new HeaderViewHolder(view);
        } else {
            // getItemViewType only returns 0 or 1, so this branch is not reached.
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the header row. A null or empty list still gives a count of 1, the
        // header alone.
        return ((list != null) ? list.size() : 0) + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The header has no data to bind, so nothing is done for it.
        if (holder instanceof HeaderViewHolder) {
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder ItemHolder = (ItemViewHolder) holder;
            User user = list.get(position - 1);
            ItemHolder.tv_Score.setText(String.valueOf(user.getContestProfile().getTotalReputation()));

            String name = user.getFullName();
            // The rank is the adapter position itself, so the first user, at position 1, shows
            // "1.".
            ItemHolder.tv_Num.setText(String.format("%s.", String.valueOf(position)));
            // Names longer than five characters keep their first six and get "..." added. For
            // example, "Alexandra" shows as "Alexan...", and the six-letter "Robert" shows as
            // "Robert...".
            if (name.length() > 5)
                ItemHolder.tv_Name.setText(name.substring(0, 6) + "...");
            else
                ItemHolder.tv_Name.setText(name);

            ItemHolder.tv_Words.setText(String.valueOf(user.getContestProfile().getWoW()));


            // An empty image string clears any pending Glide load, so a recycled row cannot later
            // receive the previous user's picture, and then shows ic_account.
            if (!user.getProfileImage().equals(""))
                Glide.with(context)
                        .load(user.getProfileImage())
                        .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_account).centerInside())
                        .into(ItemHolder.iv_Profile);
            else {
                Glide.with(context).clear(ItemHolder.iv_Profile);
                ItemHolder.iv_Profile.setImageResource(R.drawable.ic_account);
            }

        }
    }

    /**
     * The argument is an index into the user list, not an adapter position. Adapter position p
     * corresponds to getUser(p - 1).
     */
    public User getUser(int position) {
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a user row.
        if (position == 0)
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    // Creating ViewHolder Class for initializing and recycling individual View
    // There are two different viewholders for two different view.
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_score)
        TextView tv_Score;
        @BindView(R.id.tv_Words)
        TextView tv_Words;
        @BindView(R.id.tv_Number)
        TextView tv_Num;
        @BindView(R.id.iv_Profile)
        CircularImageView iv_Profile;
        @BindView(R.id.tv_Name)
        TextView tv_Name;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The header holder binds no views, so onBindViewHolder sets nothing on it.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }
}
