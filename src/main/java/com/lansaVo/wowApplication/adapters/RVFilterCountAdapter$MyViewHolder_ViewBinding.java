/*
 * Binds a filter row's title and count text views into RVFilterCountAdapter.MyViewHolder. Each
 * lookup fails if the layout lacks the id. unbind clears both fields once and throws if it is
 * called again.
 */
package com.lansaVo.wowApplication.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class RVFilterCountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RVFilterCountAdapter.MyViewHolder target;

  @UiThread
  public RVFilterCountAdapter$MyViewHolder_ViewBinding(RVFilterCountAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    // The count field reads from the view with id tv_Integ, so renaming either the field or the id
    // must keep this pairing.
    target.tv_Count = Utils.findRequiredViewAsType(source, R.id.tv_Integ, "field 'tv_Count'", TextView.class);
  }

  @Override
  public void unbind() {
    RVFilterCountAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Title = null;
    target.tv_Count = null;
  }
}
