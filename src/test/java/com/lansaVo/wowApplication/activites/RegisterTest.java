/*
 * Takes a new phone number through sign-in to RegisterActivity and exercises the form. It covers a
 * full registration that reaches MainActivity and later signs straight in, the form's local checks
 * in the order they fire, and the server's refusal of a taken user name and phone. Spinners load
 * their lists from the server with row 0 as a title row, so the helpers pick rows by name with an
 * offset of one and wait after each pick for dependent lists to reload. Each check is read back
 * from the latest toast.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.CityArea;
import com.lansaVo.wowApplication.pojo.EducationalMainGroup;
import com.lansaVo.wowApplication.pojo.EducationalSubgroup;
import com.lansaVo.wowApplication.pojo.StateModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class RegisterTest extends AppTest {

    /**
     * A phone with no profile yet, so verifying its code leads to RegisterActivity.
     */
    private static final String PHONE = "09351234567";

    @Test
    public void aNewUserRegistersAndLaterSignsInStraightToTheMainScreen() {
        RegisterActivity register = openForm();
        fill(register, "Ali", "Nouri", "ali_nouri", "secret1");
        pick(register.findViewById(R.id.sp_Sex), "Male");
        pick(register.findViewById(R.id.sp_State), "Tehran");
        // the areas come in their own answer, which may land after the states
        Spinner area = register.findViewById(R.id.sp_Area);
        waitUntil(() -> area.getCount() > 1);
        // Tehran's areas in their shown order, without the title row.
        assertEquals("[Tehran North, Tehran South, Shemiranat]", rows(area).toString());
        // Marking the user as a student makes the main-group spinner load and the grade spinner
        // appear.
        register.findViewById(R.id.radio_IsStu).performClick();
        Spinner mainGroup = register.findViewById(R.id.sp_Main);
        waitUntil(() -> mainGroup.getCount() > 1);
        assertEquals(View.VISIBLE, register.findViewById(R.id.sp_Group).getVisibility());
        pick(mainGroup, "Primary school");
        pick(register.findViewById(R.id.sp_Group), "Grade 6");
        pick(register.findViewById(R.id.sp_Area), "Shemiranat");
        register.findViewById(R.id.btn_signIn).performClick();
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        next(register, MainActivity.class);

        // signed out and in again: the profile is filled, so the code leads to the main screen
        new AppPreferenceTools(RuntimeEnvironment.getApplication()).removeAllPrefs();
        VerificationActivity verify = SignInTest.enterPhone(PHONE);
        SignInTest.enterCode(verify, server.lastCode(PHONE));
        MainActivity main = next(verify, MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_Main)).getTabAt(3).select();
        waitUntil(() -> "Ali Nouri".equals(text(main.findViewById(R.id.tv_1))));
    }

    @Test
    public void theFormsOwnChecksShowTheirMessagesAndSendNothing() {
        RegisterActivity register = openForm();
        // Each submit below changes one thing and shows which check fires next. The checks come in
        // this order: empty fields, the missing state, the user name "ali", a ten-digit phone, an
        // eleven-digit phone starting with 1, and no student choice.
        assertEquals(register.getString(R.string.msg_form_empty), submit(register));
        fill(register, "Ali", "Nouri", "ali_nouri", "secret1");
        assertEquals(register.getString(R.string.msg_form_empty), submit(register));
        pick(register.findViewById(R.id.sp_State), "Fars");
        ((EditText) register.findViewById(R.id.et_Username)).setText("ali");
        assertEquals(register.getString(R.string.msg_login_empty), submit(register));
        ((EditText) register.findViewById(R.id.et_Username)).setText("ali_nouri");
        ((EditText) register.findViewById(R.id.et_Phone)).setText("0935123456");
        assertEquals(register.getString(R.string.txt_error_msg_EmptyMobile), submit(register));
        ((EditText) register.findViewById(R.id.et_Phone)).setText("19351234567");
        assertEquals(register.getString(R.string.msg_error_UnMatchMobile), submit(register));
        ((EditText) register.findViewById(R.id.et_Phone)).setText(PHONE);
        assertEquals(register.getString(R.string.msg_form_IsStu), submit(register));
        register.findViewById(R.id.radio_IsStu).performClick();
        // a student needs a group and an area
        assertEquals(register.getString(R.string.msg_form_empty), submit(register));
        // a new state and main group replace the lists, so the area and grade picked before go
        pick(register.findViewById(R.id.sp_State), "Tehran");
        Spinner area = register.findViewById(R.id.sp_Area);
        waitUntil(() -> rows(area).contains("Shemiranat"));
        pick(area, "Shemiranat");
        Spinner mainGroup = register.findViewById(R.id.sp_Main);
        waitUntil(() -> mainGroup.getCount() > 1);
        pick(mainGroup, "Upper secondary");
        pick(register.findViewById(R.id.sp_Group), "Grade 10");
        pick(register.findViewById(R.id.sp_State), "Fars");
        // Waiting until Shemiranat leaves the area list shows that the answer for Fars has
        // replaced Tehran's areas.
        waitUntil(() -> !rows(area).contains("Shemiranat"));
        // Picking a main group again replaces the grade list and drops Grade 10, so the grade
        // counts as empty.
        pick(mainGroup, "Primary school");
        // Exactly one toast is shown for this submit and no activity starts, so nothing was sent.
        int toasts = ShadowToast.shownToastCount();
        assertEquals(register.getString(R.string.msg_form_empty), submit(register));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void aTakenUserNameAndPhoneListTheServersMessagesAndMarkTheirRows() {
        RegisterActivity register = openForm();
        fill(register, "Ali", "Nouri", "reza_karimi", "secret1");
        ((EditText) register.findViewById(R.id.et_Phone)).setText("09120000001");
        pick(register.findViewById(R.id.sp_State), "Fars");
        register.findViewById(R.id.radio_NotStu).performClick();
        // The user name and the phone both belong to the seeded user, so the server refuses the
        // form.
        register.findViewById(R.id.btn_signIn).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        // The toast joins the server's messages, each preceded by a newline.
        assertEquals("\nThe phone number 09120000001 belongs to another user."
                + "\nThe user name reza_karimi is already taken.", ShadowToast.getTextOfLatestToast());
        // Each refused field's row gets the error background, and the form stays open with nothing
        // started.
        assertEquals(R.drawable.bg_rounded_req_r10_err,
                shadowOf(register.findViewById(R.id.ll_UserName).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_rounded_req_r10_err,
                shadowOf(register.findViewById(R.id.ll_Phone).getBackground()).getCreatedFromResId());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(register.isFinishing());
    }

    /** Signs a new phone in from the launcher, up to the register form with its states loaded. */
    private RegisterActivity openForm() {
        VerificationActivity verify = SignInTest.enterPhone(PHONE);
        SignInTest.enterCode(verify, server.lastCode(PHONE));
        RegisterActivity register = next(verify, RegisterActivity.class);
        // Row 0 of each spinner is its title row, so a count above 1 means the states have loaded.
        waitUntil(() -> ((Spinner) register.findViewById(R.id.sp_State)).getCount() > 1);
        return register;
    }

    private static void fill(RegisterActivity register, String name, String family, String user, String pass) {
        ((EditText) register.findViewById(R.id.et_Name)).setText(name);
        ((EditText) register.findViewById(R.id.et_Lastname)).setText(family);
        ((EditText) register.findViewById(R.id.et_Username)).setText(user);
        ((EditText) register.findViewById(R.id.et_Pass)).setText(pass);
    }

    /** Taps register and answers the toast it shows. */
    private static String submit(RegisterActivity register) {
        register.findViewById(R.id.btn_signIn).performClick();
        // idles too, so the debounced button takes the next tap
        waitUntil(() -> true);
        // ShadowToast keeps the latest toast text, so a submit that shows no new toast returns the
        // previous one.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void pick(Spinner spinner, String row) {
        // rows() skips the title row, so a row's spinner position is its index plus one: "Tehran"
        // at index 0 is position 1, and a missing row gives -1 + 1 = 0.
        int i = rows(spinner).indexOf(row) + 1;
        if (i == 0) throw new AssertionError(row + " not in " + rows(spinner));
        spinner.setSelection(i);
        // Idles so the selection listener runs, and any list it reloads has started before the
        // next step.
        waitUntil(() -> true);
    }

    /** A spinner's rows after its title row, as shown. */
    private static List<String> rows(Spinner spinner) {
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < spinner.getCount(); i++) {
            Object o = spinner.getItemAtPosition(i);
            // Each model type shows its own name field, and any other item falls back to
            // toString().
            rows.add(o instanceof StateModel ? ((StateModel) o).getStateName()
                    : o instanceof CityArea ? ((CityArea) o).getCityAreaName()
                    : o instanceof EducationalMainGroup ? ((EducationalMainGroup) o).getMainName()
                    : o instanceof EducationalSubgroup ? ((EducationalSubgroup) o).getGroupName()
                    : o.toString());
        }
        return rows;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
