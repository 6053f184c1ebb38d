/*
 * Builds one intro page from its index, which newInstance stores in the arguments; onCreateView
 * reads it back and uses it to pick the matching image and text.
 */
package com.lansaVo.wowApplication.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansaVo.wowApplication.R;

/**
 * One intro page: an image and a line of text, chosen by the page number in the arguments.
 */
public class IntroPageFragment extends Fragment {
    /**
     * Must not exceed the length of IMAGES or TEXTS; page 3 with these tables would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int PAGE_COUNT = 3;
    private static final String ARG_PAGE = "page";
    /**
     * Index-aligned with TEXTS: entry i of both arrays makes up page i.
     */
    private static final int[] IMAGES = {R.drawable.img_ph_book, R.drawable.img_ph_cube, R.drawable.img_wow};
    private static final int[] TEXTS = {R.string.intro_flash_cards, R.string.intro_contests, R.string.intro_stories};

    public static IntroPageFragment newInstance(int page) {
        IntroPageFragment fragment = new IntroPageFragment();
        Bundle args = new Bundle();
        // Kept in the arguments, which survive fragment recreation, so a rebuilt page shows the
        // same content.
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_page, container, false);
        // With no page stored, getInt returns 0 and the first page shows.
        int page = getArguments().getInt(ARG_PAGE);
        ((ImageView) view.findViewById(R.id.iv_IntroImage)).setImageResource(IMAGES[page]);
        ((TextView) view.findViewById(R.id.tv_IntroText)).setText(TEXTS[page]);
        return view;
    }
}
