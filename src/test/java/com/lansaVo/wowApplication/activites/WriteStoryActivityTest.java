/*
 * Covers story writing end to end. Topic, book and lesson are picked on the option screen, whose
 * word chips carry over to the writing screen, where lesson words found in the text turn from
 * PRIMARY to DARK. The sent story then heads both the stories tab and the profile's story list.
 * writer() starts the writing screen straight from intent extras, for the checks that a blank
 * title or text is refused without reaching the server and that words typed a key at a time are
 * detected.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.pojo.LessonModel;
import com.lansaVo.wowApplication.pojo.StoryOption;
import com.lansaVo.wowApplication.pojo.WordLessonModel;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;

public class WriteStoryActivityTest extends AppTest {

    /**
     * Expected ARGB fill of a lesson word not yet used in the story; DARK below is the fill once
     * it is used.
     */
    private static final int PRIMARY = 0xFF2196F3;
    private static final int DARK = 0xFF0D47A1;

    /**
     * Starts a new MainActivity on each call and selects the given tab, so a second call shows
     * freshly loaded lists.
     */
    private static MainActivity tab(int position) {
        MainActivity main = start(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab_Main)).getTabAt(position).select();
        return main;
    }

    private static RecyclerView storyRows(MainActivity main) {
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        return tab.findViewById(R.id.recycler_Story);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Types as a soft keyboard does: each word is composed in place, then a space follows. */
    private static void type(EditText field, String words) {
        Editable e = field.getText();
        for (String word : words.split(" ")) {
            int start = e.length();
            e.append(word.substring(0, 1));
            e.replace(start, e.length(), word);
            e.append(" ");
        }
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour of a lesson word on the writing screen: dark once the word is used. */
    private static int background(RecyclerView words, int position) {
        // Works only for a bound, on-screen position, since findViewHolderForAdapterPosition
        // returns null otherwise. The background must also be a GradientDrawable.
        View word = words.findViewHolderForAdapterPosition(position).itemView;
        return ((GradientDrawable) word.getBackground()).getColor().getDefaultColor();
    }

    private static int firstLesson(Spinner lesson) {
        // Returns 0 while the adapter has fewer than two items, so polling before the lessons load
        // does not throw. Otherwise it returns the id of the item at position 1, skipping position
        // 0.
        return lesson.getAdapter().getCount() < 2 ? 0 : ((LessonModel) lesson.getAdapter().getItem(1)).getLessonId();
    }

    @Test
    public void aStoryWrittenWithALessonsWordsIsListedAndInTheProfile() {
        signIn("09120000001");
        MainActivity tab = tab(1);
        waitUntil(() -> storyRows(tab).getChildCount() > 0);
        tap(tab.findViewById(R.id.btn_WriteStory));
        StoryOptionActivity options = next(tab, StoryOptionActivity.class);
        Spinner topic = options.findViewById(R.id.sp_Topic);
        Spinner book = options.findViewById(R.id.sp_Book);
        Spinner lesson = options.findViewById(R.id.sp_Lesson);
        waitUntil(() -> topic.getAdapter() != null && book.getAdapter() != null && lesson.getAdapter() != null);
        // until a book is chosen, the lessons shown are the first book's
        waitUntil(() -> firstLesson(lesson) == 101);
        select(topic, 1);
        select(book, 2);
        // After choosing book 2, the lesson list changes to that book's lessons, whose item at
        // position 1 has id 201, the same lesson id writer() uses.
        waitUntil(() -> firstLesson(lesson) == 201);
        select(lesson, 1);
        ChipGroup chips = options.findViewById(R.id.chipGroup);
        waitUntil(() -> chips.getChildCount() == 6);
        assertEquals("anxious", ((TextView) chips.getChildAt(0)).getText().toString());

        tap(options.findViewById(R.id.btn_Start));
        WriteStoryActivity write = next(options, WriteStoryActivity.class);
        assertEquals("My day", ((Toolbar) write.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView words = write.findViewById(R.id.recycler_Word);
        waitUntil(() -> words.getChildCount() > 0);
        assertEquals("anxious", text(words.getChildAt(0), R.id.tv_Title));

        ((EditText) write.findViewById(R.id.et_TitleStory)).setText("A lonely morning");
        type(write.findViewById(R.id.et_Story), "I felt lonely and anxious but then cheerful");
        shadowOf(Looper.getMainLooper()).idle();
        // The text contains anxious, so position 0 turns DARK, while the word at position 2 does
        // not occur in the text and keeps PRIMARY.
        assertEquals(DARK, background(words, 0));
        assertEquals(PRIMARY, background(words, 2));

        tap(write.findViewById(R.id.btn_Submit));
        // Sending finishes the writing screen, shows a snackbar in its window and starts
        // MainActivity. The assertions below read all three from the finished activity.
        waitUntil(() -> write.isFinishing());
        assertEquals("Your story was sent", text(write, R.id.snackbar_text));
        assertEquals(MainActivity.class.getName(), shadowOf(write).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = tab(1);
        waitUntil(() -> storyRows(main).getChildCount() > 0);
        assertEquals("A lonely morning", text(storyRows(main).getChildAt(0), R.id.tv_Title));

        // and first among the writer's stories in her profile
        ((TabLayout) main.findViewById(R.id.tab_Main)).getTabAt(3).select();
        View profile = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        waitUntil(() -> !text(profile, R.id.tv_1).isEmpty());
        RecyclerView results = profile.findViewById(R.id.rv_result);
        waitUntil(() -> results.getChildCount() > 1); // her contests, which come first
        tap(profile.findViewById(R.id.btn_Story));
        // Three rows after switching to stories: a header row, the new story at position 1, then
        // the older story.
        waitUntil(() -> results.getChildCount() == 3);
        assertEquals("A lonely morning", text(results.getChildAt(1), R.id.tv_1));
    }

    /** WriteStoryActivity as the option screen opens it, for subject "My day" and one word. */
    private static WriteStoryActivity writer() {
        // Builds the extras the option screen would pass: lesson 201, topic 1 titled "My day", and
        // a word list holding only "cheerful", so the screen shows a single word row.
        StoryOption option = new StoryOption();
        option.setLessonId(201);
        option.setTopicId(1);
        option.setTopic("My day");
        WordLessonModel word = new WordLessonModel();
        word.setWord("cheerful");
        ArrayList<WordLessonModel> words = new ArrayList<>();
        words.add(word);
        return start(WriteStoryActivity.class, new Intent()
                .putExtra("StoryOption", option).putParcelableArrayListExtra("wordLisr", words));
    }

    @Test
    public void aStoryNeedsATitleAndATextBeforeItIsSent() {
        signIn("09120000001");
        // A title of only spaces counts as missing, as does a story of only whitespace further
        // down.
        WriteStoryActivity noTitle = writer();
        ((EditText) noTitle.findViewById(R.id.et_TitleStory)).setText("   ");
        ((EditText) noTitle.findViewById(R.id.et_Story)).setText("A cheerful day");
        tap(noTitle.findViewById(R.id.btn_Submit));
        assertEquals("Write a title and a story first.", text(noTitle, R.id.snackbar_text));

        WriteStoryActivity noText = writer();
        ((EditText) noText.findViewById(R.id.et_TitleStory)).setText("My day");
        ((EditText) noText.findViewById(R.id.et_Story)).setText(" \n ");
        tap(noText.findViewById(R.id.btn_Submit));
        assertEquals("Write a title and a story first.", text(noText, R.id.snackbar_text));
        // Still one stored story, so neither blank submission reached the server.
        assertEquals(1, storiesOf(1));
    }

    /** Typed a key at a time, each word is found; pasted text can be deleted back to a space. */
    @Test
    public void wordsTypedAKeyAtATimeAreFoundAndPastedTextCanBeDeleted() {
        signIn("09120000001");
        WriteStoryActivity write = writer();
        RecyclerView words = write.findViewById(R.id.recycler_Word);
        waitUntil(() -> words.getChildCount() > 0);
        Editable typed = ((EditText) write.findViewById(R.id.et_Story)).getText();
        // Each character is a separate append, unlike in type(), so a word is complete only when
        // its last letter lands.
        for (char c : "so cheerful today ".toCharArray()) {
            typed.append(String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DARK, background(words, 0));

        // On a second writing screen the whole text arrives in one append. Characters are then cut
        // from the end until a space is last, so "a cheerful day" loses y, a and d.
        Editable pasted = ((EditText) writer().findViewById(R.id.et_Story)).getText();
        pasted.append("a cheerful day");
        while (pasted.charAt(pasted.length() - 1) != ' ') {
            pasted.delete(pasted.length() - 1, pasted.length());
        }
        assertEquals("a cheerful ", pasted.toString());
    }

    /** How many stories the server holds for the user. */
    private static int storiesOf(int counter) {
        try {
            // A synchronous Retrofit call; the IOException is rethrown unchecked so callers need
            // no throws clause.
            return ApiClient.getClient().create(ApiEndpointInterface.class)
                    .userStoryData(counter, 1).execute().body().getStories().size();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
