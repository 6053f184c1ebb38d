/*
 * Binds the flash-card row's six views, five text views and one image, into
 * RVFlashCardAdapter.MyViewHolder through ButterKnife. Each view is found by id and cast to its
 * type; a missing id or a wrong type makes the lookup throw, so layout changes must keep these
 * ids. The row has no click bindings, so unbind only nulls the holder's fields. It may run once,
 * and a second call throws because target is already cleared.
 */
package com.lansaVo.wowApplication.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class RVFlashCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RVFlashCardAdapter.MyViewHolder target;

  @UiThread
  public RVFlashCardAdapter$MyViewHolder_ViewBinding(RVFlashCardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_Title_En = Utils.findRequiredViewAsType(source, R.id.tv_Title_En, "field 'tv_Title_En'", TextView.class);
    target.tv_Title_Fa = Utils.findRequiredViewAsType(source, R.id.tv_Title_Fa, "field 'tv_Title_Fa'", TextView.class);
    target.tv_ExampleSen = Utils.findRequiredViewAsType(source, R.id.tv_ExampleSen, "field 'tv_ExampleSen'", TextView.class);
    target.tv_Transaction_ExampleSen = Utils.findRequiredViewAsType(source, R.id.tv_Transaction_ExampleSen, "field 'tv_Transaction_ExampleSen'", TextView.class);
    target.tv_Synonims = Utils.findRequiredViewAsType(source, R.id.tv_Synonims, "field 'tv_Synonims'", TextView.class);
    target.iv_FlashCart = Utils.findRequiredViewAsType(source, R.id.iv_FlashCart, "field 'iv_FlashCart'", ImageView.class);
  }

  @Override
  public void unbind() {
    RVFlashCardAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Title_En = null;
    target.tv_Title_Fa = null;
    target.tv_ExampleSen = null;
    target.tv_Transaction_ExampleSen = null;
    target.tv_Synonims = null;
    target.iv_FlashCart = null;
  }
}
