/*
 * Fills the five views of an RVTopUserAdapter.ItemViewHolder by id from the row view and clears
 * them again in unbind. No clicks are bound, so there are no listeners to remove. unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.lansaVo.wowApplication.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.lansaVo.wowApplication.R;

public class RVTopUserAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private RVTopUserAdapter.ItemViewHolder target;

    public RVTopUserAdapter$ItemViewHolder_ViewBinding(RVTopUserAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // The id tv_score fills tv_Score and tv_Number fills tv_Num. Each lookup throws an
        // exception naming the field if the view is missing or has another type.
        target.tv_Score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_Score'", TextView.class);
        target.tv_Words = Utils.findRequiredViewAsType(source, R.id.tv_Words, "field 'tv_Words'", TextView.class);
        target.tv_Num = Utils.findRequiredViewAsType(source, R.id.tv_Number, "field 'tv_Num'", TextView.class);
        target.iv_Profile = Utils.findRequiredViewAsType(source, R.id.iv_Profile, "field 'iv_Profile'", CircularImageView.class);
        target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    }

    @Override
    public void unbind() {
        RVTopUserAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_Score = null;
        target.tv_Words = null;
        target.tv_Num = null;
        target.iv_Profile = null;
        target.tv_Name = null;
    }
}
