/*
 * Serves one spinner over one of three lists: books, lessons or story topics. The constructor's
 * flag fixes which list is used. Callers fill lists through the set methods; getCount, getItem and
 * both view methods all branch on the same flag. A list that is still null yields a count of zero,
 * so no row is requested from it.
 */
package com.lansaVo.wowApplication.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.pojo.BookModel;
import com.lansaVo.wowApplication.pojo.LessonModel;
import com.lansaVo.wowApplication.pojo.StorySubjectModel;

import java.util.ArrayList;
import java.util.List;

public class SPStoryAdapter extends BaseAdapter implements SpinnerAdapter {
    private Activity context;
    /**
     * Starts empty rather than null, so a book spinner reports zero rows before setGrade is
     * called. The lesson and topic lists start null and rely on the null checks in getCount.
     */
    private List<BookModel> spBookList = new ArrayList<>();
    private List<StorySubjectModel> spTopicsModelList;
    private List<LessonModel> spLessonList;
    /**
     * 0 selects books, 1 selects lessons, and any other value selects topics. It is set only in
     * the constructor, so the mode cannot change later.
     */
    private int flag;
    ViewHolder holder;

    public SPStoryAdapter(Activity context, int flag) {
        this.context = context;
        this.flag = flag;
    }

    /**
     * Replaces the list reference. The new list is only read when the flag selects books; the same
     * holds for setLesson with flag 1 and setTopic with any other flag.
     */
    public void setGrade(List<BookModel> spBookList) {

        this.spBookList = spBookList;
    }

    public void setLesson(List<LessonModel> spLessonList) {

        this.spLessonList = spLessonList;
    }

    public void setTopic(List<StorySubjectModel> spTopicsModelList) {

        this.spTopicsModelList = spTopicsModelList;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the spinner from calling getItem or the view methods
        // on it.
        if (flag == 0) {
            if (spBookList != null)
                return spBookList.size();
            else
                return 0;
        } else if (flag == 1) {
            if (spLessonList != null)
                return spLessonList.size();
            else
                return 0;
        } else {
            if (spTopicsModelList != null)
                return spTopicsModelList.size();
            else
                return 0;
        }
    }

    /**
     * Has no null check of its own and relies on getCount having reported zero for a missing list.
     */
    @Override
    public Object getItem(int position) {
        if (flag == 0) {
            return spBookList.get(position);
        } else if (flag == 1) {
            return spLessonList.get(position);
        } else {
            return spTopicsModelList.get(position);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {


        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.spinner_story, null, true);
            holder = new ViewHolder();

            holder.txt_spinner = view.findViewById(R.id.tv_lblSp);
            if (flag == 0) {
                holder.txt_spinner.setText(String.valueOf(spBookList.get(position).getGroupCodeName()));
            } else if (flag == 1) {
                holder.txt_spinner.setText(spLessonList.get(position).getLessonName());
            } else {
                holder.txt_spinner.setText(spTopicsModelList.get(position).getTitle());
            }

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {


        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.spinner_story_dropdown, null, true);
            holder = new ViewHolder();

            holder.txt_dropdown = view.findViewById(R.id.txt_DropD_SP);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Drop-down rows are rebound on every call, so a recycled row always shows the name for
        // the current position. Books show the group code name, lessons the lesson name and topics
        // the title.
        if (flag == 0) {
            holder.txt_dropdown.setText(spBookList.get(position).getGroupCodeName());
        } else if (flag == 1) {
            holder.txt_dropdown.setText(spLessonList.get(position).getLessonName());
        } else {
            holder.txt_dropdown.setText(spTopicsModelList.get(position).getTitle());
        }

        return view;
    }

    static class ViewHolder {
        TextView txt_spinner, txt_dropdown;
    }


}
