/*
 * Attaches ProfileActivity's annotated fields and click handler to views in a view tree, and
 * releases them again. The constructor looks up each required view by id and stores it in the
 * activity's fields. It also makes six views forward their clicks to target.onClick through a
 * debouncing listener, and reads the two string resources. Those six views are kept in fields so
 * that unbind can detach their listeners; unbind clears every binding and can succeed only once.
 */
package com.lansaVo.wowApplication.activites;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.lansaVo.wowApplication.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; set to null by unbind, which marks this binding as
   * released.
   */
  private ProfileActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can remove its listener later.
   */
  private View view7f0900fb;

  private View view7f0900fe;

  private View view7f090104;

  private View view7f0900f9;

  private View view7f09006a;

  private View view7f09005d;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root, so the activity's whole view hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout or the view has a different type.
    target.tv_Diamond = Utils.findRequiredViewAsType(source, R.id.tv_Diamond, "field 'tv_Diamond'", TextView.class);
    target.tv_GoldMedal = Utils.findRequiredViewAsType(source, R.id.tv_GoldMedal, "field 'tv_GoldMedal'", TextView.class);
    target.tv_SelverMedal = Utils.findRequiredViewAsType(source, R.id.tv_SelverMedal, "field 'tv_SelverMedal'", TextView.class);
    target.tv_BoronzMedal = Utils.findRequiredViewAsType(source, R.id.tv_BoronzMedal, "field 'tv_BoronzMedal'", TextView.class);
    target.tv_TotalScore_Value = Utils.findRequiredViewAsType(source, R.id.tv_TotalScore_Value, "field 'tv_TotalScore_Value'", TextView.class);
    target.tv_OverallRank_Value = Utils.findRequiredViewAsType(source, R.id.tv_OverallRank_Value, "field 'tv_OverallRank_Value'", TextView.class);
    target.tv_DaysPlayed_Value = Utils.findRequiredViewAsType(source, R.id.tv_DaysPlayed_Value, "field 'tv_DaysPlayed_Value'", TextView.class);
    target.tv_Accurancy_Value = Utils.findRequiredViewAsType(source, R.id.tv_Accurancy_Value, "field 'tv_Accurancy_Value'", TextView.class);
    // The field tv_UserName is bound to the layout id tv_1, so the field name and the id differ.
    target.tv_UserName = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_UserName'", TextView.class);
    target.tv_MyWord_Value = Utils.findRequiredViewAsType(source, R.id.tv_MyWord_Value, "field 'tv_MyWord_Value'", TextView.class);
    target.tv_Awards_Value = Utils.findRequiredViewAsType(source, R.id.tv_Awards_Value, "field 'tv_Awards_Value'", TextView.class);
    target.iv_Account = Utils.findRequiredViewAsType(source, R.id.iv_Profile, "field 'iv_Account'", CircularImageView.class);
    target.rv_Result = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_Result'", RecyclerView.class);
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // a click on to doClick.
    view = Utils.findRequiredView(source, R.id.iv_Diamond, "method 'onClick'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_GoldMedal, "method 'onClick'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_SelverMedal, "method 'onClick'");
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_BoronzMedal, "method 'onClick'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Story, "method 'onClick'");
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Contest, "method 'onClick'");
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    // Strings come from the source view's context resources; this is how the @BindString fields
    // get their values.
    Resources res = source.getContext().getResources();
    target.toast_internet_error = res.getString(R.string.toast_internet_error);
    target.toast_other_error = res.getString(R.string.others_error);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.iv_Account = null;
    target.rv_Result = null;

    // Removing each anonymous listener ends the view's reference to the activity through that
    // listener.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
