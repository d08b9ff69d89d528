package app.util

import android.content.Context

/**
 * Screen sizes and dp conversion from the context's display metrics.
 */
object ScreenUtils {

    @JvmStatic
    fun getDensity(context: Context?): Float = context!!.resources.displayMetrics.density

    /** dp to whole pixels, for sizes and offsets. */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = (dp * getDensity(context) + 0.5f).toInt()

    /** dp to pixels, for drawing. */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Float = dp * getDensity(context)

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context!!.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context!!.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context!!.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
