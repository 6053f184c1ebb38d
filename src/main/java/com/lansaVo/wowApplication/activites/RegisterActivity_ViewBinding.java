/*
 * Wires RegisterActivity's registration form to its layout. The constructor looks up each required
 * view under a root view, stores most of them in the activity's fields, and attaches listeners
 * that forward spinner selections, radio check changes and button clicks to the activity's handler
 * methods. It also copies two error strings from resources into the activity. The private View
 * fields keep each view that got a listener so unbind can detach it later. Bind before any use of
 * the activity's view fields, and call unbind at most once, since a second call throws.
 */
package com.lansaVo.wowApplication.activites;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaVo.wowApplication.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives views and callbacks; unbind sets this to null, which is how a
   * repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * These View fields exist only so unbind can remove listeners; the radio buttons and the sign-in
   * and sign-up buttons are held nowhere else in this binding.
   */
  private View sexSpinnerView;

  private View areaSpinnerView;

  private View stateSpinnerView;

  private View mainSpinnerView;

  private View groupSpinnerView;

  private View radioNotStuView;

  private View radioIsStuView;

  private View signInView;

  private View signUpView;

  /**
   * Uses the window's decor view as the search root, so the whole activity layout is searched; the
   * content view must already be set or the required lookups below throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is absent, and castView throws if the view is not a Spinner, so a layout change that
    // drops or retypes sp_Sex fails at bind time.
    view = Utils.findRequiredView(source, R.id.sp_Sex, "field 'sp_Sex' and method 'spinnerItemSelected'");
    target.sp_Sex = Utils.castView(view, R.id.sp_Sex, "field 'sp_Sex'", Spinner.class);
    sexSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // castParam casts parent to Spinner and throws a descriptive exception naming both methods
        // if it is some other type.
        target.spinnerItemSelected(Utils.castParam(parent, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), position);
      }

      // Left empty, so a spinner losing its selection does not notify the activity.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_Area, "field 'sp_Area' and method 'spinnerItemSelected'");
    target.sp_Area = Utils.castView(view, R.id.sp_Area, "field 'sp_Area'", Spinner.class);
    areaSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.spinnerItemSelected(Utils.castParam(parent, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_State, "field 'sp_State' and method 'spinnerItemSelected'");
    target.sp_State = Utils.castView(view, R.id.sp_State, "field 'sp_State'", Spinner.class);
    stateSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.spinnerItemSelected(Utils.castParam(parent, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_Main, "field 'sp_Main' and method 'spinnerItemSelected'");
    target.sp_Main = Utils.castView(view, R.id.sp_Main, "field 'sp_Main'", Spinner.class);
    mainSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.spinnerItemSelected(Utils.castParam(parent, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_Group, "field 'sp_Group' and method 'spinnerItemSelected'");
    target.sp_Group = Utils.castView(view, R.id.sp_Group, "field 'sp_Group'", Spinner.class);
    groupSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.spinnerItemSelected(Utils.castParam(parent, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // These views only get assigned to fields, with no listeners, so unbind just nulls them.
    target.RadioGroup_stu = Utils.findRequiredViewAsType(source, R.id.RadioGroup_stu, "field 'RadioGroup_stu'", RadioGroup.class);
    target.et_UserName = Utils.findRequiredViewAsType(source, R.id.et_Username, "field 'et_UserName'", EditText.class);
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'et_Name'", EditText.class);
    target.et_LastName = Utils.findRequiredViewAsType(source, R.id.et_Lastname, "field 'et_LastName'", EditText.class);
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'et_Phone'", EditText.class);
    target.et_Pass = Utils.findRequiredViewAsType(source, R.id.et_Pass, "field 'et_Pass'", EditText.class);
    target.ll_Username = Utils.findRequiredViewAsType(source, R.id.ll_UserName, "field 'll_Username'", LinearLayout.class);
    target.ll_Phone = Utils.findRequiredViewAsType(source, R.id.ll_Phone, "field 'll_Phone'", LinearLayout.class);
    // viewParent is stored as a plain View, with no type check.
    target.viewParent = Utils.findRequiredView(source, R.id.viewParent, "field 'viewParent'");
    // The two radio buttons get no activity field; their listener passes the button and its new
    // state to radioButtonCheckChanged, so both checking and unchecking reach the activity.
    view = Utils.findRequiredView(source, R.id.radio_NotStu, "method 'radioButtonCheckChanged'");
    radioNotStuView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.radioButtonCheckChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_IsStu, "method 'radioButtonCheckChanged'");
    radioIsStuView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.radioButtonCheckChanged(buttonView, isChecked);
      }
    });
    // DebouncingOnClickListener ignores further clicks from any view using it until the main
    // thread runs its posted re-enable, so a fast double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.btn_signIn, "method 'onClick'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_SignUp, "method 'onClick'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both strings are read once here through the source view's context, so they reflect the
    // configuration in effect at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.toast_internet_error = res.getString(R.string.toast_internet_error);
    target.toast_other_error = res.getString(R.string.others_error);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // acting on cleared state.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so code running after unbind must not use
    // them.
    target.sp_Sex = null;
    target.sp_Area = null;
    target.sp_State = null;
    target.sp_Main = null;
    target.sp_Group = null;
    target.RadioGroup_stu = null;
    target.et_UserName = null;
    target.et_Name = null;
    target.et_LastName = null;
    target.et_Phone = null;
    target.et_Pass = null;
    target.ll_Username = null;
    target.ll_Phone = null;
    target.viewParent = null;

    ((AdapterView<?>) sexSpinnerView).setOnItemSelectedListener(null);
    sexSpinnerView = null;
    ((AdapterView<?>) areaSpinnerView).setOnItemSelectedListener(null);
    areaSpinnerView = null;
    ((AdapterView<?>) stateSpinnerView).setOnItemSelectedListener(null);
    stateSpinnerView = null;
    ((AdapterView<?>) mainSpinnerView).setOnItemSelectedListener(null);
    mainSpinnerView = null;
    ((AdapterView<?>) groupSpinnerView).setOnItemSelectedListener(null);
    groupSpinnerView = null;
    ((CompoundButton) radioNotStuView).setOnCheckedChangeListener(null);
    radioNotStuView = null;
    ((CompoundButton) radioIsStuView).setOnCheckedChangeListener(null);
    radioIsStuView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
