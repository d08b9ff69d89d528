/*
 * Bottom sheet with year, month and day wheels that returns the choice in the yyyy年MM月dd日 pattern,
 * the same pattern it parses for a starting date. initView lists the years from startYear to the
 * current year and fills the month and day lists so that no date after today is offered. It then
 * selects either today or the given date. The listeners clear and refill the shared months and
 * days fields and give them to the wheels again. A year change refreshes months and later, through
 * a post, days; a month change refreshes days only.
 */
package app.dialog

import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.TextWheelAdapter
import app.base.AdCallback
import app.base.BaseBottomDialog
import app.util.DateUtils
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSeltimeBinding
import com.wx.wheelview.widget.WheelView
import java.util.Calendar

/**
 * 时间选择 Dialog
 */
class TimeSelectDialog : BaseBottomDialog<DialogSeltimeBinding>{
    constructor()
    constructor(mode: Int, listener: AdCallback?){
        this.mode = mode
        this.listener = listener
    }
    constructor(mode: Int, data: String, listener: AdCallback?){
        this.mode = mode
        this.initialDate = data
        this.listener = listener
    }

    var mode = 2
    var years = mutableListOf<String>()
    var months = mutableListOf<String>()
    var days = mutableListOf<String>()
    /**
     * First year on the year wheel, so a year's wheel index is its year minus this value: 2020 -
     * 1901 = 119.
     */
    var startYear = 1901
    var initialDate: String? = null
    var listener: AdCallback? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_seltime
    }

    override fun initView(dialogView: View) {
        binding.text.text = "选择日期"
        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.commit.setOnClickListener { onCommitClick(it) }
        val calendar = Calendar.getInstance()
        val nowYear = calendar[Calendar.YEAR]
        val nowMonth = calendar[Calendar.MONTH] + 1
        val nowDay = calendar[Calendar.DAY_OF_MONTH]
        if (!initialDate.isNullOrBlank())
            // Only calendar moves to the given date; nowYear, nowMonth and nowDay were read first
            // and still hold today.
            calendar.timeInMillis = DateUtils.parseTime(initialDate.toString(), "yyyy年MM月dd日")

        binding.wheel1.setWheelAdapter(TextWheelAdapter(mContext))
        binding.wheel1.setSkin(WheelView.Skin.None)
        binding.wheel1.setStyle(createWheelStyle())
        binding.wheel1.setWheelSize(3)
        // buildYearList also stores its list in years, and the default selection below depends on
        // that through years.size.
        binding.wheel1.setWheelData(buildYearList())
        binding.wheel2.setWheelAdapter(TextWheelAdapter(mContext))
        binding.wheel2.setSkin(WheelView.Skin.None)
        binding.wheel2.setStyle(createWheelStyle())

        binding.wheel2.setWheelSize(3)
        binding.wheel3.setWheelAdapter(TextWheelAdapter(mContext))
        binding.wheel3.setSkin(WheelView.Skin.None)
        binding.wheel3.setStyle(createWheelStyle())
        binding.wheel3.setWheelSize(3)
        // 设置初始年月日数据
        if (nowYear == calendar[Calendar.YEAR]) {
            for (i in 1..nowMonth) {
                months.add( if (i < 10) "0$i" else "$i")
            }
            if (nowMonth - 1 == calendar[Calendar.MONTH]) {
                days.clear()
                for (i in 1..nowDay) {
                    days.add( if (i < 10) "0$i" else "$i")
                }
            } else {
                val maxDays = calendar.getActualMaximum(Calendar.DATE)
                for (i in 1..maxDays) {
                    days.add( if (i < 10) "0$i" else "$i")
                }
            }
        } else {
            for (i in 1..12) {
                months.add( if (i < 10) "0$i" else "$i")
            }
            val maxDays = calendar.getActualMaximum(Calendar.DATE)
            for (i in 1..maxDays) {
                days.add( if (i < 10) "0$i" else "$i")
            }
        }
        binding.wheel2.setWheelData(months)
        binding.wheel3.setWheelData(days)
        if (initialDate.isNullOrBlank()) {
            // 默认选中今天
            binding.wheel1.setSelection(years.size - 1)
            binding.wheel2.setSelection(calendar[Calendar.MONTH])
            binding.wheel3.setSelection(calendar[Calendar.DAY_OF_MONTH] - 1)
        } else {
            // 默认选中传入日期
            binding.wheel1.setSelection(calendar[Calendar.YEAR] - startYear)
            binding.wheel2.setSelection(calendar[Calendar.MONTH])
            binding.wheel3.setSelection(calendar[Calendar.DAY_OF_MONTH] - 1)
        }
        binding.wheel1.setOnWheelItemSelectedListener { position, yearName ->
                onYearSelected(
                    position,
                    yearName
                )
            }
        binding.wheel2.setOnWheelItemSelectedListener { position, monthName ->
                onMonthSelected(
                    position,
                    monthName
                )
            }
    }

    /**
     * 点击取消
     *
     * @param view
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * 点击提交
     *
     * @param view
     */
    private fun onCommitClick(view: View) {
        // Wheel items are already zero-padded, so this string fits the pattern initView parses
        // when it is passed back as initialDate.
        val data = "${binding.wheel1.selectionItem}年${binding.wheel2.selectionItem}月${binding.wheel3.selectionItem}日"
        listener?.onResult(data)
        dismiss()
    }

    private fun onYearSelected(index: Int, year: Any) {
        val calendar = Calendar.getInstance()
        // 处理月份数据
        months.clear()
        // Months run to the current month only when the selected year is the current year;
        // otherwise they run to 12.
        val month =
            if (binding.wheel1.selectionItem == calendar[Calendar.YEAR].toString()) calendar[Calendar.MONTH] + 1 else 12
        for (i in 1..month) {
            months.add(if (i < 10) "0$i" else "$i")
        }
        binding.wheel2.setWheelData(months)
        // 处理日数据
        binding.wheel2.post { refreshDaysFromWheel(calendar) }
    }

    private fun onMonthSelected(index: Int, month: Any) {
        val calendar = Calendar.getInstance()
        val nowYear = calendar[Calendar.YEAR]
        val nowMonth = calendar[Calendar.MONTH] + 1
        refreshDays(nowYear, nowMonth, calendar)
    }

    private fun refreshDaysFromWheel(calendar: Calendar) {
        val nowYear = calendar[Calendar.YEAR]
        val nowMonth = calendar[Calendar.MONTH] + 1
        refreshDays(nowYear, nowMonth, calendar)
    }

    /**
     * The current year and month give today's day of month. Other months use fixed lengths, and
     * February gets 29 when the year divides by 4, so 2023 gives 28. A month outside 1 to 12 gives
     * no days. A selection that is not a number throws, and the exception is caught and printed
     * before wheel3 gets new data.
     */
    fun refreshDays(nowYear: Int, nowMonth: Int, calendar: Calendar) {
        try {
            days.clear()
            var day = 0
            if (binding.wheel1.selectionItem == nowYear.toString() &&
                binding.wheel2.selectionItem.toString().toInt() == nowMonth) {
                day = calendar[Calendar.DAY_OF_MONTH]
            } else {
                day = when (binding.wheel2.selectionItem.toString().toInt()) {
                    1, 3, 5, 7, 8, 10, 12 -> 31
                    4, 6, 9, 11 -> 30
                    2 -> {
                        val yearValue = binding.wheel1.selectionItem.toString().toInt()
                        if (yearValue % 4 == 0) 29 else 28
                    }
                    else -> 0
                }
            }
            for (i in 1..day) {
                days.add(if (i < 10) "0$i" else "$i")
            }
            binding.wheel3.setWheelData(days)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun createWheelStyle(): WheelView.WheelViewStyle {
        val style = WheelView.WheelViewStyle()
        style.selectedTextColor = ContextCompat.getColor(mContext, R.color.black_1A)
        style.textColor = ContextCompat.getColor(mContext, R.color.color_BF)
        style.textSize = 16
        style.selectedTextSize = 20
        style.textAlpha = 1f
        return style
    }

    /**
     * Years ascend from startYear, so the last index is always the current year.
     */
    fun buildYearList(): List<String> {
        val years = mutableListOf<String>()
        val nowYear = Calendar.getInstance()[Calendar.YEAR]
        for (i in startYear..nowYear) {
            years.add(i.toString())
        }
        this.years = years
        return years
    }
}
