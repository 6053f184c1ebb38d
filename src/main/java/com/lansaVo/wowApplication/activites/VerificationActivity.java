/*
 * Sends the code the user typed, together with the saved login token, to be verified, and then
 * routes the user according to the reply. The submit button stays disabled until the field holds
 * more than three characters. On a 200 reply with a filled profile, the login state is saved. If a
 * push token is stored but not yet sent, it is registered first, and the main screen opens only
 * once that succeeds; otherwise the main screen opens at once. A 200 reply without a filled
 * profile opens registration with the phone number, and any other status shows a snackbar.
 */
package com.lansaVo.wowApplication.activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceToolsPushToken;
import com.lansaVo.wowApplication.pojo.ReqVerifyCodeModel;
import com.lansaVo.wowApplication.pojo.ResVerifyCodeModel;
import com.lansaVo.wowApplication.pojo.TokenPushModel;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.viewParent) View viewParent;
    @BindView(R.id.btn_submit) Button btn_submit;
    @BindView(R.id.et_code) EditText et_code;

    private Context context;

    private ProgressDialog progressDialog;

    @BindString(R.string.toast_internet_error)
    String toast_internet_error;

    @BindString(R.string.others_error)
    String toast_other_error;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);
        context = VerificationActivity.this;
        initViews();
    }

    private void initViews() {
        setUpToolbar();
        progressDialog = CustomCircleProgressDialog.ctor(context);
        // Starts disabled; afterTextChanged turns it on once enough characters are typed.
        btn_submit.setEnabled(false);
    }

    /**
     * Runs on every edit; for example 4 characters enable submit and 3 do not. The untrimmed
     * length is counted, so spaces count too.
     */
    @OnTextChanged(R.id.et_code)
    public void afterTextChanged(){
        if (et_code.getText().toString().length() > 3)
            btn_submit.setEnabled(true);
        else
            btn_submit.setEnabled(false);
    }

    private void setUpToolbar() {
        Toolbar toolbar=  findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.verification_code);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick(R.id.btn_submit)
    @Override
    public void onClick(View view) {
        // Only blank input is rejected here; the text sent below is not trimmed.
        if (!et_code.getText().toString().trim().isEmpty()) {
            hideKeyboardFrom();
            verifyCode(et_code.getText().toString());
        }
    }

    private void verifyCode(final String code) {
        progressDialog.show();
        // Final so the reply callback can save the login state with it.
        final AppPreferenceTools mAppPreferenceTools = new AppPreferenceTools(context);
        ApiEndpointInterface apiService = ApiClient.getClient().create(ApiEndpointInterface.class);

        ReqVerifyCodeModel reqVerifyCodeModel = new ReqVerifyCodeModel();
        reqVerifyCodeModel.setCode(code);
        Call<ResVerifyCodeModel> call = apiService.verifyMobile(mAppPreferenceTools.getToken(),reqVerifyCodeModel);
        call.enqueue(new Callback<ResVerifyCodeModel>() {
            @Override
            public void onResponse(Call<ResVerifyCodeModel> call, Response<ResVerifyCodeModel> response) {
                if (progressDialog != null) progressDialog.dismiss();
                if(response.code() == 200) {
                    // On a 200 reply, the body is assumed to be present.
                    if (response.body().getProfileFilled()) {
                        mAppPreferenceTools.loginState(true);
                        AppPreferenceToolsPushToken preferenceToolsPushToken = new AppPreferenceToolsPushToken(context);
                        // A push token is registered only if one is stored and has not been sent
                        // yet; otherwise the flow goes straight to the main screen.
                        if (!preferenceToolsPushToken.sendedToken() && !preferenceToolsPushToken.getPushToken().isEmpty()) {
                            TokenPushModel model = new TokenPushModel();
                            model.setDeviceID(preferenceToolsPushToken.getPushToken());
                            model.setDriver(preferenceToolsPushToken.getDriver());
                            model.setFromApp(true);
                            sendRegistrationToServer(model);
                        }
                        else {
                            if (progressDialog != null) progressDialog.dismiss();
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                            // finish() removes this screen, so going back from the next screen
                            // does not return here.
                            finish();
                        }
                    } else {
                        Intent intent = new Intent(context, RegisterActivity.class);
                        // The phone number from the reply goes to registration under the "mUser"
                        // key.
                        intent.putExtra("mUser", response.body().getCellPhoneNum());
                        startActivity(intent);
                        finish();
                    }
                }
                else if (response.code() == 422){
                    showSnack(viewParent,R.string.verify_error,"");
                    // Parsing the error body only logs on failure; the snackbar above is already
                    // shown either way.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        jObjError.getString("code");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("verifi ","55"+e.getMessage());
                    }

                } else {
                    showSnack(viewParent,R.string.others_error,"");
                }
            }

            // Shows the resource text when msg is non-zero, otherwise the error string; every call
            // here passes a resource id.
            private void showSnack(View view, final int msg, String error) {

                Snackbar snack = Snackbar.make(view, msg != 0 ? getResources().getString(msg) : error, Snackbar.LENGTH_LONG);
                View snackView = snack.getView();
                TextView snackBarText = snackView.findViewById(R.id.snackbar_text);
                snackBarText.setTextSize(16);
                snackBarText.setGravity(Gravity.CENTER);
                snack.setActionTextColor(Color.RED);
                snackBarText.setTextColor(Color.WHITE);
                snack.show();
            }

            @Override
            public void onFailure(Call<ResVerifyCodeModel> call, Throwable t) {
                if (progressDialog != null) progressDialog.dismiss();
                showSnack(viewParent,R.string.toast_internet_error,"");
            }
        });
    }

    private void hideKeyboardFrom() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewParent.getWindowToken(), 0);
    }

    /**
     * Registers the push token under the saved login token. Only a 200 marks it as sent, turns
     * notifications back on and opens the main screen. Any other outcome shows a toast, leaves the
     * user on this screen and leaves the token unsent, so the next successful verification tries
     * again.
     */
    private void sendRegistrationToServer(final TokenPushModel model) {

        ApiEndpointInterface apiService = ApiClient.getClient().create(ApiEndpointInterface.class);
        AppPreferenceTools preferenceTools = new AppPreferenceTools(context);
        String authToken = preferenceTools.getToken();
        Call<ResponseBody> call = apiService.sendRegistrationTokenPush(authToken, model);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is already closed by the verify reply, so this dismiss changes
                // nothing on that path.
                if (progressDialog != null) progressDialog.dismiss();
                if (response.code() == 200) {
                    AppPreferenceToolsPushToken preferenceToolsPushToken = new AppPreferenceToolsPushToken(context);
                    preferenceToolsPushToken.sendToServer(true);
                    preferenceToolsPushToken.setDisableNotif(false);
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressDialog != null) progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
