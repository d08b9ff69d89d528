package app.util

import android.content.Context
import java.nio.charset.Charset

object AssetUtils {

    /** The whole text of an asset file in the given charset. */
    @JvmStatic
    fun readAssetText(context: Context, fileName: String, charset: String): String =
        context.assets.open(fileName).use { String(it.readBytes(), Charset.forName(charset)) }
}
