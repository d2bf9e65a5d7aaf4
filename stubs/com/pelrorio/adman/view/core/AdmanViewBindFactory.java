// Stand-in for com.pelrorio.adman.view.core.AdmanViewBindFactory (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.view.core;

import android.app.Activity;

import com.pelrorio.adman.view.AdmanLayoutType;
import com.pelrorio.adman.view.IAdmanViewBundle;
import com.pelrorio.adman.view.IAdmanViewBundleFactory;

/** Builds the bundle of the portrait, landscape or voice layout. */
public abstract class AdmanViewBindFactory implements IAdmanViewBundleFactory {
    public abstract IAdmanViewBundle buildPortrait(Activity activity);

    public abstract IAdmanViewBundle buildLandscape(Activity activity);

    public abstract IAdmanViewBundle buildVoice(Activity activity);

    @Override
    public IAdmanViewBundle build(AdmanLayoutType type, Activity activity) {
        switch (type) {
            case LANDSCAPE:
                return buildLandscape(activity);
            case VOICE:
                return buildVoice(activity);
            case PORTRAIT:
            default:
                return buildPortrait(activity);
        }
    }
}
