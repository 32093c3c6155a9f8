package enties

import android.app.Activity

/**
 * The activity whose launch intent may carry a dynamic link.
 */
class DynamicCheckLinkData(val activity: Activity)
