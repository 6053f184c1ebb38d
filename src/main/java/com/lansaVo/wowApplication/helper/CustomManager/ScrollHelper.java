/*
 * Smoothly scrolls a RecyclerView laid out by a ViewPagerLayoutManager so that a chosen item or
 * view reaches its resting place. smoothScrollToTargetView turns the view into its layout
 * position, and smoothScrollToPosition asks the layout manager for the pixel offset and scrolls by
 * it along the manager's orientation.
 */
package com.lansaVo.wowApplication.helper.CustomManager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollHelper {

    static void smoothScrollToPosition(RecyclerView mRecyclerView, ViewPagerLayoutManager layoutManager, final int position){
        // The offset is signed and applied on one axis only: y when the orientation is VERTICAL, x
        // for anything else.
        int distance = layoutManager.getOffsetToPosition(position);
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL)
            mRecyclerView.smoothScrollBy(0, distance);
        else
            mRecyclerView.smoothScrollBy(distance, 0);
    }

    // 滚到目标view，并自动摆正
    public static void smoothScrollToTargetView(RecyclerView mRecyclerView, View targetView){
        RecyclerView.LayoutManager rvLayoutManager = mRecyclerView.getLayoutManager();
        // With any other layout manager, or none at all, the call does nothing, because the
        // position and offset lookups used below come from ViewPagerLayoutManager.
        if(!(rvLayoutManager instanceof ViewPagerLayoutManager)) return;
        ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) rvLayoutManager;
        smoothScrollToPosition(mRecyclerView, layoutManager, layoutManager.getLayoutPositionOfView(targetView));
    }
}
