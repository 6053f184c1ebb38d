/*
 * Connects TabFragmentMyProfile to its inflated layout. The constructor looks up fourteen views
 * and stores them in the fragment's fields, gives seven clickable views listeners that call
 * target.onClick, and copies two strings from resources. unbind undoes this: it clears the target
 * and its view fields and removes the listeners. unbind must be called only once per binding.
 */
package com.lansaVo.wowApplication.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.lansaVo.wowApplication.R;

/**
 * An instance is created for one fragment and one inflated view; the fragment keeps it as its
 * Unbinder.
 */
public class TabFragmentMyProfile_ViewBinding implements Unbinder {
  private TabFragmentMyProfile target;

  /**
   * These seven fields keep the views that got click listeners, so that unbind can remove the
   * listeners.
   */
  private View view7f080097;

  private View view7f080079;

  private View view7f08007d;

  private View view7f08007a;

  private View view7f080078;

  private View view7f08006c;

  private View view7f08006a;

  @UiThread
  public TabFragmentMyProfile_ViewBinding(final TabFragmentMyProfile target, View source) {
    this.target = target;

    // A single local variable is reused to look up each clickable view before it is stored in its
    // own field.
    View view;
    target.tv_Diamond = Utils.findRequiredViewAsType(source, R.id.tv_Diamond, "field 'tv_Diamond'", TextView.class);
    target.tv_GoldMedal = Utils.findRequiredViewAsType(source, R.id.tv_GoldMedal, "field 'tv_GoldMedal'", TextView.class);
    target.tv_SelverMedal = Utils.findRequiredViewAsType(source, R.id.tv_SelverMedal, "field 'tv_SelverMedal'", TextView.class);
    target.tv_BoronzMedal = Utils.findRequiredViewAsType(source, R.id.tv_BoronzMedal, "field 'tv_BoronzMedal'", TextView.class);
    target.tv_TotalScore_Value = Utils.findRequiredViewAsType(source, R.id.tv_TotalScore_Value, "field 'tv_TotalScore_Value'", TextView.class);
    target.tv_OverallRank_Value = Utils.findRequiredViewAsType(source, R.id.tv_OverallRank_Value, "field 'tv_OverallRank_Value'", TextView.class);
    target.tv_DaysPlayed_Value = Utils.findRequiredViewAsType(source, R.id.tv_DaysPlayed_Value, "field 'tv_DaysPlayed_Value'", TextView.class);
    target.tv_Accurancy_Value = Utils.findRequiredViewAsType(source, R.id.tv_Accurancy_Value, "field 'tv_Accurancy_Value'", TextView.class);
    target.tv_UserName = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_UserName'", TextView.class);
    target.tv_MyWord_Value = Utils.findRequiredViewAsType(source, R.id.tv_MyWord_Value, "field 'tv_MyWord_Value'", TextView.class);
    target.tv_Awards_Value = Utils.findRequiredViewAsType(source, R.id.tv_Awards_Value, "field 'tv_Awards_Value'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'scrollView'", NestedScrollView.class);
    target.rv_Result = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_Result'", RecyclerView.class);
    target.iv_Account = Utils.findRequiredViewAsType(source, R.id.iv_Profile, "field 'iv_Account'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.img_right_Tbar, "method 'onClick'");
    view7f080097 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first click's reset
    // has run on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Diamond, "method 'onClick'");
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_GoldMedal, "method 'onClick'");
    view7f08007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_SelverMedal, "method 'onClick'");
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_BoronzMedal, "method 'onClick'");
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Story, "method 'onClick'");
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Contest, "method 'onClick'");
    view7f08006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The strings come from the resources of the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.toast_internet_error = res.getString(R.string.toast_internet_error);
    target.toast_other_error = res.getString(R.string.others_error);
  }

  @Override
  public void unbind() {
    // Setting target to null marks the binding as released, so a second unbind throws instead of
    // clearing things twice.
    TabFragmentMyProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that has been
    // destroyed.
    target.tv_Diamond = null;
    target.tv_GoldMedal = null;
    target.tv_SelverMedal = null;
    target.tv_BoronzMedal = null;
    target.tv_TotalScore_Value = null;
    target.tv_OverallRank_Value = null;
    target.tv_DaysPlayed_Value = null;
    target.tv_Accurancy_Value = null;
    target.tv_UserName = null;
    target.tv_MyWord_Value = null;
    target.tv_Awards_Value = null;
    target.scrollView = null;
    target.rv_Result = null;
    target.iv_Account = null;

    // Removing each listener breaks the link from the view back to the fragment through
    // target.onClick.
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f08007d.setOnClickListener(null);
    view7f08007d = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
  }
}
