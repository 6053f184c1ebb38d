/*
 * Wires a book row's cover image and title views into RVBookAdapter.MyViewHolder. This is the
 * ButterKnife binding that runs when the holder's constructor calls ButterKnife.bind. The
 * constructor looks up each view by id and casts it, and the lookup fails if the layout lacks that
 * id. unbind nulls the holder's fields and may run only once; a second call throws.
 */
package com.lansaVo.wowApplication.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class RVBookAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RVBookAdapter.MyViewHolder target;

  @UiThread
  public RVBookAdapter$MyViewHolder_ViewBinding(RVBookAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.iv_Book = Utils.findRequiredViewAsType(source, R.id.iv_Book, "field 'iv_Book'", ImageView.class);
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
  }

  @Override
  public void unbind() {
    RVBookAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Book = null;
    target.tv_Title = null;
  }
}
