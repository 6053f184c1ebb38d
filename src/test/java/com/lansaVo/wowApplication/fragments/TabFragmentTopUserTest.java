/*
 * Drives the main activity's third tab under Robolectric as a signed-in user. It waits for the
 * ranked list, checks its rows, opens the filter dialog and picks the third filter. It then checks
 * the shorter list and that the dialog closed, taps a row, and checks the name on the profile
 * screen that opens.
 */
package com.lansaVo.wowApplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.activites.MainActivity;
import com.lansaVo.wowApplication.activites.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabFragmentTopUserTest extends AppTest {

    @Test
    public void rankedUsersFilterByTypeAndOpenAProfile() {
        signIn("09120000001");
        MainActivity main = start(MainActivity.class, new Intent());
        View tab = openTab(main);
        RecyclerView list = tab.findViewById(R.id.recycler_TopUser);
        // Six adapter items give five asserted rows because scrolledRows skips position 0 of this
        // list.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        assertEquals(Arrays.asList("1. Sara A... 15 210", "2. Reza K... 9 104", "3. Mina R... 6 100",
                "4. Neda J... 3 44", "5. Ali Mo... 4 41"), scrolledRows(list));

        RecyclerView filters = openFilters(tab);
        assertEquals(Arrays.asList("Students 3", "All users 6", "Played this week 3"), scrolledRows(filters));
        // Kept before the tap so its closing can be checked once a filter is chosen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Filter rows have no header, so position 2 is the third row, "Played this week".
        tap(filters, 2);
        // Four items are the skipped first row plus the three users asserted below.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("1. Sara A... 15 210", "2. Mina R... 6 100", "3. Neda J... 3 44"), scrolledRows(list));

        // Position 2 is the second user row after position 0, here "Mina R...", so the profile
        // should show Mina Rahimi.
        tap(list, 2);
        ProfileActivity profile = next(main, ProfileActivity.class);
        TextView name = profile.findViewById(R.id.tv_1);
        // The name is filled in later, so asserting at once could read an empty view.
        waitUntil(() -> name.length() > 0);
        assertEquals("Mina Rahimi", name.getText().toString());
    }

    private static View openTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_Main)).getTabAt(2).select();
        return main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
    }

    private static RecyclerView openFilters(View tab) {
        // Kept so the wait ends on a newly opened dialog that has the filter list, not on one
        // shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        tab.findViewById(R.id.img_right_Tbar).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_Filter) != null);
        RecyclerView filters = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_Filter);
        // Every item then has a laid-out child, so rows can be read and tapped by adapter
        // position.
        waitUntil(() -> filters.getChildCount() == filters.getAdapter().getItemCount());
        return filters;
    }

    /** The texts of each row from the first user on (filter rows have no header), by scrolling. */
    private static List<String> scrolledRows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        int first = list.getId() == R.id.recycler_TopUser ? 1 : 0;
        for (int i = first; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for a position with no laid-out view, so
            // each row is scrolled to and given a pass first.
            list.scrollToPosition(i);
            waitUntil(() -> true);
            ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(i).itemView;
            StringBuilder text = new StringBuilder();
            for (int c = 0; c < row.getChildCount(); c++) {
                if (row.getChildAt(c) instanceof TextView)
                    text.append(text.length() > 0 ? " " : "").append(((TextView) row.getChildAt(c)).getText());
            }
            rows.add(text.toString());
        }
        // Back to the top, so later taps by position find their rows laid out.
        list.scrollToPosition(0);
        waitUntil(() -> true);
        return rows;
    }

    /** A tap as RecyclerItemClickListener sees it: a down and an up on the row. */
    private static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The row's left and top are relative to the RecyclerView, so this centre is in the
        // coordinates dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share down time t, so they form one gesture, with the up 10 ms later at the
        // same point.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
