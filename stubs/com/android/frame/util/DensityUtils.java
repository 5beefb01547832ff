// Stand-in for the app's base library com.android.frame (not served by any registry): dp to pixel conversion.
package com.android.frame.util;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
