package app.device

import android.content.Context

object DeviceInfo {

    /** The screen's width in dp. */
    fun getScreenWidthDp(context: Context): Float {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels / metrics.density
    }
}
