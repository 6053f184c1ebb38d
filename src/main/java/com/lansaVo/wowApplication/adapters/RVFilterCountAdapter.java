/*
 * Shows a fixed list of filter options, each row a title and a number, and maps a row position
 * back to that filter's id. The list is given at construction and is not replaced here; a null
 * list yields no rows. getFilterId reads the same list, so any position that is valid for the rows
 * is valid for it too.
 */
package com.lansaVo.wowApplication.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.pojo.TopUserFilterModel;

import java.util.List;

public class RVFilterCountAdapter extends RecyclerView.Adapter<RVFilterCountAdapter.MyViewHolder> {
    private List<TopUserFilterModel> list;

    public RVFilterCountAdapter(List<TopUserFilterModel> itemList) {
        this.list = itemList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_filtercount_list, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TopUserFilterModel topUserFilterModel = list.get(position);
        holder.tv_Title.setText(topUserFilterModel.getTitle());
        // The count goes through String.valueOf because an int passed straight to setText is read
        // as a string resource id.
        holder.tv_Count.setText(String.valueOf(topUserFilterModel.getCount()));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Title)
        TextView tv_Title;
        @BindView(R.id.tv_Integ)
        TextView tv_Count;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Returns the model's id, or 2 when the id is null. For example, a model with id 5 gives 5,
     * and one with no id gives 2. The position must lie within the list, or get throws
     * IndexOutOfBoundsException.
     */
    public int getFilterId(int position) {
        TopUserFilterModel topUserFilterModel = list.get(position);
        if (topUserFilterModel.getId() != null) {
            return topUserFilterModel.getId();
        } else return 2;
    }
}
