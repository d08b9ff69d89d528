/*
 * Both functions act on the activity's current window. setTransparent adds its flags to those
 * already set, and setLightStatusBar changes only the icon colour.
 */
package util

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat

/**
 * The status bar's look: drawn over the content, and dark or light icons.
 */
object StatusBarUtils {

    /** Lets the content reach under a transparent status bar. */
    @JvmStatic
    fun setTransparent(activity: Activity) {
        val window = activity.window
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE
                // keeps the insets from changing when bars hide. OR-ing them in keeps any flags
                // already set.
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark icons on a light status bar when light is true, light icons otherwise. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window
        // The compat controller sets the icon appearance through the same call on every API level
        // it supports.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
