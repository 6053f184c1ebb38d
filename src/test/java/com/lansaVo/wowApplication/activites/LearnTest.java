/*
 * Takes lesson 101 through learn mode. The home list in learn mode opens FlashCardActivity, its
 * tv_right button opens the PagerGameActivity quiz, and finishing the quiz returns to MainActivity
 * with the lesson's correct and incorrect counts updated. The second test enters the quiz by
 * creating a learn session through the API, then checks answer marking, the auto-play toggle and
 * the wrong-words card list. Pages are found by their pager fragment tags, and the main looper's
 * clock is advanced by set amounts so that delayed page turns can be observed.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.CreateLessonModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class LearnTest extends AppTest {

    /**
     * choice() tries the four answer views in this order and returns the first that fits, so when
     * a wrong answer is wanted it gets the earliest view that does not match.
     */
    private static final int[] CHOICES = {R.id.tv_ChoiceA, R.id.tv_ChoiceB, R.id.tv_ChoiceC, R.id.tv_ChoiceD};
    // lesson 101's words in seed order: each page's right answer at level 1
    private static final String[] WORDS = {"abandon", "remain", "depart", "linger", "vanish", "return"};

    @Test
    public void learnLessonFromHomeThroughFlashCardsAndQuizBackHome() {
        signIn("09120000001");
        MainActivity main = start(MainActivity.class, new Intent());
        RecyclerView lessons = learnLessons(main);
        assertEquals("Leaving and staying", text(row(lessons, 0), R.id.tv_Nmae_Fa));
        row(lessons, 0).performClick();
        // The row click starts FlashCardActivity only after work that does not finish at once, so
        // the test polls for a started intent before next() reads it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        FlashCardActivity cards = next(main, FlashCardActivity.class);
        RecyclerView rv = cards.findViewById(R.id.recycler_FlashCart);
        ProgressBar bar = cards.findViewById(R.id.progressBar);
        waitUntil(() -> rv.getChildCount() > 0);
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("abandon", text(rv.getChildAt(0), R.id.tv_Title_En));
        assertEquals(0, bar.getProgress());
        // Scrolling by one full width moves the list on by exactly one card, and the progress bar
        // follows the card index, going from 0 to 1.
        rv.scrollBy(rv.getWidth(), 0);
        assertEquals(1, bar.getProgress());

        cards.findViewById(R.id.tv_right).performClick();
        PagerGameActivity game = next(cards, PagerGameActivity.class);
        ViewPager pager = game.findViewById(R.id.viewpager);
        waitUntil(() -> page(game, 0) != null);
        assertEquals("/ 6", text(game.getWindow().getDecorView(), R.id.tv_CountWords));
        choice(game, 0, WORDS[0], true).performClick();
        // 600 ms of main-looper time is enough for auto-play to turn the page after a right
        // answer, so the pager is then on page 1.
        idleFor(600);
        assertEquals(1, pager.getCurrentItem());
        choice(game, 1, WORDS[1], false).performClick();
        game.findViewById(R.id.tv_right).performClick();
        waitUntil(() -> shadowOf(game).peekNextStartedActivity() != null);

        MainActivity home = next(game, MainActivity.class);
        RecyclerView after = learnLessons(home);
        assertEquals("1", text(row(after, 0), R.id.fab_Correct));
        assertEquals("1", text(row(after, 0), R.id.fab_Incorrect));
    }

    @Test
    public void learnQuizMarksAnswersFollowsAutoPlayAndFinishes() throws Exception {
        signIn("09120000001");
        // stopping before any answer goes home at once, without a server call to wait for
        PagerGameActivity game = quiz();
        game.findViewById(R.id.tv_right).performClick();
        assertTrue(game.isFinishing());
        // getNextStartedActivity consumes this intent, unlike peekNextStartedActivity, so the
        // next() calls that follow do not see it.
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        game = quiz();
        ViewPager pager = game.findViewById(R.id.viewpager);
        TextView right = choice(game, 0, WORDS[0], true);
        right.performClick();
        assertEquals(R.drawable.bg_true_answer, shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals("1", text(game.getWindow().getDecorView(), R.id.tv_Progress));
        idleFor(600);
        assertEquals(1, pager.getCurrentItem());

        // auto-play off: a wrong answer is marked and the pager stays
        game.findViewById(R.id.iv_AtuoPlay).performClick();
        TextView wrong = choice(game, 1, WORDS[1], false);
        wrong.performClick();
        assertEquals(R.drawable.bg_wrong_answer, shadowOf(wrong.getBackground()).getCreatedFromResId());
        idleFor(600);
        assertEquals(1, pager.getCurrentItem());

        // auto-play on again; the last answer finishes the quiz and sends the answers
        game.findViewById(R.id.iv_AtuoPlay).performClick();
        pager.setCurrentItem(2);
        for (int i = 2; i < WORDS.length; i++) {
            // Runs what is already due on the main looper, so the fragment for page i has its
            // views before choice() reads them.
            idleFor(0);
            choice(game, i, WORDS[i], true).performClick();
            idleFor(600);
            // Each right answer turns the page until the last one: for i = 2 to 4 the pager moves
            // to i + 1, while at i = 5 there is no page 6, so Math.min(6, 5) keeps it on 5 and the
            // answer finishes the quiz instead.
            assertEquals(Math.min(i + 1, 5), pager.getCurrentItem());
        }
        PagerGameActivity done = game;
        waitUntil(() -> shadowOf(done).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // the server recorded 5 right and the wrong one as wrong: the wrong one is the only card
        // of the wrong words
        MainActivity main = start(MainActivity.class, new Intent());
        View row = row(learnLessons(main), 0);
        assertEquals("5", text(row, R.id.fab_Correct));
        assertEquals("1", text(row, R.id.fab_Incorrect));
        row.findViewById(R.id.fab_Incorrect).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        FlashCardActivity cards = next(main, FlashCardActivity.class);
        RecyclerView rv = cards.findViewById(R.id.recycler_FlashCart);
        waitUntil(() -> rv.getChildCount() > 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(WORDS[1], text(rv.getChildAt(0), R.id.tv_Title_En));
    }

    /** The home tab switched to learn mode, once its learn lessons show. */
    static RecyclerView learnLessons(MainActivity main) {
        View home = main.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        RecyclerView lessons = home.findViewById(R.id.recycler_Lesson);
        // The adapter set before the mode change is kept so the wait below can tell when selecting
        // spinner position 1 has installed a new one; waiting on the child count alone could
        // return rows of the old list.
        waitUntil(() -> lessons.getAdapter() != null);
        RecyclerView.Adapter<?> testLessons = lessons.getAdapter();
        ((Spinner) home.findViewById(R.id.sp_Mode)).setSelection(1);
        waitUntil(() -> lessons.getAdapter() != testLessons && lessons.getChildCount() > 0);
        return lessons;
    }

    /** The learn quiz of lesson 101's new words, as its flash cards open it. */
    private PagerGameActivity quiz() throws Exception {
        CreateLessonModel model = new CreateLessonModel();
        model.setBookId(1);
        model.setLessonId(101);
        model.setContestType(1);
        model.setFromApp(1);
        String token = new AppPreferenceTools(RuntimeEnvironment.getApplication()).getToken();
        // The session is created with a blocking Retrofit call using the stored token, and the
        // returned id becomes the "learnId" extra of the flash-card screen.
        int learnId = ApiClient.getClient().create(ApiEndpointInterface.class).LearnCreate(token, model).execute().body();
        FlashCardActivity cards = start(FlashCardActivity.class, new Intent()
                .putExtra("learnId", learnId).putExtra("learnType", 3));
        cards.findViewById(R.id.tv_right).performClick();
        PagerGameActivity game = next(cards, PagerGameActivity.class);
        waitUntil(() -> page(game, 0) != null);
        return game;
    }

    /**
     * FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>", so a
     * page is found by its position; null means the fragment or its view has not been made yet.
     */
    private static View page(PagerGameActivity game, int position) {
        androidx.fragment.app.Fragment f = game.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return f == null ? null : f.getView();
    }

    /** The choice that is the word (right), or the first one that is not (wrong). */
    private static TextView choice(PagerGameActivity game, int position, String word, boolean right) {
        for (int id : CHOICES) {
            TextView choice = page(game, position).findViewById(id);
            // Comparing the match with the wanted flag covers both cases in one test: with right
            // false and word "remain", the first of A to D whose text is not "remain" is returned.
            if (choice.getText().toString().equals(word) == right) return choice;
        }
        throw new AssertionError("no choice for " + word);
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due, which is
     * how delayed page turns are made to happen.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
