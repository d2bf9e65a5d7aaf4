/*
 * Builds ad view bundles for three layouts: landscape, portrait and voice portrait. Each build
 * logs which variant was requested, then hands the activity, a layout resource and one shared map
 * from ad view types to view ids to AdmanViewBundle.fromLayout. The three methods differ only in
 * the layout resource they pass.
 */
package com.evroren.recradio.ad.pelrorio.views;

import android.app.Activity;

import com.evroren.recradio2.R;
import com.pelrorio.adman.view.AdmanViewType;
import com.pelrorio.adman.view.IAdmanViewBundle;
import com.pelrorio.adman.view.core.AdmanViewBindFactory;
import com.pelrorio.adman.view.core.AdmanViewBundle;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class DefaultAdmanViewBindFactory extends AdmanViewBindFactory {
    /**
     * Filled in the instance initializer of an anonymous HashMap subclass, which also keeps a
     * reference to this factory. The same map goes to all three layouts, so an entry added or
     * changed here reaches every build that follows.
     */
    final Map<AdmanViewType, Integer> bindings = new HashMap<AdmanViewType, Integer>() {{
        put(AdmanViewType.BANNER, R.id.adman_banner);
        put(AdmanViewType.CLOSE, R.id.adman_close);
        put(AdmanViewType.PLAY, R.id.adman_play);
        put(AdmanViewType.PAUSE, R.id.adman_pause);
        put(AdmanViewType.RESTART, R.id.adman_restart);
        put(AdmanViewType.LEFT, R.id.adman_left);
        put(AdmanViewType.VOICE_POSITIVE, R.id.adman_response_positive);
        put(AdmanViewType.VOICE_NEGATIVE, R.id.adman_response_negative);
        // The voice entries are passed for the landscape and portrait layouts as well, not just
        // for the voice one.
        put(AdmanViewType.VOICE_CONTAINER, R.id.adman_response_container);
        put(AdmanViewType.VOICE_MIC, R.id.adman_mic_active);
        put(AdmanViewType.VOICE_PROGRESS, R.id.adman_voice_progress);
    }};

    @Override
    public IAdmanViewBundle buildLandscape(Activity activity) {
        Timber.d("IAdmanViewBundle: buildLandscape");
        // Builds a new bundle on each call; nothing here caches the result.
        return AdmanViewBundle.fromLayout(activity, R.layout.adman_landscape, bindings);
    }

    @Override
    public IAdmanViewBundle buildPortrait(Activity activity) {
        Timber.d("IAdmanViewBundle: buildPortrait");
        return AdmanViewBundle.fromLayout(activity, R.layout.adman_portrait, bindings);
    }

    @Override
    public IAdmanViewBundle buildVoice(Activity activity) {
        Timber.d("IAdmanViewBundle: buildVoice");
        // Voice ads have only this portrait layout; no landscape voice layout is defined here.
        return AdmanViewBundle.fromLayout(activity, R.layout.adman_voice_portrait, bindings);
    }
}
