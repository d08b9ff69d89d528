/*
 * Computes and shows statistics for a birth date given in the "yyyy年MM月dd日" format. updateInfo
 * saves the date under "NIANLUN", then fills in days, weeks, months, years, hours and minutes
 * since then, the lunar birth date, two age counts, the zodiac animal and the star sign. The edit
 * icon reopens the date picker on the displayed date and runs updateInfo again with the new
 * choice.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import app.base.BaseActivity
import app.dialog.TimeSelectDialog
import app.util.DateUtils
import util.LunarUtils
import app.util.SpHelper
import app.util.SpanBuilder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityYearRingResultBinding
import java.util.Calendar
import java.util.Date

class YearRingResultActivity : BaseActivity<ActivityYearRingResultBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_year_ring_result

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("年轮计算")
        titleBar.rightImage.setImageResource(R.drawable.icon_bianji)
        titleBar.rightImage.setOnClickListener {
            // The shown date uses dots, so it is turned back into the picker's format first.
            val startDate = DateUtils.reformatDate(baseBind.startDate.text.toString(), "yyyy.MM.dd", "yyyy年MM月dd日")
            val dialog = TimeSelectDialog(2,startDate) {
                updateInfo(it as String)
            }
            dialog.showDialog(supportFragmentManager)
        }
        val date = intent.getStringExtra("date")
        if (date != null) {
            updateInfo(date)
        }
    }

    /**
     * It saves first so that YearRingActivity can offer this date again, then it fills in every
     * field from the same birth date.
     */
    private fun updateInfo(birthDate: String) {
        SpHelper.putString("NIANLUN", birthDate)
        baseBind.startDate.text = DateUtils.reformatDate(birthDate, "yyyy年MM月dd日", "yyyy.MM.dd")
        val today = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy年MM月dd日")
        val day = DateUtils.daysBetween(birthDate, today, "yyyy年MM月dd日")
        baseBind.dayNum.text = SpanBuilder.append("$day  ")
            .append("天").size(12).build()
        baseBind.day.text = day.toString()
        // Integer division gives whole weeks; 20 days gives 2.
        baseBind.week.text = (day / 7).toString()

        val oldCalendar: Calendar = Calendar.getInstance()
        oldCalendar.timeInMillis = DateUtils.parseTime(birthDate, "yyyy年MM月dd日")
        val nowCalendar: Calendar = Calendar.getInstance()
        // This is a plain difference of calendar years, whether or not this year's birthday has
        // passed.
        baseBind.year.text = (nowCalendar.get(Calendar.YEAR) - oldCalendar.get(Calendar.YEAR)).toString()
        // Example: a year difference of 2 with now in month index 1 and birth in month index 10
        // gives 24 + 1 - 10 = 15 months.
        val month = (nowCalendar.get(Calendar.YEAR) - oldCalendar.get(Calendar.YEAR) ) * 12 +  nowCalendar.get(Calendar.MONTH) - oldCalendar.get(Calendar.MONTH)
        baseBind.month.text = month.toString()
        // The hour and minute counts use the exact current instant, so they keep growing during
        // the day.
        baseBind.hour.text = ((nowCalendar.getTimeInMillis() - oldCalendar.getTimeInMillis()) / 3600 / 1000).toString()
        baseBind.minute.text = ((nowCalendar.getTimeInMillis() - oldCalendar.getTimeInMillis()) / 60 / 1000).toString()

        baseBind.birthday1.text = birthDate
        var lunarDate: LongArray = LunarUtils.solarToLunar(oldCalendar.get(Calendar.YEAR), oldCalendar.get(Calendar.MONTH) + 1, oldCalendar.get(Calendar.DAY_OF_MONTH))
        var lunarDateStr : String = ""
        try {
            // The lunar year, month and day from the first three array slots; on failure the field
            // is left empty.
            lunarDateStr = "${lunarDate[0]}年${lunarDate[1]}月${lunarDate[2]}日"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        baseBind.birthday2.text = lunarDateStr

        baseBind.zhousui.text =  getCurrentAge(Date(oldCalendar.timeInMillis)).toString()
        baseBind.xusui.text = getXusui(oldCalendar).toString()
        // The zodiac uses the lunar year, so a birth early in a solar year can fall into the
        // previous animal.
        baseBind.shengxiao.text = LunarUtils.getZodiac(lunarDate[0].toInt())
        baseBind.xingzuo.text = getConstellation(oldCalendar.get(Calendar.MONTH) + 1, oldCalendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Maps a 1-based month and day to a two-character sign. Example: month 3, day 25 is not before
     * the 21st boundary, so offset = 6 and the result is "牡羊"; month 1, day 10 is before the 20th,
     * so offset = 0 and it gives "魔羯".
     */
    fun getConstellation(month: Int, day: Int): String {
        val dayArr = intArrayOf(20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22)
        val constellationArr = charArrayOf('魔', '羯', '水', '瓶', '双', '鱼', '牡', '羊', '金', '牛', '双', '子', '巨', '蟹', '狮', '子','处','女','天', '秤','天','蝎','射', '手','魔','羯')
        // 每个星座占两个字，日期早于当月交界日时取上一个星座
        val offset: Int = month * 2 - if (day < dayArr[month - 1]) 2 else 0
        return constellationArr[offset].toString() + constellationArr[offset + 1]
    }

    /**
     * Counts full years; one year is taken off when this year's month and day come before the
     * birth month and day.
     */
    fun getCurrentAge(date: Date?): Int {
        val now: Calendar = Calendar.getInstance()
        val birth: Calendar = Calendar.getInstance()
        birth.setTime(date)
        var age: Int = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        // A birth this year or later returns 0 right away.
        if (age <= 0) return 0
        val monthDiff: Int = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH)
        if (monthDiff < 0 || monthDiff == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) age--
        return age
    }

    /**
     * Gives the lunar-year difference plus one, so a difference of 30 gives 31. If the lunar
     * conversion throws, it falls back to the solar-year difference plus one.
     */
    fun getXusui(birthday: Calendar): Int {
        val now: Calendar = Calendar.getInstance()
        try {
            val lunarBirthday: LongArray = LunarUtils.solarToLunar(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH)  + 1, birthday.get(Calendar.DAY_OF_MONTH))
            val lunarToday: LongArray = LunarUtils.solarToLunar(now.get(Calendar.YEAR), now.get(Calendar.MONTH)  + 1, now.get(Calendar.DAY_OF_MONTH))
            return (lunarToday[0] - lunarBirthday[0] + 1).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return now.get(Calendar.YEAR) - (birthday.get(Calendar.YEAR) - 1)
    }
}
