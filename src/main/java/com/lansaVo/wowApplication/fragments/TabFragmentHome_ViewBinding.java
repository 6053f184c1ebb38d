/*
 * Connects a TabFragmentHome to its inflated view. The constructor looks up both spinners and both
 * recycler views by id, assigns them and two string resources to the fragment's fields, and routes
 * each spinner's selections to spinnerItemSelected. unbind undoes this by nulling the view fields
 * and removing the spinner listeners, and it may run only once per binding.
 */
package com.lansaVo.wowApplication.fragments;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class TabFragmentHome_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private com.lansaVo.wowApplication.fragments.TabFragmentHome target;

    /**
     * Kept so unbind can still detach the selection listener after the fragment's own field is
     * nulled.
     */
    private View spModeView;

    private View spGameLevelView;

    public TabFragmentHome_ViewBinding(com.lansaVo.wowApplication.fragments.TabFragmentHome target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, naming the quoted field, when the id is absent from the layout,
        // and castView checks that the view really is a Spinner.
        target.sp_Mode = Utils.castView(view = Utils.findRequiredView(source, R.id.sp_Mode, "field 'sp_Mode' and method 'spinnerItemSelected'"), R.id.sp_Mode, "field 'sp_Mode'", Spinner.class);
        spModeView = view;
        ((AdapterView) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Nothing-selected events are dropped, so only real selections reach the fragment.
            public void onNothingSelected(AdapterView<?> parent) {

            }

            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // Casts the parent AdapterView to Spinner so spinnerItemSelected can switch on its
                // id.
                target.spinnerItemSelected(Utils.castParam(parent, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), position);
            }
        });
        target.sp_GameLevel = Utils.castView(view = Utils.findRequiredView(source, R.id.sp_GameLevel, "field 'sp_GameLevel' and method 'spinnerItemSelected'"), R.id.sp_GameLevel, "field 'sp_GameLevel'", Spinner.class);
        spGameLevelView = view;
        ((AdapterView) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> parent) {

            }

            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                target.spinnerItemSelected(Utils.castParam(parent, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), position);
            }
        });
        target.rv_Book = Utils.findRequiredViewAsType(source, R.id.recycler_Book, "field 'rv_Book'", RecyclerView.class);
        target.rv_Lesson = Utils.findRequiredViewAsType(source, R.id.recycler_Lesson, "field 'rv_Lesson'", RecyclerView.class);
        // Strings are resolved from the source view's context at bind time, so they follow that
        // context's configuration.
        Resources res = source.getContext().getResources();
        target.toast_internet_error = res.getString(R.string.toast_internet_error);
        target.toast_other_error = res.getString(R.string.others_error);
    }

    @Override
    public void unbind() {
        com.lansaVo.wowApplication.fragments.TabFragmentHome target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sp_Mode = null;
        target.sp_GameLevel = null;
        target.rv_Book = null;
        target.rv_Lesson = null;

        ((AdapterView<?>) spModeView).setOnItemSelectedListener(null);
        spModeView = null;
        ((AdapterView<?>) spGameLevelView).setOnItemSelectedListener(null);
        spGameLevelView = null;
    }
}
