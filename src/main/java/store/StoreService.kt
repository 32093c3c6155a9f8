package store

import android.net.Uri
import enties.DynamicCheckLinkData
import enties.DynamicLinkData

/**
 * Resolves dynamic links. A link is the data uri of the intent it came with; the action runs only
 * when there is one.
 */
class StoreService {

    fun buildOnNewDynamicLinks(data: DynamicLinkData, action: (Uri) -> Unit) {
        data.intent.data?.let(action)
    }

    fun checkDynamicLink(data: DynamicCheckLinkData, action: (Uri) -> Unit) {
        data.activity.intent?.data?.let(action)
    }
}
