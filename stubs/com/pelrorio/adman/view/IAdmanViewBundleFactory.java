// Stand-in for com.pelrorio.adman.view.IAdmanViewBundleFactory (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.view;

import android.app.Activity;

public interface IAdmanViewBundleFactory {
    IAdmanViewBundle build(AdmanLayoutType type, Activity activity);
}
