package app.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The install state the ad gates read: the version saved after the first start's consent, and
 * the date of the first start. Both count as changed once the running version, or today, differs.
 */
object AppPrefs {

    private const val FILE_NAME = "app_prefs"
    private const val KEY_VERSION = "version"
    private const val KEY_INIT_DATE = "init_date"

    private fun prefs(context: Context?) =
        context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** The date of the first start; the first call stores today. */
    @JvmStatic
    fun getInitDate(context: Context?): String {
        val prefs = prefs(context)
        val date = prefs.getString(KEY_INIT_DATE, null)
        if (date != null) return date
        val now = today()
        prefs.edit().putString(KEY_INIT_DATE, now).apply()
        return now
    }

    @JvmStatic
    fun saveVersion(context: Context?, version: Int) {
        prefs(context).edit().putInt(KEY_VERSION, version).apply()
    }

    /** True when a version was saved and the running one differs from it. */
    @JvmStatic
    fun isVersionChanged(context: Context?): Boolean {
        val saved = prefs(context).getInt(KEY_VERSION, -1)
        return saved != -1 && saved != AppInfo.getVersion(context!!)
    }

    /** True when today is not the day of the first start. */
    @JvmStatic
    fun isDateChanged(context: Context?): Boolean = getInitDate(context) != today()
}
