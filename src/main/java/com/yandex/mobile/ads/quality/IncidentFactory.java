/*
 * Picks an incident type string from reason lists and builds verification incidents. The type is
 * taken from the block reasons first, then from the report reasons, and falls back to the generic
 * incident-report value.
 */
package com.yandex.mobile.ads.quality;

import com.quarilin.ads.quality.base.model.AdQualityVerificationIncident;
import com.quarilin.ads.quality.base.model.AdQualityVerificationIncidentAction;
import com.quarilin.ads.quality.base.model.AdQualityVerificationIncidentType;
import com.quarilin.ads.quality.base.model.configuration.AdQualityVerifierAdType;

import java.util.List;

import unnamed.CollectionOps;

public abstract class IncidentFactory {
    public static String selectIncidentType(List blockReasons, List reportReasons) {
        // The element is cast to String, so a non-String first element throws ClassCastException.
        // For example, blocks [] and reports ["malware"] give "malware", while two empty lists
        // give the INCIDENT_REPORT value.
        String blockType = (String) CollectionOps.firstOrNull(blockReasons);
        if (blockType == null) {
            blockType = (String) CollectionOps.firstOrNull(reportReasons);
            if (blockType == null) {
                blockType = AdQualityVerificationIncidentType.INCIDENT_REPORT.getValue();
            }
        }
        return blockType;
    }

    /**
     * Arguments go to the incident constructor in that constructor's positional order, which
     * differs from this method's parameter order, so callers must match parameters by name here.
     */
    public static AdQualityVerificationIncident createIncident(
            String appId,
            AdQualityVerificationIncidentAction action,
            String adNetwork,
            int impressionId,
            String impressionType,
            String reasons,
            AdQualityVerifierAdType adFormat,
            List reportReasons,
            List blockReasons,
            long includedAt) {
        return new AdQualityVerificationIncident(
                appId, action, reportReasons, blockReasons, impressionId,
                impressionType, adNetwork, reasons, adFormat, includedAt
        );
    }
}
