/*
 * Walks from the profile tab's toolbar icon into settings and checks each of its three buttons.
 * Change password and intro open their screens. Sign-out returns to the login screen, clears the
 * stored login state and token, and leaves the old token refused by the server with 401. The same
 * SettingActivity instance launches all three screens in turn.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingActivityTest extends AppTest {

    @Test
    public void settingsFromMyProfileOpenChangePasswordAndIntroAndSignOut() throws Exception {
        signIn("09120000001");
        AppPreferenceTools prefs = new AppPreferenceTools(RuntimeEnvironment.getApplication());
        // Read before signing out, because afterwards the preferences hold an empty token and the
        // old one could no longer be tried against the server.
        String token = prefs.getToken();
        MainActivity main = start(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab_Main)).getTabAt(3).select();
        main.getSupportFragmentManager().findFragmentByTag("tab3").getView()
                .findViewById(R.id.img_right_Tbar).performClick();
        SettingActivity setting = next(main, SettingActivity.class);

        setting.findViewById(R.id.btn_ChangePass).performClick();
        assertNotNull(next(setting, ChangePassActivity.class).findViewById(R.id.et_oldPass));
        setting.findViewById(R.id.btn_Intro).performClick();
        assertNotNull(next(setting, ViewPagerActivity.class).findViewById(R.id.viewPager_Intro));

        setting.findViewById(R.id.btn_Logout).performClick();
        // Unlike the two buttons above, sign-out is not followed by an immediate launch, so poll
        // until a started activity is queued before next takes it.
        waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        LoginActivity login = next(setting, LoginActivity.class);
        assertNotNull(login.findViewById(R.id.et_Phone));
        assertFalse(prefs.loginState());
        assertEquals("", prefs.getToken());
        // the server signed the old token out
        assertEquals(401, ApiClient.getClient().create(ApiEndpointInterface.class)
                .profileData(token, null).execute().code());
    }
}
