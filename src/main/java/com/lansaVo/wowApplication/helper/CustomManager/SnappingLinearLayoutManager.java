/*
 * Makes smoothScrollToPosition animate so the target item ends aligned with the start of the list
 * rather than the nearest edge. Each call builds a fresh inner scroller, gives it the target
 * position and starts it. The scroller takes its direction from the enclosing manager and only
 * changes the vertical snap preference.
 */
package com.lansaVo.wowApplication.helper.CustomManager;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingLinearLayoutManager extends LinearLayoutManager
{
  public SnappingLinearLayoutManager( Context context, int orientation, boolean reverseLayout )
  {
    super( context, orientation, reverseLayout );
  }


  @Override
  public void smoothScrollToPosition( RecyclerView recyclerView, RecyclerView.State state, int position )
  {
    // startSmoothScroll stops any smooth scroll that is already running before this new one
    // starts.
    final RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller( recyclerView.getContext() );
    smoothScroller.setTargetPosition( position );
    startSmoothScroll( smoothScroller );
  }

  private class TopSnappedSmoothScroller extends LinearSmoothScroller
  {
    public TopSnappedSmoothScroller( Context context )
    {
      super( context );
    }

    @Override
    public PointF computeScrollVectorForPosition( int targetPosition )
    {
      // Delegates to the outer LinearLayoutManager, so direction handling, including reverse
      // layout, stays the manager's.
      return SnappingLinearLayoutManager.this.computeScrollVectorForPosition( targetPosition );
    }

    @Override
    protected int getVerticalSnapPreference() {
      // SNAP_TO_START aligns the item's top edge with the list's top. Horizontal alignment keeps
      // LinearSmoothScroller's default.
      return SNAP_TO_START;
    }
  }

}
