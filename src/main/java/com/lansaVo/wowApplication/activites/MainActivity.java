package com.lansaVo.wowApplication.activites;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.fragments.TabFragmentHomeContainer;
import com.lansaVo.wowApplication.fragments.TabFragmentMyProfile;
import com.lansaVo.wowApplication.fragments.TabFragmentStory;
import com.lansaVo.wowApplication.fragments.TabFragmentTopUser;

/**
 * Main screen: home, stories, top users and my profile, one tab shown at a time. Each tab's
 * fragment is created on its first selection and then hidden and shown, so its views (and the
 * requests that fill them) outlive a tab switch. The boolean extra "setPofileTab" opens the
 * profile tab; without it the home tab shows.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAB_TAG = "tab";
    private static final int TAB_PROFILE = 3;

    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabLayout = findViewById(R.id.tab_Main);
        int position = tabFor(getIntent());
        tabLayout.getTabAt(position).select();
        showTab(position);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private int tabFor(Intent intent) {
        return intent.getBooleanExtra("setPofileTab", false) ? TAB_PROFILE : 0;
    }

    private void showTab(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i <= TAB_PROFILE; i++) {
            Fragment fragment = fm.findFragmentByTag(TAB_TAG + i);
            if (i == position) {
                if (fragment == null) transaction.add(R.id.frame_Tabs, newTab(i), TAB_TAG + i);
                else transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Now, so that a quick second switch finds the fragment just added by its tag.
        transaction.commitNow();
    }

    private Fragment newTab(int position) {
        switch (position) {
            case 1:
                return new TabFragmentStory();
            case 2:
                return new TabFragmentTopUser();
            case TAB_PROFILE:
                return new TabFragmentMyProfile();
            default:
                return new TabFragmentHomeContainer();
        }
    }
}
