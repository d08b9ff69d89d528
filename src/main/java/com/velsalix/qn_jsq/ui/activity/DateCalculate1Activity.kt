/*
 * Shows the gap between two dates, given as text in the pattern yyyy年MM月dd日, as rows of years,
 * months, weeks, days, hours, minutes and seconds. The two date views are the only state: they are
 * filled from the intent, a picker writes a new date back only if it keeps the order with the
 * other date, and every change reruns calculate. calculate parses both texts, takes whole months
 * from getMonthDiff, adds leftover days and a total day count, and hands the rows to DateAdapter.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.TextBean
import com.velsalix.qn_jsq.databinding.ActivityDateCalculate1Binding
import app.dialog.DateDialog
import app.util.DateUtils
import app.util.ToastUtil
import java.util.Calendar

class DateCalculate1Activity : BaseActivity<ActivityDateCalculate1Binding>() {
    /**
     * Created on first use in initView; each calculate call replaces all its rows through setList.
     */
    private val dateAdapter by lazy {
        DateAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_date_calculate1
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("日期计算")

        // Either extra may be missing; the view then stays empty and calculate returns without
        // rows.
        val dateStart = intent.getStringExtra("dateStart")
        val dateEnd = intent.getStringExtra("dateEnd")
        baseBind.dateStart.text = dateStart
        baseBind.dateEnd.text = dateEnd
        baseBind.recView.layoutManager = LinearLayoutManager(this)
        baseBind.recView.adapter = dateAdapter

        // A new start date later than the end date is refused, as a new end date before the start is.
        baseBind.dateStart.setOnClickListener {
            DateDialog(
                3,
                baseBind.dateStart.text.toString(),
                1900, 2100) {date->
                if (DateUtils.daysBetween(date.toString(), baseBind.dateEnd.text.toString(), "yyyy年MM月dd日") < 0) {
                    ToastUtil.show("结束日期不能小于开始日期！")
                } else {
                    baseBind.dateStart.text = date.toString()
                    calculate()
                }
            }.showDialog(supportFragmentManager)
        }
        baseBind.dateEnd.setOnClickListener {
            DateDialog(
                3,
                baseBind.dateEnd.text.toString(),
                1900, 2100) {date->
                val days = DateUtils.daysBetween(baseBind.dateStart.text.toString(), date.toString(), "yyyy年MM月dd日")
                if (days < 0) {
                    ToastUtil.show("结束日期不能小于开始日期！")
                } else {
                    baseBind.dateEnd.text = date.toString()
                    calculate()
                }
            }.showDialog(supportFragmentManager)
        }
        // Fills the list for the dates passed in, before any pick.
        calculate()
    }

    private fun calculate() {
        val startText = baseBind.dateStart.text.toString()
        val endText = baseBind.dateEnd.text.toString()

        // Returns before parsing when either view is empty, leaving the earlier rows in place.
        if (startText.isBlank() || endText.isBlank()) return
        val list = ArrayList<TextBean>()
        val startTime = Calendar.getInstance()
        startTime.timeInMillis = DateUtils.parseTime(startText, "yyyy年MM月dd日")
        val endTime = Calendar.getInstance()
        endTime.timeInMillis = DateUtils.parseTime(endText, "yyyy年MM月dd日")

        val totalMon = getMonthDiff(endTime, startTime)
        // Leftover days after whole months. If the end day-of-month is lower, the length of the
        // month before the end fills the gap. Jan 15 → Mar 10 (Feb of 28 days) gives 28 - 15 + 10 = 23.
        val day = if (endTime[Calendar.DAY_OF_MONTH] >= startTime[Calendar.DAY_OF_MONTH]) {
            endTime[Calendar.DAY_OF_MONTH] - startTime[Calendar.DAY_OF_MONTH]
        } else {
            // 跨月带日，日用结束日期上月天数补算
            val prevMonth = endTime.clone() as Calendar
            prevMonth.add(Calendar.MONTH, -1)
            // The clamp covers a start day past the end of that month: Jan 31 → Mar 1 with a
            // 28-day February gives max(28 - 31, 0) + 1 = 1 day, beside getMonthDiff's 1 month.
            maxOf(prevMonth.getActualMaximum(Calendar.DAY_OF_MONTH) - startTime[Calendar.DAY_OF_MONTH], 0) + endTime[Calendar.DAY_OF_MONTH]
        }
        // Whole days from the millisecond difference, rounded so a daylight-saving hour is no day.
        val days = Math.round((endTime.timeInMillis - startTime.timeInMillis) / 86400000.0)
        // With 14 whole months and 5 leftover days this reads 1年2个月5日.
        list.add(TextBean("年", "${totalMon/12}年${totalMon%12}个月${day}日"))
        list.add(TextBean("月", "${totalMon}个月${day}天"))
        // Weeks use the rounded total, so 23 days show as 3周2天.
        list.add(TextBean("周", "${days/7}周${days%7}天"))
        list.add(TextBean("天", "${days}天"))
        // Hours, minutes and seconds scale the whole-day count, so they are always multiples of a
        // day and ignore time of day.
        val hours = days * 24
        list.add(TextBean("小时", "${hours}小时"))
        val minute = hours * 60
        list.add(TextBean("分钟", "${minute}分钟"))
        list.add(TextBean("秒", "${minute * 60}秒"))
        dateAdapter.setList(list)
    }

    /**
     * Whole months from start to end, not counting a last partial month. Jan 15, 2023 → Mar 10,
     * 2024: the year gap 1 stays since March follows January; months 2 + 12 - 0 = 14, minus 1 as
     * day 10 is before 15, mod 12 gives 1; result 12 + 1 = 13. Equal dates give 12 % 12 = 0. The
     * absolute value is returned.
     */
    fun getMonthDiff(end: Calendar, start: Calendar): Int {
        val endYear = end.get(Calendar.YEAR)
        val startYear = start.get(Calendar.YEAR)
        val endMonth = end.get(Calendar.MONTH)
        val startMonth = start.get(Calendar.MONTH)
        val endDay = end.get(Calendar.DAY_OF_MONTH)
        val startDay = start.get(Calendar.DAY_OF_MONTH)

        // 获取年的差值
        var yearInterval = endYear - startYear
        // 如果结束日期的 月-日 小于开始日期的 月-日 那么 yearInterval-- 这样就得到了相差的年数
        if (endMonth < startMonth || endMonth == startMonth && endDay < startDay) yearInterval--

        // 获取月数差值
        var monthInterval = endMonth + 12 - startMonth
        if (endDay < startDay) monthInterval--

        monthInterval %= 12
        return Math.abs(yearInterval * 12 + monthInterval)
    }


    /**
     * Binds each row's name and info to the item_date views.
     */
    class DateAdapter : BaseQuickAdapter<TextBean, BaseViewHolder>(R.layout.item_date) {
        override fun convert(holder: BaseViewHolder, item: TextBean) {
            holder.setText(R.id.name, item.name)
            holder.setText(R.id.info, item.info)
        }
    }
}
