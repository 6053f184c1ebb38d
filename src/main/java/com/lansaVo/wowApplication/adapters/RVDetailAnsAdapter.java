/*
 * Lists words with their title and either a picture or their synonyms, and opens a detail dialog
 * when a row's l_UserInfo view is tapped. The word list starts null, shown as zero rows, until
 * setWordList sets it; setWordList does not notify the RecyclerView. onBindViewHolder chooses the
 * picture or text layout for each word from getIsPicWord. A tap looks up the word at the row's
 * current adapter position and passes it to dialogDetailAns, which builds and shows a Material
 * dialog from a separate layout.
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.pojo.Word;

import java.util.List;

public class RVDetailAnsAdapter extends RecyclerView.Adapter<RVDetailAnsAdapter.MyViewHolder> {
    private List<Word> list;
    private Context context;

    public RVDetailAnsAdapter(Context context) {
        this.context = context;
    }

    public void setWordList(List<Word> itemList) {
        this.list = itemList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_detail_ans_list, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Word word = list.get(position);
        holder.tv_Title.setText(word.getWord());
        // A value of 1 marks a picture word; any other value, including 0, takes the synonyms
        // branch. Both branches set the visibility of both views, so a reused row never shows the
        // wrong one.
        if (word.getIsPicWord() == 1) {
            holder.iv_FlashCart.setVisibility(View.VISIBLE);
            holder.tvQuestion.setVisibility(View.GONE);
            // Glide sizes the picture to 200 by 200 pixels, and dontAnimate turns off its
            // transition, so a reused row switches images at once.
            RequestOptions myOptions = new RequestOptions()
                    .override(200, 200)
                    .dontAnimate()
                    .placeholder(R.drawable.img_ph_cube);
            Glide.with(context)
                    .load(word.getPicWordUrl())
                    .apply(myOptions)
                    .into(holder.iv_FlashCart);
        } else {
            holder.iv_FlashCart.setVisibility(View.GONE);
            // a recycled holder may still have the question hidden from a picture word
            holder.tvQuestion.setVisibility(View.VISIBLE);
            // The cast requires getSynonyms to return a CharSequence at run time; any other type
            // throws ClassCastException here.
            holder.tvQuestion.setText((CharSequence) word.getSynonyms());
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_Question)
        TextView tvQuestion;
        @BindView(R.id.tv_Title)
        TextView tv_Title;
        @BindView(R.id.iv_FlashCart)
        ImageView iv_FlashCart;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.l_UserInfo)
        public void onClick() {
            // A row on its way out of the list has no position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Reading the adapter position at click time, instead of a position captured at bind,
            // keeps the dialog on the right word after items move.
            dialogDetailAns(list.get(getAdapterPosition()));
        }
    }

    /**
     * Builds a fresh view from dialog_detail_ans on every call and fills its four text views. The
     * dialog has no buttons, so it closes through the builder's default dismissal, such as a tap
     * outside it.
     */
    public void dialogDetailAns(Word word) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // The view is inflated with a null parent because the dialog supplies its own container.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_detail_ans, null);
        TextView tvTitleEn = dialogView.findViewById(R.id.tv_Title_En);
        TextView tvTitleFa = dialogView.findViewById(R.id.tv_Title_Fa);
        TextView tvExampleSen = dialogView.findViewById(R.id.tv_ExampleSen);
        TextView tvTransactionExampleSen = dialogView.findViewById(R.id.tv_Transaction_ExampleSen);

        tvTitleEn.setText(word.getWord());
        // For example, with a translation "x" this line reads the lbl_means_fa label, a space,
        // then "x". The example line below joins its label and sentence with no separator.
        tvTitleFa.setText(String.format("%s%s%s", context.getString(R.string.lbl_means_fa), " ", word.getTranslation()));
        tvExampleSen.setText(String.format("%s%s", context.getString(R.string.lbl_exampe), word.getExampleSentence()));
        tvTransactionExampleSen.setText(word.getTranslationOfExampleSentence());


        builder.setView(dialogView);
        builder.show();

    }
}
