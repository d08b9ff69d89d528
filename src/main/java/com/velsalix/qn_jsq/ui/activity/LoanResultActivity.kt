/*
 * Builds a mortgage repayment schedule from a HouseLoanBean passed in the intent. The bean holds a
 * commercial part and a housing-fund part. initView reads the bean into the fields, turning
 * amounts given in units of 10,000 into plain amounts and annual percent rates into monthly
 * fractions. It then calls one of two calculators: equal installments when type is 0, and equal
 * principal otherwise. Each calculator writes the headline totals and builds a month-by-month
 * list. It groups that list by calendar year into LoanGroupNode entries, each with a year title,
 * and hands them to LoanResultAdapter. Both calculators depend on initView having filled the
 * fields first.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.loan.LoanGroupNode
import app.loan.LoanItemBean
import app.loan.LoanListNode
import app.loan.LoanTitle
import app.util.DateUtils
import app.util.ToastUtil
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.HouseLoanBean
import com.velsalix.qn_jsq.databinding.ActivityLoanresultBinding
import com.velsalix.qn_jsq.ui.adapter.LoanResultAdapter
import java.text.NumberFormat
import java.util.Calendar
import kotlin.math.pow

class LoanResultActivity : BaseActivity<ActivityLoanresultBinding>() {
    private var houseLoanBean: HouseLoanBean? = null
    /**
     * Combined principal of both parts in plain units; the calculators copy it to count down the
     * remaining balance.
     */
    private var mortgage = 0.0
    /**
     * Loan term in months, set to years × 12.
     */
    private var time = 0
    private var commRate = 0.0
    private var HAFRate = 0.0
    private var commMortgage = 0.0
    /**
     * Monthly rate as a fraction, for example 4.9% gives 0.049 / 12 ≈ 0.004083.
     */
    private var commMonthRate = 0.0
    private var HAFMortgage = 0.0
    private var HAFMonthRate = 0.0
    /**
     * Start date text, parsed with the pattern "yyyy年MM月dd日" to find the first repayment month and
     * year.
     */
    private var payDate: String = ""
    private val numberFormat = NumberFormat.getInstance()
    /**
     * Created on first use; initView attaches it to the RecyclerView before either calculator
     * calls setList.
     */
    private val loanResultAdapter:LoanResultAdapter by lazy {
        LoanResultAdapter()
    }

    // 等额本息
    fun calculateTypeOne() {
        // Standard equal-installment payment P·r·(1+r)^n / ((1+r)^n − 1). A zero monthly rate
        // makes it 0/0 = NaN; the payment is then P / n.
        val commMonthPayment =
            (commMortgage * commMonthRate * (1 + commMonthRate).pow(time.toDouble())) /
                    (((1 + commMonthRate).pow(time.toDouble())) - 1)
        val commMonthPaymentFix =
            if (commMonthPayment.isNaN()) {
                commMortgage / time
            } else {
                commMonthPayment
            }
        // Total repaid is the fixed payment times the number of months, and the interest is that
        // total minus the principal.
        val commTotal = time * commMonthPaymentFix
        val commTotalInterest = time * commMonthPaymentFix - commMortgage

        val HAFRMonthPayment =
            (HAFMortgage * HAFMonthRate * (1 + HAFMonthRate).pow(time.toDouble())) /
                    ((1 + HAFMonthRate).pow(time.toDouble()) - 1)

        val HAFRMonthPaymentFix =
            if (HAFRMonthPayment.isNaN()) {
                HAFMortgage / time
            } else {
                HAFRMonthPayment
            }
        val HAFTotal = time * HAFRMonthPaymentFix
        val HAFTotalInterest = time * HAFRMonthPaymentFix - HAFMortgage

        // Totals are divided by 10,000 so they show in the same unit the bean's amounts use.
        baseBind.num2.text =numberFormat.format( (commTotal + HAFTotal)/10000)
        baseBind.num3.text =
            numberFormat.format(  (commTotalInterest + HAFTotalInterest) /10000)

        // A local copy, so the running balance never changes the field.
        var mortgage = this.mortgage
        val list = mutableListOf<LoanGroupNode>()
        var sublist = mutableListOf<LoanItemBean>()
        val instance: Calendar = Calendar.getInstance()
        instance.timeInMillis = DateUtils.parseTime(payDate, "yyyy年MM月dd日")
        // Calendar months are 0-based, so 1 is added to get 1–12.
        val month = instance[Calendar.MONTH] + 1
        var year = instance[Calendar.YEAR]
        //当年总还款金额
        var sumYear = 0.0
        //当年总利息
        var monthYear = 0.0
        val yearMonth = 12
        for (i in 1..time) {

            // Principal share of payment i under equal installments: P·r·(1+r)^(i−1) / ((1+r)^n −
            // 1). It grows each month. With r = 0 this is 0/0 = NaN, and the share is P / n.
            val commCapital = ((commMortgage * commMonthRate * (1 + commMonthRate).pow(i - 1.0)) / (
                    (1 + commMonthRate).pow(time.toDouble()) - 1)).let {
                if (it.isNaN()) {
                    commMortgage / time
                } else {
                    it
                }
            }

            // Interest share of payment i, P·r·((1+r)^n − (1+r)^(i−1)) / ((1+r)^n − 1), falls each
            // month. A zero rate gives NaN here, which becomes no interest.
            val commInterest = ((commMortgage * commMonthRate * ((1 + commMonthRate).pow(time.toDouble()) - (1 + commMonthRate).pow(
                i - 1.0
            ))) / (
                    (1 + commMonthRate).pow(time.toDouble()) - 1)).let {
                if (it.isNaN()) {
                    0.0
                } else {
                    it
                }
            }
            // The full monthly payment is the same for every i, matching commMonthPaymentFix
            // above.
            val commSum =
                ((commMortgage * commMonthRate * (1 + commMonthRate).pow(time.toDouble())) / (
                        (1 + commMonthRate).pow(time.toDouble()) - 1)).let {
                    if (it.isNaN()) {
                        commMortgage / time
                    } else {
                        it
                    }
                }

            val HAFCapital = ((HAFMortgage * HAFMonthRate * (1 + HAFMonthRate).pow(i - 1.0)) / (
                    (1 + HAFMonthRate).pow(time.toDouble()) - 1)).let {
                if (it.isNaN()) {
                    HAFMortgage / time
                } else {
                    it
                }
            }

            val HAFInterest = ((HAFMortgage * HAFMonthRate * ((1 + HAFMonthRate).pow(time.toDouble()) - (1 + HAFMonthRate).pow(
                i - 1.0
            ))) / (
                    (1 + HAFMonthRate).pow(time.toDouble()) - 1)).let {
                if (it.isNaN()) {
                    0.0
                } else {
                    it
                }
            }
            val HAFSum = ((HAFMortgage * HAFMonthRate * (1 + HAFMonthRate).pow(time.toDouble())) / (
                    (1 + HAFMonthRate).pow(time.toDouble()) - 1)).let {
                if (it.isNaN()) {
                    HAFMortgage / time
                } else {
                    it
                }
            }


            // Every equal-installment payment is the same, so the first one is shown as the
            // monthly payment.
            if (i == 1) {
                baseBind.number.text = numberFormat.format(commSum + HAFSum)
            }
            // Maps payment i to a calendar month. With a start in March (month 3): i = 1 gives 3,
            // and i = 10 gives 12 % 12 = 0, which is read as 12.
            val itempMonth = (i + month - 1) % 12
            val trueMonth = if (itempMonth == 0) {
                yearMonth
            } else {
                itempMonth
            }

            sumYear += commSum.plus(HAFSum)
            monthYear += commInterest.plus(HAFInterest)
            // Balance left after payment i, shown in the row.
            mortgage -= commCapital + HAFCapital
            sublist.add(
                LoanItemBean(
                    i, numberFormat.format(commCapital+HAFCapital), numberFormat.format(commSum + HAFSum), numberFormat.format(
                        commInterest + HAFInterest
                    ), numberFormat.format(mortgage)
                )
            )
            // A group ends at each December and at the last payment. A March start therefore gives
            // a first group of 10 rows, then full years of 12, then a possibly shorter final year.
            if (trueMonth == yearMonth || i == time) {
                list.add(
                    LoanGroupNode(
                        listOf(
                            LoanListNode(
                                sublist

                            )
                        ), LoanTitle(
                            "${year}年",
                            numberFormat.format(sumYear),
                            numberFormat.format(monthYear)
                        )
                    )
                )
                // The finished sublist now belongs to the added node, so a fresh list is started
                // for the next year instead of clearing the old one.
                year++
                monthYear = 0.0
                sumYear = 0.0
                sublist = mutableListOf<LoanItemBean>()

            }


        }
        loanResultAdapter.setList(list)

    }

    // 等额本金
    fun calculateTypeTwo() {
        // Total repaid under equal principal, n·(P·r − r·(P/n)·(n−1)/2 + P/n), which simplifies to
        // P + r·P·(n+1)/2. Example: P = 120000, n = 12, r = 0.005 gives 3900 interest and 123900
        // in total. A NaN result becomes 0.
        val commTotal = (time * (commMortgage * commMonthRate -
                commMonthRate * (commMortgage / time) * (time - 1) / 2 +
                commMortgage / time
                )).let {
            if (it.isNaN()) {
                0.0
            } else {
                it
            }
        }
        val commTotalInterest = commTotal - commMortgage

        val HAFRTotal = (time * (HAFMortgage * HAFMonthRate -
                HAFMonthRate * (HAFMortgage / time) * (time - 1) / 2 +
                HAFMortgage / time)).let {
            if (it.isNaN()) {
                0.0
            } else {
                it
            }
        }
        val HAFTotalInterest = HAFRTotal - HAFMortgage
        baseBind.num2.text = numberFormat.format((commTotal+HAFRTotal)/10000)
        baseBind.num3.text = numberFormat.format((commTotalInterest+HAFTotalInterest)/10000)
        var mortgage = this.mortgage

        val list = mutableListOf<LoanGroupNode>()
        var sublist = mutableListOf<LoanItemBean>()
        // Principal already repaid before the current month, so interest is charged only on the
        // remaining balance.
        var sumCapital = 0.0
        var HAFSumCapital = 0.0
        var sumYear = 0.0
        var monthYear = 0.0
        val instance: Calendar = Calendar.getInstance()
        instance.timeInMillis = DateUtils.parseTime(payDate, "yyyy年MM月dd日")
        val month = instance[Calendar.MONTH] + 1
        var year = instance[Calendar.YEAR]
        val yearMonth = 12
        for (i in 1..time) {
            val commCapital = commMortgage / time
            // Example with P = 120000, n = 12, r = 0.005: month 1 interest is 120000 × 0.005 = 600
            // and the payment is 10000 + 600 = 10600. Month 2 interest is 110000 × 0.005 = 550.
            val commInterest = (commMortgage - sumCapital) * commMonthRate
            val commSum = commMortgage / time + (commMortgage - sumCapital) * commMonthRate


            val HAFCapital = HAFMortgage / time
            val HAFInterest = (HAFMortgage - HAFSumCapital) * HAFMonthRate
            val HAFSum = HAFMortgage / time + (HAFMortgage - HAFSumCapital) * HAFMonthRate


            val commInterestFix =
                if (commInterest.isNaN()) {
                    0.0
                } else {
                    commInterest
                }
            val commSumFix =
                if (commSum.isNaN()) {
                    0.0
                } else {
                    commSum
                }
            // Updated only after this month's interest is computed. Moving it earlier would charge
            // interest on the balance after this month's principal.
            sumCapital += (commMortgage / time)


            val HAFSumFix =
                if (HAFInterest.isNaN()) {
                    0.0
                } else {
                    HAFSum
                }
            HAFSumCapital += (HAFMortgage / time)
            // Under equal principal the first payment is the largest; initView relabels this field
            // as the first month's payment.
            if (i == 1) {
                baseBind.number.text = numberFormat.format(commSumFix + HAFSumFix)
            }


            // Same month-to-calendar mapping and year grouping as in calculateTypeOne.
            val itempMonth = (i + month - 1) % 12
            val trueMonth = if (itempMonth == 0) {
                yearMonth
            } else {
                itempMonth
            }
            sumYear += commSumFix.plus(HAFSumFix)
            monthYear += commInterestFix.plus(HAFInterest)
            mortgage -= commCapital + HAFCapital
            sublist.add(
                LoanItemBean(
                    i, numberFormat.format(commCapital+HAFCapital), numberFormat.format(commSumFix + HAFSumFix), numberFormat.format(
                        commInterestFix + HAFInterest
                    ), numberFormat.format(mortgage)
                )
            )
            if (trueMonth == yearMonth || i == time) {
                list.add(
                    LoanGroupNode(
                        listOf(
                            LoanListNode(
                                sublist

                            )
                        ), LoanTitle(
                            "${year}年",
                            numberFormat.format(sumYear),
                            numberFormat.format(monthYear)
                        )
                    )
                )
                year++
                sublist = mutableListOf<LoanItemBean>()
                monthYear = 0.0
                sumYear = 0.0
            }
        }
        loanResultAdapter.setList(list)
    }
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("计算结果", R.color.white, true, true)
        // Amounts show between one and two decimal places.
        numberFormat.minimumFractionDigits = 1
        numberFormat.maximumFractionDigits = 2


        //房贷基本信息的获取
        houseLoanBean = intent.getParcelableExtra("bean")
        // With no bean, the screen shows an error toast and closes. The return skips the rest of
        // setup so nothing reads empty fields.
        houseLoanBean.let {
            if (it == null) {
                ToastUtil.show("数据出错")
                finish()
                return
            }
        }
        houseLoanBean?.let {

            // all and all_gong are in units of 10,000. For example, 50 and 30 give a combined
            // principal of 800000.
            mortgage = it.all.plus(it.all_gong) * 10000.0
            time = (it.year * 12)
            commMortgage = it.all * 10000.0
            HAFMortgage = it.all_gong * 10000.0
            // Rates arrive as percentages, such as 4.9, and are stored as fractions.
            commRate = (it.rate / 100.0)
            HAFRate = (it.rate_gong / 100.0)
            commMonthRate =
                commRate / 12
            HAFMonthRate =
                HAFRate / 12
            payDate = it.date

            baseBind.yearText.text = "${it.year}年还款明细"



            baseBind.allMonth.text = "贷款月数${time}个月"


            // Shows the total loan back in units of 10,000.
            baseBind.num4.text = numberFormat.format((mortgage/10000))
        }
        baseBind.recView.layoutManager=LinearLayoutManager(this)
        baseBind.recView.adapter=loanResultAdapter
        // Type 0 selects equal installments; any other value, including a null bean, selects equal
        // principal.
        if(houseLoanBean?.type==0){
            calculateTypeOne()
        }else {
            baseBind.text1.text="首月需还款(元)"
            calculateTypeTwo()
        }




    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loanresult


    }

}
