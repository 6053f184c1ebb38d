/*
 * Binds the views of one story row to the fields of an RVStoryAdapter.MyViewHolder and sends
 * clicks on three of them to the holder's onClick; unbind undoes all of it. The constructor finds
 * each view by id in the source view and casts it to the field's type. It also keeps the three
 * clickable views in its own fields so unbind can remove their listeners. unbind may run only
 * once, because it clears target first and a second call then throws IllegalStateException.
 */
package com.lansaVo.wowApplication.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.lansaVo.wowApplication.R;

public class RVStoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private RVStoryAdapter.MyViewHolder target;

    /**
     * These fields are used only by unbind to remove the listeners, because the holder's own
     * fields are nulled there first.
     */
    private View tvStoryView;
    private View ivAccountView;
    private View llUserInfoView;

    public RVStoryAdapter$MyViewHolder_ViewBinding(final RVStoryAdapter.MyViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is not in the
        // layout or the view has a different type.
        target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
        // The id tv_Story_Revised fills the field tv_Story. The quoted description appears only in
        // the error message.
        view = Utils.findRequiredView(source, R.id.tv_Story_Revised, "field 'tv_Story' and method 'onClick'");
        target.tv_Story = Utils.castView(view, R.id.tv_Story_Revised, "field 'tv_Story'", TextView.class);
        tvStoryView = view;
        // A debouncing listener ignores a second click that arrives before the first one has been
        // handled, so a double tap starts at most one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The id tv_score fills tv_LikeCount and the id tv_Words fills tv_Created, so ids and
        // field names do not match here.
        target.tv_LikeCount = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_LikeCount'", TextView.class);
        target.tv_UserName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_UserName'", TextView.class);
        target.tv_Created = Utils.findRequiredViewAsType(source, R.id.tv_Words, "field 'tv_Created'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_Profile, "field 'iv_Account' and method 'onClick'");
        target.iv_Account = Utils.castView(view, R.id.iv_Profile, "field 'iv_Account'", CircularImageView.class);
        ivAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.iv_Like = Utils.findRequiredViewAsType(source, R.id.img_Like, "field 'iv_Like'", ImageView.class);
        // ll_UserInfo is declared as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.ll_UserInfo, "field 'll_UserInfo' and method 'onClick'");
        target.ll_UserInfo = view;
        llUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RVStoryAdapter.MyViewHolder target = this.target;
        // Clearing target before anything else makes a second unbind fail at once instead of
        // working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_Title = null;
        target.tv_Story = null;
        target.tv_LikeCount = null;
        target.tv_UserName = null;
        target.tv_Created = null;
        target.iv_Account = null;
        target.iv_Like = null;
        target.ll_UserInfo = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the holder alive.
        tvStoryView.setOnClickListener(null);
        tvStoryView = null;
        ivAccountView.setOnClickListener(null);
        ivAccountView = null;
        llUserInfoView.setOnClickListener(null);
        llUserInfoView = null;
    }
}
