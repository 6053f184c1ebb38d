/*
 * Connects DetailStoryActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id and stores it in the activity's fields. It also
 * attaches click listeners for the submit button and the user-info row that forward to onClick,
 * and loads the two error strings from resources. unbind undoes this once, nulling the view fields
 * and detaching both listeners.
 */
package com.lansaVo.wowApplication.activites;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.lansaVo.wowApplication.R;

public class DetailStoryActivity_ViewBinding implements Unbinder {
  private DetailStoryActivity target;

  /**
   * Holds the submit button so unbind can remove its listener; the next field does the same for
   * the user-info row.
   */
  private View view7f0a00d4;

  private View view7f0a0232;

  /**
   * Searches the whole window's decor view, so the activity must have called setContentView before
   * binding, as onCreate does.
   */
  public DetailStoryActivity_ViewBinding(DetailStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailStoryActivity_ViewBinding(final DetailStoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // field name appears in that message.
    target.tv_Title_Revised = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title_Revised'", TextView.class);
    target.tv_Story_Revised = Utils.findRequiredViewAsType(source, R.id.tv_Story_Revised, "field 'tv_Story_Revised'", TextView.class);
    target.tv_LikeCount = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_LikeCount'", TextView.class);
    target.tv_UserName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_UserName'", TextView.class);
    target.tv_Created = Utils.findRequiredViewAsType(source, R.id.tv_Words, "field 'tv_Created'", TextView.class);
    target.tv_Title_Ori = Utils.findRequiredViewAsType(source, R.id.tv_Title_Ori, "field 'tv_Title_Ori'", TextView.class);
    target.tv_Story_Ori = Utils.findRequiredViewAsType(source, R.id.tv_Story_Ori, "field 'tv_Story_Ori'", TextView.class);
    target.tv_teacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacherCom, "field 'tv_teacherComment'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.recycler_Com, "field 'rv_comment'", RecyclerView.class);
    target.iv_Account = Utils.findRequiredViewAsType(source, R.id.iv_Profile, "field 'iv_Account'", CircularImageView.class);
    target.iv_Story = Utils.findRequiredViewAsType(source, R.id.iv_ImageStory, "field 'iv_Story'", ImageView.class);
    target.iv_Like = Utils.findRequiredViewAsType(source, R.id.img_Like, "field 'iv_Like'", ImageView.class);
    target.viewParent = Utils.findRequiredView(source, R.id.layoutParent, "field 'viewParent'");
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_Comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Submit, "method 'onClick'");
    view7f0a00d4 = view;
    // The debouncing listener ignores rapid repeat taps before passing the view on, and onClick
    // then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_UserInfo, "method 'onClick'");
    view7f0a0232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The strings are read through the source view's context, which for the activity constructor
    // is the activity itself.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.toast_internet_error = res.getString(R.string.toast_internet_error);
    target.toast_other_error = res.getString(R.string.others_error);
  }

  @Override
  public void unbind() {
    DetailStoryActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Title_Revised = null;
    target.tv_Story_Revised = null;
    target.tv_LikeCount = null;
    target.tv_UserName = null;
    target.tv_Created = null;
    target.tv_Title_Ori = null;
    target.tv_Story_Ori = null;
    target.tv_teacherComment = null;
    target.rv_comment = null;
    target.iv_Account = null;
    target.iv_Story = null;
    target.iv_Like = null;
    target.viewParent = null;
    target.et_comment = null;

    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
    view7f0a0232.setOnClickListener(null);
    view7f0a0232 = null;
  }
}
