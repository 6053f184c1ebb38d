/*
 * Drives snapping for a ViewPagerLayoutManager carousel. attachToRecyclerView installs two hooks:
 * onFling turns a fling into a one-item smooth scroll, and the scroll listener snaps the nearest
 * item once scrolling stops. The scrolling flag and startPosition span the whole gesture,
 * including any snap scroll it triggers, so one report is made per gesture.
 */
package com.lansaVo.wowApplication.helper.CustomManager;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lansaVo.wowApplication.interfaces.SnaphelperListener;

/**
 * Centres the nearest item of a ViewPagerLayoutManager carousel whenever scrolling stops, and
 * reports the adapter index of the centred item to the listener when it differs from the one
 * centred before the scroll began. A fling moves one item in its direction.
 */
public class CenterSnapHelper extends RecyclerView.OnFlingListener {
    private final SnaphelperListener listener;
    private RecyclerView recyclerView;
    /**
     * True from the first non-idle state until the carousel is idle with an item exactly centred.
     */
    private boolean scrolling;
    private int startPosition;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            ViewPagerLayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null)
                return;
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                // The snap scroll below keeps the position the user started from.
                if (!scrolling) {
                    scrolling = true;
                    startPosition = layoutManager.getCurrentPosition();
                }
                return;
            }
            int position = layoutManager.getCurrentPosition();
            // A non-zero offset means the item is not yet centred; the snap scroll started here
            // ends in another idle state, which comes back through this method.
            if (layoutManager.getOffsetToPosition(position) != 0) {
                ScrollHelper.smoothScrollToPosition(rv, layoutManager, position);
                return;
            }
            boolean wasScrolling = scrolling;
            scrolling = false;
            // Example: the centred item is 2, a right fling targets 3, the snap ends at 3, and
            // pos(3) fires. A drag that settles back on 2 reports nothing.
            if (wasScrolling && position != startPosition)
                listener.pos(position);
        }
    };

    public CenterSnapHelper(Context context, SnaphelperListener listener) {
        this.listener = listener;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching twice to the same view would register the scroll listener twice.
        if (this.recyclerView == recyclerView)
            return;
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            // The fling listener is cleared only if it is still this helper, so another one set
            // later is left alone.
            if (this.recyclerView.getOnFlingListener() == this)
                this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        // Reset so a gesture begun on the old view does not count on the new one.
        scrolling = false;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.setOnFlingListener(this);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        ViewPagerLayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || velocityX == 0)
            return false;
        int target = layoutManager.getCurrentPosition() + (velocityX > 0 ? 1 : -1);
        // Zero px means the target is already centred; returning false leaves the fling to
        // RecyclerView's own handling.
        if (layoutManager.getOffsetToPosition(target) == 0)
            return false;
        ScrollHelper.smoothScrollToPosition(recyclerView, layoutManager, target);
        return true;
    }

    private ViewPagerLayoutManager getLayoutManager() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof ViewPagerLayoutManager))
            return null;
        return (ViewPagerLayoutManager) recyclerView.getLayoutManager();
    }
}
