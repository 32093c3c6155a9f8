/* Stand-in for the Adman audio-ad SDK: the click-through of a VAST ad. */
package com.pelrorio.vast.model;

public class VASTVideoClicks {
    private final String clickThrough;

    public VASTVideoClicks(String clickThrough) {
        this.clickThrough = clickThrough;
    }

    public String getClickThrough() {
        return clickThrough;
    }
}
