package app.base

import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Whether the ad SDK was started in this run. BaseApplication starts it only when the ad gate
 * passes; AdLoader asks before every request and requests nothing while it is not started.
 */
object AdHelper {

    private var started = false

    @JvmStatic
    fun reset() {
        started = true
    }

    /** Answers "1" when the SDK was started, "0" otherwise. */
    fun onReady(callback: (Any?) -> Unit) {
        callback(if (started) "1" else "0")
    }

    fun adManager() = TTAdSdk.getAdManager()
}
