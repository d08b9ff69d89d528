/*
 * solarToLunar converts through ICU's ChineseCalendar and returns its fields as longs. getZodiac
 * picks an animal from the twelve-character string by year.
 */
package util

import android.icu.util.ChineseCalendar
import java.util.Calendar
import java.util.GregorianCalendar

object LunarUtils {

    /**
     * The string is indexed from 0 with 鼠. getZodiac shifts the year by 4 and uses floorMod, so
     * 2000 gives 1996 mod 12 = 4, 龙, and years below 4 still land in 0..11.
     */
    private const val ZODIAC = "鼠牛虎兔龙蛇马羊猴鸡狗猪"

    /**
     * The lunar date of a Gregorian date (month 1–12): lunar year (numbered like the Gregorian
     * year it mostly falls in), month 1–12, day, and 1 for a leap month (else 0).
     */
    @JvmStatic
    fun solarToLunar(year: Int, month: Int, day: Int): LongArray {
        val chinese = ChineseCalendar()
        // GregorianCalendar months are 0-based, hence month - 1. Noon keeps the instant well
        // inside the given local day.
        chinese.timeInMillis = GregorianCalendar(year, month - 1, day, 12, 0).timeInMillis
        // EXTENDED_YEAR counts from the Chinese calendar's own epoch, and subtracting 2637 moves
        // it to the Gregorian numbering. Calendar.MONTH is 0-based, hence + 1.
        return longArrayOf(
            chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637L,
            chinese.get(Calendar.MONTH) + 1L,
            chinese.get(Calendar.DAY_OF_MONTH).toLong(),
            chinese.get(ChineseCalendar.IS_LEAP_MONTH).toLong()
        )
    }

    /** The zodiac animal of a (lunar) year, e.g. 2000 → 龙. */
    @JvmStatic
    fun getZodiac(year: Int): String = ZODIAC[Math.floorMod(year - 4, 12)].toString()
}
