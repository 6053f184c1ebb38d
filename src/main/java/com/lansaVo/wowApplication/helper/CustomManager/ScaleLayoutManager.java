package com.lansaVo.wowApplication.helper.CustomManager;

import android.content.Context;
import android.view.View;

/**
 * Carousel whose items shrink and fade with their distance from the centre: full size and opacity
 * at the centre, minScale and minAlpha from one item away on.
 */
public class ScaleLayoutManager extends ViewPagerLayoutManager {
    private float minScale = 0.8f;
    private float minAlpha = 1f;

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(itemSpace);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        requestLayout();
    }

    public void setMinAlpha(float minAlpha) {
        this.minAlpha = minAlpha;
        requestLayout();
    }

    @Override
    protected void setItemViewProperty(View itemView, float fraction) {
        float distance = Math.min(Math.abs(fraction), 1f);
        float scale = 1f - (1f - minScale) * distance;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
        itemView.setAlpha(1f - (1f - minAlpha) * distance);
    }
}
