package app.util

import android.app.Application
import android.content.Context
import android.location.LocationManager

/**
 * The application context, kept from BaseApplication, and small checks on it.
 */
object AppUtils {

    private lateinit var app: Application

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getContext(): Context = app

    /** Whether GPS or network location is switched on. */
    @JvmStatic
    fun isLocationEnabled(context: Context?): Boolean {
        val manager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()
}
