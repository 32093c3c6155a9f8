/*
 * Gives every AdViewListener callback a no-op body that returns Unit, so an implementer overrides
 * only the events it needs. The untyped callbacks, which take source as Any, cast it to AdView and
 * call the typed overloads declared here. A source that is not an AdView makes the cast throw
 * ClassCastException. The component overload loses the SystemComponent, and the action overload
 * loses the SystemError.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.Error
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.Error as SystemError
import io.bidmachine.util.SystemComponent
import io.bidmachine.util.viewabilitytracker.model.ActionEvent

/**
 * A simple implementation of a AdViewListener which has empty functions.
 */
interface SimpleAdViewListener : AdViewListener {

    override fun onAdLoaded(view: AdView) = Unit

    override fun onAdFailedToLoad(view: AdView, error: Error) = Unit

    override fun onAdFailedToShow(view: AdView, error: Error) = Unit

    override fun onAdShown(view: AdView) = Unit

    override fun onAdClicked(view: AdView) = Unit

    override fun onAdDismissed(view: AdView) = Unit

    override fun onAdLeftApplication(view: AdView) = Unit

    override fun onAdExpired(view: AdView) = Unit

    /**
     * Called by the untyped onComponentEvent with the view alone; the SystemComponent is not
     * passed.
     */
    fun onComponentEvent(view: AdView) = Unit

    /**
     * Called by the untyped onActionEvent with the view and event; the SystemError never reaches
     * this overload.
     */
    fun onActionEvent(
        view: AdView,
        event: ActionEvent,
    ) = Unit

    override fun onBrokenCreativeEvent(
        view: AdView,
        event: BrokenCreativeEvent,
    ) = Unit

    override fun onPrivacySheetRequested(view: AdView, params: PrivacySheetParams) = Unit

    // Forwards to the typed overload.
    override fun onComponentEvent(
        source: Any,
        event: SystemComponent,
    ) = onComponentEvent(source as AdView)

    // Forwards to the typed overload, dropping the error.
    override fun onActionEvent(
        source: Any,
        event: ActionEvent,
        error: SystemError,
    ) = onActionEvent(source as AdView, event)
}
