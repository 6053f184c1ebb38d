/*
 * Shows a list of books as rows, each with its abbreviated name and a cover image loaded by Glide.
 * The list starts null, which gives zero rows, until setGrade supplies one. setGrade only swaps
 * the reference, so the caller must notify the adapter for rows to redraw. Each MyViewHolder binds
 * its views through ButterKnife when it is created, and onBindViewHolder fills them for each
 * position.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.pojo.BookModel;

import java.util.List;

public class RVBookAdapter extends RecyclerView.Adapter<RVBookAdapter.MyViewHolder> {
    private List<BookModel> list;
    private Context context;

    public RVBookAdapter(Context context) {
        this.context = context;

    }

    public void setGrade(List<BookModel> gradeList) {
        this.list = gradeList;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_book_list, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the RecyclerView shows no rows before setGrade runs.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        BookModel book = list.get(position);
        holder.tv_Title.setText(book.getAbvName());
        // The placeholder shows while the cover loads, so a reused row does not keep the previous
        // book's cover in the meantime.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.img_ph_book);

        Glide.with(context)
                .load(book.getBookImage())
                .apply(myOptions)
                .into(holder.iv_Book);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Title)
        TextView tv_Title;
        @BindView(R.id.iv_Book)
        ImageView iv_Book;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
