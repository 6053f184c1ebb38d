/*
 * Plays whole contests from the home tab through to the result screen and its answer lists. play
 * signs Sara in once per test, opens MainActivity, taps the second lesson and builds
 * PagerGameActivity through a controller so the timer test can pause and resume it. answer looks
 * up the page's question in the seed's synonym map, taps a right or wrong choice, then advances
 * game time until the pager moves or the result starts. result and answerList follow each
 * started-activity intent, so every button tap must be followed by exactly one of them. Game time
 * moves only when the test idles the main looper.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubserver.WowServer;

/**
 * Sara plays the home tab's second test lesson (6 words at level 1, of which she has
 * answered 7 to 11 right before and 12 wrong), then reads the result and its answer lists.
 */
public class ContestTest extends AppTest {

    /**
     * answer scans the choices in this order and taps the first whose match with the right word
     * fits the wanted outcome.
     */
    private static final int[] CHOICES = {R.id.tv_ChoiceA, R.id.tv_ChoiceB, R.id.tv_ChoiceC, R.id.tv_ChoiceD};

    /**
     * Null until the first play of a test; JUnit makes a new instance per test, so each test signs
     * in exactly once.
     */
    private MainActivity main;

    @Test
    public void eachAnswerIsPostedAndTheLastOneOpensTheResult() {
        PagerGameActivity game = play().get();
        assertEquals("/ 6", text(game, R.id.tv_CountWords));
        answer(game, false);
        // A wrong answer still moves the pager on, and the progress label counts it.
        assertEquals(1, ((ViewPager) game.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("1", text(game, R.id.tv_Progress));
        for (int i = 1; i < 6; i++) {
            answer(game, true);
        }
        ResultActivity result = result(game);
        assertEquals("Everyday Verbs", text(result, R.id.tv_Book));
        // Of the five right answers, four are repeated words at +5 each and one is new at +10; the
        // single wrong answer costs -2.
        assertEquals("4 ×  (+5)  = 20", text(result, R.id.tv_RepeatedValue));
        assertEquals("1 ×  (+10)  = 10", text(result, R.id.tv_NewWordsValue));
        assertEquals("1 ×  (-2)  = -2", text(result, R.id.tv_WrongValue));
        assertEquals("0 ×  (-1)  = 0", text(result, R.id.tv_NotAnsweredValue));
        // The saved-time bonus depends on how fast the run went, so it is read from the screen: 20
        // + 10 - 2 + 0 = 28, plus the bonus, must match both total and score.
        int saved = Integer.parseInt(text(result, R.id.tv_SavedTimeValue).split(" ")[0]);
        assertEquals(String.valueOf(28 + saved), text(result, R.id.tv_TotalScoreValue));
        assertEquals(String.valueOf(28 + saved), text(result, R.id.tv_ScoreValue));
    }

    @Test
    public void theTimerPausesInTheBackgroundResumesAndEndsTheContestWhenItRunsOut() {
        ActivityController<PagerGameActivity> controller = play();
        PagerGameActivity game = controller.get();
        // Five seconds pass before the first answer, and the server trip afterwards adds no game
        // time.
        idle(Duration.ofSeconds(5));
        answer(game, true);
        int left = seconds(text(game, R.id.tv_Time));
        // 10 s for each of the 6 words, 5 s of them gone.
        assertTrue(left > 50 && left <= 55);

        // To the background: Android then parcels the saved state, with the answered page's word.
        controller.pause().stop();
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // Writing the bundle to a parcel fails the test if any saved value cannot be parcelled;
        // the parcel is then thrown away.
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();
        // A minute in the background must neither move the clock nor end the contest.
        idle(Duration.ofSeconds(60));
        assertEquals(left, seconds(text(game, R.id.tv_Time)));
        assertNull(shadowOf(game).peekNextStartedActivity());

        controller.start().resume();
        idle(Duration.ofSeconds(3));
        assertEquals(left - 3, seconds(text(game, R.id.tv_Time)));
        // After three seconds, left - 3 remain: idling left - 4 leaves one second with the contest
        // still open, and two more pass the end.
        idle(Duration.ofSeconds(left - 4));
        assertNull(shadowOf(game).peekNextStartedActivity());
        idle(Duration.ofSeconds(2));
        assertEquals("Finished!!", text(game, R.id.tv_Time));
        ResultActivity result = result(game);
        // Only the first word was answered, so the other five count as unanswered at -1 each.
        assertEquals("5 ×  (-1)  = -5", text(result, R.id.tv_NotAnsweredValue));
    }

    @Test
    public void stopAndBackFinishTheContestWithTheWordsLeftUnanswered() {
        PagerGameActivity game = play().get();
        answer(game, true);
        answer(game, false);
        // Tapping tv_right stops the contest early: the two answered words keep their outcome and
        // the other four count as unanswered.
        game.findViewById(R.id.tv_right).performClick();
        ResultActivity result = result(game);
        assertEquals("4 ×  (-1)  = -4", text(result, R.id.tv_NotAnsweredValue));
        assertEquals("1 ×  (-2)  = -2", text(result, R.id.tv_WrongValue));

        // A second play in the same test reuses the sign-in because main is already set; going
        // back at once leaves all six words unanswered and none wrong.
        game = play().get();
        game.onBackPressed();
        result = result(game);
        assertEquals("6 ×  (-1)  = -6", text(result, R.id.tv_NotAnsweredValue));
        assertEquals("0 ×  (-2)  = 0", text(result, R.id.tv_WrongValue));
        result.findViewById(R.id.btn_NotAns).performClick();
        assertEquals(6, answerList(result).getChildCount());
    }

    @Test
    public void theResultListsTheRightWrongAndUnansweredWordsAndGoesBackToTheTabs() {
        PagerGameActivity game = play().get();
        String wrong = answer(game, false);
        String right = answer(game, true);
        game.findViewById(R.id.tv_right).performClick();
        ResultActivity result = result(game);

        result.findViewById(R.id.btn_CorrectAns).performClick();
        // titles puts '|' after each row, so "word|" means the list holds exactly one row.
        assertEquals(right + "|", titles(answerList(result)));
        result.findViewById(R.id.btn_IncorrectAns).performClick();
        assertEquals(wrong + "|", titles(answerList(result)));
        result.findViewById(R.id.btn_NotAns).performClick();
        RecyclerView unanswered = answerList(result);
        // The four unanswered words are the ones never shown, so neither tapped word may appear
        // here.
        assertEquals(4, unanswered.getChildCount());
        assertFalse(titles(unanswered).contains(right + "|"));
        assertFalse(titles(unanswered).contains(wrong + "|"));

        result.findViewById(R.id.btn_Home).performClick();
        // Home returns to MainActivity on tab 0; Profile opens it on tab 3 and closes the result
        // screen.
        assertEquals(0, selectedTab(next(result, MainActivity.class)));
        result.findViewById(R.id.btn_Profile).performClick();
        assertTrue(result.isFinishing());
        assertEquals(3, selectedTab(next(result, MainActivity.class)));
    }

    @Test
    public void aListButtonIsDisabledWhenItsCountIsZero() {
        PagerGameActivity game = play().get();
        answer(game, false);
        game.findViewById(R.id.tv_right).performClick();
        ResultActivity result = result(game);
        // The one answered word was wrong and the other five are unanswered, so only the correct
        // list is empty.
        assertFalse(result.findViewById(R.id.btn_CorrectAns).isEnabled());
        assertTrue(result.findViewById(R.id.btn_IncorrectAns).isEnabled());
        assertTrue(result.findViewById(R.id.btn_NotAns).isEnabled());
        // performClick would run the listener even on a disabled view, so tap sends real touch
        // events; the disabled button must start nothing.
        tap(result.findViewById(R.id.btn_CorrectAns));
        assertNull(shadowOf(result).getNextStartedActivity());
        tap(result.findViewById(R.id.btn_IncorrectAns));
        assertEquals(1, answerList(result).getChildCount());
    }

    /** Signs Sara in and taps the home tab's second test lesson; answers the game screen. */
    private ActivityController<PagerGameActivity> play() {
        // Signs in only on the first play of a test, since main is set below; later plays reuse
        // the stored token.
        if (main == null) {
            signIn("09120000001");
        }
        main = start(MainActivity.class, new Intent());
        // The home tab's fragment is found by its "tab0" tag, and its lesson list fills from the
        // server, so the test waits until both lessons are there.
        RecyclerView lessons = main.getSupportFragmentManager().findFragmentByTag("tab0").getView()
                .findViewById(R.id.recycler_Lesson);
        waitUntil(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 2);
        // Scrolling first makes sure the second row has a view holder the test can click.
        lessons.scrollToPosition(1);
        waitUntil(() -> lessons.findViewHolderForAdapterPosition(1) != null);
        lessons.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Building through a controller rather than next gives the caller pause, stop and resume
        // over the game screen.
        ActivityController<PagerGameActivity> controller = Robolectric.buildActivity(PagerGameActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter() != null);
        return controller;
    }

    /**
     * Taps the right or a wrong choice on the current page, waits until the pager moves on or the
     * result opens, and answers the page's word.
     */
    private String answer(PagerGameActivity game, boolean right) {
        ViewPager pager = game.findViewById(R.id.viewpager);
        int page = pager.getCurrentItem();
        // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>",
        // so this finds the current page's view.
        View v = game.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page).getView();
        // Level 1 shows the synonym as the question, so the seed map turns it back into the right
        // word.
        String word = seedWords().get(((TextView) v.findViewById(R.id.tv_Question)).getText().toString());
        for (int id : CHOICES) {
            if (((TextView) v.findViewById(id)).getText().toString().equals(word) == right) {
                v.findViewById(id).performClick();
                break;
            }
        }
        // The answer's trip to the server takes no game time here, however long it takes.
        Dialog wait = ShadowDialog.getLatestDialog();
        waitUntil(() -> !wait.isShowing());
        // Each poll advances 100 ms of game time until the pager passes this page or, on the last
        // word, the result activity has been started.
        waitUntil(() -> {
            idle(Duration.ofMillis(100));
            return pager.getCurrentItem() > page || shadowOf(game).peekNextStartedActivity() != null;
        });
        return word;
    }

    /** The seed's words by their synonyms, which level 1 shows as the question. */
    private static Map<String, String> seedWords() {
        // Reads the stub server's seed from its classpath resource on each call; a repeated
        // Synonyms value would overwrite the earlier word.
        JsonObject seed = new Gson().fromJson(new InputStreamReader(
                WowServer.class.getResourceAsStream("seed.json")), JsonObject.class);
        Map<String, String> words = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("words")) {
            JsonObject o = e.getAsJsonObject();
            words.put(o.get("Synonyms").getAsString(), o.get("Word").getAsString());
        }
        return words;
    }

