package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;

import org.junit.Test;

/** Job 3: the main screen's four tabs, and the "setPofileTab" extra. */
public class MainActivityTest extends AppTest {

    @Test
    public void theTabsShowOneAtATimeAndTheProfileExtraOpensTheProfileTab() {
        signIn("09120000001");
        MainActivity main = start(MainActivity.class, new Intent());
        assertShown(main, 0);
        ViewGroup tabViews = (ViewGroup) ((TabLayout) main.findViewById(R.id.tab_Main)).getChildAt(0);
        for (int tab : new int[]{1, 2, 3, 0}) {
            tabViews.getChildAt(tab).performClick();
            assertShown(main, tab);
        }

        MainActivity profile = start(MainActivity.class, new Intent().putExtra("setPofileTab", true));
        assertShown(profile, 3);
        assertNull(profile.getSupportFragmentManager().findFragmentByTag("tab0"));
        TextView name = profile.getSupportFragmentManager().findFragmentByTag("tab3").getView()
                .findViewById(R.id.tv_1);
        waitUntil(() -> name.getText().toString().equals("Sara Ahmadi"));
    }

    private static void assertShown(MainActivity main, int shown) {
        waitUntil(() -> true);
        assertEquals(shown, ((TabLayout) main.findViewById(R.id.tab_Main)).getSelectedTabPosition());
        for (int i = 0; i < 4; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            assertTrue("tab" + i, i == shown ? f.isVisible() : f == null || f.isHidden());
        }
    }
}
