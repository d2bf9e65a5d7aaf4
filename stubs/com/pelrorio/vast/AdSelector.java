// Stand-in for com.pelrorio.vast.AdSelector (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.vast;

import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTMedia;

/** Picks the media of an ad that fits an orientation. */
public class AdSelector {
    public VASTInline ad;

    /**
     * The first media of the wanted orientation (and, when video, a video one); null when the ad
     * has none.
     */
    public VASTMedia getMedia(boolean portrait, boolean video) {
        if (ad == null) {
            return null;
        }
        for (VASTMedia media : ad.medias) {
            if (media.isPortrait() == portrait && (!video || media.isVideo())) {
                return media;
            }
        }
        return null;
    }
}
