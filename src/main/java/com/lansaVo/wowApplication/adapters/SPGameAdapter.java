/*
 * Feeds a spinner that offers four game choices whose labels come from string resources. The
 * closed spinner shows a number, the 1-based position, while the drop-down rows show the label
 * text. Both view methods reuse recycled rows through a tag-stored ViewHolder.
 */
package com.lansaVo.wowApplication.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.lansaVo.wowApplication.R;

import java.util.Arrays;
import java.util.List;

public class SPGameAdapter extends BaseAdapter implements SpinnerAdapter {
    private Activity context;
    private List<String> list;
    /**
     * Shared by getView and getDropDownView and reassigned on every call, so it only refers to the
     * holder of the row handled most recently.
     */
    ViewHolder holder;

    public SPGameAdapter(Activity context) {
        this.context = context;
        // Arrays.asList gives a fixed-size list of exactly four entries, so getCount is 4 and
        // position 3 is the last row.
        list = Arrays.asList(context.getResources().getString(R.string.lbl_game1),
                context.getResources().getString(R.string.lbl_game2),
                context.getResources().getString(R.string.lbl_game3),
                context.getResources().getString(R.string.lbl_game4));
    }

    @Override
    public int getCount() {
        if (list != null)
            return list.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {


        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.spinner_game_level, null, true);
            holder = new ViewHolder();

            holder.txt_spinner = view.findViewById(R.id.tv_GameLevelValue);
            // The closed spinner shows the 1-based position, not the label, e.g. position 0 shows
            // "1".
            holder.txt_spinner.setText(String.valueOf(position + 1));

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {


        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.spinner_dropdown_game, null, true);
            holder = new ViewHolder();

            holder.txt_dropdown = view.findViewById(R.id.tv_Title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Position 3 is the last of the four rows, so its divider is hidden. The else branch
        // resets it to VISIBLE because a recycled row may have been the last one before.
        if (position == 3) {
            view.findViewById(R.id.divider).setVisibility(View.GONE);
        } else
            view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        holder.txt_dropdown.setText(list.get(position));

        return view;
    }

    static class ViewHolder {
        TextView txt_spinner, txt_dropdown;
    }
}
