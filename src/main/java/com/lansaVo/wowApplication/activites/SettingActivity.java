/*
 * Offers three actions: change password, replay the intro pages, and sign out. Sign-out tells the
 * server first, with the stored token and push token, then clears local preferences and restarts
 * at LoginActivity in a fresh task. The progress dialog shown in logout() is dismissed in
 * signOut().
 */
package com.lansaVo.wowApplication.activites;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceToolsPushToken;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings, opened from my profile: change password, the intro pages, and sign out.
 */
public class SettingActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.setting_title);
        setSupportActionBar(toolbar);
        // The toolbar's navigation arrow behaves exactly like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        progressDialog = CustomCircleProgressDialog.ctor(this);

        // The two plain navigations keep this screen on the stack, so back returns to settings.
        findViewById(R.id.btn_ChangePass).setOnClickListener(v -> startActivity(new Intent(this, ChangePassActivity.class)));
        findViewById(R.id.btn_Intro).setOnClickListener(v -> startActivity(new Intent(this, ViewPagerActivity.class)));
        findViewById(R.id.btn_Logout).setOnClickListener(v -> logout());
    }

    /**
     * The device id is the push token, as sent to push/add. Whatever the server answers, the user
     * is signed out on this device.
     */
    private void logout() {
        // Shown here and dismissed in signOut, which both callbacks reach, so the dialog is never
        // left open.
        progressDialog.show();
        // Both values are read before signOut clears the preferences.
        String token = new AppPreferenceTools(this).getToken();
        String deviceID = new AppPreferenceToolsPushToken(this).getPushToken();
        ApiEndpointInterface apiService = ApiClient.getClient().create(ApiEndpointInterface.class);
        apiService.logout(token, deviceID).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                signOut();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                signOut();
            }
        });
    }

    private void signOut() {
        if (progressDialog != null) progressDialog.dismiss();
        new AppPreferenceTools(this).removeAllPrefs();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the task, MainActivity included, so
        // back from the login screen cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
