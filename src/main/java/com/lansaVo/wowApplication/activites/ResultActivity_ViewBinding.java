/*
 * Binds ResultActivity to its layout. The constructor finds each required view under a root view,
 * assigns the toolbar, the text views and three review buttons to the activity's fields, and
 * routes clicks from five buttons to the activity's onClick. unbind nulls those fields, removes
 * the listeners, and may run only once.
 */
package com.lansaVo.wowApplication.activites;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null to mark the binding as cleared.
   */
  private ResultActivity target;

  /**
   * Views kept only so unbind can detach their click listeners; Home and Profile have no field in
   * the activity, so these are the only references to them held here.
   */
  private View btnIncorrectAnsView;

  private View btnCorrectAnsView;

  private View btnNotAnsView;

  private View btnHomeView;

  private View btnProfileView;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // Searches the whole window from its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is another type, naming the
    // field in the message, so the layout must contain every id bound here.
    target.t_bar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 't_bar'", Toolbar.class);
    target.tv_Book = Utils.findRequiredViewAsType(source, R.id.tv_Book, "field 'tv_Book'", TextView.class);
    target.tv_ScoreValue = Utils.findRequiredViewAsType(source, R.id.tv_ScoreValue, "field 'tv_ScoreValue'", TextView.class);
    target.tv_RepeatedValue = Utils.findRequiredViewAsType(source, R.id.tv_RepeatedValue, "field 'tv_RepeatedValue'", TextView.class);
    target.tv_NewWordsValue = Utils.findRequiredViewAsType(source, R.id.tv_NewWordsValue, "field 'tv_NewWordsValue'", TextView.class);
    target.tv_WrongValue = Utils.findRequiredViewAsType(source, R.id.tv_WrongValue, "field 'tv_WrongValue'", TextView.class);
    target.tv_NotAnsweredValue = Utils.findRequiredViewAsType(source, R.id.tv_NotAnsweredValue, "field 'tv_NotAnsweredValue'", TextView.class);
    target.tv_SavedTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_SavedTimeValue, "field 'tv_SavedTimeValue'", TextView.class);
    target.tv_TotalScoreValue = Utils.findRequiredViewAsType(source, R.id.tv_TotalScoreValue, "field 'tv_TotalScoreValue'", TextView.class);
    // The three review buttons are both stored in fields, which initListeners uses to disable
    // them, and given click listeners.
    view = Utils.findRequiredView(source, R.id.btn_IncorrectAns, "field 'btnIncorrectAns' and method 'onClick'");
    target.btnIncorrectAns = Utils.castView(view, R.id.btn_IncorrectAns, "field 'btnIncorrectAns'", Button.class);
    btnIncorrectAnsView = view;
    // All five listeners debounce rapid repeat clicks and forward to the same onClick, which
    // dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_CorrectAns, "field 'btnCorrectAns' and method 'onClick'");
    target.btnCorrectAns = Utils.castView(view, R.id.btn_CorrectAns, "field 'btnCorrectAns'", Button.class);
    btnCorrectAnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_NotAns, "field 'btnNotAns' and method 'onClick'");
    target.btnNotAns = Utils.castView(view, R.id.btn_NotAns, "field 'btnNotAns'", Button.class);
    btnNotAnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Home and Profile only need a click listener, so they are not cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_Home, "method 'onClick'");
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Profile, "method 'onClick'");
    btnProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields read null.
    target.t_bar = null;
    target.tv_Book = null;
    target.tv_ScoreValue = null;
    target.tv_RepeatedValue = null;
    target.tv_NewWordsValue = null;
    target.tv_WrongValue = null;
    target.tv_NotAnsweredValue = null;
    target.tv_SavedTimeValue = null;
    target.tv_TotalScoreValue = null;
    target.btnIncorrectAns = null;
    target.btnCorrectAns = null;
    target.btnNotAns = null;

    // Removing the anonymous listeners, which capture target, stops these views from keeping the
    // activity reachable.
    btnIncorrectAnsView.setOnClickListener(null);
    btnIncorrectAnsView = null;
    btnCorrectAnsView.setOnClickListener(null);
    btnCorrectAnsView = null;
    btnNotAnsView.setOnClickListener(null);
    btnNotAnsView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnProfileView.setOnClickListener(null);
    btnProfileView = null;
  }
}
