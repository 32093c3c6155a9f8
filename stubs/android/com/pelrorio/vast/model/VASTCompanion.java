/* Stand-in for the Adman audio-ad SDK: a companion banner of a VAST ad. */
package com.pelrorio.vast.model;

public class VASTCompanion {
    private final int width;
    private final int height;
    private final String url;

    public VASTCompanion(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }
}
