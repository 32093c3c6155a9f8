/* Stand-in for the Adman audio-ad SDK (com.pelrorio.adman): the regions an ad request names. */
package com.pelrorio.adman;

public enum Region {
    ADFOX
}
