package enties

import android.content.Intent

/**
 * A dynamic link that arrived with a new intent.
 */
class DynamicLinkData(val intent: Intent)
