/*
 * Feeds the intro ViewPager: the page count comes from IntroPageFragment.PAGE_COUNT and each
 * position gets a new fragment carrying that index, so the count must stay in step with the
 * fragment's image and text tables.
 */
package com.lansaVo.wowApplication.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lansaVo.wowApplication.fragments.IntroPageFragment;

/**
 * Supplies the intro pages, one IntroPageFragment per page.
 */
public class PagerIntroAdapter extends FragmentPagerAdapter {

    public PagerIntroAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return IntroPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return IntroPageFragment.PAGE_COUNT;
    }
}
