/*
 * Connects TabFragmentStory to its inflated layout. The constructor looks up the list and the
 * three buttons, stores them in the fragment's fields, forwards their clicks to the fragment's
 * onClick, and fills the bound color and string fields from resources. unbind reverses the view
 * part once, clearing the fields and listeners.
 */
package com.lansaVo.wowApplication.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class TabFragmentStory_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private TabFragmentStory target;

  /**
   * Kept so that unbind can remove the listener from the button it was set on.
   */
  private View view7f09006c;

  private View view7f090063;

  private View view7f090065;

  public TabFragmentStory_ViewBinding(final TabFragmentStory target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field in its
    // message.
    target.rv_story = Utils.findRequiredViewAsType(source, R.id.recycler_Story, "field 'rv_story'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_WriteStory, "field 'btn_WriteStory' and method 'onClick'");
    target.btn_WriteStory = Utils.castView(view, R.id.btn_WriteStory, "field 'btn_WriteStory'", Button.class);
    view7f09006c = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Popular_Story, "field 'btn_Popular_Story' and method 'onClick'");
    target.btn_Popular_Story = Utils.castView(view, R.id.btn_Popular_Story, "field 'btn_Popular_Story'", Button.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Resent_Story, "field 'btn_Resent_Story' and method 'onClick'");
    target.btn_Resent_Story = Utils.castView(view, R.id.btn_Resent_Story, "field 'btn_Resent_Story'", Button.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colors and strings are read through the layout's context, so they follow its theme and
    // locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.normalColor = ContextCompat.getColor(context, R.color.colorWhite);
    target.selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
    target.toast_internet_error = res.getString(R.string.toast_internet_error);
    target.toast_other_error = res.getString(R.string.others_error);
  }

  @Override
  public void unbind() {
    TabFragmentStory target = this.target;
    // A second call throws instead of failing on the view fields it has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_story = null;
    target.btn_WriteStory = null;
    target.btn_Popular_Story = null;
    target.btn_Resent_Story = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
  }
}
