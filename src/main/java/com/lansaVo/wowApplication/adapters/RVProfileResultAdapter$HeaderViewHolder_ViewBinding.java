/*
 * Looks up the four text views of a results header row by id and stores them in the header holder,
 * then clears them on unbind. Each lookup needs the view to exist as a TextView; otherwise it
 * throws, naming the quoted field. No clicks are bound here. unbind works once and throws if
 * called again.
 */
package com.lansaVo.wowApplication.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class RVProfileResultAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private RVProfileResultAdapter.HeaderViewHolder target;

  public RVProfileResultAdapter$HeaderViewHolder_ViewBinding(
      RVProfileResultAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
  }

  @Override
  public void unbind() {
    RVProfileResultAdapter.HeaderViewHolder target = this.target;
    // Clearing target first makes any later unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_4 = null;
    target.tv_3 = null;
    target.tv_2 = null;
    target.tv_1 = null;
  }
}
