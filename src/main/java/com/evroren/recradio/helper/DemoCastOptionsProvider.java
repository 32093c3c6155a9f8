/*
 * Builds the value returned by getCastOptions. It fills a notificationOptions object with button
 * actions and resource ids looked up by name, then wraps it in mediaOptions along with a receiver
 * class name. That is passed into the returned c, together with an empty namespace list and a
 * fresh launchOptions object. Each call builds new objects and keeps no state between calls.
 */
package com.evroren.recradio.helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import m.g.a.e.e.t.c;
import m.g.a.e.e.t.e;
import m.g.a.e.e.t.p;
import m.g.a.e.e.t.r.a;
import m.g.a.e.e.t.r.g_2;

public class DemoCastOptionsProvider implements e {

    @Override
    public c getCastOptions (Context context) {
        // The action list and the compact index array are read from the static fields G and H of
        // g_2 and passed on unchanged.
        List<String> buttonActions = g_2.G;
        int[] compatButtonActionsIndices = g_2.H;

        // Notification resources are resolved by their option names
        int smallIconDrawableResId = g_2.a.a("smallIconDrawableResId");
        int stopLiveStreamDrawableResId = g_2.a.a("stopLiveStreamDrawableResId");
        int pauseDrawableResId = g_2.a.a("pauseDrawableResId");
        int playDrawableResId = g_2.a.a("playDrawableResId");
        int skipNextDrawableResId = g_2.a.a("skipNextDrawableResId");
        int skipPrevDrawableResId = g_2.a.a("skipPrevDrawableResId");
        int forwardDrawableResId = g_2.a.a("forwardDrawableResId");
        int forward10DrawableResId = g_2.a.a("forward10DrawableResId");
        int forward30DrawableResId = g_2.a.a("forward30DrawableResId");
        int rewindDrawableResId = g_2.a.a("rewindDrawableResId");
        int rewind10DrawableResId = g_2.a.a("rewind10DrawableResId");
        int rewind30DrawableResId = g_2.a.a("rewind30DrawableResId");
        int disconnectDrawableResId = g_2.a.a("disconnectDrawableResId");

        // The arguments are positional: the thirteen drawable ids in the order computed above,
        // then the image size dimension id, then thirteen string ids. Since all are ints, a
        // misordered id still compiles but pairs the wrong resource with a slot.
        g_2 notificationOptions = new g_2(buttonActions, compatButtonActionsIndices, 10000L, null,
                smallIconDrawableResId, stopLiveStreamDrawableResId, pauseDrawableResId, playDrawableResId,
                skipNextDrawableResId, skipPrevDrawableResId, forwardDrawableResId, forward10DrawableResId,
                forward30DrawableResId, rewindDrawableResId, rewind10DrawableResId, rewind30DrawableResId,
                disconnectDrawableResId,
                g_2.a.a("notificationImageSizeDimenResId"), g_2.a.a("castingToDeviceStringResId"),
                g_2.a.a("stopLiveStreamStringResId"), g_2.a.a("pauseStringResId"), g_2.a.a("playStringResId"),
                g_2.a.a("skipNextStringResId"), g_2.a.a("skipPrevStringResId"), g_2.a.a("forwardStringResId"),
                g_2.a.a("forward10StringResId"), g_2.a.a("forward30StringResId"), g_2.a.a("rewindStringResId"),
                g_2.a.a("rewind10StringResId"), g_2.a.a("rewind30StringResId"), g_2.a.a("disconnectStringResId"), null);

        // The receiver is named by a fully qualified class name string, so renaming or moving that
        // class is not caught at compile time.
        a mediaOptions = new a("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null,
                notificationOptions, false, true);

        // The list stays empty, and nothing is added to it before it is passed on.
        ArrayList<String> supportedNamespaces = new ArrayList<>();
        m.g.a.e.e.g_2 launchOptions = new m.g.a.e.e.g_2();

        return new c("CC1AD845", supportedNamespaces, false, launchOptions, true, mediaOptions, true,
                0.05000000074505806, false, false, false);
    }

    @Override
    public List<p> getAdditionalSessionProviders (Context context) {
        // This returns null rather than an empty list, so no extra providers are offered.
        return null;
    }
}