    /** Waits for the finished contest's result and opens it. */
    private static ResultActivity result(PagerGameActivity game) {
        // peek leaves the intent in place, so next can still pop it and open the result.
        waitUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
        return next(game, ResultActivity.class);
    }

    /** Opens the list the result started last and waits for its words. */
    private static RecyclerView answerList(ResultActivity result) {
        // next pops the intent the last tap started, so the list opened is always the one for the
        // button just pressed.
        RecyclerView list = next(result, DetailAnswerActivity.class).findViewById(R.id.recycler_Ans);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** A finger's tap, which a disabled view ignores. */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Down and up land at the same point inside the view, 50 ms apart, so an enabled view
        // treats them as one click.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idles the looper so any click handler has run before the caller checks the outcome.
        waitUntil(() -> true);
    }

    private static String titles(RecyclerView list) {
        StringBuilder b = new StringBuilder();
        // Only rows laid out as children are counted; two rows give "a|b|" and an empty list gives
        // "".
        for (int i = 0; i < list.getChildCount(); i++) {
            b.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_Title)).getText()).append('|');
        }
        return b.toString();
    }

    private static int selectedTab(MainActivity main) {
        return ((TabLayout) main.findViewById(R.id.tab_Main)).getSelectedTabPosition();
    }

    private static int seconds(String mmss) {
        // Parses "mm:ss": "00:55" gives 55 and "01:05" gives 65; a text without a colon, such as
        // "Finished!!", fails to parse.
        String[] p = mmss.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static void idle(Duration d) {
        // Advances the main looper's clock by d and runs every task due in that span, which is the
        // only way game time passes in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
