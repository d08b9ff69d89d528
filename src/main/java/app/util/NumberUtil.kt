package app.util

object NumberUtil {

    /** Whether the whole text reads as one number, e.g. "12" or "3.5", not "1+2". */
    @JvmStatic
    fun isNumber(text: String): Boolean = text.toDoubleOrNull() != null
}
