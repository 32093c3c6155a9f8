package p.haeg.w

/**
 * Returns the ad network data of this holder's params, or null when there is no holder.
 */
internal fun AbstractAdHolder?.toAdNetworkData(): AdNetworkData? {
    // Null also when createParams or adNetworkData yields null.
    return this?.createParams()?.adNetworkData()
}
