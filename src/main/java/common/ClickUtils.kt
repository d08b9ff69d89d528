/*
 * Every single-click variant funnels into single, which wraps the action with its own last-tap
 * time. The interval is therefore tracked per listener, not across views. dpToPx uses the system
 * resources' density, and getThemeList reads and parses the asset file on every call.
 */
package common

import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import app.util.AppUtils
import app.util.AssetUtils
import app.util.JsonUtils
import com.velsalix.qn_jsq.common.bean.ThemeBean

/**
 * Click listeners that ignore a repeated tap within CLICK_INTERVAL, dp sizes, and the built-in
 * themes of assets/theme.json.
 */
object ClickUtils {

    private const val CLICK_INTERVAL = 500L

    /** A listener that lets one tap through per CLICK_INTERVAL. */
    private fun single(click: (View) -> Unit): View.OnClickListener {
        // Each listener captures its own copy, so two views set up by separate calls never block
        // each other. Starting at 0 lets the first tap through.
        var lastTime = 0L
        return View.OnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            // Example: taps at 1000 ms and 1300 ms run once. A third tap at 1500 ms runs, since
            // 500 ms have passed since the last accepted tap; dropped taps do not reset the timer.
            if (now - lastTime >= CLICK_INTERVAL) {
                lastTime = now
                click(v)
            }
        }
    }

    @JvmStatic
    fun setOnSingleClickListener(view: View, click: (View) -> Unit) {
        view.setOnClickListener(single(click))
    }

    fun singleClick(view: View, click: () -> Unit) {
        view.setOnClickListener(single { click() })
    }

    @JvmName("viewSingleClick")
    fun View.singleClick(action: () -> Unit) = singleClick(this, action)

    fun View.clickWithDelay(action: () -> Unit) = singleClick(this, action)

    /**
     * This is a plain listener with no filter for repeated taps.
     */
    fun click(view: View, click: () -> Unit) {
        view.setOnClickListener { click() }
    }

    @JvmName("viewClick")
    fun View.click(action: () -> Unit) = click(this, action)

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 is 8.25,
     * which becomes 8.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    val Int.dp: Int
        get() = dpToPx(this)

    /** The built-in themes, in the order of theme.json. */
    @JvmStatic
    fun getThemeList(): List<ThemeBean> =
        JsonUtils.parseList(
            AssetUtils.readAssetText(AppUtils.getContext(), "theme.json", "utf-8"),
            ThemeBean::class.java
        )
}
