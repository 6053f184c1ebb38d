/*
 * Renders each word as a flash card: the word, its translation, and the example sentence and its
 * translation with the key word highlighted in yellow. The card also shows either a picture or the
 * synonyms. The list starts null, shown as zero rows, until setList supplies one; setList does not
 * notify the RecyclerView. All content is set in onBindViewHolder, and both branches set both the
 * picture and synonym views, so reused rows never carry over the previous card's layout.
 */
package com.lansaVo.wowApplication.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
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
import com.lansaVo.wowApplication.pojo.Word;

import java.util.List;

public class RVFlashCardAdapter extends RecyclerView.Adapter<RVFlashCardAdapter.MyViewHolder> {
    private List<Word> list;
    private Context context;

    public RVFlashCardAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Word> itemList) {
        this.list = itemList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_flashcart_list, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Word word = list.get(position);
        holder.tv_Title_En.setText(word.getWord());
        holder.tv_Title_Fa.setText(word.getTranslation());

        // highlight the target word in the example sentence
        String exampleSentence = word.getExampleSentence();
        int start = exampleSentence.indexOf(word.getTrueWord());
        int end = exampleSentence.indexOf(word.getTrueWord()) + word.getTrueWord().length();
        Spannable spanText = new SpannableString(word.getExampleSentence());
        // When the word is absent, start is -1 and end is its length minus one. The span is then
        // skipped and the sentence shows plain.
        if (start >= 0) {
            // The span covers start up to but not including end. SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // text inserted at either edge from taking the highlight.
            spanText.setSpan(new BackgroundColorSpan(Color.YELLOW), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tv_ExampleSen.setText(spanText);
        Log.i("flashcard", "start :  " + start);
        Log.i("flashcard", "end :  " + end);
        Log.i("flashcard", "TrueWord :  " + word.getTrueWord());
        Log.i("flashcard", "ExampleSentence :  " + word.getExampleSentence());

        // highlight the translated word in the translated sentence
        String translatedSentence = word.getTranslationOfExampleSentence();
        // This runs the same search as above on the translated sentence, with getPhaseThree as the
        // word to mark.
        int start2 = translatedSentence.indexOf(word.getPhaseThree());
        int end2 = translatedSentence.indexOf(word.getPhaseThree()) + word.getPhaseThree().length();
        Spannable spanText2 = new SpannableString(translatedSentence);
        if (start2 >= 0) {
            spanText2.setSpan(new BackgroundColorSpan(Color.YELLOW), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tv_Transaction_ExampleSen.setText(spanText2);


        if (word.getIsPicWord() == 1) {
            holder.tv_Synonims.setVisibility(View.GONE);
            holder.iv_FlashCart.setVisibility(View.VISIBLE);
            // Glide requests the picture at 700 by 800 pixels, and the book placeholder shows
            // until it loads.
            RequestOptions myOptions = new RequestOptions()
                    .override(700, 800)
                    .placeholder(R.drawable.img_ph_book);
            Glide.with(context)
                    .load(word.getPicWordUrl())
                    .apply(myOptions)
                    .into(holder.iv_FlashCart);
        } else {
            holder.tv_Synonims.setVisibility(View.VISIBLE);
            holder.iv_FlashCart.setVisibility(View.GONE);
            // The cast requires getSynonyms to return a CharSequence at run time.
            holder.tv_Synonims.setText((CharSequence) word.getSynonyms());
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_Title_En)
        TextView tv_Title_En;
        @BindView(R.id.tv_Title_Fa)
        TextView tv_Title_Fa;
        @BindView(R.id.tv_ExampleSen)
        TextView tv_ExampleSen;
        @BindView(R.id.tv_Transaction_ExampleSen)
        TextView tv_Transaction_ExampleSen;
        @BindView(R.id.tv_Synonims)
        TextView tv_Synonims;
        @BindView(R.id.iv_FlashCart)
        ImageView iv_FlashCart;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
