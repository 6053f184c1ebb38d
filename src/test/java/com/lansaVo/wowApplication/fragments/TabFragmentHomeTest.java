/*
 * Tests the home tab on a fixed 320 by 800 dp screen. The book carousel scales and fades its side
 * books, snaps to the centre and wraps round at both ends. The centred book, together with the
 * mode and level spinners, decides which lessons are listed. The fields main, books and lessons
 * are filled by openHome, or by the no-books test itself, and the helpers below read them, so that
 * setup must run first. drag moves a slow finger so the carousel settles by snapping rather than
 * flinging.
 */
package com.lansaVo.wowApplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.activites.FlashCardActivity;
import com.lansaVo.wowApplication.activites.MainActivity;
import com.lansaVo.wowApplication.activites.StoryOptionActivity;
import com.lansaVo.wowApplication.adapters.RVLessonAdapter;
import com.lansaVo.wowApplication.pojo.LessonModel;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import stubserver.WowServer;

/** The home tab's mode and level spinners, book carousel and lessons. */
@Config(qualifiers = "w320dp-h800dp")
public class TabFragmentHomeTest extends AppTest {

    private MainActivity main;
    private RecyclerView books;
    private RecyclerView lessons;

    @Test
    public void theCentredBookOfTheChosenLevelFillsTheLessonsOfTheChosenMode() {
        openHome();
        assertEquals("Verbs", centre());
        assertEquals("Leaving and staying|Talking|", lessonTitles());

        // A 150 px drag to the left moves the carousel on to People, whose lessons replace those
        // of Verbs.
        drag(-150);
        waitUntil(() -> lessonTitles().equals("Moods|Character|"));
        assertEquals("People", centre());

        Spinner mode = main.findViewById(R.id.sp_Mode);
        mode.setSelection(1);
        // The old adapter may already show two rows, so the wait also needs the adapter to have
        // been replaced by the one for mode 1.
        RecyclerView.Adapter<?> testLessons = lessons.getAdapter();
        waitUntil(() -> lessons.getAdapter() != testLessons && lessons.getChildCount() == 2);
        lessons.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(FlashCardActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Level 3 holds People and Work; the carousel stays on its second place.
        ((Spinner) main.findViewById(R.id.sp_GameLevel)).setSelection(2);
        waitUntil(() -> lessonTitles().equals("At school|At work|"));
        assertEquals("Work", centre());
    }

    @Test
    public void theCarouselScalesItsSidesSnapsToTheCentreAndWrapsAround() {
        openHome();
        View centre = centreView();
        for (int i = 0; i < books.getChildCount(); i++) {
            View child = books.getChildAt(i);
            // The centred book is drawn at full size and opacity, and each side book at 0.7 scale
            // and 0.55 alpha, within 0.01.
            assertEquals(child == centre ? 1f : 0.7f, child.getScaleX(), 0.01f);
            assertEquals(child == centre ? 1f : 0.55f, child.getAlpha(), 0.01f);
        }

        // Less than half a book snaps back and loads nothing.
        RecyclerView.Adapter<?> before = lessons.getAdapter();
        // Only 60 px, less than half a book, so the carousel returns to Verbs and the lesson
        // adapter stays the same object.
        drag(-60);
        waitUntil(() -> books.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("Verbs", centre());
        assertEquals(1f, centreView().getScaleX(), 0.01f);
        assertSame(before, lessons.getAdapter());

        // Back from the first book comes round to the last one.
        drag(150);
        waitUntil(() -> lessonTitles().equals("Moods|Character|"));
        assertEquals("People", centre());
        // That place, left of the first, is still index 1 when the level's books reload.
        ((Spinner) main.findViewById(R.id.sp_GameLevel)).setSelection(3);
        RecyclerView.Adapter<?> level1 = books.getAdapter();
        RecyclerView.Adapter<?> level1Lessons = lessons.getAdapter();
        // The same lessons as before: wait for the new ones to land, as the wait dialog makes a user.
        waitUntil(() -> books.getAdapter() != level1 && lessons.getAdapter() != level1Lessons
                && lessonTitles().equals("Moods|Character|"));

        // On past the last book comes round to the first.
        drag(-150);
        waitUntil(() -> lessonTitles().equals("Leaving and staying|Talking|"));
        assertEquals("Verbs", centre());
    }

    @Test
    public void withNoBooksTheHomeTabAndTheStoryOptionsOfferNone() throws ReflectiveOperationException {
        // Reflection reaches the test server's private books map and empties it before sign-in, so
        // every book request made afterwards finds none.
        Field all = WowServer.class.getDeclaredField("books");
        all.setAccessible(true);
        ((Map<?, ?>) all.get(server)).clear();
        signIn("09120000001");
        main = start(MainActivity.class, new Intent());
        View home = main.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        books = home.findViewById(R.id.recycler_Book);
        waitUntil(() -> books.getAdapter() != null);
        assertEquals(0, books.getAdapter().getItemCount());
        // With no books, none is centred and the lesson list never gets an adapter.
        assertNull(((RecyclerView) home.findViewById(R.id.recycler_Lesson)).getAdapter());

        Spinner book = start(StoryOptionActivity.class, new Intent()).findViewById(R.id.sp_Book);
        waitUntil(() -> book.getAdapter() != null);
        // The book spinner still holds one item even though the server has no books.
        assertEquals(1, book.getAdapter().getCount());
    }

    /** A reused row shows its own lesson's progress; a row already out of the list takes no tap. */
    @Test
    public void aLessonRowShowsItsOwnProgressAndALeftRowTakesNoTap() {
        openHome();
        // A separate adapter, not the one on screen, is fed two lessons through setTestList. One
        // holder is created and bound first to lesson 0 (allWords 3) and then to lesson 1
        // (allWords 10), as a recycled row would be.
        RVLessonAdapter adapter = new RVLessonAdapter(main, 1,
                (TabFragmentHome<?>) main.getSupportFragmentManager().findFragmentByTag("tab0"));
        adapter.setTestList(Arrays.asList(lesson(3, 0), lesson(10, 0)));
        RVLessonAdapter.MyViewHolder row = adapter.createViewHolder(lessons, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        // The bar must read 10 from the second binding, not 3 left over from the first.
        assertEquals(10, ((ProgressBar) row.itemView.findViewById(R.id.progressBar)).getProgress());

        // This adapter is not attached to the list, so its row counts as out of it and the tap
        // must start nothing.
        row.itemView.findViewById(R.id.layoutParent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static LessonModel lesson(int words, int left) {
        LessonModel lesson = new LessonModel();
        lesson.setAllWords(words);
        lesson.setWordCount(left);
        return lesson;
    }

    private void openHome() {
        signIn("09120000001");
        main = start(MainActivity.class, new Intent());
        View home = main.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        books = home.findViewById(R.id.recycler_Book);
        lessons = home.findViewById(R.id.recycler_Lesson);
        // Two lesson rows mark the first load of the centred book's lessons as done.
        waitUntil(() -> lessons.getChildCount() == 2);
    }

    private View centreView() {
        View best = null;
        float mid = books.getWidth() / 2f;
        for (int i = 0; i < books.getChildCount(); i++) {
            View c = books.getChildAt(i);
            // Keeps the child whose centre is nearest the middle. With mid 160 and children
            // centred at 40, 160 and 280 it picks the second, and on a tie the earlier child stays
            // because the comparison is strict.
            if (best == null || Math.abs((c.getLeft() + c.getRight()) / 2f - mid)
                    < Math.abs((best.getLeft() + best.getRight()) / 2f - mid)) {
                best = c;
            }
        }
        return best;
    }

    private String centre() {
        return ((TextView) centreView().findViewById(R.id.tv_Title)).getText().toString();
    }

    private String lessonTitles() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lessons.getChildCount(); i++) {
            // Each title is followed by '|', so two rows give "Moods|Character|" and no rows give
            // an empty string.
            b.append(((TextView) lessons.getChildAt(i).findViewById(R.id.tv_Nmae_Fa)).getText()).append('|');
        }
        return b.toString();
    }

    /** Drags a finger across the carousel by dx px, slowly, and lets it settle. */
    private void drag(int dx) {
        long t = SystemClock.uptimeMillis();
        float x = books.getWidth() / 2f;
        float y = books.getHeight() / 2f;
        books.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 50 ms apart, each a tenth further: for dx -150 the finger goes to x-15, x-30
        // and on to x-150.
        for (int i = 1; i <= 10; i++) {
            books.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y, 0));
        }
        // A still finger before lifting: no fling.
        books.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        books.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Two seconds of looper time let the snap animation and any lesson reload run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
