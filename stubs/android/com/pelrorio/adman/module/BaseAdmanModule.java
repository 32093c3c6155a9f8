/* Stand-in for the Adman audio-ad SDK: a module (voice, ad view) bound to the ad manager. */
package com.pelrorio.adman.module;

public abstract class BaseAdmanModule {
}
