package enties

import android.app.Activity
import android.net.Uri

/**
 * A link that reached a running activity, to be resolved as a dynamic link.
 */
data class DynamicLinkData(val activity: Activity, val url: Uri)
