/*
 * Connects StoryOptionActivity's bound fields and handlers to the views under a given root. It
 * finds each required view by id, casts it, stores it on the target, and attaches listeners that
 * forward to spinnerItemSelected and onClick. The one-argument constructor uses the window's decor
 * view as the root, so the layout must already be set. It also loads the two error strings from
 * resources. unbind clears the five view fields and removes every listener it attached.
 */
package com.lansaVo.wowApplication.activites;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.lansaVo.wowApplication.R;

public class StoryOptionActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  private StoryOptionActivity target;

  /**
   * Each view7f… field keeps a view that got a listener, so unbind can detach that listener later.
   */
  private View view7f0901bf;

  private View view7f0901bc;

  private View view7f0901c4;

  private View view7f090069;

  @UiThread
  public StoryOptionActivity_ViewBinding(StoryOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryOptionActivity_ViewBinding(final StoryOptionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source, naming the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.sp_Lesson, "field 'sp_Lesson' and method 'spinnerItemSelected'");
    target.sp_Lesson = Utils.castView(view, R.id.sp_Lesson, "field 'sp_Lesson'", Spinner.class);
    view7f0901bf = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards only the spinner and the position; the row view and row id are dropped.
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      // Clearing the selection is ignored, so the target's stored ids keep their last values.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_Book, "field 'sp_Book' and method 'spinnerItemSelected'");
    target.sp_Book = Utils.castView(view, R.id.sp_Book, "field 'sp_Book'", Spinner.class);
    view7f0901bc = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_Topic, "field 'sp_Topic' and method 'spinnerItemSelected'");
    target.sp_Topic = Utils.castView(view, R.id.sp_Topic, "field 'sp_Topic'", Spinner.class);
    view7f0901c4 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    target.viewParent = Utils.findRequiredView(source, R.id.layoutParent, "field 'viewParent'");
    view = Utils.findRequiredView(source, R.id.btn_Start, "method 'onClick'");
    view7f090069 = view;
    // The debouncing listener ignores clicks that come in rapid succession, so a fast double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    // The strings come from the root view's context, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.toast_internet_error = res.getString(R.string.toast_internet_error);
    target.toast_other_error = res.getString(R.string.others_error);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryOptionActivity target = this.target;
    // A second unbind fails here, because the line below has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_Lesson = null;
    target.sp_Book = null;
    target.sp_Topic = null;
    target.chipGroup = null;
    target.viewParent = null;

    ((AdapterView<?>) view7f0901bf).setOnItemSelectedListener(null);
    view7f0901bf = null;
    ((AdapterView<?>) view7f0901bc).setOnItemSelectedListener(null);
    view7f0901bc = null;
    ((AdapterView<?>) view7f0901c4).setOnItemSelectedListener(null);
    view7f0901c4 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
