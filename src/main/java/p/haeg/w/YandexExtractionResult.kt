/*
 * Immutable extraction result: a JSON object plus an optional tag, VAST text and creative ID, and
 * media and data types that default to UNKNOWN.
 */
package p.haeg.w

import com.appharbr.sdk.engine.adformat.AdDataType
import org.json.JSONObject

internal data class YandexExtractionResult(
    val json: JSONObject?,
    val tag: String? = null,
    val vast: String? = null,
    val adMediaType: AdMediaType = AdMediaType.UNKNOWN,
    val adDataType: AdDataType = AdDataType.UNKNOWN,
    val creativeID: String? = null
)
