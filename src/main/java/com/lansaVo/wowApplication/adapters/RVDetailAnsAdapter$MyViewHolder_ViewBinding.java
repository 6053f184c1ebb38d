/*
 * Binds the answer-detail row's image, title and question views into
 * RVDetailAnsAdapter.MyViewHolder. Taps on the l_UserInfo view go to the holder's no-argument
 * onClick. That view is kept only in this binding, not in the holder, so that unbind can remove
 * its listener. unbind runs once; a second call throws because target is already null.
 */
package com.lansaVo.wowApplication.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class RVDetailAnsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RVDetailAnsAdapter.MyViewHolder target;

  private View view7f090108;

  @UiThread
  public RVDetailAnsAdapter$MyViewHolder_ViewBinding(final RVDetailAnsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.iv_FlashCart = Utils.findRequiredViewAsType(source, R.id.iv_FlashCart, "field 'iv_FlashCart'", ImageView.class);
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_Question, "field 'tvQuestion'", TextView.class);
    // The view is fetched without a cast because only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.l_UserInfo, "method 'onClick'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RVDetailAnsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_FlashCart = null;
    target.tv_Title = null;
    target.tvQuestion = null;

    view7f090108.setOnClickListener(null);
    view7f090108 = null;
  }
}
