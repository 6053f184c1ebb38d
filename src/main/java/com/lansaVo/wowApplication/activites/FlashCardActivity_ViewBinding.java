/*
 * Connects FlashCardActivity's list and progress bar fields to its layout by id and routes taps on
 * the top-right action to its no-argument onClick. It also fills the two error strings from
 * resources. unbind clears the fields and the listener, and throws if called a second time.
 */
package com.lansaVo.wowApplication.activites;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class FlashCardActivity_ViewBinding implements Unbinder {
  private FlashCardActivity target;

  /**
   * Holds the tapped view only so unbind can detach its listener.
   */
  private View view7f0a03fa;

  public FlashCardActivity_ViewBinding(FlashCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlashCardActivity_ViewBinding(final FlashCardActivity target, View source) {
    this.target = target;

    View view;
    target.rv_FlashCart = Utils.findRequiredViewAsType(source, R.id.recycler_FlashCart, "field 'rv_FlashCart'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view7f0a03fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because FlashCardActivity.onClick takes no argument.
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.toast_internet_error = res.getString(R.string.toast_internet_error);
    target.toast_other_error = res.getString(R.string.others_error);
  }

  @Override
  public void unbind() {
    FlashCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_FlashCart = null;
    target.progressBar = null;

    view7f0a03fa.setOnClickListener(null);
    view7f0a03fa = null;
  }
}
