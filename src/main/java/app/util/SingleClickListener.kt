package app.util

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one tap through per 500 ms; the taps in between are dropped.
 */
abstract class SingleClickListener : View.OnClickListener {

    private var lastTime = 0L

    abstract fun onSingleClick(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastTime >= 500L) {
            lastTime = now
            onSingleClick(v)
        }
    }
}
