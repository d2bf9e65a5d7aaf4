package enties

import android.app.Activity
import android.content.Intent

/**
 * The intent an activity was started with, to be checked for a dynamic link.
 */
data class DynamicCheckLinkData(val activity: Activity, val intent: Intent)
