/*
 * rate opens a market: link for this package. When no app can handle it, the exception is
 * swallowed and nothing happens.
 */
package support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Sends the user to the app's page in the store.
 */
object AppRater {
    fun rate(activity: Activity) {
        // The package name comes from the running activity, so the link always names the installed
        // app's own id.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store app on this phone.
        }
    }
}
