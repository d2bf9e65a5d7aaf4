// Stand-in for com.pelrorio.adman.Utils (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman;

import android.content.Context;
import android.content.res.Configuration;

public final class Utils {
    private Utils() {
    }

    public static boolean isPortraitOrientation(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
