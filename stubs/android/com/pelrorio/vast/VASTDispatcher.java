/* Stand-in for the Adman audio-ad SDK: the tracker of the current VAST ad's events. */
package com.pelrorio.vast;

public class VASTDispatcher {
}
