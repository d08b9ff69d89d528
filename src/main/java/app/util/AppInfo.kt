package app.util

import android.content.Context
import android.content.pm.PackageInfo

/**
 * The installed app's version, from the package manager.
 */
object AppInfo {

    private fun packageInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    @JvmStatic
    fun getVersionName(context: Context): String = packageInfo(context).versionName ?: ""

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVersion(context: Context): Int = packageInfo(context).versionCode

    /** The line shown under the app name on the about page. */
    @JvmStatic
    fun getAppInfo(context: Context): String = "V" + getVersionName(context)
}
