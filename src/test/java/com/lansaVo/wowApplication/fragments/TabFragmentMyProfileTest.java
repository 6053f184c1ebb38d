/*
 * Signs in, opens the profile tab and works through it: the stat texts, the contest result rows
 * under their header and each medal's description dialog. It then checks that a result row opens
 * ResultActivity, that the stories toggle lists and opens a story, that the contests toggle
 * restores the four rows, and that the toolbar icon opens settings.
 */
package com.lansaVo.wowApplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.activites.DetailStoryActivity;
import com.lansaVo.wowApplication.activites.MainActivity;
import com.lansaVo.wowApplication.activites.ResultActivity;
import com.lansaVo.wowApplication.activites.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabFragmentMyProfileTest extends AppTest {

    @Test
    public void myStatsMedalsResultsStoriesAndSettings() {
        signIn("09120000001");
        MainActivity main = start(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab_Main)).getTabAt(3).select();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        RecyclerView results = tab.findViewById(R.id.rv_result);
        // A set adapter marks the profile data as loaded, so the stats are read only after it.
        waitUntil(() -> results.getAdapter() != null);
        List<String> stats = new ArrayList<>();
        // The ids are read in this order, which the expected list below follows: the name, then
        // the four medal counts, then the totals.
        for (int id : new int[]{R.id.tv_1, R.id.tv_Diamond, R.id.tv_GoldMedal, R.id.tv_SelverMedal,
                R.id.tv_BoronzMedal, R.id.tv_TotalScore_Value, R.id.tv_OverallRank_Value,
                R.id.tv_DaysPlayed_Value, R.id.tv_Accurancy_Value, R.id.tv_MyWord_Value, R.id.tv_Awards_Value})
            stats.add(((TextView) tab.findViewById(id)).getText().toString());
        assertEquals(Arrays.asList("Sara Ahmadi", "1", "0", "1", "1", "210", "1", "3", "88%", "15", "3"), stats);
        assertEquals(Arrays.asList("Scores Correct Not Answered Incorrect", "47 4 1 1", "68 5 0 1", "95 6 0 0"),
                rows(results));

        // Each pair is a medal image id and the string id its dialog must show. The dialog is
        // dismissed each time so that getLatestDialog finds the next one.
        int[][] medals = {{R.id.iv_Diamond, R.string.diamond_des_dia}, {R.id.iv_GoldMedal, R.string.gold_medal_des_dia},
                {R.id.iv_SelverMedal, R.string.silver_medal_des_dia}, {R.id.iv_BoronzMedal, R.string.boronz_medal_des_dia}};
        for (int[] medal : medals) {
            click(tab.findViewById(medal[0]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(main.getString(medal[1]), ((TextView) dialog.findViewById(R.id.tv_Des)).getText().toString());
            dialog.dismiss();
        }

        // Position 1 is the first result, with position 0 being the header row, and its score 47
        // matches the first result row above.
        click(results.findViewHolderForAdapterPosition(1).itemView);
        ResultActivity result = next(main, ResultActivity.class);
        assertEquals("47", ((TextView) result.findViewById(R.id.tv_ScoreValue)).getText().toString());
        assertEquals("Feelings and People", ((TextView) result.findViewById(R.id.tv_Book)).getText().toString());

        click(tab.findViewById(R.id.btn_Story));
        // Two items after switching to stories: the header and the one story.
        waitUntil(() -> results.getAdapter().getItemCount() == 2);
        assertEquals("My cheerful friend 1 Feelings and People Lesson 1 - Moods", rows(results).get(1));
        click(results.findViewHolderForAdapterPosition(1).itemView);
        DetailStoryActivity story = next(main, DetailStoryActivity.class);
        TextView title = story.findViewById(R.id.tv_Title);
        waitUntil(() -> title.length() > 0);
        assertEquals("My cheerful friend", title.getText().toString());

        click(tab.findViewById(R.id.btn_Contest));
        // Back on contests, the header and the three results return.
        assertEquals(4, rows(results).size());

        click(tab.findViewById(R.id.img_right_Tbar));
        next(main, SettingActivity.class);
    }

    /** A click, then an idle so that ButterKnife's click debouncing lets the next one through. */
    private static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

}
