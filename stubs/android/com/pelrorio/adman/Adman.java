/*
 * Stand-in for the Adman audio-ad SDK (com.pelrorio.adman.Adman). No ad network can be reached
 * here, so a request never fills: every preload reports NONE to the listeners, posted to the main
 * thread as the SDK's network answer would be, and nothing is ever ready to play.
 */
package com.pelrorio.adman;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.event.EventDispatcher;
import com.pelrorio.adman.module.BaseAdmanModule;
import com.pelrorio.vast.VASTDispatcher;
import com.pelrorio.vast.model.VASTInline;

import java.util.LinkedHashSet;
import java.util.Set;

public class Adman implements IAdman {
    private final Context context;
    private final AdmanRequest request;
    private final EventDispatcher dispatcher = new EventDispatcher();
    private final VASTDispatcher vastDispatcher = new VASTDispatcher();
    private final Set<BaseAdmanModule> modules = new LinkedHashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Adman(Context context, AdmanRequest request) {
        this.context = context;
        this.request = request;
    }

    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    public VASTDispatcher getVastDispatcher() {
        return vastDispatcher;
    }

    public void addListener(AdmanEvent.Listener listener) {
        dispatcher.addListener(AdmanEvent.TYPE, listener);
    }

    @Override
    public void bindModule(BaseAdmanModule module) {
        if (module != null) modules.add(module);
    }

    @Override
    public void unbindModule(BaseAdmanModule module) {
        modules.remove(module);
    }

    public void preload() {
        handler.post(() -> dispatcher.dispatch(new AdmanEvent(AdmanEvent.Type.NONE)));
    }

    /** The ad of the last fill; a request never fills here. */
    public VASTInline getCurrentAd() {
        return null;
    }

    public boolean hasValidVAST() {
        return getCurrentAd() != null;
    }

    public boolean isPlaying() {
        return false;
    }

    /** Play, pause, skip and the can-show report act on a loaded ad, and there is none. */
    public void play() {
    }

    public void pause() {
    }

    public void skip() {
    }

    public void sendCanShow() {
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
    }
}
