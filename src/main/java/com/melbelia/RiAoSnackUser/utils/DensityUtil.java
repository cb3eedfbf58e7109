package com.melbelia.RiAoSnackUser.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class DensityUtil {

    /**
     * Screen width in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
