/* Stand-in for the Adman audio-ad SDK (com.pelrorio.adman): the kind of ad a request asks for. */
package com.pelrorio.adman;

public enum Type {
    ANY
}
