/*
 * Adds the status bar height to whatever top padding the view already has and keeps its other
 * sides, so a second call on the same view adds it again.
 */
package app.util

import android.app.Activity
import android.view.View

/**
 * Keeps a custom title row clear of the status bar drawn over the content.
 */
object StatusBarHelper {

    /** Pads the view's top by the status bar's height. */
    @JvmStatic
    fun fitStatusBar(activity: Activity, view: View) {
        view.setPadding(view.paddingLeft, view.paddingTop + ScreenUtils.getStatusBarHeight(activity),
            view.paddingRight, view.paddingBottom)
    }
}
