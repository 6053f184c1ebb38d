/*
 * Runs the phone-then-code sign-in against the test server. A known number ends on the main
 * screen, and a new number ends on the register form with its phone filled in. A wrong code keeps
 * the user on the code screen with the verify_error snackbar. enterPhone and enterCode are
 * package-visible static helpers that drive the login and verification screens, and enterCode
 * returns once either outcome has shown.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;

import org.junit.Test;

public class SignInTest extends AppTest {

    @Test
    public void aFilledProfileSignsInToTheMainScreen() {
        VerificationActivity verify = enterPhone("09120000001");
        enterCode(verify, server.lastCode("09120000001"));
        MainActivity main = next(verify, MainActivity.class);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("tab0").getView());
        // signed in: the launcher now skips the sign-in screen
        next(start(LoginActivity.class, new Intent()), MainActivity.class);
    }

    @Test
    public void aNewPhoneSignsInToTheRegisterFormWithThatPhone() {
        VerificationActivity verify = enterPhone("09351234567");
        enterCode(verify, server.lastCode("09351234567"));
        RegisterActivity register = next(verify, RegisterActivity.class);
        assertEquals("09351234567", ((EditText) register.findViewById(R.id.et_Phone)).getText().toString());
    }

    @Test
    public void aWrongCodeShowsTheVerifyErrorAndStays() {
        VerificationActivity verify = enterPhone("09120000001");
        String code = server.lastCode("09120000001");
        // Any code but the issued one: if the server issued 12345 this sends 54321, otherwise it
        // sends 12345.
        enterCode(verify, code.equals("12345") ? "54321" : "12345");
        View decor = verify.getWindow().getDecorView();
        // The snackbar appears asynchronously somewhere under the window's decor view, so the test
        // polls that view for it rather than the activity's own views.
        waitUntil(() -> decor.findViewById(R.id.snackbar_text) != null);
        assertEquals(verify.getString(R.string.verify_error),
                ((TextView) decor.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(verify.isFinishing());
    }

    /** Types the phone on the launcher and opens the code screen it leads to. */
    static VerificationActivity enterPhone(String phone) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_Phone)).setText(phone);
        login.findViewById(R.id.btn_Login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, VerificationActivity.class);
    }

    static void enterCode(VerificationActivity verify, String code) {
        ((EditText) verify.findViewById(R.id.et_code)).setText(code);
        verify.findViewById(R.id.btn_submit).performClick();
        // Waits for whichever outcome the code leads to: a started activity for a right code, a
        // snackbar for a wrong one. Without the second branch, the wrong-code test would wait on a
        // launch that never comes.
        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null
                || verify.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
    }
}
