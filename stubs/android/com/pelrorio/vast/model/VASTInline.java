/* Stand-in for the Adman audio-ad SDK: a filled VAST ad. */
package com.pelrorio.vast.model;

import com.pelrorio.vast.VASTExtension;

import java.util.List;
import java.util.Map;

public class VASTInline {
    private final Map<String, VASTExtension> extensions;
    private final VASTVideoClicks videoClicks;
    private final List<VASTCompanion> companions;

    public VASTInline(Map<String, VASTExtension> extensions, VASTVideoClicks videoClicks,
                      List<VASTCompanion> companions) {
        this.extensions = extensions;
        this.videoClicks = videoClicks;
        this.companions = companions;
    }

    public Map<String, VASTExtension> getExtensions() {
        return extensions;
    }

    public VASTVideoClicks getVideoClicks() {
        return videoClicks;
    }

    public List<VASTCompanion> getCompanions() {
        return companions;
    }
}
