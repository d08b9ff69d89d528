/*
 * Turns one amount passed in the intent into a tax breakdown for one of three calculators, chosen
 * by the "type" extra: year-end bonus, monthly salary or labour income. Each calculate method
 * reads its inputs from the intent and writes the headline figures straight into the bound views:
 * num4 gets the input, num2 the tax and number the take-home amount. It also builds a list of
 * ResultBean rows, where type 1 is a section header and type 2 is a label and value line. The rows
 * reach resultAdapter in a single addData call at the end, and the recycler view is wired up only
 * after the calculation.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.util.JsonUtils
import app.util.SpHelper
import app.util.ToastUtil
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.base.BaseBean
import com.velsalix.qn_jsq.common.bean.ResultBean
import com.velsalix.qn_jsq.databinding.ActivityTaxResultBinding
import com.velsalix.qn_jsq.ui.adapter.ResultAdapter
import java.text.NumberFormat

class TaxResultActivity : BaseActivity<ActivityTaxResultBinding>() {
    /**
     * Shared by all three paths. With minimumFractionDigits at 0, whole amounts print without a
     * decimal part, and grouping follows the default locale.
     */
    val numberFormat: NumberFormat = NumberFormat.getInstance()
    /**
     * First created inside whichever calculate method calls addData, which runs before the adapter
     * is attached at the end of initView.
     */
    val resultAdapter by lazy {
        ResultAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("计算结果", resColor = R.color.white, withDivider = true, isBlack = true)
        numberFormat.minimumFractionDigits = 0
        // A missing or unrecognised type runs no calculation, so the headline views keep their
        // layout text and the list stays empty.
        when (intent.getStringExtra("type")) {
            "nianzhong" -> calculateNianzhong()
            "geshui" -> {
                calculateGeshui()
            }
            "laodong" -> {
                calculateLaodong()
            }
        }
        baseBind.recView.layoutManager = LinearLayoutManager(this)
        baseBind.recView.adapter = resultAdapter
    }

    /**
     * Labour income uses a flat exemption: 800 up to 4000, and 20% of the amount above 4000. The
     * taxable remainder is taxed at 20%, 30% (over 20000, i.e. gross over 25000) or 40% (over
     * 50000, i.e. gross over 62500), each with its quick deduction.
     */
    private fun calculateLaodong() {
        // The labour result has no insurance figure, so the third column, its label and the
        // total-deduction line are hidden, and the tax label is reworded.
        baseBind.num3.visibility = View.GONE
        baseBind.text3.visibility = View.GONE
        baseBind.deductionAll.visibility = View.GONE
        baseBind.text2.text = "应纳税额(元)"
        val mDataList = ArrayList<ResultBean>()
        mDataList.add(ResultBean(1, "个税明细"))
        // A missing extra gives null and only a toast. A string that is not an integer makes toInt
        // throw instead.
        val income = intent.getStringExtra("number")?.toInt()

        if (income == null) {
            ToastUtil.show("数据错误！")
        } else {
            baseBind.num4.text = numberFormat.format(income)
            var exemptAmount = 0f
            var moneyDeduction = 0f
            var ratePercent = 20
            var quickDeduction = 0
            when {
                income <= 4000 -> {
                    // The exempt amount is shown under the exemption label below.
                    moneyDeduction = income - 800f
                    exemptAmount = 800f
                    // At or below 800 nothing is taxable and the whole income is shown as exempt,
                    // so the tax is zero. Example: 3000 leaves 2200 taxable at 20%, which gives
                    // 440 tax and 2560 take-home.
                    if (income <= 800) {
                        moneyDeduction = 0f
                        exemptAmount = income.toFloat()
                    }
                }
                // The three upper branches differ only in rate and quick deduction, and each
                // exempts a fifth of the income. Example: 30000 exempts 6000 and taxes 24000, so
                // 24000 × 30% − 2000 = 5200.
                income in 4001..25000 -> {
                    exemptAmount = income * 0.2f
                    moneyDeduction = income * 0.8f
                }
                income in 25001..62500 -> {
                    exemptAmount = income * 0.2f
                    moneyDeduction = income * 0.8f
                    ratePercent = 30
                    quickDeduction = 2000
                }
                income > 62500 -> {
                    exemptAmount = income * 0.2f
                    moneyDeduction = income * 0.8f
                    ratePercent = 40
                    quickDeduction = 7000
                }
            }

            // Float arithmetic with the quick deduction taken after the percentage. No clamp is
            // applied, but every branch above yields zero or more.
            val money = moneyDeduction * ratePercent / 100 - quickDeduction
            baseBind.num2.text = numberFormat.format(money)
            // Take-home is gross income minus tax. The exemption is not subtracted here.
            baseBind.number.text = numberFormat.format(income - money)

            // These rows repeat the intermediate values of the branch that was chosen, so they
            // agree with the tax figure above.
            mDataList.add(ResultBean(2, "免征额度", numberFormat.format(exemptAmount) + " 元"))
            mDataList.add(ResultBean(2, "计入纳税额", numberFormat.format(moneyDeduction) + " 元"))
            mDataList.add(ResultBean(2, "适用税率", ratePercent.toString() + " %"))
            mDataList.add(ResultBean(2, "速算扣除", quickDeduction.toString() + " 元"))
            resultAdapter.addData(mDataList)
        }
    }

    /**
     * Salary tax by cumulative withholding. Each month's taxable income is the salary minus the
     * 5000 threshold, the selected special deductions and social insurance. The shown tax is the
     * cumulative tax up to the last month of period, minus what the earlier months already paid.
     */
    private fun calculateGeshui() {
        val mDataList = ArrayList<ResultBean>()
        // The six insurance rows start at zero and are overwritten in place below only when saved
        // rates are used. They come before the tax section.
        mDataList.add(ResultBean(1, "五险一金明细"))
        mDataList.add(ResultBean(2, "公积金", "0 元"))
        mDataList.add(ResultBean(2, "医疗保险", "0 元"))
        mDataList.add(ResultBean(2, "养老保险", "0 元"))
        mDataList.add(ResultBean(2, "失业保险", "0 元"))
        mDataList.add(ResultBean(2, "工伤保险", "0 元"))
        mDataList.add(ResultBean(2, "生育保险", "0 元"))

        // Both extras must parse. If either is missing, a toast shows and no rows are added.
        val month = intent.getStringExtra("number")?.toLong()
        val period = intent.getStringExtra("period")?.toInt()

        if (month == null || period == null) {
            ToastUtil.show("数据错误！")
        } else {
            baseBind.num4.text = numberFormat.format(month)
            //起征点
            val guarantee = 5000
            var specialDeduction = 0
            var wuxian = 0f
            // Sums the code of every selected item saved under SpcialDeduction. A null list adds
            // nothing.
            if (intent.getBooleanExtra("special", false)) {
                //特殊扣除
                val normalDeductions = JsonUtils.parseList(SpHelper.get("SpcialDeduction", null), BaseBean::class.java)
                var num = 0
                normalDeductions?.forEach { bean ->
                    if (bean.isSelect) {
                        num += bean.code
                    }
                }
                specialDeduction += num
            }
            if (intent.getBooleanExtra("wuxian", false)) {
                //五险一金
                val wuxianList = JsonUtils.parseList(SpHelper.get("WUXIAN", null), WuXianActivity.WuXianBean::class.java)
                // Each insurance row is matched to a saved entry by name, and its amount is that
                // entry's rate percent of the monthly salary (rate 8 on 10000 gives 800). Rows
                // with no match keep "0 元" and add nothing to wuxian.
                mDataList.forEach { res ->
                    wuxianList.find { saved -> res.name == saved.name }?.apply {
                        val value = (this.rate * month / 100)
                        res.num = numberFormat.format(value) + " 元"
                        wuxian += value
                    }
                }
            } else {
                // Without saved rates, insurance is taken as 22% of the salary (10000 gives 2200),
                // and the six rows stay at zero.
                wuxian = month * 22f / 100
            }

            mDataList.add(ResultBean(1, "个税明细"))

            // Cumulative taxable income for the whole period. It is used only for the display row,
            // and the loop recomputes it month by month.
            val moneyDeduction = (month - guarantee.toLong() - specialDeduction - wuxian) * period

            // Clamped to zero for display only, so a salary below its deductions shows 0 instead
            // of a negative sum.
            mDataList.add(ResultBean(2, "累计应纳税所得额", numberFormat.format(if (moneyDeduction < 0) 0f else moneyDeduction) + " 元"))
            var withheld = 0f

            // Each pass covers month it + 1. Earlier months add their tax to withheld, so the last
            // month yields only its own increment. Example: 10000 income with 2200 insurance over
            // 2 months. Month 1: 2800 × 3% = 84. Month 2: 5600 × 3% − 84 = 84.
            repeat(period) {
                var deduction = (month - guarantee.toLong() - specialDeduction - wuxian) * (it + 1)
                if (deduction < 0)
                    deduction = 0f
                var quickDeduction = 0
                // The bracket is chosen on cumulative taxable income: up to 36000 is 3% with no
                // quick deduction, each higher range has its own rate and deduction, and anything
                // above 960000 falls to 45%. Example: 50000 gives 10% and 2520, so cumulative tax
                // is 2480.
                val ratePercent = when {
                    deduction <= 36000 -> {
                        3
                    }
                    deduction in 36000.00001 ..144000.0 -> {
                        quickDeduction = 2520
                        10
                    }
                    deduction in 144000.00001 ..300000.0 -> {
                        quickDeduction = 16920
                        20
                    }
                    deduction in 300000.00001 ..420000.0 -> {
                        quickDeduction = 31920
                        25
                    }
                    deduction in 420000.00001 ..660000.0 -> {
                        quickDeduction = 52920
                        30
                    }
                    deduction in 660000.00001 ..960000.0 -> {
                        quickDeduction = 85920
                        35
                    }
                    else -> {
                        quickDeduction = 181920
                        45
                    }
                }
                // Subtracting withheld leaves only this month's share, and a negative share is
                // raised to zero.
                var money = deduction * ratePercent / 100 - quickDeduction - withheld
                if (money < 0)
                    money = 0f
                // Only the last month writes rows and headline views, so the withheld value shown
                // is the sum over the earlier months.
                if (it + 1 == period) {
                    mDataList.add(ResultBean(2, "适用税率", ratePercent.toString() + " %"))
                    mDataList.add(ResultBean(2, "速算扣除", numberFormat.format(quickDeduction) + " 元"))
                    mDataList.add(ResultBean(2, "累计已缴纳额", numberFormat.format(withheld) + " 元"))
                    // Take-home subtracts both insurance and this month's tax, and the
                    // total-deduction line shows their sum. Example: 10000 with 2200 insurance and
                    // 84 tax shows 7716.
                    baseBind.number.text = numberFormat.format(month - wuxian - money)
                    baseBind.deductionAll.text = "本月扣除总额" + numberFormat.format(wuxian + money)
                    baseBind.num2.text = numberFormat.format(money)
                    baseBind.num3.text = numberFormat.format(wuxian)
                } else {
                    withheld += money
                }
            }
            resultAdapter.addData(mDataList)
        }
    }

    /**
     * Year-end bonus tax. The rate is chosen by comparing the bonus itself against the bracket
     * table, and the quick deduction is divided by 12. All values are Long or Int, so divisions
     * truncate.
     */
    private fun calculateNianzhong() {
        baseBind.num3.visibility = View.GONE
        baseBind.text3.visibility = View.GONE
        baseBind.deductionAll.visibility = View.GONE
        baseBind.text2.text = "个人所得税(元)"
        val mDataList = ArrayList<ResultBean>()
        mDataList.add(ResultBean(1, "个税明细"))
        val bonus = intent.getStringExtra("number")?.toLong()
        if (bonus == null) {
            ToastUtil.show("数据错误！")
        } else {
            baseBind.num4.text = numberFormat.format(bonus)
            val ratePercent: Int
            val quickDeduction: Int
            // Bounds are whole numbers because bonus is a Long, and each boundary value belongs to
            // the lower bracket.
            when {
                bonus <= 36000 -> {
                    ratePercent = 3
                    quickDeduction = 0
                }
                bonus in 36001L..144000L -> {
                    ratePercent = 10
                    quickDeduction = 2520
                }
                bonus in 144001L..300000L -> {
                    ratePercent = 20
                    quickDeduction = 16920
                }
                bonus in 300001L..420000L -> {
                    ratePercent = 25
                    quickDeduction = 31920
                }
                bonus in 420001L..660000L -> {
                    ratePercent = 30
                    quickDeduction = 52920
                }
                bonus in 660001L..960000L -> {
                    ratePercent = 35
                    quickDeduction = 85920
                }
                else -> {
                    ratePercent = 45
                    quickDeduction = 181920
                }
            }
            // Integer maths: bonus × rate / 100 truncates, and every quick deduction divides
            // evenly by 12. Example: 50000 gives 10%, so 5000 − 210 = 4790 tax and 45210
            // take-home.
            val money = bonus * ratePercent / 100 - quickDeduction / 12
            baseBind.num2.text = numberFormat.format(money)
            baseBind.number.text = numberFormat.format(bonus - money)
            mDataList.add(ResultBean(2, "适用税率", ratePercent.toString() + " %"))
            // Shows the twelfth of the quick deduction that was actually subtracted, not the table
            // value.
            mDataList.add(ResultBean(2, "速算扣除", numberFormat.format(quickDeduction / 12) + " 元"))
            resultAdapter.addData(mDataList)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tax_result
    }

}
