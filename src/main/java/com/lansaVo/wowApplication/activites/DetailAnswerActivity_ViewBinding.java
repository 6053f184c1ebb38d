/*
 * Binds DetailAnswerActivity's answer RecyclerView and loads its two toast strings, then clears
 * the view reference on unbind. The strings are looked up once from the root view's context
 * resources.
 */
package com.lansaVo.wowApplication.activites;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class DetailAnswerActivity_ViewBinding implements Unbinder {
  private DetailAnswerActivity target;

  public DetailAnswerActivity_ViewBinding(DetailAnswerActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DetailAnswerActivity_ViewBinding(DetailAnswerActivity target, View source) {
    this.target = target;

    // Throws if recycler_Ans is missing or is not a RecyclerView.
    target.rv_Result = Utils.findRequiredViewAsType(source, R.id.recycler_Ans, "field 'rv_Result'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.toast_internet_error = res.getString(R.string.toast_internet_error);
    target.toast_other_error = res.getString(R.string.others_error);
  }

  @Override
  public void unbind() {
    DetailAnswerActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is cleared; both string fields keep their values.
    target.rv_Result = null;
  }
}
