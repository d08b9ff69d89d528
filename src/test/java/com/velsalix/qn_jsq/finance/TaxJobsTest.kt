/*
 * Checks the income-tax screens, from the input form through the numbers TaxResultActivity shows.
 * The tool-grid tests fill Loan1Activity and its result-returning sub-screens, then build the
 * result screen from the intent it sent. The rule tests skip the form: result builds the intent
 * extras directly, and row reads one named line of the ResultAdapter list. The final test checks
 * that LoanActivity's tabs send the same "type" values, "geshui" for wages, "nianzhong" for the
 * year-end bonus and "laodong" for labour pay.
 */
package com.velsalix.qn_jsq.finance

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.calculator.home.IncomeTaxFragment
import app.calculator.home.LaborRemunerationFragment
import app.calculator.home.LoanTabsFragment
import app.dialog.CardPickerDialog
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.ResultBean
import com.velsalix.qn_jsq.finance.FinanceTestSupport.click
import com.velsalix.qn_jsq.finance.FinanceTestSupport.fromTool
import com.velsalix.qn_jsq.finance.FinanceTestSupport.idle
import com.velsalix.qn_jsq.finance.FinanceTestSupport.next
import com.velsalix.qn_jsq.finance.FinanceTestSupport.start
import com.velsalix.qn_jsq.finance.FinanceTestSupport.text
import com.velsalix.qn_jsq.finance.FinanceTestSupport.toast
import com.velsalix.qn_jsq.finance.FinanceTestSupport.type
import com.velsalix.qn_jsq.finance.FinanceTestSupport.views
import com.velsalix.qn_jsq.ui.MainActivity
import com.velsalix.qn_jsq.ui.activity.Loan1Activity
import com.velsalix.qn_jsq.ui.activity.LoanActivity
import com.velsalix.qn_jsq.ui.activity.SpecialDeductionActivity
import com.velsalix.qn_jsq.ui.activity.TaxResultActivity
import com.velsalix.qn_jsq.ui.activity.WuXianActivity
import com.velsalix.qn_jsq.ui.adapter.ResultAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaxJobsTest {

    private fun result(vararg extras: Pair<String, Any>): TaxResultActivity {
        val i = Intent(ApplicationProvider.getApplicationContext(), TaxResultActivity::class.java)
        // Booleans go in as boolean extras and everything else as strings, so numbers such as
        // period are read back with getStringExtra.
        extras.forEach { (k, v) -> if (v is Boolean) i.putExtra(k, v) else i.putExtra(k, v.toString()) }
        return start(TaxResultActivity::class.java, i)
    }

    private fun rows(a: TaxResultActivity): List<ResultBean> =
        (views(a.window.decorView).first { it is RecyclerView && it.adapter is ResultAdapter } as RecyclerView)
            .let { (it.adapter as ResultAdapter).data }

    /**
     * first() throws if no row has that name, so a renamed label fails loudly instead of comparing
     * null.
     */
    private fun row(a: TaxResultActivity, name: String) = rows(a).first { it.name == name }.num

    /** Wages with a special deduction, only 0.5% medical insurance and 3 months picked. */
    @Test
    fun wageTaxFromToolGrid() {
        val loan1 = fromTool("个税计算", Loan1Activity::class.java)

        loan1.findViewById<View>(R.id.lay_special).performClick()
        // The special-deduction screen is started for a result, so its intent is taken from the
        // for-result record, which also keeps it for receiveResult.
        val sIntent = shadowOf(loan1).nextStartedActivityForResult.intent
        val special = start(SpecialDeductionActivity::class.java, sIntent)
        val firstRow = views(special.window.decorView).first { it.id == R.id.ed_age } as EditText
        // The first row's amount field takes 2000; the click below ticks the child-education row.
        firstRow.setText("2000")
        click(special.window.decorView, "子女教育")
        special.onBackPressed()
        // Hands the sub-screen's result back to Loan1Activity by hand, because Robolectric does
        // not deliver results between activities built separately.
        shadowOf(loan1).receiveResult(sIntent, shadowOf(special).resultCode, shadowOf(special).resultIntent)

        loan1.findViewById<View>(R.id.lay_insurance).performClick()
        val wIntent = shadowOf(loan1).nextStartedActivityForResult.intent
        val wuxian = start(WuXianActivity::class.java, wIntent)
        // The defaults show as "12.0", "2.0", "8.0" and are kept as typed (a '.' inside is fine).
        val rates = views(wuxian.window.decorView).filter { it.id == R.id.ed_num }.map { it as EditText }
        assertEquals("12.0", rates[0].text.toString())
        // All rates are cleared, so only the 0.5% medical rate applies: 20,000 × 0.5% = 100.
        rates.forEach { it.setText("") }
        rates[1].setText("0.5")
        wuxian.onBackPressed()
        shadowOf(loan1).receiveResult(wIntent, shadowOf(wuxian).resultCode, shadowOf(wuxian).resultIntent)

        loan1.findViewById<View>(R.id.lay_period).performClick()
        idle()
        // The period picker is a dialog fragment; clicking its "3" picks three months.
        val picker = loan1.supportFragmentManager.fragments.filterIsInstance<CardPickerDialog>().first()
        click(picker.binding.root, "3")

        // Clearing and then retyping exercises the text watcher twice; the checks below show it
        // keeps the other choices.
        type(loan1, R.id.ed_income, "")
        type(loan1, R.id.ed_income, "20000")
        // Clearing and typing the income keeps the chosen special deduction.
        assertEquals("2,000", text(loan1, R.id.special_number))
        assertEquals("3", text(loan1, R.id.period_number))
        assertEquals("100", text(loan1, R.id.insurance_number))
        loan1.findViewById<View>(R.id.commit1).performClick()
        val res = start(TaxResultActivity::class.java, next(loan1, TaxResultActivity::class.java))
        // 12900 a month taxable: 387, 387, then 38700 × 10% − 2520 − 774 = 576.
        assertEquals("576", text(res, R.id.num_2))
        assertEquals("774 元", row(res, "累计已缴纳额"))
        assertEquals("100 元", row(res, "医疗保险"))
        // Take-home for the month: 20,000 − 100 insurance − 576 tax = 19,324.
        assertEquals("19,324", text(res, R.id.number))
    }

    /** Year-end bonus; an empty amount is refused first. */
    @Test
    fun bonusTaxFromToolGrid() {
        val loan1 = fromTool("个税计算", Loan1Activity::class.java)
        // rbtn2 switches to the year-end bonus form, which refuses an empty amount without
        // starting a screen.
        loan1.findViewById<View>(R.id.rbtn2).performClick()
        loan1.findViewById<View>(R.id.commit1).performClick()
        assertEquals("请输入金额！", toast())
        assertNull(shadowOf(loan1).nextStartedActivity)
        type(loan1, R.id.ed_income, "36000")
        loan1.findViewById<View>(R.id.commit1).performClick()
        val res = start(TaxResultActivity::class.java, next(loan1, TaxResultActivity::class.java))
        // 36,000 / 12 = 3,000 per month falls in the 3% band: 36,000 × 3% = 1,080, leaving 34,920.
        assertEquals("1,080", text(res, R.id.num_2))
        assertEquals("34,920", text(res, R.id.number))
    }

    /** Labour pay, 22000 → 17600 taxable at 20%. */
    @Test
    fun labourTaxFromToolGrid() {
        val loan1 = fromTool("个税计算", Loan1Activity::class.java)
        // r_type2 switches to the labour-pay form, which has its own income field and commit
        // button.
        loan1.findViewById<View>(R.id.r_type2).performClick()
        type(loan1, R.id.ed_income1, "22000")
        loan1.findViewById<View>(R.id.commit2).performClick()
        val res = start(TaxResultActivity::class.java, next(loan1, TaxResultActivity::class.java))
        // 22,000 × 80% = 17,600 taxable, × 20% = 3,520.
        assertEquals("3,520", text(res, R.id.num_2))
        assertEquals("20 %", row(res, "适用税率"))
    }

    /** Labour brackets go by the taxable amount (80% above 4000), with quick deductions. */
    @Test
    fun labourBrackets() {
        // Up to 800 pays nothing; up to 4,000 the taxable amount is gross − 800. E.g. 3,000 →
        // 2,200 × 20% = 440. Above 4,000 it is 80%: 60,000 → 48,000 × 30% − 2,000 = 12,400;
        // 100,000 → 80,000 × 40% − 7,000 = 25,000.
        val cases = mapOf("800" to "0", "3000" to "440", "25000" to "4,000", "60000" to "12,400", "62500" to "13,000", "100000" to "25,000")
        cases.forEach { (gross, tax) ->
            assertEquals(gross, tax, text(result("type" to "laodong", "number" to gross), R.id.num_2))
        }
    }

    /** Cumulative withholding, the 22% insurance default, brackets by cumulative income, and the bonus rule. */
    @Test
    fun wageAndBonusRules() {
        // 10000 − 5000 − 2200 = 2800 a month: month 2 pays 5600 × 3% − 84.
        assertEquals("84", text(result("type" to "geshui", "number" to 10000, "period" to 2, "special" to false, "wuxian" to false), R.id.num_2))
        // 10600 a month: month 4 crosses 36000: 42400 × 10% − 2520 − 954.
        val r = result("type" to "geshui", "number" to 20000, "period" to 4, "special" to false, "wuxian" to false)
        // 20,000 − 5,000 − 22% (4,400) = 10,600 a month; month 4 is 42,400 × 10% − 2,520 = 1,720,
        // less 3 × 318 = 954 paid, so 766.
        assertEquals("766", text(r, R.id.num_2))
        assertEquals("10 %", row(r, "适用税率"))
        // Income under the exemption pays nothing.
        assertEquals("0", text(result("type" to "geshui", "number" to 5000, "period" to 1, "special" to false, "wuxian" to false), R.id.num_2))
        // 50,000 / 12 ≈ 4,167 a month is in the 10% band: 5,000 − 210 = 4,790.
        assertEquals("4,790", text(result("type" to "nianzhong", "number" to 50000), R.id.num_2))
        // 36,001 / 12 is just above 3,000, so the 10% band applies: 3,600.1 − 210 = 3,390.1, shown
        // as 3,390.
        assertEquals("3,390", text(result("type" to "nianzhong", "number" to 36001), R.id.num_2))
    }

    /** LoanActivity's tabs hand the same requests to TaxResultActivity. */
    @Test
    fun loanActivityTaxTabs() {
        val a = start(LoanActivity::class.java)
        val tabs = a.supportFragmentManager.fragments.filterIsInstance<LoanTabsFragment>().first()
        // The pages are read from the adapter before switching tabs; indexes 0 and 2 are the wage
        // and labour pages.
        val pages = (tabs.binding.viewPage.adapter as MainActivity.HomePageAdapter).fragments
        val income = pages[0] as IncomeTaxFragment
        income.binding.rbtn2.performClick()
        income.binding.edIncome.setText("36000")
        income.binding.commit.performClick()
        // Each commit records its own intent, and next consumes it, so the next call sees only the
        // following one.
        var i = next(a, TaxResultActivity::class.java)
        assertEquals("nianzhong", i.getStringExtra("type"))
        income.binding.rbtn1.performClick()
        income.binding.commit.performClick()
        i = next(a, TaxResultActivity::class.java)
        assertEquals("geshui", i.getStringExtra("type"))
        // Period is sent as the string "1" when none was picked.
        assertEquals("1", i.getStringExtra("period"))

        // The labour page is made current so its view is created and bound before its binding is
        // used.
        tabs.binding.viewPage.currentItem = 2
        idle()
        val labour = pages[2] as LaborRemunerationFragment
        labour.binding.commit.performClick()
        assertEquals("请输入金额！", toast())
        labour.binding.edIncome.setText("22000")
        labour.binding.commit.performClick()
        i = next(a, TaxResultActivity::class.java)
        assertEquals("laodong", i.getStringExtra("type"))
        // Starting the result from the tab's own intent gives the same 3,520 as the tool-grid
        // route.
        assertEquals("3,520", text(start(TaxResultActivity::class.java, i), R.id.num_2))
    }
}
