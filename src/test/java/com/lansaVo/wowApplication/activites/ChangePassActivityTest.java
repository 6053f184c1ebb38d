/*
 * Drives the password-change screen under Robolectric against the stub server. The first test
 * reaches the screen from settings and saves a new password, then uses direct API calls to check
 * that the server now refuses the old password and accepts the new one. The second test covers the
 * screen's own checks, the server's refusal toast and the show-password toggle. save fills the
 * three fields and taps Save; changePass sends the same request model the screen would, with the
 * token signIn stored.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.ChangePassModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChangePassActivityTest extends AppTest {

    @Test
    public void changePasswordFromSettingsClosesAndTheServerKeepsTheNewOne() throws Exception {
        signIn("09120000001");
        SettingActivity setting = start(SettingActivity.class, new Intent());
        setting.findViewById(R.id.btn_ChangePass).performClick();
        ChangePassActivity change = next(setting, ChangePassActivity.class);
        save(change, "sara1234", "newpass1", "newpass1");
        // The screen closes only once the server has answered, so the test polls for isFinishing
        // before reading the toast.
        waitUntil(change::isFinishing);
        assertEquals("Your password was changed", ShadowToast.getTextOfLatestToast());

        // A 400 for the old password shows the change reached the server, and a 200 for the new
        // one shows it was stored.
        assertEquals(400, changePass("sara1234", "other123"));
        assertEquals(200, changePass("newpass1", "other123"));
    }

    @Test
    public void changePasswordChecksFieldsAndShowsTheServersRefusal() {
        signIn("09120000001");
        ChangePassActivity change = start(ChangePassActivity.class, new Intent());
        // a field of blanks counts as empty
        save(change, "sara1234", " ", "newpass1");
        assertEquals(change.getString(R.string.msg_empty_changepass), ShadowToast.getTextOfLatestToast());
        // Both local checks are asserted straight after save, without waiting for a server answer.
        save(change, "sara1234", "newpass1", "newpass2");
        assertEquals(change.getString(R.string.paa_not_match), ShadowToast.getTextOfLatestToast());

        save(change, "wrong123", "newpass1", "newpass1");
        // This message comes from the server, so the test polls for it; the screen must stay open
        // after a refusal.
        waitUntil(() -> "The current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        EditText old = change.findViewById(R.id.et_oldPass);
        // The first tap shows the old password as plain text, and a second tap masks it again.
        change.findViewById(R.id.show_pass_btn).performClick();
        assertFalse(old.getTransformationMethod() instanceof PasswordTransformationMethod);
        change.findViewById(R.id.show_pass_btn).performClick();
        assertTrue(old.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    private static void save(ChangePassActivity change, String old, String pass, String repeat) {
        ((EditText) change.findViewById(R.id.et_oldPass)).setText(old);
        ((EditText) change.findViewById(R.id.et_Pass)).setText(pass);
        ((EditText) change.findViewById(R.id.et_RePass)).setText(repeat);
        change.findViewById(R.id.btn_Save).performClick();
        // lets the button take the next tap
        waitUntil(() -> true);
    }

    /** The server's status for a password change of the signed-in user. */
    private static int changePass(String old, String pass) throws Exception {
        ChangePassModel model = new ChangePassModel();
        model.setOldPassword(old);
        model.setNewPassword(pass);
        model.setRepeatPassword(pass);
        String token = new AppPreferenceTools(RuntimeEnvironment.getApplication()).getToken();
        // execute() runs on the test thread and returns the response directly, so no looper idling
        // is needed; only the status code is checked.
        return ApiClient.getClient().create(ApiEndpointInterface.class).changePass(token, model).execute().code();
    }
}
