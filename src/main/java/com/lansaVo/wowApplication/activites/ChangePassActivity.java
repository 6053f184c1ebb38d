/*
 * Password-change screen that collects the old password, the new one and its repeat, checks them
 * on the save button, then sends them to the server with the stored token. ButterKnife fills the
 * view and string fields in onCreate, and every later method relies on that binding having run
 * first. On a 200 reply it toasts the server's "message" and leaves the screen; on any other reply
 * or a network failure it stays and toasts an error. A separate click handler switches the
 * old-password field between masked and plain text.
 */
package com.lansaVo.wowApplication.activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.ChangePassModel;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; the toasts, the progress dialog and the keyboard lookup
     * all use it.
     */
    private Context context;
    @BindView(R.id.et_Pass)
    EditText et_Pass;
    @BindView(R.id.et_RePass)
    EditText et_RePass;
    @BindView(R.id.et_oldPass)
    EditText et_oldPass;
    /**
     * Filled from resources at bind time and shown when the request cannot reach the server.
     */
    @BindString(R.string.toast_internet_error)
    String toast_internet_error;
    @BindView(R.id.viewParent)
    View viewParent;

    /* Creating the activity */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);
        // Must run before initViews and before any click, because the EditText fields and
        // viewParent stay null until it binds them.
        ButterKnife.bind(this);
        context = this;
        /*  initiate views first,
         * Custom settings of views in the same method,
         * initiate all objects in the initobjects method.
         *
         */

        initViews();
        // Has an empty body, so it adds nothing to startup.
        initObjects();
    }

    /*initiate views, anchors, root views etc*/
    private void initViews()
    {
        // Add Toolbar
        setUpToolbar();
    }

    /* Initiate load-able objects such as structures and resources*/
    private void initObjects() {



    }

    /**
     * Each field is trimmed before the checks, so "abc " and "abc" count as matching, and a field
     * holding only spaces counts as empty. If any field is empty the empty-fields toast wins over
     * the mismatch check.
     */
    @OnClick(R.id.btn_Save)
    public void onClick(View view){
        /* Confirm current passwords and changed password */
        if(!et_Pass.getText().toString().trim().isEmpty()&&!et_RePass.getText().toString().trim().isEmpty()&&!et_oldPass.getText().toString().trim().isEmpty())
            if (et_Pass.getText().toString().trim().equals(et_RePass.getText().toString().trim()))
                changePass();
            else
            Toast.makeText(context,context.getString(R.string.paa_not_match),Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(context,context.getString(R.string.msg_empty_changepass),Toast.LENGTH_SHORT).show();
    }

    /**
     * This method is to initialize toolbar
     */
    private void setUpToolbar() {
        // The layout must contain a Toolbar with this id, or the setTitle call below throws.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.change_password);
        setSupportActionBar(toolbar);
        // The navigation arrow acts like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /* modify the password */
    private void changePass(){
        /* Progress bar install */
        ProgressDialog progressDialog = CustomCircleProgressDialog.ctor(context);

        // Shown before the request is queued and dismissed in both callbacks, so every outcome
        // closes it.
        progressDialog.show();
        ChangePassModel changePass = new ChangePassModel();



        // Supplies the saved token that goes with the request as its first argument.
        AppPreferenceTools preferenceTools = new AppPreferenceTools(context);
        changePass.setOldPassword(et_oldPass.getText().toString().trim());
        changePass.setNewPassword(et_Pass.getText().toString().trim());
        changePass.setRepeatPassword(et_RePass.getText().toString().trim());

        // Hides the keyboard before the request so the progress dialog and the result toast are
        // not covered.
        hideKeyboardFrom();
        ApiEndpointInterface apiService = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<ResponseBody> call = apiService.changePass(preferenceTools.getToken(),changePass);

        // enqueue returns at once; Retrofit on Android runs the callbacks on the main thread, so
        // they can show toasts and close the screen directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Closed before the reply is checked, so it goes away for success and error
                // replies alike.
                if (progressDialog != null) progressDialog.dismiss();
                // Only 200 counts as success; every other code, including other 2xx codes, goes to
                // the error branch.
                if(response.code() == 200)
                {
                    try {
                        // Reads the body as a JSON object and shows its "message" value; a missing
                        // key or bad JSON is caught, logged, and no toast appears.
                        JSONObject jObj = new JSONObject(response.body().string());
                        String message = String.valueOf(jObj.get("message"));
                        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try block, so the screen closes on 200 even when the message
                    // could not be parsed.
                    onBackPressed();
                }
                else
                {
                    try {
                        // Error replies carry their text in errorBody, which is read the same way
                        // as the success body.
                        JSONObject jObj = new JSONObject(response.errorBody().string());
                        String message = String.valueOf(jObj.get("message"));
                        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Falls back to the generic error text when the error body is missing or
                        // has no readable "message".
                        Toast.makeText(context,R.string.others_error,Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs when no HTTP reply arrives at all, such as a connection failure.
                if (progressDialog != null) progressDialog.dismiss();
                //Referring to string.xml
                Toast.makeText(context,toast_internet_error,Toast.LENGTH_SHORT).show();
            }
        });

    }



    /* Set the visibility of the text of the password */
    public void ShowHidePass(View view){

        // Acts only for show_pass_btn and only toggles the old-password field; the two
        // new-password fields are left unchanged.
        if(view.getId()==R.id.show_pass_btn){

            // Compares against the shared PasswordTransformationMethod instance: if the field is
            // masked it shows plain text and sets the "visibility off" icon, otherwise it masks it
            // again.
            if(et_oldPass.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())){
                ((ImageView)(view)).setImageResource(R.drawable.ic_visibility_off);

                //Show Password
                et_oldPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            else{
                ((ImageView)(view)).setImageResource(R.drawable.ic_visibility);

                //Hide Password
                et_oldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
        }
    }

    /**
     * Uses viewParent's window token, so viewParent must be bound and attached to a window when
     * this runs.
     */
    private void hideKeyboardFrom() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 hides the keyboard no matter how it was opened.
        imm.hideSoftInputFromWindow(viewParent.getWindowToken(),0);
    }


}
