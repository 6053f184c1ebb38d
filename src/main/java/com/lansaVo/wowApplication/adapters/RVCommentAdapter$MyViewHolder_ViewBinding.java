/*
 * Binds a comment row's views into RVCommentAdapter.MyViewHolder and routes taps on the like image
 * to the holder's onClick. The constructor finds the four text views and the like image by id, and
 * it fails when one is missing. The like image is also kept in a field so that unbind can detach
 * its listener. unbind may run only once: it clears the holder's fields and the listener, and a
 * second call throws.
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

public class RVCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RVCommentAdapter.MyViewHolder target;

  private View view7f0900e9;

  @UiThread
  public RVCommentAdapter$MyViewHolder_ViewBinding(final RVCommentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_Comm = Utils.findRequiredViewAsType(source, R.id.tv_Com, "field 'tv_Comm'", TextView.class);
    target.tv_LikeCount = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_LikeCount'", TextView.class);
    target.tv_Created = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tv_Created'", TextView.class);
    target.tv_UserName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_UserName'", TextView.class);
    // This one view is both the holder's iv_Like field and the click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.img_LikeComment, "field 'iv_Like' and method 'onClick'");
    target.iv_Like = Utils.castView(view, R.id.img_LikeComment, "field 'iv_Like'", ImageView.class);
    view7f0900e9 = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession.
    // Each accepted tap passes the clicked view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RVCommentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Comm = null;
    target.tv_LikeCount = null;
    target.tv_Created = null;
    target.tv_UserName = null;
    target.iv_Like = null;

    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
  }
}
