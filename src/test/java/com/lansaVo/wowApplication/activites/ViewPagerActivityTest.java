/*
 * Opens the intro pager from settings and checks its three pages and the dot tabs, kept in step
 * both ways. Paging moves the selected dot, and selecting a dot moves the pager.
 */
package com.lansaVo.wowApplication.activites;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;

import org.junit.Test;

public class ViewPagerActivityTest extends AppTest {

    @Test
    public void introFromSettingsShowsItsPagesWithDotsAndSwipes() {
        signIn("09120000001");
        SettingActivity setting = start(SettingActivity.class, new Intent());
        setting.findViewById(R.id.btn_Intro).performClick();
        ViewPagerActivity intro = next(setting, ViewPagerActivity.class);
        ViewPager pager = intro.findViewById(R.id.viewPager_Intro);
        TabLayout dots = intro.findViewById(R.id.tab_layout);
        assertEquals(3, dots.getTabCount());
        assertEquals(intro.getString(R.string.intro_flash_cards), pageText(intro, pager));

        pager.setCurrentItem(1);
        assertEquals(1, dots.getSelectedTabPosition());
        assertEquals(intro.getString(R.string.intro_contests), pageText(intro, pager));

        dots.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(intro.getString(R.string.intro_stories), pageText(intro, pager));
    }

    /** The text of the page the pager is on. */
    private static String pageText(ViewPagerActivity intro, ViewPager pager) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:" + pager id + ":" + item
        // id, the item id being the position by default, so on page 2 the tag ends in ":2". Only
        // pages already created can be found, so the pager must be on a page it has built.
        View page = intro.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager_Intro + ":" + pager.getCurrentItem()).getView();
        return ((TextView) page.findViewById(R.id.tv_IntroText)).getText().toString();
    }
}
