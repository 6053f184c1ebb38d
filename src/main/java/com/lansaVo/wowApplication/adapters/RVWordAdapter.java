/*
 * Shows each WordLessonModel as a rounded tile with its word. The tile background is dark when
 * isUse is true and uses the primary color otherwise. The holder finds its single TextView once,
 * in its constructor. onBindViewHolder then sets the text and background for each position. A null
 * list shows no rows.
 */
package com.lansaVo.wowApplication.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.pojo.WordLessonModel;

import java.util.List;

public class RVWordAdapter extends RecyclerView.Adapter<RVWordAdapter.MyViewHolder> {

    private Context context;
    private List<WordLessonModel> list;

    public RVWordAdapter(Context context, List<WordLessonModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_word_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        WordLessonModel word = list.get(position);

        // Both branches set a background, so a recycled tile never keeps the previous word's
        // color.
        if (word.isUse())
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_req_dark));
        else
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_req_prinary));
        holder.tv_Title.setText(word.getWord());

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_Title;

        public MyViewHolder(View view) {
            super(view);
            // The view is looked up once per holder, so binding does not search the view tree
            // again.
            tv_Title = view.findViewById(R.id.tv_Title);
        }

    }
}
