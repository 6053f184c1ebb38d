/*
 * Shows a sign-up form, checks its fields on the device and posts a new user to the server through
 * Retrofit. onCreate binds the views with ButterKnife, and initObjects fills the sex spinner and
 * starts async loads of states and city areas. The student radio buttons load the main groups and
 * show or hide the education and area spinners. spinnerItemSelected stores the chosen ids in
 * fields that register reads when it builds a DetailUserModel. A 200 reply saves the login state
 * and chains to sendRegistrationToServer, which opens MainActivity only if the push token is also
 * accepted; a 422 reply marks the fields the server rejected.
 */
package com.lansaVo.wowApplication.activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.adapters.SPFormAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.ErrorUtils;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceToolsPushToken;
import com.lansaVo.wowApplication.pojo.CityArea;
import com.lansaVo.wowApplication.pojo.DetailUserModel;
import com.lansaVo.wowApplication.pojo.EducationalMainGroup;
import com.lansaVo.wowApplication.pojo.EducationalSubgroup;
import com.lansaVo.wowApplication.pojo.ErrorResModel;
import com.lansaVo.wowApplication.pojo.GroupEducationalModel;
import com.lansaVo.wowApplication.pojo.StateModel;
import com.lansaVo.wowApplication.pojo.TokenPushModel;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {

    private Context context;
    @BindView(R.id.et_Name)
    EditText et_Name;
    @BindView(R.id.et_Lastname)
    EditText et_LastName;
    @BindView(R.id.et_Username)
    EditText et_UserName;
    @BindView(R.id.et_Pass)
    EditText et_Pass;
    @BindView(R.id.et_Phone)
    EditText et_Phone;
    @BindView(R.id.sp_Sex)
    Spinner sp_Sex;
    @BindView(R.id.sp_State)
    Spinner sp_State;
    @BindView(R.id.sp_Area)
    Spinner sp_Area;
    @BindView(R.id.sp_Main)
    Spinner sp_Main;
    @BindView(R.id.sp_Group)
    Spinner sp_Group;
    @BindView(R.id.RadioGroup_stu)
    RadioGroup RadioGroup_stu;
    @BindView(R.id.ll_Phone)
    LinearLayout ll_Phone;
    @BindView(R.id.ll_UserName)
    LinearLayout ll_Username;
    @BindString(R.string.toast_internet_error)
    String toast_internet_error;
    @BindString(R.string.others_error)
    String toast_other_error;
    @BindView(R.id.viewParent)
    View viewParent;

    /**
     * Stays 0 until a state row above index 0 is picked, and register refuses 0. areaId and
     * groupId also start at 0 and are reset to 0 whenever their parent list changes.
     */
    private int stateId = 0;
    private int areaId;
    private int groupId;
    private int mainId = 0;
    /**
     * 2 means neither radio button has been checked yet, which register rejects; 1 is student and
     * 0 is not.
     */
    private int isStu = 2;
    /**
     * Holds a row position in sp_Sex, not a code: 1 sends true, 2 sends false and 0 leaves sex
     * unset.
     */
    private int sexId = 0;
    /**
     * Every area from the server is kept here, so loadAreaData can filter it again for each state
     * without another request.
     */
    private List<CityArea> spAreaList = new ArrayList<>();
    /**
     * Holds all subgroups from the last group request; setGradeData filters it by main code.
     */
    private List<EducationalSubgroup> educationalGroupsList = new ArrayList<>();
    private SPFormAdapter spStateadapter;
    private SPFormAdapter spAreaAdapter;
    private SPFormAdapter spGroupAdapter;
    private SPFormAdapter spGradeAdapter;

    /**
     * Assigned by setStateData during initObjects, so it is ready for register; setCityData and
     * setGroupData reassign it.
     */
    private ApiEndpointInterface apiServices;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initObjects, which reads the bound views.
        ButterKnife.bind(this);
        context = this;
        initObjects();
    }

    private void initObjects() {
        // Pre-fills the phone from the mUser extra; a missing extra gives null, which leaves the
        // field empty.
        et_Phone.setText(getIntent().getStringExtra("mUser"));
        progressDialog = CustomCircleProgressDialog.ctor(context);
        setSexData();
        setStateData();
        setCityData();
        // Runs before the areas arrive, so spAreaList is still empty and sp_Area gets an empty
        // adapter; setCityData's callback calls this again with the loaded list.
        loadAreaData(stateId);
    }

    @OnCheckedChanged({R.id.radio_IsStu, R.id.radio_NotStu})
    void radioButtonCheckChanged(CompoundButton button, boolean checked) {
        // Unchecking a button also fires this handler, so only the newly checked button is acted
        // on.
        if (checked) {
            sp_Main.setVisibility(View.VISIBLE);
            switch (button.getId()) {
                case R.id.radio_IsStu:
                    isStu = 1;
                    // Each student check fetches the main groups again and replaces sp_Main's
                    // adapter. setGradeData runs at once with the subgroups already loaded, which
                    // is none on the first check until a main group is picked.
                    setGroupData();
                    setGradeData(mainId);
                    sp_Group.setVisibility(View.VISIBLE);
                    sp_Area.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_NotStu:
                    isStu = 0;
                    // sp_Main was made visible above, so it is hidden again here; register sends
                    // zeros for non-students.
                    sp_Main.setVisibility(View.GONE);
                    sp_Group.setVisibility(View.GONE);
                    sp_Area.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick({R.id.btn_SignUp, R.id.btn_signIn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_SignUp:
                // btn_SignUp goes back to the previous screen, and btn_signIn submits the form.
                onBackPressed();
                break;
            case R.id.btn_signIn:
                register();
                break;
        }
    }

    /**
     * Index 0 is never taken as a choice, so each id keeps its previous value when row 0 is
     * picked. A new state or main group replaces the area or grade list, so it clears areaId or
     * groupId.
     */
    public void spinnerItemSelected(Spinner spinner, int index) {
        switch (spinner.getId()) {
            case R.id.sp_State:
                if (index > 0) {
                    stateId = ((StateModel) sp_State.getItemAtPosition(index)).getStateCode();
                    areaId = 0;
                    loadAreaData(stateId);
                } else {
                    // Row 0 keeps the previous stateId and only rebuilds the area list for it.
                    loadAreaData(stateId);
                }
                break;
            case R.id.sp_Area:
                if (index > 0) {
                    areaId = ((CityArea) sp_Area.getItemAtPosition(index)).getAreaCode();
                }
                break;
            case R.id.sp_Main:
                if (index > 0) {
                    mainId = ((EducationalMainGroup) sp_Main.getItemAtPosition(index)).getMainCode();
                    groupId = 0;
                    setGradeData(mainId);
                }
                break;
            case R.id.sp_Group:
                if (index > 0) {
                    groupId = ((EducationalSubgroup) sp_Group.getItemAtPosition(index)).getGroupCode();
                }
                break;
            case R.id.sp_Sex:
                if (index > 0) {
                    // Rows are lbl_gender_Fa, lbl_men and lbl_famel; because row 0 is ignored,
                    // only rows 1 and 2 set sexId.
                    sexId = sp_Sex.getSelectedItemPosition();
                }
                break;
        }
    }

    public void ShowHidePass(View view) {
        if (view.getId() == R.id.show_pass_btn) {
            // Compares against the shared PasswordTransformationMethod instance to tell whether
            // the text is masked, then swaps both the method and the icon.
            if (et_Pass.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visibility_off);
                //Show Password
                et_Pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visibility);
                //Hide Password
                et_Pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    /**
     * Reads and trims every field, then runs the checks in order and stops at the first failure
     * with a toast. The checks are: required fields and state, username and password of at least
     * six characters, phone length and pattern, a student choice, state not 90 or 100, and, for
     * students, a chosen group and area.
     */
    private void register() {
        final String Name = et_Name.getText().toString().trim();
        final String LastName = et_LastName.getText().toString().trim();
        final String UserName = et_UserName.getText().toString().trim();
        final String Phone = et_Phone.getText().toString().trim();
        final String pass = et_Pass.getText().toString().trim();
        /*
         * validation start
         * */
        if (UserName.isEmpty() | pass.isEmpty() | Name.isEmpty() | LastName.isEmpty() | stateId == 0) {
            Toast.makeText(context, R.string.msg_form_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (UserName.length() < 6 | pass.length() < 6) {
            Toast.makeText(context, R.string.msg_login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Length is checked first, so a short value such as 0912 gets the empty-mobile message. An
        // 11-character value such as 08123456789 passes here and then fails the pattern because it
        // does not start with 09.
        if (Phone.length() != 11) {
            Toast.makeText(context, R.string.txt_error_msg_EmptyMobile, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Pattern.compile("^09\\d{9}$").matcher(Phone).matches()) {
            // Phone does not match pattern
            Toast.makeText(context, R.string.msg_error_UnMatchMobile, Toast.LENGTH_SHORT).show();
            return;
        }
        if (isStu == 2){
            Toast.makeText(context, R.string.msg_form_IsStu, Toast.LENGTH_SHORT).show();
            return;
        }

        // State ids 90 and 100 are refused with the same message as an empty form.
        if (stateId == 90 | stateId == 100) {
            Toast.makeText(context, R.string.msg_form_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // end of validation

        DetailUserModel currentUser = new DetailUserModel();
        currentUser.setName(Name);
        currentUser.setFamily(LastName);
        currentUser.setUsername(UserName);
        currentUser.setPassword(pass);
        currentUser.setCellphoneNumber(Phone);
        // With sexId 0 the model's sex is never set.
        if (sexId == 1) {
            currentUser.setSex(true);
        } else if (sexId == 2) {
            currentUser.setSex(false);
        }
        currentUser.setState(stateId);
        // Group and area are required only for students, so they are checked here, after part of
        // the model is filled; the main group has no check of its own.
        if (isStu != 0) {
            if (groupId == 0) {
                Toast.makeText(context, R.string.msg_form_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            if (areaId == 0) {
                Toast.makeText(context, R.string.msg_form_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            currentUser.setAreaCode(areaId);
            currentUser.setMainCode(mainId);
            currentUser.setGroupCode(groupId);
            currentUser.setIsStu(true);
        } else {
            // Non-students send zeros for area, main and group, whatever was picked before.
            currentUser.setAreaCode(0);
            currentUser.setMainCode(0);
            currentUser.setGroupCode(0);
            currentUser.setIsStu(false);
        }
        currentUser.setEmail("");
        currentUser.setFromApp(true);

        hideKeyboardFrom();
        progressDialog.show();
        // The stored token is sent along with the register request.
        AppPreferenceTools tools = new AppPreferenceTools(context);
        String token = tools.getToken();
        apiServices.register(token, currentUser).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is dismissed on every reply before the status is checked.
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.code() == 200) {
                    AppPreferenceTools appPreferenceTools = new AppPreferenceTools(context);
                    try {
                        // The body is read only to log its Username. Any parse error is printed
                        // and ignored, so the registration still counts as done.
                        JSONObject jsonRESULTS = new JSONObject(response.body().string());
                        Object name = jsonRESULTS.get("Username");
                        Log.i("verifi ", "44" + name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The login state is saved before the push-token call, so it stays set even if
                    // that call fails.
                    appPreferenceTools.loginState(true);
                    AppPreferenceToolsPushToken sharedPreferenceToolsPushToken = new AppPreferenceToolsPushToken(context);
                    TokenPushModel tokenPushModel = new TokenPushModel();
                    tokenPushModel.setDeviceID(sharedPreferenceToolsPushToken.getPushToken());
                    tokenPushModel.setDriver(sharedPreferenceToolsPushToken.getDriver());
                    tokenPushModel.setFromApp(true);
                    sendRegistrationToServer(tokenPushModel);
                } else if (response.code() == 422) {
                    // For 422, every server message is added after its own newline into one long
                    // toast, and the fields named in the error keys get the error background.
                    ErrorResModel result = ErrorUtils.parseError(response);
                    String errorsMsgs = "";
                    for (String s : result.getMessages()) {
                        errorsMsgs += "\n" + s;
                    }
                    // validation messages end
                    for (int i = 0; i < result.getKeys().size(); i++) {
                        if (result.getKeys().get(i).equals("Username")) {
                            ll_Username.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_req_r10_err));
                        } else if (result.getKeys().get(i).equals("CellphoneNumber")) {
                            ll_Phone.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_req_r10_err));
                        }
                    }
                    Toast.makeText(context, errorsMsgs, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, R.string.others_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // On a network failure no field is marked and the form keeps what was typed.
                Log.i("verifi ", "66" + t.getMessage());
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setSexData() {
        List<String> list = Arrays.asList(getString(R.string.lbl_gender_Fa), getString(R.string.lbl_men),
                getString(R.string.lbl_famel));
        SPFormAdapter spinnerAdapter = new SPFormAdapter(this, 0, 4);
        spinnerAdapter.setList(list);
        sp_Sex.setAdapter(spinnerAdapter);
    }

    private void setStateData() {
        // This creates the apiServices instance that register later relies on.
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<List<StateModel>> call = apiServices.states();
        call.enqueue(new Callback<List<StateModel>>() {
            @Override
            public void onResponse(Call<List<StateModel>> call, Response<List<StateModel>> response) {
                // Any non-200 status leaves sp_State without an adapter and shows no message.
                if (response.code() == 200) {
                    spStateadapter = new SPFormAdapter(RegisterActivity.this, 0, 0);
                    spStateadapter.setState(response.body());
                    sp_State.setAdapter(spStateadapter);
                }
            }

            @Override
            public void onFailure(Call<List<StateModel>> call, Throwable t) {
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setCityData() {
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<List<CityArea>> call = apiServices.cityAreas();
        call.enqueue(new Callback<List<CityArea>>() {
            @Override
            public void onResponse(Call<List<CityArea>> call, Response<List<CityArea>> response) {
                if (response.code() == 200) {
                    // Replaces the full list and filters it again with the current stateId, so a
                    // reply that arrives after a state is picked still fills sp_Area.
                    spAreaList = response.body();
                    loadAreaData(stateId);
                }
            }

            @Override
            public void onFailure(Call<List<CityArea>> call, Throwable t) {
            }
        });
    }

    /**
     * Builds a new adapter on each call from the areas whose state code equals stateCode. For
     * example, stateCode 3 keeps only the areas of state 3, and with no matches the spinner gets
     * an empty list.
     */
    private void loadAreaData(int stateCode) {
        List<CityArea> list = new ArrayList<>();
        for (int i = 0; i < spAreaList.size(); i++) {
            if (spAreaList.get(i).getStateCode() == stateCode) {
                list.add(spAreaList.get(i));
            }
        }
        spAreaAdapter = new SPFormAdapter(RegisterActivity.this, 0, 1);
        spAreaAdapter.setArea(list);
        sp_Area.setAdapter(spAreaAdapter);
    }

    private void setGradeData(int MainId) {
        List<EducationalSubgroup> list = new ArrayList<>();
        for (int i = 0; i < educationalGroupsList.size(); i++) {
            // The Integer.valueOf result is unboxed for ==, so the match compares values, not
            // objects.
            if (Integer.valueOf(educationalGroupsList.get(i).getMainCode()) == MainId) {
                list.add(educationalGroupsList.get(i));
            }
        }
        spGradeAdapter = new SPFormAdapter(RegisterActivity.this, 0, 3);
        spGradeAdapter.setGrade(list);
        sp_Group.setAdapter(spGradeAdapter);
    }

    private void setGroupData() {
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<GroupEducationalModel> call = apiServices.educationalGroupCodes();
        call.enqueue(new Callback<GroupEducationalModel>() {
            @Override
            public void onResponse(Call<GroupEducationalModel> call, Response<GroupEducationalModel> response) {
                if (response.code() == 200) {
                    // Subgroups are kept for setGradeData; only the main groups go straight into
                    // sp_Main.
                    educationalGroupsList = response.body().getEducationalSubgroups();
                    spGroupAdapter = new SPFormAdapter(RegisterActivity.this, 0, 2);
                    spGroupAdapter.setGroup(response.body().getEducationalMainGroups());
                    sp_Main.setAdapter(spGroupAdapter);
                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GroupEducationalModel> call, Throwable t) {
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void hideKeyboardFrom() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard through the root view's window token before the progress dialog
        // shows.
        imm.hideSoftInputFromWindow(viewParent.getWindowToken(), 0);
    }

    /***
     * Sends the push token registration to the server
     */
    private void sendRegistrationToServer(final TokenPushModel tokenPushModel) {
        // This local instance shadows the apiServices field.
        ApiEndpointInterface apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        AppPreferenceTools tools = new AppPreferenceTools(context);
        String token = tools.getToken();
        Call<ResponseBody> deviceRegister = apiServices.sendRegistrationTokenPush(token, tokenPushModel);
        deviceRegister.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog was already dismissed in register's 200 branch, so this call repeats
                // that.
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.code() == 200) {
                    // Logs a SELECT_CONTENT event carrying a Register_Done entry to Firebase
                    // Analytics.
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle bundle = new Bundle();
                    bundle.putString("Register_Done", "Register Done\u064b");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    AppPreferenceToolsPushToken sharedPreferenceToolsPushToken = new AppPreferenceToolsPushToken(context);
                    // Records the push token as sent and turns notifications on.
                    sharedPreferenceToolsPushToken.sendToServer(true);
                    sharedPreferenceToolsPushToken.setDisableNotif(false);
                    Intent i = new Intent(context, MainActivity.class);
                    startActivity(i);
                    // finish removes this screen, so going back from MainActivity does not return
                    // to the form.
                    finish();
                } else {
                    // A non-200 reply here leaves the user on the form, with the login state
                    // already saved by register.
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
