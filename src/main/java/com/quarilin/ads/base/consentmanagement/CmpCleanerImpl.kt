/*
 * Deletes a stale IAB TCF consent string: the value c returns for IABTCF_TCString is decoded, and
 * the key goes to d once its Created time is over 365 whole days old. Short or undecodable strings
 * change nothing.
 */
package com.quarilin.ads.base.consentmanagement

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import yads.k13
import yads.l13

class CmpCleanerImpl {

    fun cleanUpIfNeeded(localStorage: k13) {
        val preferences = localStorage as l13
        // Seven characters are required because substring(1..6) reads indexes one to six.
        val timeStamp = preferences.c("IABTCF_TCString")
            ?.takeIf { it.length >= 7 }
            ?.toDecisionTimeStampBase64Int()
            ?: return

        // The encoded time stamp is in deciseconds
        val timeDiffMillis = (System.currentTimeMillis() - timeStamp * 100)
        val timeDiff = timeDiffMillis.milliseconds

        val timeDiffDays = timeDiff.toLong(DurationUnit.DAYS)
        if (timeDiffDays > 365) {
            preferences.d("IABTCF_TCString")
        }
    }

    private fun String.toDecisionTimeStampBase64Int(): Long? {
        // The first character holds the 6-bit version; the next six carry the 36-bit Created
        // field.
        val base64TimeStamp = substring(1..6)
        return base64TimeStamp.toBase64LongOrNull()
    }

    private fun String.toBase64LongOrNull(): Long? {
        var result = 0L
        forEach {
            val base64Int = base64DigitsAndSymbols.indexOf(
                char = it,
            ).takeIf { digit -> digit != -1 }

            if (base64Int != null) {
                // Each character adds six bits; for example, "AAAABA" gives 1*64 = 64 deciseconds,
                // which is 6400 ms.
                result = result * 64 + base64Int.toLong()
            } else {
                return null
            }
        }

        return result
    }

    private companion object {
        private const val base64DigitsAndSymbols = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
            "abcdefghijklmnopqrstuvwxyz" +
            "0123456789-_"
    }
}
