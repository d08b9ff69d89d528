/*
 * Lets the user pick a date on three wheels for year, month and day, and returns it as text.
 * initView parses the optional starting date, fills the year wheel from buildYears, the month
 * wheel from buildMonths and the day wheel from buildDays, then selects the matching rows.
 * Changing the year or month calls updateDays, which refills the day wheel with that month's
 * length. On commit the three selected labels are joined into the same pattern that initView
 * parses and are passed to the listener.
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

class DateDialog() : BaseBottomDialog<DialogSeltimeBinding>() {

    private var initialDate: String? = null
    private var rangeType = 1 // 1 = startYear to 20 years ahead, 2 = 1900 to this year, 3 = startYear to endYear
    /**
     * First entry of the year wheel, so year selections are offsets from it; mode 2 overwrites it
     * with 1900 inside buildYears, and endYear is read only in mode 3.
     */
    private var startYear = 2000
    private var endYear = 2100
    private var listener: AdCallback? = null
    /**
     * Kept so updateDays can read the year text at the year wheel's position.
     */
    private var yearItems: List<String> = mutableListOf()
    private var monthItems: List<String> = mutableListOf()
    /**
     * One list reused by buildDays and updateDays: each clears and refills it, then it is handed
     * to the day wheel.
     */
    private var dayItems: MutableList<String> = mutableListOf()

    constructor(data: String?, onClick: AdCallback?) : this() {
        this.initialDate = data
        this.listener = onClick
    }

    /**
     * A rangeType other than 1, 2 or 3 matches no branch in buildYears and yields an empty year
     * list.
     */
    constructor(rangeType: Int, data: String, startYear: Int, endYear: Int, onClick: AdCallback?) : this() {
        this.rangeType = rangeType
        this.listener = onClick
        this.startYear = startYear
        this.endYear = endYear
        this.initialDate = data
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_seltime
    }

    override fun initView(view: View) {
        // Only the default mode keeps the layout's title
        if (rangeType != 1) {
            binding.text.text = "选择日期"
        }

        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.commit.setOnClickListener { onCommitClick(it) }

        val calendar = Calendar.getInstance()
        // A null or blank date keeps the calendar at the current moment.
        if (!initialDate.isNullOrBlank()) {
            val time = DateUtils.parseTime(initialDate.toString(), "yyyy年MM月dd日")
            calendar.timeInMillis = time
        }

        // Setup Year Wheel
        binding.wheel1.setWheelAdapter(TextWheelAdapter(context))
        binding.wheel1.setSkin(WheelView.Skin.None)
        binding.wheel1.setStyle(createWheelStyle())
        binding.wheel1.setWheelSize(3)
        // buildYears must run before the selections below, because in mode 2 it resets startYear
        // to 1900, which the year offset then uses.
        binding.wheel1.setWheelData(buildYears())

        // Setup Month Wheel
        binding.wheel2.setWheelAdapter(TextWheelAdapter(context))
        binding.wheel2.setSkin(WheelView.Skin.None)
        binding.wheel2.setStyle(createWheelStyle())
        binding.wheel2.setWheelSize(3)
        binding.wheel2.setWheelData(buildMonths())

        // Setup Day Wheel
        binding.wheel3.setWheelAdapter(TextWheelAdapter(context))
        binding.wheel3.setSkin(WheelView.Skin.None)
        binding.wheel3.setStyle(createWheelStyle())
        binding.wheel3.setWheelSize(3)
        // The day count follows the calendar's month, which is either the parsed date's month or
        // the current one.
        binding.wheel3.setWheelData(buildDays(calendar))

        // Set initial selections
        if (!initialDate.isNullOrBlank()) {
            // Example: "2010年05月15日" with startYear 2000 selects year row 10, month row 4
            // (Calendar months count from 0) and day row 14.
            binding.wheel1.setSelection(calendar.get(Calendar.YEAR) - startYear)
            binding.wheel2.setSelection(calendar.get(Calendar.MONTH))
            binding.wheel3.setSelection(calendar.get(Calendar.DAY_OF_MONTH) - 1)
        } else {
            // Without a starting date the last year entry is selected, with month and day taken
            // from the current date.
            binding.wheel1.setSelection(yearItems.size - 1)
            binding.wheel2.setSelection(calendar.get(Calendar.MONTH))
            binding.wheel3.setSelection(calendar.get(Calendar.DAY_OF_MONTH) - 1)
        }

        // Setup listeners
        binding.wheel1.setOnWheelItemSelectedListener { position, data ->
            onYearSelected(position, data)
        }

        binding.wheel2.setOnWheelItemSelectedListener { position, data ->
            onMonthSelected(position, data)
        }
    }

    fun buildYears(): List<String> {
        val yearList = mutableListOf<String>()
        val calendar = Calendar.getInstance()

        when (rangeType) {
            1 -> {
                // Past + Future years
                val startValue = startYear
                // For example, startYear 2000 and a current year of 2030 give 2000 through 2050,
                // which is 51 entries.
                val endValue = calendar.get(Calendar.YEAR) + 20
                for (i in startValue..endValue) {
                    yearList.add(i.toString())
                }
            }
            2 -> {
                // Past only
                startYear = 1900
                val endValue = calendar.get(Calendar.YEAR)
                for (i in startYear..endValue) {
                    yearList.add(i.toString())
                }
            }
            3 -> {
                // Custom range
                for (i in startYear..endYear) {
                    yearList.add(i.toString())
                }
            }
        }
        yearItems = yearList
        return yearList
    }

    fun buildMonths(): List<String> {
        val monthList = mutableListOf<String>()
        for (i in 1..12) {
            // Zero-padded labels "01" to "12", so the selected label fills the two-digit month
            // part of the pattern.
            monthList.add(if (i < 10) "0$i" else i.toString())
        }
        monthItems = monthList
        return monthList
    }

    fun buildDays(calendar: Calendar): List<String> {
        dayItems.clear()
        // getActualMaximum gives that month's real length, with leap years included.
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in 1..maxDay) {
            dayItems.add(if (i < 10) "0$i" else i.toString())
        }
        return dayItems
    }

    fun createWheelStyle(): WheelView.WheelViewStyle {
        val style = WheelView.WheelViewStyle()
        style.selectedTextColor = ContextCompat.getColor(mContext, R.color.text_30)
        style.textColor = ContextCompat.getColor(mContext, R.color.text_99)
        style.textSize = 16
        style.selectedTextSize = 20
        style.textAlpha = 1f
        return style
    }

    fun updateDays() {
        dayItems.clear()
        // Wheel positions 0 to 11 map to months 1 to 12.
        val month = binding.wheel2.currentPosition + 1

        val maxDay = when (month) {
            2 -> {
                val yearStr = yearItems[binding.wheel1.currentPosition]
                val year = yearStr.replace("年", "").toInt()
                // Leap rule: 2000 gives 29 because it divides by 400, 1900 gives 28 because it
                // divides by 100 but not by 400, and 2024 gives 29.
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 29 else 28
            }
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            else -> 0
        }

        for (i in 1..maxDay) {
            dayItems.add(if (i < 10) "0$i" else i.toString())
        }

        // Handing over the refilled list resets the day wheel's rows.
        binding.wheel3.setWheelData(dayItems)
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onCommitClick(v: View) {
        val year = binding.wheel1.selectionItem
        val month = binding.wheel2.selectionItem
        val day = binding.wheel3.selectionItem
        // For example, "2024", "03" and "09" give "2024年03月09日", which matches the pattern
        // initView parses, so the result can be passed back as the starting date.
        val result = "${year}年${month}月${day}日"
        // Here the listener runs before dismiss, unlike the currency dialog.
        listener?.onResult(result)
        dismiss()
    }

    private fun onYearSelected(position: Int, data: Any) {
        updateDays()
    }

    private fun onMonthSelected(position: Int, data: Any) {
        updateDays()
    }
}
