/*
 * Each function writes at one logcat level; e and logError both forward to error.
 */
package util

import android.util.Log

/**
 * Logcat lines under the caller's tag.
 */
object LogUtil {

    @JvmStatic
    fun log(tag: String, msg: String?) {
        // Calling toString on a null message gives the text "null" instead of throwing.
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun warn(tag: String, msg: String?) {
        Log.w(tag, msg.toString())
    }

    @JvmStatic
    fun error(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun e(tag: String, msg: String?) = error(tag, msg)

    @JvmStatic
    fun logError(tag: String, msg: String?) = error(tag, msg)
}
