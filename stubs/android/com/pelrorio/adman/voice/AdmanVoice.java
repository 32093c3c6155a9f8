/* Stand-in for the Adman audio-ad SDK: the voice-response module; no ad here asks for a voice answer. */
package com.pelrorio.adman.voice;

import android.content.Context;

import com.pelrorio.adman.module.BaseAdmanModule;

public class AdmanVoice extends BaseAdmanModule {
    public AdmanVoice(Context context) {
    }
}
