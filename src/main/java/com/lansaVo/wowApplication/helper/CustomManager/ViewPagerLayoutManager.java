package com.lansaVo.wowApplication.helper.CustomManager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Horizontal carousel: the items sit side by side, one item interval apart, and the item at the
 * scroll offset is centred in the RecyclerView. The offset is kept in items (offset 2.5 is half way
 * between item 2 and item 3), so it does not depend on the item size. In infinite mode the items
 * repeat on both sides and a layout position p shows adapter item p modulo the item count.
 * Subclasses style each item from its distance to the centre.
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {
    private final int itemSpace;
    private float moveSpeed = 1f;
    private boolean infinite;
    private double offset;
    private int itemWidth, itemHeight, interval;

    protected ViewPagerLayoutManager(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    /**
     * fraction is the item's distance from the centre in items: 0 at the centre, -1 one item to the
     * left, 1 one item to the right.
     */
    protected abstract void setItemViewProperty(View itemView, float fraction);

    /**
     * The item moves by moveSpeed px for every px scrolled.
     */
    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        requestLayout();
    }

    public int getOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // All items are taken to have the size of the first one.
        View probe = recycler.getViewForPosition(0);
        addView(probe);
        measureChildWithMargins(probe, 0, 0);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) probe.getLayoutParams();
        itemWidth = getDecoratedMeasuredWidth(probe) + lp.leftMargin + lp.rightMargin;
        itemHeight = getDecoratedMeasuredHeight(probe) + lp.topMargin + lp.bottomMargin;
        interval = itemWidth + itemSpace;
        detachAndScrapView(probe, recycler);
        if (!infinite)
            offset = Math.max(0, Math.min(state.getItemCount() - 1, offset));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = getItemCount();
        if (count == 0 || interval <= 0 || dx == 0)
            return 0;
        double next = offset + dx * moveSpeed / interval;
        int consumed = dx;
        if (!infinite && (next < 0 || next > count - 1)) {
            next = Math.max(0, Math.min(count - 1, next));
            consumed = (int) Math.round((next - offset) * interval / moveSpeed);
        }
        offset = next;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        return consumed;
    }

    /**
     * Jumps so that the item at this position is centred.
     */
    @Override
    public void scrollToPosition(int position) {
        int count = getItemCount();
        offset = infinite || count == 0 ? position : Math.max(0, Math.min(count - 1, position));
        requestLayout();
    }

    /**
     * The adapter index, in [0, item count), of the item nearest to the centre.
     */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0)
            return 0;
        int position = (int) Math.round(offset);
        return infinite ? toAdapterPosition(position, count) : Math.max(0, Math.min(count - 1, position));
    }

    /**
     * The px to scroll so that the item at this position is centred. In infinite mode the nearest
     * copy of the item is used.
     */
    public int getOffsetToPosition(int position) {
        int count = getItemCount();
        if (interval <= 0 || count == 0)
            return 0;
        double target = position;
        if (infinite)
            target = position + count * Math.round((offset - position) / count);
        return (int) Math.round((target - offset) * interval / moveSpeed);
    }

    public int getLayoutPositionOfView(View view) {
        return getPosition(view);
    }

    /**
     * Lays out every layout position whose item reaches into the visible width. The centre of the
     * width is at the offset.
     */
    private void fill(RecyclerView.Recycler recycler) {
        int count = getItemCount();
        int space = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerX = getPaddingLeft() + space / 2f;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
        double reach = interval > 0 ? (space / 2f + itemWidth / 2f) / interval : 0;
        int first = (int) Math.floor(offset - reach) + 1;
        int last = (int) Math.ceil(offset + reach) - 1;
        if (!infinite) {
            first = Math.max(first, 0);
            last = Math.min(last, count - 1);
        }
        for (int i = first; i <= last; i++) {
            View child = recycler.getViewForPosition(toAdapterPosition(i, count));
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int left = Math.round(centerX + (float) ((i - offset) * interval) - itemWidth / 2f);
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            setItemViewProperty(child, (float) (i - offset));
        }
        // Views scrapped for this pass and not used again go back to the pool.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private static int toAdapterPosition(int position, int count) {
        return ((position % count) + count) % count;
    }
}
