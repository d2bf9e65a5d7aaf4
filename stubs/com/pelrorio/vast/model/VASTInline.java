// Stand-in for com.pelrorio.vast.model.VASTInline (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.vast.model;

import com.pelrorio.vast.VASTExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One ad of a VAST response: its creatives, tracking URLs, companions and extensions. */
public class VASTInline {
    public final List<VASTMedia> medias = new ArrayList<>();
    public final List<VASTCompanion> companions = new ArrayList<>();
    public final Map<String, List<String>> trackingEvents = new HashMap<>();
    public final Map<String, VASTExtension> extensions = new HashMap<>();
    public VASTVideoClicks videoClicks;
    public VASTSkipOffset skipoffset;
    public boolean voice;

    public boolean isVoice() {
        return voice;
    }

    public boolean isVideo() {
        for (VASTMedia media : medias) {
            if (media.isVideo()) {
                return true;
            }
        }
        return false;
    }
}
