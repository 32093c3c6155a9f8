/*
 * Copies enriched values from a shared concurrent map into an AdInfo, one requested key at a time.
 */
package p.haeg.w

import java.util.concurrent.ConcurrentMap
import org.json.JSONObject

fun applyEnrichedData(
    param: AdInfo, dataEnricherKeys: List<DataEnricherKey>, enrichedDataMap: ConcurrentMap<DataEnricherKey, Any?>
) {
    // Keys are applied in list order, and a duplicate key just sets the same value again. A key
    // that is absent or mapped to null leaves the AdInfo unchanged, and keys other than these four
    // are ignored.
    dataEnricherKeys.forEach { dataEnricherKey ->
        when (dataEnricherKey) {
            DataEnricherKey.HTML -> {
                val html = enrichedDataMap[DataEnricherKey.HTML]
                if (html != null) {
                    // The casts expect String for HTML, tag and creative id, and JSONObject for
                    // content; a value of another type throws ClassCastException.
                    param.setHtml(html as String)
                }
            }

            DataEnricherKey.TAG -> {
                val tag = enrichedDataMap[DataEnricherKey.TAG]
                if (tag != null) {
                    param.setTag(tag as String)
                }

            }

            DataEnricherKey.CONTENT -> {
                val content = enrichedDataMap[DataEnricherKey.CONTENT]
                if (content != null) {
                    param.setContent(content as JSONObject)
                }
            }

            DataEnricherKey.CREATIVE_ID -> {
                val creativeId = enrichedDataMap[DataEnricherKey.CREATIVE_ID]
                if (creativeId != null) {
                    param.creativeId = creativeId as String
                }
            }

            else -> {}
        }
    }
}
