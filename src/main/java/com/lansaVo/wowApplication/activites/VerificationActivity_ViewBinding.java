/*
 * Wires VerificationActivity's views, listeners and two error strings from a view tree, and later
 * tears them down. The constructor looks up each required view by id and stores it in the
 * activity's fields. It attaches a text watcher to the code field and a debounced click listener
 * to the submit button, then reads the strings through the root view's resources. unbind may run
 * only once, after binding; it nulls the activity's fields and detaches the listeners held here.
 */
package com.lansaVo.wowApplication.activites;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  /**
   * Kept with the watcher below so that unbind can remove the exact listener instance that was
   * added.
   */
  private View etCodeView;

  private TextWatcher etCodeTextWatcher;

  private View btnSubmitView;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // With no explicit root, the activity window's decor view is searched, so every id below must
    // already be in the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    target.viewParent = Utils.findRequiredView(source, R.id.viewParent, "field 'viewParent'");
    // findRequiredView fails at once, naming the field and method in its message, if the id is
    // absent from the tree.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'afterTextChanged'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", EditText.class);
    etCodeView = view;
    // The activity's afterTextChanged is called from onTextChanged, so it runs on each edit of the
    // code field; the other two callbacks do nothing.
    etCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // Clicks reach the activity's onClick with the clicked view, passed through the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.toast_internet_error = res.getString(R.string.toast_internet_error);
    target.toast_other_error = res.getString(R.string.others_error);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; the listeners are then detached through the views
    // kept here, so the activity is no longer called back.
    target.viewParent = null;
    target.et_code = null;
    target.btn_submit = null;

    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
