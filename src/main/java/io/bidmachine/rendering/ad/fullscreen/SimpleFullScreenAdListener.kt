/*
 * Gives every FullScreenAdListener callback a no-op body that returns Unit, so an implementer
 * overrides only the events it cares about. The two untyped callbacks, which take source as Any,
 * cast it to FullScreenAd and hand it to the typed overloads declared here. The cast throws
 * ClassCastException if any other object arrives as source. The typed overloads get less data than
 * the untyped ones: the component event loses its SystemComponent, and the action event loses its
 * error.
 */
package io.bidmachine.rendering.ad.fullscreen

import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.Error
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.Error as SystemError
import io.bidmachine.util.SystemComponent
import io.bidmachine.util.viewabilitytracker.model.ActionEvent

/**
 * A simple implementation of a FullScreenAdListener which has empty functions.
 */
interface SimpleFullScreenAdListener : FullScreenAdListener {

    override fun onAdLoaded(ad: FullScreenAd) = Unit

    override fun onAdFailedToLoad(ad: FullScreenAd, error: Error) = Unit

    override fun onAdShown(ad: FullScreenAd) = Unit

    override fun onAdClicked(ad: FullScreenAd) = Unit

    override fun onAdDismissed(ad: FullScreenAd) = Unit

    override fun onAdFailedToShow(ad: FullScreenAd, error: Error) = Unit

    override fun onAdExpired(ad: FullScreenAd) = Unit

    /**
     * Receives only the ad from the untyped onComponentEvent; the SystemComponent that came with
     * that event is not passed on.
     */
    fun onComponentEvent(ad: FullScreenAd) = Unit

    /**
     * Receives the ad and event from the untyped onActionEvent; overriding this one never gives
     * access to the SystemError.
     */
    fun onActionEvent(
        ad: FullScreenAd,
        event: ActionEvent,
    ) = Unit

    override fun onBrokenCreativeEvent(
        ad: FullScreenAd,
        event: BrokenCreativeEvent,
    ) = Unit

    override fun onPrivacySheetRequested(ad: FullScreenAd, params: PrivacySheetParams) = Unit

    // Forwards to the typed overload.
    override fun onComponentEvent(
        source: Any,
        event: SystemComponent,
    ) = onComponentEvent(source as FullScreenAd)

    // Forwards to the typed overload, dropping the error.
    override fun onActionEvent(
        source: Any,
        event: ActionEvent,
        error: SystemError,
    ) = onActionEvent(source as FullScreenAd, event)
}
