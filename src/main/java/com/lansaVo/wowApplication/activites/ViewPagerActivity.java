/*
 * Shows the intro screens as swipeable pages. onCreate sets the layout, and initViews fills a
 * ViewPager from PagerIntroAdapter through the support fragment manager, then links a TabLayout so
 * its tabs follow the pages.
 */
package com.lansaVo.wowApplication.activites;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.adapters.PagerIntroAdapter;

public class ViewPagerActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpage_intro);
        initViews();
    }

    private void initViews() {
        ViewPager viewPager = findViewById(R.id.viewPager_Intro);
        PagerIntroAdapter adapter = new PagerIntroAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        TabLayout tabs = findViewById(R.id.tab_layout);
        // The true argument makes the tabs refresh when the adapter's content changes.
        tabs.setupWithViewPager( viewPager,true);
    }
}
