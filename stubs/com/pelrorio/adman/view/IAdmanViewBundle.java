// Stand-in for com.pelrorio.adman.view.IAdmanViewBundle (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.view;

import android.view.View;

/** The views of one built ad layout, by role. */
public interface IAdmanViewBundle {
    boolean contains(AdmanViewType<?> type);

    <T extends View> T get(AdmanViewType<T> type);

    /** The binding whose view has the given id, or null. */
    AdmanViewBind getById(int id);
}
