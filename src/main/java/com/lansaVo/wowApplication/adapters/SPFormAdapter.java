/*
 * Feeds a Spinner from one of five lists chosen by flag: 0 states, 1 city areas, 2 main
 * educational groups, 3 educational subgroups, 4 plain strings. The caller passes that flag to the
 * constructor and then calls the matching setter before the spinner asks for rows, because getView
 * and getDropDownView read only the list that flag selects. flagView chooses the right-to-left or
 * left-to-right layout for the closed spinner, and in setList it also chooses which title string
 * is used. Row 0 serves as the title row: it is drawn in hint color and cannot be selected.
 */
package com.lansaVo.wowApplication.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.pojo.CityArea;
import com.lansaVo.wowApplication.pojo.EducationalMainGroup;
import com.lansaVo.wowApplication.pojo.EducationalSubgroup;
import com.lansaVo.wowApplication.pojo.StateModel;

import java.util.List;

public class SPFormAdapter extends BaseAdapter implements SpinnerAdapter {

    private Activity context;
    /**
     * Holds the last value getCount computed. A flag outside 0 to 4 leaves it at its initial 0.
     */
    private int count;
    /**
     * With a flag outside 0 to 4, getCount returns 0 and getItem returns a plain Object.
     */
    private int flag;
    private int flagView;
    private List<StateModel> spStateList;
    private List<CityArea> spCityList;
    private List<EducationalMainGroup> spMainGroupList;
    private List<EducationalSubgroup> educationalSubgroupList;
    private List<String> spList;
    /**
     * One holder is shared by getView and getDropDownView and is overwritten on every call; each
     * row view keeps its own holder in its tag.
     */
    private ViewHolder holder;
    /**
     * Title text shown on row 0 of the closed spinner. Whichever setter was called last decides
     * it.
     */
    private String sp_Title_En;


    public SPFormAdapter(Activity context, int flagView, int flag) {
        this.context = context;
        this.flagView = flagView;
        this.flag = flag;
    }

    /* private view holder class */
    static class ViewHolder {
        TextView txt_spinner, txt_dropdown, txt_spinner_En;
    }

    /**
     * setState and setGroup insert no placeholder, so the list's own first entry becomes the
     * disabled title row.
     */
    public void setState(List<StateModel> spStateList) {
        this.spStateList = spStateList;
        sp_Title_En = context.getResources().getString(R.string.lbl_state_Form);
    }

    public void setArea(List<CityArea> spCityList) {
        this.spCityList = spCityList;
        /*Set first Item*/
        CityArea cityArea = new CityArea();
        cityArea.setCityAreaName(context.getResources().getString(R.string.lbl_city_Fa));
        cityArea.setAreaCode(0);
        // Inserting at index 0 changes the caller's list itself and shifts every real area up by
        // one. Calling setArea twice on the same list adds two placeholders.
        this.spCityList.add(0, cityArea);

        sp_Title_En = context.getResources().getString(R.string.lbl_city_En);
    }

    public void setGroup(List<EducationalMainGroup> spMainGroupList) {
        this.spMainGroupList = spMainGroupList;
        sp_Title_En = context.getResources().getString(R.string.lbl_group_Form);
    }

    public void setGrade(List<EducationalSubgroup> educationalSubgroupList) {
        this.educationalSubgroupList = educationalSubgroupList;
        /*Set first Item*/
        EducationalSubgroup educationalSubgroup = new EducationalSubgroup();
        educationalSubgroup.setGroupName(context.getResources().getString(R.string.lbl_grade_Fa));
        educationalSubgroup.setGroupCode(0);
        educationalSubgroup.setMainCode(String.valueOf(0));
        // As in setArea, the caller's list gains a placeholder at index 0 whose group code and
        // main code are both 0.
        this.educationalSubgroupList.add(0, educationalSubgroup);

        sp_Title_En = context.getResources().getString(R.string.lbl_grade_Form);
    }

    public void setList(List<String> spList) {
        this.spList = spList;
        // flagView 1 uses the level title; any other value uses the gender title.
        if (flagView == 1)
            sp_Title_En = context.getResources().getString(R.string.lbl_EqLevel);
        else
            sp_Title_En = context.getResources().getString(R.string.lbl_gender_Form);
    }

