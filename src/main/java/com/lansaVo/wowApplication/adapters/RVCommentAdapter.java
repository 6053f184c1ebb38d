package com.lansaVo.wowApplication.adapters;

import android.content.Context;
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

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.interfaces.AdapterListener;
import com.lansaVo.wowApplication.pojo.Comment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists comments and reports like taps to the AdapterListener. The list passed in is held as the
 * same reference.
 */
public class RVCommentAdapter extends RecyclerView.Adapter<RVCommentAdapter.MyViewHolder> {
    private List<Comment> list;
    private Context context;
    private AdapterListener listener;
    /** Ids of the comments liked here; the list's counts don't hold these likes. */
    private final Set<Integer> liked = new HashSet<>();

    public RVCommentAdapter(Context ctx, List<Comment> coments, AdapterListener listener) {
        context = ctx;
        list = coments;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_comment_list, parent, false);

        return new MyViewHolder(v);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Comment comment = list.get(position);
        holder.tv_Comm.setText(comment.getComment());
        // The int count goes through String.valueOf because an int passed straight to setText is
        // read as a string resource id. A row reused for another comment shows that comment's like.
        boolean isLiked = liked.contains(comment.getId());
        holder.tv_LikeCount.setText(String.valueOf(comment.getUpVotes() + (isLiked ? 1 : 0)));
        holder.iv_Like.setImageDrawable(context.getResources().getDrawable(isLiked ? R.drawable.ic_fav_color : R.drawable.ic_fav_border));
        holder.tv_UserName.setText(comment.getName());
        holder.tv_Created.setText(comment.getCreatedAt());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Com)
        TextView tv_Comm;
        @BindView(R.id.tv_Date)
        TextView tv_Created;
        @BindView(R.id.tv_Name)
        TextView tv_UserName;
        @BindView(R.id.tv_score)
        TextView tv_LikeCount;
        @BindView(R.id.img_LikeComment)
        ImageView iv_Like;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports the comment id, then changes only this row's views to the stored count plus one
         * and the filled icon. The Comment in the list keeps its old up-vote count; the adapter
         * remembers the like for when the row is bound again.
         */
        @OnClick(R.id.img_LikeComment)
        public void onClick(View view) {
            // A row on its way out of the list has no position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            liked.add(list.get(getAdapterPosition()).getId());
            listener.setLikeClick(list.get(getAdapterPosition()).getId());
            tv_LikeCount.setText(String.valueOf((list.get(getAdapterPosition()).getUpVotes() + 1 )));
            iv_Like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav_color));
        }
    }
}
