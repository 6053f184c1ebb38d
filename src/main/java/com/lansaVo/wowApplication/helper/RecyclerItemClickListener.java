/*
 * Passes each intercepted touch event to a GestureDetector. A single tap makes the detector report
 * true on the up event, and onInterceptTouchEvent then finds the row under the finger, reports a
 * click and consumes the event. A long press is reported from the detector's own callback and
 * consumes nothing.
 */
package com.lansaVo.wowApplication.helper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the rows of a RecyclerView with the row's adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes onTouchEvent report true for the up event of a tap, which
                // is the only case where the click path below runs.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Uses the RecyclerView captured by the constructor, since this callback gets no
                // view argument.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child == null)
                    return;
                int position = recyclerView.getChildAdapterPosition(child);
                // NO_POSITION is returned while the row's adapter position is unknown, for example
                // during pending adapter updates; such presses are dropped.
                if (position != RecyclerView.NO_POSITION)
                    RecyclerItemClickListener.this.listener.onLongItemClick(child, position);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event goes to the detector; only a single tap is reported and consumed here.
        if (!gestureDetector.onTouchEvent(e))
            return false;
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null)
            return false;
        int position = rv.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION)
            return false;
        listener.onItemClick(child, position);
        // Intercepting means the row itself receives a cancel instead of this tap.
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
