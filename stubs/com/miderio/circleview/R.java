// Stand-in for com.miderio.circleview.R (the resource class of the renamed CircleView library).
// As in any merged app, the library's resources live in the app's resource table; the
// declare-styleable is in src/main/res/values/attrs_libs.xml.
package com.miderio.circleview;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        /** Index 0 circleColor (color), index 1 circleRadius (dimension). */
        public static final int[] CircleView = com.evroren.recradio2.R.styleable.CircleView;
    }
}
