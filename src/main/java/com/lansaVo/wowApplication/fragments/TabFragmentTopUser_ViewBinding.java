/*
 * Connects TabFragmentTopUser to its layout. The constructor stores the user list, the toolbar and
 * the two error strings in the fragment's fields, and unbind clears the view fields once. No click
 * listeners are attached here, so unbind has none to remove.
 */
package com.lansaVo.wowApplication.fragments;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class TabFragmentTopUser_ViewBinding implements Unbinder {
  private TabFragmentTopUser target;

  public TabFragmentTopUser_ViewBinding(TabFragmentTopUser target, View source) {
    this.target = target;

    // Throws if either id is missing or has another type, naming the field in the message.
    target.rv_TopUser = Utils.findRequiredViewAsType(source, R.id.recycler_TopUser, "field 'rv_TopUser'", RecyclerView.class);
    target.t_bar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 't_bar'", Toolbar.class);
    Resources res = source.getContext().getResources();
    target.toast_internet_error = res.getString(R.string.toast_internet_error);
    target.toast_other_error = res.getString(R.string.others_error);
  }

  @Override
  public void unbind() {
    TabFragmentTopUser target = this.target;
    // The null target marks the binding as cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_TopUser = null;
    target.t_bar = null;
  }
}
