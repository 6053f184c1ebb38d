/*
 * Supplies TabFragmentHome's carousel with a ScaleLayoutManager set to minimum scale 0.7, minimum
 * alpha 0.55, move speed 0.5 and infinite mode, built with a Dp2px value of 0.
 */
package com.lansaVo.wowApplication.fragments;

import com.lansaVo.wowApplication.helper.CustomManager.ScaleLayoutManager;
import com.lansaVo.wowApplication.helper.CustomManager.Util;

public class TabFragmentHomeContainer extends TabFragmentHome<ScaleLayoutManager> {
    @Override
    protected ScaleLayoutManager createLayoutManager() {
        ScaleLayoutManager layoutManager = new ScaleLayoutManager(getContext(), Util.Dp2px(this, 0));
        layoutManager.setMinScale(0.7f);
        layoutManager.setMinAlpha(0.55f);
        layoutManager.setMoveSpeed(0.5f);
        layoutManager.setInfinite(true);
        return layoutManager;
    }
}
