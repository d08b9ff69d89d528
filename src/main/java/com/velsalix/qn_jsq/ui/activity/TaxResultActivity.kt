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

/**
 * Shows one of three tax calculations, chosen by the "type" extra. An unknown or missing type
 * leaves the list empty.
 */
class TaxResultActivity : BaseActivity<ActivityTaxResultBinding>() {
    val numberFormat: NumberFormat = NumberFormat.getInstance()
    val resultAdapter by lazy {
        ResultAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("计算结果", resColor = R.color.white, withDivider = true, isBlack = true)
        // With zero minimum fraction digits, whole amounts print without a trailing ".0".
        numberFormat.minimumFractionDigits = 0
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
        baseBind.num3.visibility = View.GONE
        baseBind.text3.visibility = View.GONE
        baseBind.deductionAll.visibility = View.GONE
        baseBind.text2.text = "应纳税额(元)"
        val mDataList = ArrayList<ResultBean>()
        mDataList.add(ResultBean(1, "个税明细"))
        // A missing extra gives null, which shows the error toast and adds no detail rows.
        val month = intent.getStringExtra("number")?.toInt()

        if (month == null) {
            ToastUtil.show("数据错误！")
        } else {
            baseBind.num4.text = numberFormat.format(month)
            var tax = 0f
            var moneyDeduction = 0f
            var index = 20
            var slacks = 0
            when {
                month <= 4000 -> {
                    // Here tax holds the exempt amount, not the tax owed. It is shown under the
                    // exemption label below.
                    moneyDeduction = month - 800f
                    tax = 800f
                    // At or below 800 the whole amount is exempt, so nothing is taxable.
                    if (month <= 800) {
                        moneyDeduction = 0f
                        tax = month.toFloat()
                    }
                }
                month in 4001..25000 -> {
                    tax = month * 0.2f
                    moneyDeduction = month * 0.8f
                }
                month in 25001..62500 -> {
                    tax = month * 0.2f
                    moneyDeduction = month * 0.8f
                    index = 30
                    slacks = 2000
                }
                month > 62500 -> {
                    tax = month * 0.2f
                    moneyDeduction = month * 0.8f
                    index = 40
                    slacks = 7000
                }
            }

            // Example: 30000 gives a taxable 24000, so 24000 × 30% − 2000 = 5200.
            val money = moneyDeduction * index / 100 - slacks
            baseBind.num2.text = numberFormat.format(money)
            baseBind.number.text = numberFormat.format(month - money)

            mDataList.add(ResultBean(2, "免征额度", numberFormat.format(tax) + " 元"))
            mDataList.add(ResultBean(2, "计入纳税额", numberFormat.format(moneyDeduction) + " 元"))
            mDataList.add(ResultBean(2, "适用税率", index.toString() + " %"))
            mDataList.add(ResultBean(2, "速算扣除", slacks.toString() + " 元"))
            resultAdapter.addData(mDataList)
        }
    }

