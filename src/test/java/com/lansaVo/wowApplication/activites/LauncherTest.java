/*
 * Checks the app's entry path: the launcher intent for this package resolves to LoginActivity, a
 * fresh LoginActivity shows its phone field and login button, and after signIn a second
 * LoginActivity hands over to MainActivity, whose home tab fragment "tab0" has built its view.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends AppTest {

    @Test
    public void launcherOpensSignInAndSendsASignedInUserToTheMainScreen() {
        // Limiting the intent to the app's own package means only this app's launcher activity can
        // be resolved, not one from another installed package.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);

        LoginActivity login = start(LoginActivity.class, new Intent());
        assertNotNull(login.findViewById(R.id.et_Phone));
        assertNotNull(login.findViewById(R.id.btn_Login));

        signIn("09120000001");
        LoginActivity again = start(LoginActivity.class, new Intent());
        MainActivity main = next(again, MainActivity.class);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("tab0").getView());
    }
}
