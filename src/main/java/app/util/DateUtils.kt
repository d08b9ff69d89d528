package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as text in a given pattern, and back.
 */
object DateUtils {

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA)

    @JvmStatic
    fun formatMillis(millis: Long, pattern: String): String = format(pattern).format(Date(millis))

    /** The moment the text names; throws on text that does not fit the pattern. */
    @JvmStatic
    fun parseTime(text: String, pattern: String): Long = format(pattern).parse(text)!!.time

    @JvmStatic
    fun reformatDate(text: String, fromPattern: String, toPattern: String): String =
        formatMillis(parseTime(text, fromPattern), toPattern)

    /** Whole days from start to end, a daylight-saving hour rounded away; negative when end comes first. */
    @JvmStatic
    fun daysBetween(start: String, end: String, pattern: String): Int =
        Math.round((parseTime(end, pattern) - parseTime(start, pattern)) / DAY_MILLIS.toDouble()).toInt()
}
