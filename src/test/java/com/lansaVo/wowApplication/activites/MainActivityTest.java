/*
 * Drives MainActivity's tab bar, and the screens reached from it, against the test server. Tab
 * fragments are looked up by the tags "tab0" to "tab3"; only the selected one may be visible, and
 * the others may not exist yet. Two tests build screens while holding the server object's monitor,
 * so that their requests wait. They then either destroy the screens before releasing it or tap
 * before the data is there. waitFor spins without running the main looper, so an answer that has
 * arrived stays undelivered until the test chooses.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

/** The main screen's four tabs, and the "setPofileTab" extra. */
public class MainActivityTest extends AppTest {

    @Test
    public void theTabsShowOneAtATimeAndTheProfileExtraOpensTheProfileTab() {
        signIn("09120000001");
        MainActivity main = start(MainActivity.class, new Intent());
        assertShown(main, 0);
        // A TabLayout's first child is its strip of tab views, so clicking a child there acts like
        // a user tapping that tab.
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

    /** The server holds its answers back until each screen is left: they land on no view. */
    @Test
    public void screensLeftBeforeTheirAnswersArriveAreLeftAlone() {
        signIn("09120000001");
        // Everything in this block happens while the server's monitor is held, so the three
        // screens are built, tabbed through and destroyed with their requests still waiting.
        synchronized (server) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
            for (int tab = 1; tab < 4; tab++) {
                ((TabLayout) main.get().findViewById(R.id.tab_Main)).getTabAt(tab).select();
            }
            main.get().findViewById(R.id.btn_Popular_Story).performClick();
            ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                    new Intent().putExtra("UserCounter", 2)).setup();
            ActivityController<DetailStoryActivity> story = Robolectric.buildActivity(DetailStoryActivity.class,
                    new Intent().putExtra("storyId", 1)).setup();
            main.pause().stop().destroy();
            profile.pause().stop().destroy();
            story.pause().stop().destroy();
        }
        // Once the monitor is released, the answers come in to screens already destroyed; the test
        // passes if settling them raises nothing.
        settle();

        // My profile asks for its contests once its profile has come: left in between.
        ActivityController<MainActivity> mine;
        synchronized (server) {
            mine = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("setPofileTab", true)).setup();
        }
        Dispatcher calls = calls();
        // An OkHttp dispatcher with no running calls means the profile answer has arrived, while
        // waitFor leaves its callback queued on the main looper.
        waitFor(() -> calls.runningCallsCount() == 0);
        synchronized (server) {
            // Idling inside the monitor delivers the profile, so the contests request is sent but
            // held, and the screen is destroyed before that request can be answered.
            shadowOf(Looper.getMainLooper()).idle();
            mine.pause().stop().destroy();
        }
        settle();
    }

    /** Waits, without handling the answers that have come, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Busy-waits for up to ten seconds of wall-clock time, yielding the thread on each loop,
        // and fails the test on timeout.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            Thread.yield();
        }
    }

    /** Taps made before a screen's data has come do nothing; once it has come, they work. */
    @Test
    public void tapsBeforeTheDataHasComeWaitForIt() {
        signIn("09120000001");
        DetailStoryActivity story;
        View myProfile;
        // Both taps happen while the screens' data is held back, and each is followed by an idle
        // so the tap is fully handled before the data comes.
        synchronized (server) {
            story = start(DetailStoryActivity.class, new Intent().putExtra("storyId", 1));
            ((EditText) story.findViewById(R.id.et_Comment)).setText("Well told");
            story.findViewById(R.id.btn_Submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            myProfile = start(MainActivity.class, new Intent().putExtra("setPofileTab", true))
                    .getSupportFragmentManager().findFragmentByTag("tab3").getView();
            myProfile.findViewById(R.id.btn_Story).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView comments = story.findViewById(R.id.recycler_Com);
        // Two comment rows mean the story's data has come, and the typed text still being there
        // shows that the early submit sent nothing.
        waitUntil(() -> comments.getChildCount() == 2);
        assertEquals("Well told", ((TextView) story.findViewById(R.id.et_Comment)).getText().toString());
        story.findViewById(R.id.btn_Submit).performClick();
        waitUntil(() -> ((TextView) story.findViewById(R.id.et_Comment)).length() == 0);

        RecyclerView results = myProfile.findViewById(R.id.rv_result);
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 4);
        myProfile.findViewById(R.id.btn_Story).performClick();
        waitUntil(() -> results.getAdapter().getItemCount() == 2);
    }

    private static void assertShown(MainActivity main, int shown) {
        // A condition that is already true still lets waitUntil run the main looper's pending
        // work, so tab changes are applied before the checks.
        waitUntil(() -> true);
        assertEquals(shown, ((TabLayout) main.findViewById(R.id.tab_Main)).getSelectedTabPosition());
        for (int i = 0; i < 4; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            // The other tabs' fragments may be absent, since a tab opened straight on the profile
            // never adds "tab0", but any that are present must be hidden.
            assertTrue("tab" + i, i == shown ? f.isVisible() : f == null || f.isHidden());
        }
    }
}