    /**
     * Uses cumulative withholding. Each month's tax is the cumulative taxable income × rate −
     * quick deduction − tax already withheld in earlier months of the period.
     */
    private fun calculateGeshui() {
        val mDataList = ArrayList<ResultBean>()
        mDataList.add(ResultBean(1, "五险一金明细"))
        mDataList.add(ResultBean(2, "公积金", "0 元"))
        mDataList.add(ResultBean(2, "医疗保险", "0 元"))
        mDataList.add(ResultBean(2, "养老保险", "0 元"))
        mDataList.add(ResultBean(2, "失业保险", "0 元"))
        mDataList.add(ResultBean(2, "工伤保险", "0 元"))
        mDataList.add(ResultBean(2, "生育保险", "0 元"))

        // Month is the monthly income and period is the number of months counted so far.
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
            if (intent.getBooleanExtra("special", false)) {
                //特殊扣除
                val t = SpHelper.get("SpcialDeduction", null)
                val normalDeductions = JsonUtils.parseList(t, BaseBean::class.java)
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
                // Only detail rows whose name matches a stored entry get a value. Rate is a
                // percentage of the monthly income.
                mDataList.forEach { res ->
                    wuxianList.find { ress -> res.name == ress.name }?.apply {
                        val value = (this.rate * month / 100)
                        res.num = numberFormat.format(value) + " 元"
                        wuxian += value
                    }
                }
            } else {
                // Without stored rates, social insurance is taken as 22% of income, and the detail
                // rows stay at "0 元".
                wuxian = month * 22f / 100
            }

            mDataList.add(ResultBean(1, "个税明细"))

            // Taxable income for the whole period. It is clamped to 0 only for display.
            val moneyDeduction = (month - guarantee.toLong() - specialDeduction - wuxian) * period

            mDataList.add(ResultBean(2, "累计应纳税所得额", numberFormat.format(if (moneyDeduction < 0) 0f else moneyDeduction) + " 元"))
            var was = 0f

            // Each pass covers month it + 1. Earlier months add their tax to was, so the last
            // month yields only its own increment. Example: 10000 income with 2200 insurance over
            // 2 months. Month 1: 2800 × 3% = 84. Month 2: 5600 × 3% − 84 = 84.
            repeat(period) {
                var deduction = (month - guarantee.toLong() - specialDeduction - wuxian) * (it + 1)
                if (deduction < 0)
                    deduction = 0f
                var slacks = 0
                // Brackets use annual cumulative taxable income. The 0.00001 offsets keep exact
                // boundary values in the lower bracket.
                val index = when {
                    deduction <= 36000 -> {
                        3
                    }
                    deduction in 36000.00001 ..144000.0 -> {
                        slacks = 2520
                        10
                    }
                    deduction in 144000.00001 ..300000.0 -> {
                        slacks = 16920
                        20
                    }
                    deduction in 300000.00001 ..420000.0 -> {
                        slacks = 31920
                        25
                    }
                    deduction in 420000.00001 ..660000.0 -> {
                        slacks = 52920
                        30
                    }
                    deduction in 660000.00001 ..960000.0 -> {
                        slacks = 85920
                        35
                    }
                    else -> {
                        slacks = 181920
                        45
                    }
                }
                var money = deduction * index / 100 - slacks - was
                if (money < 0)
                    money = 0f
                // Only the last month of the period fills in the summary and the result fields.
                if (it + 1 == period) {
                    mDataList.add(ResultBean(2, "适用税率", index.toString() + " %"))
                    mDataList.add(ResultBean(2, "速算扣除", numberFormat.format(slacks) + " 元"))
                    mDataList.add(ResultBean(2, "累计已缴纳额", numberFormat.format(was) + " 元"))
                    // Take-home pay is income minus social insurance minus this month's tax.
                    baseBind.number.text = numberFormat.format(month - wuxian - money)
                    baseBind.deductionAll.text = "本月扣除总额" + numberFormat.format(wuxian + money)
                    baseBind.num2.text = numberFormat.format(money)
                    baseBind.num3.text = numberFormat.format(wuxian)
                } else {
                    was += money
                }
            }
            resultAdapter.addData(mDataList)
        }
    }

    private fun calculateNianzhong() {
        baseBind.num3.visibility = View.GONE
        baseBind.text3.visibility = View.GONE
        baseBind.deductionAll.visibility = View.GONE
        baseBind.text2.text = "个人所得税(元)"
        val mDataList = ArrayList<ResultBean>()
        mDataList.add(ResultBean(1, "个税明细"))
        // The rate is chosen by matching the full amount against the annual brackets, while the
        // quick deduction is divided by 12.
        val month = intent.getStringExtra("number")?.toLong()
        if (month == null) {
            ToastUtil.show("数据错误！")
        } else {
            baseBind.num4.text = numberFormat.format(month)
            val index: Int
            val slacks: Int
            when {
                month <= 36000 -> {
                    index = 3
                    slacks = 0
                }
                month in 36001L..144000L -> {
                    index = 10
                    slacks = 2520
                }
                month in 144001L..300000L -> {
                    index = 20
                    slacks = 16920
                }
                month in 300001L..420000L -> {
                    index = 25
                    slacks = 31920
                }
                month in 420001L..660000L -> {
                    index = 30
                    slacks = 52920
                }
                month in 660001L..960000L -> {
                    index = 35
                    slacks = 85920
                }
                else -> {
                    index = 45
                    slacks = 181920
                }
            }
            // Integer arithmetic truncates. Example: 50000 → 10%, so 5000 − 2520 / 12 (210) =
            // 4790.
            val money = month * index / 100 - slacks / 12
            baseBind.num2.text = numberFormat.format(money)
            baseBind.number.text = numberFormat.format(month - money)
            mDataList.add(ResultBean(2, "适用税率", index.toString() + " %"))
            mDataList.add(ResultBean(2, "速算扣除", numberFormat.format(slacks / 12) + " 元"))
            resultAdapter.addData(mDataList)
        }
    }

    override fun getLayoutId(): Int {
        return com.velsalix.qn_jsq.R.layout.activity_tax_result
    }

}
