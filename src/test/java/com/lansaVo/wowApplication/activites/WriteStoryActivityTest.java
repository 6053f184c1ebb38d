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
import com.lansaVo.wowApplication.pojo.LessonModel;

import org.junit.Test;

public class WriteStoryActivityTest extends AppTest {

    private static final int DARK = 0xFF0D47A1;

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

    private static int firstLesson(Spinner lesson) {
        return lesson.getAdapter().getCount() < 2 ? 0 : ((LessonModel) lesson.getAdapter().getItem(1)).getLessonId();
    }

    /** The option screen with subject "My day", book "Feelings and People" and its lesson 1. */
    private StoryOptionActivity options() {
        signIn("09120000001");
        MainActivity main = tab(1);
        waitUntil(() -> storyRows(main).getChildCount() > 0);
        tap(main.findViewById(R.id.btn_WriteStory));
        StoryOptionActivity options = next(main, StoryOptionActivity.class);
        Spinner topic = options.findViewById(R.id.sp_Topic);
        Spinner book = options.findViewById(R.id.sp_Book);
        Spinner lesson = options.findViewById(R.id.sp_Lesson);
        waitUntil(() -> topic.getAdapter() != null && book.getAdapter() != null && lesson.getAdapter() != null);
        // until a book is chosen, the lessons shown are the first book's
        waitUntil(() -> firstLesson(lesson) == 101);
        select(topic, 1);
        select(book, 2);
        waitUntil(() -> firstLesson(lesson) == 201);
        select(lesson, 1);
        ChipGroup chips = options.findViewById(R.id.chipGroup);
        waitUntil(() -> chips.getChildCount() == 6);
        return options;
    }

    @Test
    public void aStoryWrittenWithALessonsWordsIsListedAndInTheProfile() {
        StoryOptionActivity options = options();
        ChipGroup chips = options.findViewById(R.id.chipGroup);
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
        assertEquals(DARK, ((GradientDrawable) words.getChildAt(0).getBackground()).getColor().getDefaultColor());

        tap(write.findViewById(R.id.btn_Submit));
        waitUntil(() -> write.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(write).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = tab(1);
        waitUntil(() -> storyRows(main).getChildCount() > 0);
        assertEquals("A lonely morning", text(storyRows(main).getChildAt(0), R.id.tv_Title));

        // and first among the writer's stories in her profile
        ((TabLayout) main.findViewById(R.id.tab_Main)).getTabAt(3).select();
        waitUntil(() -> !text(main, R.id.tv_1).isEmpty());
        tap(main.findViewById(R.id.btn_Story));
        RecyclerView results = main.findViewById(R.id.rv_result);
        waitUntil(() -> results.getChildCount() == 3);
        assertEquals("A lonely morning", text(results.getChildAt(1), R.id.tv_1));
    }
}
