/*
 * Publishes verification outcomes and forwards incidents to an optional listener. It holds a state
 * stream that starts at NotStarted and moves to Verified. reportVerified sends an incident only
 * when some block or report reason exists, then always publishes Verified with a report of the
 * reasons, or null when there are none. Both incident paths do nothing without a listener, and
 * both cast the listener to CallbackRouter.
 */
package com.yandex.mobile.ads.quality;

import com.quarilin.ads.quality.base.AdQualityVerificationIncidentListener;
import com.quarilin.ads.quality.base.model.AdQualityVerificationIncident;
import com.quarilin.ads.quality.base.model.AdQualityVerificationIncidentAction;
import com.quarilin.ads.quality.base.model.AdQualityVerificationIncidentReport;
import com.quarilin.ads.quality.base.model.configuration.AdQualityVerifierAdType;
import com.quarilin.ads.quality.base.state.AdQualityVerificationState;

import java.util.List;

import unnamed.CallbackRouter;
import unnamed.MutableStateStream;
import unnamed.StateStreamImpl;
import unnamed.StateStreams;

public final class VerificationIncidentReporter implements VerificationSink {
    public final AdQualityVerificationIncidentListener listener;
    public final MutableStateStream stateFlow;
    /**
     * Same object as stateFlow; VerificationSession passes it to each VerificationFlow it builds.
     */
    public final MutableStateStream currentState;

    /**
     * The listener may be null, which only disables incident delivery; state updates still happen.
     */
    public VerificationIncidentReporter(AdQualityVerificationIncidentListener listener) {
        this.listener = listener;

        AdQualityVerificationState initial = AdQualityVerificationState.NotStarted.INSTANCE;
        this.stateFlow = StateStreams.create(initial);
        this.currentState = this.stateFlow;
    }

    /**
     * appId is not forwarded: the incident built here gets null for both appId and impression
     * type.
     */
    public final void reportVerified(Object appId, AdQualityVerifierAdType adFormat, int impressionId, String adNetwork,
                        long includedAt, List blockReasons, List reportReasons) {
        // For example, blocks ["x"] and reports [] send a BLOCK incident typed "x" and publish
        // Verified with a report. Two empty lists send nothing and publish Verified(null).
        if (!blockReasons.isEmpty() || !reportReasons.isEmpty()) {
            reportIncident(
                    adFormat,
                    null,
                    impressionId,
                    adNetwork,
                    null,
                    blockReasons,
                    reportReasons,
                    includedAt
            );
        }

        MutableStateStream statusFlow = this.stateFlow;

        AdQualityVerificationIncidentReport report = blockReasons.isEmpty() && reportReasons.isEmpty()
                ? null
                : new AdQualityVerificationIncidentReport(blockReasons, reportReasons);
        AdQualityVerificationState.Verified verified = new AdQualityVerificationState.Verified(report);

        // The cast requires the stream made by StateStreams.create to be a StateStreamImpl; any
        // other implementation throws ClassCastException.
        StateStreamImpl flow = (StateStreamImpl) statusFlow;
        flow.updateState(null, verified);
    }

    public final void reportIncident(
            AdQualityVerifierAdType adFormat,
            String appId,
            int impressionId,
            String adNetwork,
            String impressionType,
            List blockReasons,
            List reportReasons,
            long includedAt) {

        AdQualityVerificationIncidentListener listener = this.listener;
        // Without a listener no incident is built at all.
        if (listener == null) return;

        var type = IncidentFactory.selectIncidentType(blockReasons, reportReasons);

        // Block takes precedence over report; EXECUTE applies only when both lists are empty,
        // which the call from reportVerified never passes.
        AdQualityVerificationIncidentAction action = !blockReasons.isEmpty()
                ? AdQualityVerificationIncidentAction.BLOCK
                : !reportReasons.isEmpty()
                ? AdQualityVerificationIncidentAction.REPORT
                : AdQualityVerificationIncidentAction.EXECUTE;
        var incident = new AdQualityVerificationIncident(
                type, action, blockReasons, reportReasons, impressionId, adNetwork, appId, impressionType, adFormat, includedAt
        );

        ((CallbackRouter) listener).handleVerificationIncident(incident);
    }

    /**
     * Forwards a ready-made incident unchanged, with the same null-listener guard and
     * CallbackRouter cast as reportIncident.
     */
    public final void dispatchIncident(AdQualityVerificationIncident incident) {
        AdQualityVerificationIncidentListener listener = this.listener;
        if (listener != null) {
            ((CallbackRouter) listener)
                    .handleVerificationIncident(incident);
        }
    }
}
