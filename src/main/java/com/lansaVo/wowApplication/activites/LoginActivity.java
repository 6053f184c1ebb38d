/*
 * Signs a user in by phone number, in one fixed order: onCreate checks the stored sign-in state,
 * login() checks the number and posts it to loginWow, and the callback either stores the token and
 * moves on or leaves the user here to retry. The progress dialog created in onCreate is the one
 * piece of state shared with the asynchronous callbacks.
 */
package com.lansaVo.wowApplication.activites;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.ReqLoginMobileModel;
import com.lansaVo.wowApplication.pojo.ResLoginMobileModel;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. A signed-in user goes straight to MainActivity. Otherwise the phone number goes to
 * loginWow, the returned token is stored and VerificationActivity opens.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText et_Phone;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, so a signed-in user never sees the form; the
        // return keeps the rest of onCreate from running on an activity that is already finishing.
        if (new AppPreferenceTools(this).loginState()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        et_Phone = findViewById(R.id.et_Phone);
        progressDialog = CustomCircleProgressDialog.ctor(this);
        findViewById(R.id.btn_Login).setOnClickListener(v -> login());
    }

    private void login() {
        // Trimming first lets surrounding spaces pass, so " 09123456789 " matches the pattern
        // below, while "9123456789" or "0912345678" (ten digits) is rejected with a toast and no
        // request is sent.
        String phone = et_Phone.getText().toString().trim();
        // The same phone rule as the register form, which later shows this number.
        if (!Pattern.compile("^09\\d{9}$").matcher(phone).matches()) {
            Toast.makeText(this, R.string.msg_error_UnMatchMobile, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog stays up until one of the two callbacks below dismisses it.
        progressDialog.show();
        ReqLoginMobileModel model = new ReqLoginMobileModel();
        model.setCellPhoneNum(phone);
        ApiEndpointInterface apiService = ApiClient.getClient().create(ApiEndpointInterface.class);
        apiService.loginWow(model).enqueue(new Callback<ResLoginMobileModel>() {
            @Override
            public void onResponse(Call<ResLoginMobileModel> call, Response<ResLoginMobileModel> response) {
                // Both callbacks dismiss the dialog first, so it never outlives the request,
                // whatever the outcome.
                if (progressDialog != null) progressDialog.dismiss();
                // Only status 200 counts as success; any other status, including other 2xx codes,
                // falls to the generic error toast.
                if (response.code() == 200) {
                    // VerificationActivity sends this token and reads no extras.
                    new AppPreferenceTools(LoginActivity.this).setToken(response.body().getToken());
                    startActivity(new Intent(LoginActivity.this, VerificationActivity.class));
                    // Finishing removes the login form from the back stack, so back from
                    // verification does not return here.
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, R.string.others_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResLoginMobileModel> call, Throwable t) {
                if (progressDialog != null) progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, R.string.toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
