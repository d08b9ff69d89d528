package app.util

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cache folders (internal and external): their size for display, and clearing them.
 */
object FileUtils {

    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    /** e.g. "0.0B", "12.5KB", "3.2MB". */
    @JvmStatic
    fun getCacheSize(context: Context): String {
        var size = cacheDirs(context).sumOf { sizeOf(it) }.toDouble()
        val units = arrayOf("B", "KB", "MB", "GB")
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f", size) + units[unit]
    }

    /** Deletes everything inside the cache folders, keeping the folders. */
    @JvmStatic
    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    @JvmStatic
    fun deleteFile(path: String): Boolean = File(path).delete()
}
