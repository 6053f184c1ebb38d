/*
 * Connects a lesson row's views to the fields of its RVLessonAdapter holder, sends clicks on three
 * of them to the holder's onClick, and undoes both on unbind. The constructor looks up each view
 * by id in the row, casts it to the field's type, and stores it, so a missing view or wrong type
 * fails at once with the quoted field name in the message. The three clickable views are also kept
 * here, because the holder has no field for the parent layout and unbind must reach each view to
 * detach its listener. unbind works once; a second call throws.
 */
package com.lansaVo.wowApplication.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lansaVo.wowApplication.R;

public class RVLessonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RVLessonAdapter.MyViewHolder target;

  /**
   * Kept only so unbind can remove the click listener; the holder also holds this button as
   * fab_Plus.
   */
  private View fabPlusView;

  private View fabIncorrectView;

  private View layoutParentView;

  public RVLessonAdapter$MyViewHolder_ViewBinding(RVLessonAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_Title_En = Utils.findRequiredViewAsType(source, R.id.tv_Nmae_En, "field 'tv_Title_En'", TextView.class);
    target.tv_Title_Fa = Utils.findRequiredViewAsType(source, R.id.tv_Nmae_Fa, "field 'tv_Title_Fa'", TextView.class);
    target.tv_Word = Utils.findRequiredViewAsType(source, R.id.tv_Words, "field 'tv_Word'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The description names both the field and the method, so a failed lookup says what needed
    // this view.
    view = Utils.findRequiredView(source, R.id.fab_Plus, "field 'fab_Plus' and method 'onClick'");
    target.fab_Plus = Utils.castView(view, R.id.fab_Plus, "field 'fab_Plus'", FloatingActionButton.class);
    fabPlusView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, then passes the clicked view
    // to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_Incorrect, "field 'fab_Incorrect' and method 'onClick'");
    target.fab_Incorrect = Utils.castView(view, R.id.fab_Incorrect, "field 'fab_Incorrect'", ExtendedFloatingActionButton.class);
    fabIncorrectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; its click handling is set by the adapter while binding each row.
    target.fab_Correct = Utils.findRequiredViewAsType(source, R.id.fab_Correct, "field 'fab_Correct'", ExtendedFloatingActionButton.class);
    // The parent layout gets a click route but no holder field, so this is the only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.layoutParent, "method 'onClick'");
    layoutParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RVLessonAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Title_En = null;
    target.tv_Title_Fa = null;
    target.tv_Word = null;
    target.progressBar = null;
    target.fab_Plus = null;
    target.fab_Incorrect = null;
    target.fab_Correct = null;

    // Removing the listeners drops their reference to the holder, along with the view references
    // cleared here.
    fabPlusView.setOnClickListener(null);
    fabPlusView = null;
    fabIncorrectView.setOnClickListener(null);
    fabIncorrectView = null;
    layoutParentView.setOnClickListener(null);
    layoutParentView = null;
  }
}
