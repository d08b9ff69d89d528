/*
 * Reports either onGranted, or onDenied with the list of refused permissions.
 */
package util

/** The answer to BaseActivity.checkPermission. */
object PermissionUtil {
    interface PermissionCallback {
        fun onGranted()
        fun onDenied(list: List<String>)
    }
}
