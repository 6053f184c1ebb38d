package com.lansaVo.wowApplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.activites.DetailStoryActivity;
import com.lansaVo.wowApplication.activites.MainActivity;
import com.lansaVo.wowApplication.activites.ProfileActivity;
import com.lansaVo.wowApplication.adapters.RVStoryAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.StoryDetailModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubserver.WowServer;

public class TabFragmentStoryTest extends AppTest {

    /** Sara's stories tab, shown once the recent list has arrived. */
    private MainActivity storiesTab() {
        signIn("09120000001");
        MainActivity main = start(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab_Main)).getTabAt(1).select();
        waitUntil(() -> rows(main).getChildCount() > 0);
        return main;
    }

    private static RecyclerView rows(MainActivity main) {
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        return tab.findViewById(R.id.recycler_Story);
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view; ButterKnife takes the next tap only after the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void storiesCanBeReadLikedAndCommented() {
        MainActivity main = storiesTab();
        RecyclerView rv = rows(main);
        // recent first: Sara's own story of two days ago, then Reza's
        assertEquals("My cheerful friend", text(row(rv, 0), R.id.tv_Title));
        assertEquals("The old car", text(row(rv, 1), R.id.tv_Title));

        // Sara likes her friend story: 1 -> 2
        tap(row(rv, 0).findViewById(R.id.ll_UserInfo));
        assertEquals("2", text(row(rv, 0), R.id.tv_score));
        waitUntil(() -> upVotes(2) == 2);

        // the author's picture opens his profile
        tap(row(rv, 1).findViewById(R.id.iv_Profile));
        ProfileActivity author = next(main, ProfileActivity.class);
        waitUntil(() -> "Reza Karimi".equals(text(author, R.id.tv_1)));

        // the popular list now puts it second with its two likes
        tap(main.findViewById(R.id.btn_Popular_Story));
        waitUntil(() -> "My cheerful friend".equals(text(row(rows(main), 1), R.id.tv_Title)));
        assertEquals("2", text(row(rows(main), 1), R.id.tv_score));

        // Reza's story opens with its text, teacher comment and comments
        tap(row(rows(main), 0).findViewById(R.id.tv_Story_Revised));
        DetailStoryActivity detail = next(main, DetailStoryActivity.class);
        RecyclerView comments = detail.findViewById(R.id.recycler_Com);
        waitUntil(() -> comments.getChildCount() == 2);
        assertTrue(text(detail, R.id.tv_Story_Revised).startsWith("We abandoned the old car"));
        assertTrue(text(detail, R.id.tv_teacherCom).startsWith("Good use of abandoned"));
        assertEquals("Nice story.", text(row(comments, 0), R.id.tv_Com));
        assertEquals("0", text(row(comments, 0), R.id.tv_score));

        tap(row(comments, 0).findViewById(R.id.img_LikeComment));
        // bound again, each row shows its own like
        comments.getAdapter().notifyDataSetChanged();
        waitUntil(() -> comments.getChildCount() == 2);
        assertEquals("1", text(row(comments, 0), R.id.tv_score));
        assertEquals(R.drawable.ic_fav_color, resId(row(comments, 0), R.id.img_LikeComment));
        assertEquals(R.drawable.ic_fav_border, resId(row(comments, 1), R.id.img_LikeComment));
        ((EditText) detail.findViewById(R.id.et_Comment)).setText("Such a calm ending");
        tap(detail.findViewById(R.id.btn_Submit));
        waitUntil(() -> text(detail, R.id.et_Comment).isEmpty());
        assertEquals("1", text(row(comments, 0), R.id.tv_score));
        // the like is sent without waiting for it: let the server have it before opening again
        waitUntil(() -> detail(1).getComments().stream()
                .anyMatch(c -> "Nice story.".equals(c.getComment()) && c.getUpVotes() == 1));

        // opened again, the story shows the new comment and the comment's like
        tap(row(rows(main), 0).findViewById(R.id.tv_Story_Revised));
        DetailStoryActivity again = next(main, DetailStoryActivity.class);
        RecyclerView againComments = again.findViewById(R.id.recycler_Com);
        waitUntil(() -> againComments.getChildCount() == 3);
        assertEquals("Such a calm ending", text(row(againComments, 0), R.id.tv_Com));
        assertEquals("Sara Ahmadi", text(row(againComments, 0), R.id.tv_Name));
        assertEquals("1", text(row(againComments, 1), R.id.tv_score));

        // the author opens his profile
        tap(again.findViewById(R.id.ll_UserInfo));
        ProfileActivity profile = next(again, ProfileActivity.class);
        waitUntil(() -> "Reza Karimi".equals(text(profile, R.id.tv_1)));
    }

    @Test
    public void aLikeIsShownOnce() {
        RecyclerView rv = rows(storiesTab());
        // Sara's own story, not liked yet: two taps show one like
        View friend = row(rv, 0);
        assertEquals(R.drawable.ic_fav_border, heart(friend));
        tap(friend.findViewById(R.id.ll_UserInfo));
        tap(friend.findViewById(R.id.ll_UserInfo));
        assertEquals("2", text(friend, R.id.tv_score));
        assertEquals(R.drawable.ic_fav_color, heart(friend));

        // Reza's story, which she liked before, is shown liked, and a tap adds nothing
        View car = row(rv, 1);
        assertEquals(R.drawable.ic_fav_color, heart(car));
        assertEquals("3", text(car, R.id.tv_score));
        tap(car.findViewById(R.id.ll_UserInfo));
        assertEquals("3", text(car, R.id.tv_score));
        waitUntil(() -> upVotes(2) == 2);
    }

    @Test
    public void aRecentListThatFailedToLoadLoadsOnTheRecentButton() {
        signIn("09120000001");
        WowServer gone = WowServer.start(0);
        gone.stop();
        System.setProperty("wow.baseUrl", gone.baseUrl());
        MainActivity main = start(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab_Main)).getTabAt(1).select();
        settle();
        System.setProperty("wow.baseUrl", server.baseUrl());
        tap(main.findViewById(R.id.btn_Resent_Story));
        waitUntil(() -> rows(main).getChildCount() == 2);
    }

    /** A row bound again for a user with no picture shows no other user's picture. */
    @Test
    public void aReusedStoryRowDropsThePictureItShowedBefore() throws IOException {
        ApiClient.getClient().create(ApiEndpointInterface.class)
                .writeStory(server.signIn("09120000004"), "Ali's day", "A cheerful day", 3, 201, 1, 1).execute();
        RecyclerView rv = rows(storiesTab());
        RVStoryAdapter adapter = (RVStoryAdapter) rv.getAdapter();
        RVStoryAdapter.MyViewHolder row = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(row, 1);
        waitUntil(() -> resId(row.itemView, R.id.iv_Profile) != R.drawable.ic_account);
        adapter.bindViewHolder(row, 0);
        assertEquals(R.drawable.ic_account, resId(row.itemView, R.id.iv_Profile));
    }

    private static int heart(View row) {
        return resId(row, R.id.img_Like);
    }

    private static int resId(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The story's up-votes as the server now holds them. */
    private static int upVotes(int storyId) {
        return detail(storyId).getUpVotes();
    }

    /** The story as the server now holds it. */
    private static StoryDetailModel detail(int storyId) {
        String token = new AppPreferenceTools(RuntimeEnvironment.getApplication()).getToken();
        try {
            return ApiClient.getClient().create(ApiEndpointInterface.class)
                    .storyDetail(token, storyId).execute().body();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
