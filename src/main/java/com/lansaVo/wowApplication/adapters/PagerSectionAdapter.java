/*
 * Supplies a ViewPager with one SectionContestFragment per word, mapping each page index to the
 * same index in the word list. getCount reports the page count given at construction, so the list
 * must hold at least that many words. The learn-mode flag is passed unchanged into every fragment,
 * and it stays false when the three-argument constructor is used.
 */
package com.lansaVo.wowApplication.adapters;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lansaVo.wowApplication.fragments.SectionContestFragment;
import com.lansaVo.wowApplication.pojo.Word;

import java.util.List;

public class PagerSectionAdapter extends FragmentPagerAdapter {
    private int mPageCount;
    private List<Word> mList;
    private boolean learnModeFlag;

    public PagerSectionAdapter(@NonNull FragmentManager fm, int mPageCount, List<Word> mList) {
        super(fm);
        this.mPageCount = mPageCount;
        this.mList = mList;
    }

    public PagerSectionAdapter(@NonNull FragmentManager fm, int mPageCount, List<Word> mList, boolean learnModeFlag) {
        super(fm);
        this.mPageCount = mPageCount;
        this.mList = mList;
        this.learnModeFlag = learnModeFlag;
    }

    @Override
    public Fragment getItem(int position) {
        Log.i("mmmmmm123456", "" + position);
        // Positions at or past the page count return null instead of reading past the list.
        if (position < mPageCount) {
            if (learnModeFlag) {
                // Section numbers are one-based: position 0 becomes section 1 and shows word 0.
                return SectionContestFragment.getInstance(position + 1, mList.get(position), true);
            } else
                return SectionContestFragment.getInstance(position + 1, mList.get(position), false);
        } else return null;
    }

    @Override
    public int getCount() {
        return mPageCount;
    }
}
