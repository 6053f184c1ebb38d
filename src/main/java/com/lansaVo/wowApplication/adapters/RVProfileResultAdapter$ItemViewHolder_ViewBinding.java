/*
 * Looks up the four text views of a results item row by id and stores them in the item holder, and
 * routes clicks on the l_UserInfo layout to the holder's onClick. The layout view is kept only
 * here, because the holder has no field for it and unbind must remove its listener. A missing view
 * or wrong type throws, naming the field. unbind works once.
 */
package com.lansaVo.wowApplication.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class RVProfileResultAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RVProfileResultAdapter.ItemViewHolder target;

  private View layoutUserInfoView;

  public RVProfileResultAdapter$ItemViewHolder_ViewBinding(
      RVProfileResultAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // The text names only the method, since this view feeds no holder field.
    view = Utils.findRequiredView(source, R.id.l_UserInfo, "method 'onClick'");
    layoutUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view argument, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RVProfileResultAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_4 = null;
    target.tv_3 = null;
    target.tv_2 = null;
    target.tv_1 = null;

    // Detaching the listener drops its reference to the holder.
    layoutUserInfoView.setOnClickListener(null);
    layoutUserInfoView = null;
  }
}
