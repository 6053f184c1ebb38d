/*
 * Follows one picture word from the home list into a contest, where the page hides its question
 * text and shows an image. It then follows the same word into learn mode's flash card for that
 * lesson, where the card's title is the word, its synonyms are hidden and the same image shows.
 * The word is taken from the first page fragment's arguments so the two screens can be compared.
 * waitForPicture polls each image until the expected bitmap arrives.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.pojo.Word;

import org.junit.Test;

/** A picture word in a contest and on its flash card: lesson 101 starts with one in the seed. */
public class PictureWordTest extends AppTest {

    // the one colour of the server replacement's word picture
    private static final int WORD_PICTURE = 0xFFE67E22;

    @Test
    public void aPictureWordShowsItsPictureInALevelOneContestAndOnItsFlashCard() {
        // Mina has played no contest of lesson 101 yet
        signIn("09120000003");
        MainActivity main = start(MainActivity.class, new Intent());
        View home = main.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        RecyclerView lessons = home.findViewById(R.id.recycler_Lesson);
        // Waiting for both rows makes sure the list is filled before row 0 is clicked.
        waitUntil(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 2);
        lessons.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        PagerGameActivity game = next(main, PagerGameActivity.class);
        String tag = "android:switcher:" + R.id.viewpager + ":0";
        waitUntil(() -> game.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment first = game.getSupportFragmentManager().findFragmentByTag(tag);
        // The first page's word is read from its "quizItems" argument so that the flash card below
        // can be matched to the same word.
        String word = ((Word) first.getArguments().getParcelable("quizItems")).getWord();
        assertEquals(View.GONE, first.getView().findViewById(R.id.tv_Question).getVisibility());
        waitForPicture(first.getView().findViewById(R.id.iv_FlashCart));

        // learnLessons switches the same home tab to learn mode, whose first row opens the flash
        // cards instead of the contest.
        LearnTest.learnLessons(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        RecyclerView cards = next(main, FlashCardActivity.class).findViewById(R.id.recycler_FlashCart);
        waitUntil(() -> cards.getChildCount() > 0);
        View card = cards.getChildAt(0);
        assertEquals(word, ((TextView) card.findViewById(R.id.tv_Title_En)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.tv_Synonims).getVisibility());
        waitForPicture(card.findViewById(R.id.iv_FlashCart));
    }

    /** Waits until the view shows the word picture, loaded from the server replacement. */
    private static void waitForPicture(ImageView view) {
        assertEquals(View.VISIBLE, view.getVisibility());
        // The image loads later, so the code polls until it holds a bitmap whose pixel at (1, 1)
        // equals WORD_PICTURE; any other drawable or picture keeps it waiting.
        waitUntil(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1) == WORD_PICTURE);
    }
}
