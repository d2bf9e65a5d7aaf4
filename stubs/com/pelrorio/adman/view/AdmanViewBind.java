// Stand-in for com.pelrorio.adman.view.AdmanViewBind (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.view;

import android.view.View;

/** A view of an ad layout and the role it plays. */
public class AdmanViewBind {
    public final AdmanViewType<?> type;
    public final View view;

    public AdmanViewBind(AdmanViewType<?> type, View view) {
        this.type = type;
        this.view = view;
    }
}
