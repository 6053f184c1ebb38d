/*
 * Ties the bound fields of SectionContestFragment to views in its inflated layout and releases
 * them again. The constructor looks up each required view by id and checks its type, attaches a
 * click listener on the detail icon that calls ivClick, and loads the white colour and font from
 * the view's context. unbind nulls the view fields and removes that listener, and a second call
 * throws IllegalStateException.
 */
package com.lansaVo.wowApplication.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class SectionContestFragment_ViewBinding implements Unbinder {
  private SectionContestFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View ivDetailFlashCartView;

  public SectionContestFragment_ViewBinding(SectionContestFragment target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_Question, "field 'tvQuestion'", TextView.class);
    target.tvAnswerA = Utils.findRequiredViewAsType(source, R.id.tv_ChoiceA, "field 'tvAnswerA'", TextView.class);
    target.tvAnswerB = Utils.findRequiredViewAsType(source, R.id.tv_ChoiceB, "field 'tvAnswerB'", TextView.class);
    target.tvAnswerC = Utils.findRequiredViewAsType(source, R.id.tv_ChoiceC, "field 'tvAnswerC'", TextView.class);
    target.tvAnswerD = Utils.findRequiredViewAsType(source, R.id.tv_ChoiceD, "field 'tvAnswerD'", TextView.class);
    target.iv_FlashCart = Utils.findRequiredViewAsType(source, R.id.iv_FlashCart, "field 'iv_FlashCart'", ImageView.class);
    // One lookup serves both the iv_DetailFC field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_DetailFlashCart, "field 'iv_DetailFC' and method 'ivClick'");
    target.iv_DetailFC = Utils.castView(view, R.id.iv_DetailFlashCart, "field 'iv_DetailFC'", ImageView.class);
    ivDetailFlashCartView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick();
      }
    });
    target.ll_Ques = Utils.findRequiredView(source, R.id.ll_Ques, "field 'll_Ques'");

    Context context = source.getContext();
    // Resources are resolved through the source view's context, not the fragment.
    target.ansTextColor = ContextCompat.getColor(context, R.color.colorWhite);
    target.typeFace_Fa = ResourcesCompat.getFont(context, R.font.yekan);
  }

  @Override
  public void unbind() {
    SectionContestFragment target = this.target;
    // A null target marks bindings already cleared, so unbinding twice fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAnswerA = null;
    target.tvAnswerB = null;
    target.tvAnswerC = null;
    target.tvAnswerD = null;
    target.iv_FlashCart = null;
    target.iv_DetailFC = null;
    target.ll_Ques = null;

    // Removing the listener stops the view from keeping a reference to the fragment through
    // ivClick.
    ivDetailFlashCartView.setOnClickListener(null);
    ivDetailFlashCartView = null;
  }
}
