/*
 * Only showResult affects the outcome: true shows the fixed up-to-date message through ToastUtil,
 * and false returns without doing anything.
 */
package app.util

import android.app.Activity

/**
 * Stand-in for the app-store update check: there is no store to ask, so it always finds no newer
 * version. With showResult it says so in a toast.
 */
object UpdateChecker {

    @JvmStatic
    fun checkUpdate(activity: Activity, showResult: Boolean) {
        if (showResult) {
            ToastUtil.show("已是最新版本")
        }
    }
}
