/*
 * Pairs a success flag with an optional SystemComponent; the SUCCESS and FAILURE constants carry
 * none.
 */
package io.bidmachine.util

internal class ProcessUrlResult(
    val success: Boolean,
    val component: SystemComponent?,
) {

    companion object {
        val SUCCESS = ProcessUrlResult(true, null)
        val FAILURE = ProcessUrlResult(false, null)
    }

}
