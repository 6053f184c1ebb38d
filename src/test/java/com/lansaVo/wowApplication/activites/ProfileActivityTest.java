/*
 * Checks ProfileActivity for a user other than the one signed in, opened with the "UserCounter"
 * extra: its stat fields, the contests table, and the stories table that its stories button
 * switches to. The awards test plays three contests for that user straight through the API. It
 * then reads the medal and award counts both on ProfileActivity and on that user's own profile
 * tab. open() returns once the name and the results list are filled, so the assertions can read
 * them at once.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.pojo.Answer;
import com.lansaVo.wowApplication.pojo.CreateLessonModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileActivityTest extends AppTest {

    /**
     * texts() reads the fields in this order, so it lines up with the expected lists in the tests.
     */
    private static final int[] STATS = {R.id.tv_1, R.id.tv_Diamond, R.id.tv_GoldMedal, R.id.tv_SelverMedal,
            R.id.tv_BoronzMedal, R.id.tv_TotalScore_Value, R.id.tv_OverallRank_Value, R.id.tv_DaysPlayed_Value,
            R.id.tv_Accurancy_Value, R.id.tv_MyWord_Value, R.id.tv_Awards_Value};

    @Test
    public void showsTheUsersStatsContestsAndStories() {
        signIn("09120000001");
        ProfileActivity profile = open(2);
        assertEquals(Arrays.asList("Reza Karimi", "0", "1", "0", "0", "104", "2", "2", "75%", "9", "1"),
                texts(profile, STATS));
        RecyclerView results = profile.findViewById(R.id.rv_result);
        // The first row is the table's header, and each later row is one contest's score and
        // counts.
        assertEquals(Arrays.asList("Scores Correct Not Answered Incorrect", "32 3 0 3", "72 6 0 0"), rows(results));

        profile.findViewById(R.id.btn_Story).performClick();
        waitUntil(() -> results.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Title Like Grade Lesson",
                "The old car 3 Everyday Verbs Lesson 1 - Leaving and staying"), rows(results));
    }

    /** Reza holds a gold medal from the seed; a diamond, a silver and a bronze are added. */
    @Test
    public void awardsCountEveryMedalOnBothProfiles() throws IOException {
        // The token comes from the test server directly, so this user's contests are played
        // without any screen.
        String token = server.signIn("09120000002");
        // Each call plays one contest: play(token, 102, 7, 6) answers word ids 7 to 12 as right on
        // lesson 102 and then finishes it.
        play(token, 102, 7, 6);
        play(token, 201, 13, 5);
        play(token, 202, 19, 4);

        signIn("09120000001");
        ProfileActivity profile = open(2);
        // Awards is the sum of the four medal counts, 1 + 1 + 1 + 1 = 4.
        assertEquals(Arrays.asList("1", "1", "1", "1", "4"), texts(profile, R.id.tv_Diamond, R.id.tv_GoldMedal,
                R.id.tv_SelverMedal, R.id.tv_BoronzMedal, R.id.tv_Awards_Value));

        signIn("09120000002");
        MainActivity main = start(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab_Main)).getTabAt(3).select();
        View mine = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        TextView awards = mine.findViewById(R.id.tv_Awards_Value);
        waitUntil(() -> awards.length() > 0);
        assertEquals("4", awards.getText().toString());
    }

    private static ProfileActivity open(int counter) {
        ProfileActivity profile = start(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("UserCounter", counter));
        RecyclerView results = profile.findViewById(R.id.rv_result);
        // The activity is ready once the name is filled and the results list has an adapter.
        waitUntil(() -> ((TextView) profile.findViewById(R.id.tv_1)).length() > 0 && results.getAdapter() != null);
        return profile;
    }

    /** One contest of the lesson played at once through the app's API: the first words right, the rest left. */
    private static void play(String token, int lessonId, int firstWord, int right) throws IOException {
        ApiEndpointInterface api = ApiClient.getClient().create(ApiEndpointInterface.class);
        CreateLessonModel lesson = new CreateLessonModel();
        lesson.setLessonId(lessonId);
        lesson.setContestType(1);
        // The id the server returns for the new contest ties each answer below to this contest.
        int contestId = api.ContestCreate(token, lesson).execute().body();
        for (int i = 0; i < right; i++) {
            Answer answer = new Answer();
            answer.setId(contestId);
            answer.setWordId(firstWord + i);
            answer.setIsCorrect(1);
            api.contestAnswer(token, answer).execute();
        }
        api.contestFinish(token, contestId).execute();
    }

    private static List<String> texts(Activity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(((TextView) activity.findViewById(id)).getText().toString());
        return texts;
    }

}
