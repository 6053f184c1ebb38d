/*
 * Two small conversions. Dp2px multiplies dp by the fragment's display density and rounds to the
 * nearest pixel: 16 dp at density 2.5 gives 40.5, which truncates to 40. formatFloat prints a
 * float with three decimals using the device locale's digits and decimal separator.
 */
package com.lansaVo.wowApplication.helper.CustomManager;

import com.lansaVo.wowApplication.fragments.TabFragmentHome;

import java.util.Locale;

public class Util {
    public static int Dp2px(TabFragmentHome fragment, float dp) {
        final float scale = fragment.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static String formatFloat(float f) {
        return String.format(Locale.getDefault(), "%.3f", f);
    }
}