    @Override
    public int getCount() {
        if (flag == 0) {
            count = (spStateList != null) ? spStateList.size() : 0;
        } else if (flag == 1) {
            count = (spCityList != null) ? spCityList.size() : 0;
        } else if (flag == 2) {
            count = (spMainGroupList != null) ? spMainGroupList.size() : 0;
        } else if (flag == 3) {
            count = (educationalSubgroupList != null) ? educationalSubgroupList.size() : 0;
        } else if (flag == 4) {
            count = (spList != null) ? spList.size() : 0;
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // This empty Object is returned only when flag is outside 0 to 4. An index past the end of
        // the list throws IndexOutOfBoundsException from List.get.
        Object object = new Object();
        if (flag == 0) {
            object = spStateList.get(i);
        } else if (flag == 1) {
            object = spCityList.get(i);
        } else if (flag == 2) {
            object = spMainGroupList.get(i);
        } else if (flag == 3) {
            object = educationalSubgroupList.get(i);
        } else if (flag == 4) {
            object = spList.get(i);
        }
        return object;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id only names the same entry while the list is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            LayoutInflater inflater = context.getLayoutInflater();
            // flagView 0 inflates the right-to-left layout; any other value inflates the
            // left-to-right one.
            if (flagView == 0)
                convertView = inflater.inflate(R.layout.spinner_right_to_left, null, true);
            else
                convertView = inflater.inflate(R.layout.spinner_left_to_right, null, true);

            holder = new ViewHolder();
            holder.txt_spinner = convertView.findViewById(R.id.txt_Title_Sp_Fa);
            holder.txt_spinner_En = convertView.findViewById(R.id.txt_Title_Sp_En);
            // Row 0 also shows the English title, and both texts are drawn in hint color to mark
            // the row as a title.
            if (position == 0) {
                holder.txt_spinner_En.setVisibility(View.VISIBLE);
                holder.txt_spinner_En.setText(sp_Title_En);
                holder.txt_spinner_En.setTextColor(context.getResources().getColor(R.color.colorHintEt));
                holder.txt_spinner.setTextColor(context.getResources().getColor(R.color.colorHintEt));
            }
            if (flag == 0) {
                holder.txt_spinner.setText(spStateList.get(position).getStateName());
            } else if (flag == 1) {
                holder.txt_spinner.setText(spCityList.get(position).getCityAreaName());
            } else if (flag == 2) {
                holder.txt_spinner.setText(spMainGroupList.get(position).getMainName());
            } else if (flag == 3) {
                holder.txt_spinner.setText(educationalSubgroupList.get(position).getGroupName());
            } else if (flag == 4) {
                // With flagView 1 the roles swap: the Fa view shows the title and the En view
                // shows the list entry.
                if (flagView == 0) {
                    holder.txt_spinner.setText(spList.get(position));
                } else if (flagView == 1) {
                    holder.txt_spinner.setVisibility(View.VISIBLE);
                    holder.txt_spinner.setText(sp_Title_En);
                    holder.txt_spinner_En.setText(spList.get(position));
                }
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // This path sets text and color on every call, whether the row view is new or reused.
        if (convertView == null) {

            LayoutInflater inflater = context.getLayoutInflater();
            convertView = inflater.inflate(R.layout.spinner_form_ddown, null, true);

            holder = new ViewHolder();
            holder.txt_dropdown = convertView.findViewById(R.id.txt_DropD_SP);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row 0, the title row, is drawn in hint color to match isEnabled, which blocks it.
        if (position == 0) {
            holder.txt_dropdown.setTextColor(context.getResources().getColor(R.color.colorHintEt));
        } else {
            holder.txt_dropdown.setTextColor(context.getResources().getColor(R.color.colorHint));
        }

        if (flag == 0) {
            holder.txt_dropdown.setText(spStateList.get(position).getStateName());
        } else if (flag == 1) {
            holder.txt_dropdown.setText(spCityList.get(position).getCityAreaName());
        } else if (flag == 2) {
            holder.txt_dropdown.setText(spMainGroupList.get(position).getMainName());
        } else if (flag == 3) {
            holder.txt_dropdown.setText(educationalSubgroupList.get(position).getGroupName());
        } else if (flag == 4) {
            holder.txt_dropdown.setText(spList.get(position));
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Row 0 cannot be picked from the dropdown; every other row can.
        return (position != 0);
    }

}
