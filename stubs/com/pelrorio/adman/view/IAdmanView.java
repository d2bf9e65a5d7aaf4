// Stand-in for com.pelrorio.adman.view.IAdmanView (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.view;

import android.view.View;
import android.view.ViewGroup;

/** An ad view module: shows the current ad over a target view group. */
public interface IAdmanView {
    IAdmanViewBundleFactory factory();

    void show();

    void close();

    void rebuild();

    View getView();

    ViewGroup getTarget();

    void setTarget(ViewGroup target);
}
