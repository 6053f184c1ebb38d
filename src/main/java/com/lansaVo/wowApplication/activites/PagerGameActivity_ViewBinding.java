/*
 * Connects PagerGameActivity's annotated fields to its layout and resources. The constructor looks
 * up each view by id under the source view, casts it to the field's type, then reads the color and
 * strings from that view's context. unbind clears the view fields and detaches the target.
 */
package com.lansaVo.wowApplication.activites;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class PagerGameActivity_ViewBinding implements Unbinder {
  private PagerGameActivity target;

  /**
   * The one-argument form searches the activity's whole window, starting at the decor view.
   */
  public PagerGameActivity_ViewBinding(PagerGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PagerGameActivity_ViewBinding(PagerGameActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an error naming the
    // quoted field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.t_bar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 't_bar'", Toolbar.class);
    target.tv_Right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_Right'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_Progress = Utils.findRequiredViewAsType(source, R.id.tv_Progress, "field 'tv_Progress'", TextView.class);
    target.tv_CountWords = Utils.findRequiredViewAsType(source, R.id.tv_CountWords, "field 'tv_CountWords'", TextView.class);
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tv_Time'", TextView.class);
    target.iv_AtuoPlay = Utils.findRequiredViewAsType(source, R.id.iv_AtuoPlay, "field 'iv_AtuoPlay'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.ansTextColor = ContextCompat.getColor(context, R.color.colorWhite);
    target.toast_internet_error = res.getString(R.string.toast_internet_error);
    target.toast_other_error = res.getString(R.string.others_error);
  }

  @Override
  public void unbind() {
    PagerGameActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are reset; ansTextColor and the two strings keep their values.
    target.mViewPager = null;
    target.t_bar = null;
    target.tv_Right = null;
    target.progressBar = null;
    target.tv_Progress = null;
    target.tv_CountWords = null;
    target.tv_Time = null;
    target.iv_AtuoPlay = null;
  }
}
