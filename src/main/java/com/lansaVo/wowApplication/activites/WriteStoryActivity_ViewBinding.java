/*
 * Binds WriteStoryActivity's recycler, parent layout and two text fields from a view tree, and
 * sends clicks on the submit button and the more-words icon to the activity's single onClick. Only
 * the two clickable views are kept here, so that unbind can detach their listeners after nulling
 * the activity's fields. unbind may run only once.
 */
package com.lansaVo.wowApplication.activites;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class WriteStoryActivity_ViewBinding implements Unbinder {
  private WriteStoryActivity target;

  private View btnSubmitView;

  private View moreWordView;

  @UiThread
  public WriteStoryActivity_ViewBinding(WriteStoryActivity target) {
    // Without a root, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteStoryActivity_ViewBinding(final WriteStoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or, for typed lookups, if the view has another class.
    target.rv_Word = Utils.findRequiredViewAsType(source, R.id.recycler_Word, "field 'rv_Word'", RecyclerView.class);
    target.viewParent = Utils.findRequiredView(source, R.id.layoutParent, "field 'viewParent'");
    target.et_TitleStory = Utils.findRequiredViewAsType(source, R.id.et_TitleStory, "field 'et_TitleStory'", EditText.class);
    target.et_ContentStory = Utils.findRequiredViewAsType(source, R.id.et_Story, "field 'et_ContentStory'", EditText.class);
    // Submit and the more-words icon share one debounced handler, and onClick tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_Submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_moreWord, "method 'onClick'");
    moreWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteStoryActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_Word = null;
    target.viewParent = null;
    target.et_TitleStory = null;
    target.et_ContentStory = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    moreWordView.setOnClickListener(null);
    moreWordView = null;
  }
}
