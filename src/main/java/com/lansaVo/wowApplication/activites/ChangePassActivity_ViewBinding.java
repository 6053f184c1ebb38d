/*
 * Binds ChangePassActivity's three password fields, its root view, the save-button click handler
 * and the internet-error string, then clears them again on unbind. Each required view lookup fails
 * at once if the id is missing or has the wrong type.
 */
package com.lansaVo.wowApplication.activites;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  private View btnSave;

  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or is not an EditText, so a layout mismatch
    // shows up at bind time.
    target.et_Pass = Utils.findRequiredViewAsType(source, R.id.et_Pass, "field 'et_Pass'", EditText.class);
    target.et_RePass = Utils.findRequiredViewAsType(source, R.id.et_RePass, "field 'et_RePass'", EditText.class);
    target.et_oldPass = Utils.findRequiredViewAsType(source, R.id.et_oldPass, "field 'et_oldPass'", EditText.class);
    target.viewParent = Utils.findRequiredView(source, R.id.viewParent, "field 'viewParent'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_Save, "method 'onClick'");
    btnSave = view;
    // The debouncing listener drops rapid repeat taps, which stops a double tap from sending two
    // change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Resolved once at bind time, so it does not follow later configuration changes.
    target.toast_internet_error = source.getContext().getResources().getString(R.string.toast_internet_error);
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_Pass = null;
    target.et_RePass = null;
    target.et_oldPass = null;
    target.viewParent = null;

    // Removes the click listener so the button no longer holds the activity; the bound string
    // field is left as it is.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
