/*
 * Snaps a scrolled or flung list so the chosen item's leading edge lines up with the list's start
 * padding, rather than its centre. For a LinearLayoutManager, findSnapView picks the first visible
 * item if at least half of it still shows, otherwise the next one. It picks nothing once the last
 * item is fully visible, and other managers fall back to LinearSnapHelper.
 * calculateDistanceToFinalSnap then gives the pixel distance from that item's start to the padded
 * start on each scrollable axis. One OrientationHelper per axis is created on first use and
 * reused.
 */
package com.lansaVo.wowApplication.helper.CustomManager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link LinearSnapHelper} implementation that snaps to the start of an item.
 *
 */
public class StartSnapHelper extends LinearSnapHelper {

    /**
     * Built for the first layout manager passed in and never rebuilt afterwards, so one instance
     * of this helper assumes one layout manager.
     */
    private OrientationHelper mVerticalHelper;
    private OrientationHelper mHorizontalHelper;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 0 holds the x distance and index 1 the y distance. An axis the manager cannot
        // scroll gets 0. A positive value means the item starts past the padding, so the list
        // moves forward by that much.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // The horizontal helper is used whenever the manager can scroll on x. Otherwise the
        // vertical helper is used, even for a manager that scrolls on neither axis.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return getStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return getStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        }

        // Non-linear managers get LinearSnapHelper's centre-based choice.
        return super.findSnapView(layoutManager);
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        // Example: a decorated start of 48 with top padding of 16 gives 32, so the list scrolls 32
        // px to bring the item flush with the padding.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    @Nullable
    private View getStartView(RecyclerView.LayoutManager layoutManager,
                              OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager) layoutManager)
                    .findFirstVisibleItemPosition();

            // True when the final item is entirely on screen. Snapping is then skipped so the list
            // can rest at its end instead of being pulled back to align a start edge.
            boolean isLastItem = ((LinearLayoutManager) layoutManager)
                    .findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1;
            // Returning null means there is nothing to snap to, so no settling scroll is started.
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View child = layoutManager.findViewByPosition(firstChild);
            // Keeps the first visible item when its decorated end lies at least half its decorated
            // size from the parent's origin. Example: an item 200 px tall with its end at 120 is
            // kept (120 >= 100), while with its end at 80 the following item is chosen.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0) {
                return child;
            } else {
                // Otherwise snap to the next item, unless the last item is completely visible.
                if (((LinearLayoutManager) layoutManager)
                        .findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1) {
                    return null;

                } else {
                    // findViewByPosition returns null if the following item is not currently laid
                    // out.
                    return layoutManager.findViewByPosition(firstChild + 1);
                }
            }
        }

        return super.findSnapView(layoutManager);
    }

    /**
     * Creates the vertical helper on first use and afterwards returns the cached one, whichever
     * layout manager is passed.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
}
