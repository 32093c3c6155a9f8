package com.unity3d.ads.core.domain

import com.unity3d.ads.TokenConfiguration

/**
 * Invokes logic to get bidding token details
 */
interface GetHeaderBiddingToken {
    /**
     * Callers may pass only tokenNumber, and must handle a null result.
     */
    suspend operator fun invoke(tokenNumber: Int, tokenConfiguration: TokenConfiguration? = null): String?
}
