/* Stand-in for the Adman audio-ad SDK: one extension of a VAST ad. */
package com.pelrorio.vast;

public class VASTExtension {
    private final String value;

    public VASTExtension(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
