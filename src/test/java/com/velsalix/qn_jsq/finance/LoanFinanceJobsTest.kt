/*
 * Checks the mortgage, savings and deposit-rate screens through their visible fields and the
 * numbers they print. Most tests arrive by fromTool and read results with text and toast. result
 * builds LoanResultActivity directly from a HouseLoanBean so that plan shapes can be tested
 * without the input screen. plan pulls the LoanResultAdapter from the result screen, whose data
 * mixes LoanGroupNode year headers with LoanListNode month lists. popupClick lays out the latest
 * popup window so its rows can be found and clicked.
 */
package com.velsalix.qn_jsq.finance

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.calculator.home.AnnuityCalcFragment
import app.calculator.home.CompoundInterestFragment
import app.calculator.home.LoanTabsFragment
import app.dialog.ConfirmDialog
import app.loan.LoanGroupNode
import app.loan.LoanListNode
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.HouseLoanBean
import com.velsalix.qn_jsq.finance.FinanceTestSupport.fromTool
import com.velsalix.qn_jsq.finance.FinanceTestSupport.idle
import com.velsalix.qn_jsq.finance.FinanceTestSupport.next
import com.velsalix.qn_jsq.finance.FinanceTestSupport.start
import com.velsalix.qn_jsq.finance.FinanceTestSupport.text
import com.velsalix.qn_jsq.finance.FinanceTestSupport.toast
import com.velsalix.qn_jsq.finance.FinanceTestSupport.type
import com.velsalix.qn_jsq.finance.FinanceTestSupport.views
import com.velsalix.qn_jsq.ui.MainActivity
import com.velsalix.qn_jsq.ui.activity.FinancialActivity
import com.velsalix.qn_jsq.ui.activity.InterestRateActivity
import com.velsalix.qn_jsq.ui.activity.Loan2Activity
import com.velsalix.qn_jsq.ui.activity.LoanActivity
import com.velsalix.qn_jsq.ui.activity.LoanResultActivity
import com.velsalix.qn_jsq.ui.adapter.LoanResultAdapter
import fragment.BankFinanceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoanFinanceJobsTest {

    /**
     * The result screen may hold several RecyclerViews; picking the one whose adapter is a
     * LoanResultAdapter makes the lookup independent of layout order.
     */
    private fun plan(a: LoanResultActivity) =
        (views(a.window.decorView).first { it is RecyclerView && it.adapter is LoanResultAdapter } as RecyclerView)
            .adapter as LoanResultAdapter

    /**
     * Amounts are in units of 10,000 (all = 12 means 120,000), rates are percentages, and type 0
     * or 1 selects equal instalments or equal principal, as the asserted outputs below show.
     */
    private fun result(all: Float, rate: Float, year: Int, type: Int, date: String, gong: Float = 0f, rateGong: Float = 0f): LoanResultActivity {
        val bean = HouseLoanBean()
        bean.all = all; bean.rate = rate; bean.all_gong = gong; bean.rate_gong = rateGong
        bean.year = year; bean.type = type; bean.date = date
        // Passes the bean as the "bean" extra, the same route the input screen's intent takes in
        // the other tests.
        val i = Intent(ApplicationProvider.getApplicationContext(), LoanResultActivity::class.java).putExtra("bean", bean)
        return start(LoanResultActivity::class.java, i)
    }

    private fun popupClick(text: String) {
        // Idles first so a popup posted by the preceding click has been shown before it is looked
        // up.
        idle()
        val popup = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
        val v = popup.contentView
        // The popup's list is laid out here, as the window would on a device.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        FinanceTestSupport.click(v, text)
    }

    /** 100万 over 30 years at LPR 3.95% + 95 basis points, equal instalments. */
    @Test
    fun mortgageFromToolGrid() {
        // Reaches the mortgage screen through MainActivity and the tool grid, tapping the tile
        // labelled 房贷计算.
        val a = fromTool("房贷计算", Loan2Activity::class.java)
        a.findViewById<View>(R.id.commit).performClick()
        // With the amount empty, the screen refuses with a toast before it reads the rate.
        assertEquals("请输入贷款金额", toast())
        type(a, R.id.ed_all, "100")
        type(a, R.id.ed_jdian, "95")
        // The LPR field starts at 3.95, since only the amount and basis points were typed: 95
        // basis points add 0.95, so 3.95 + 0.95 = 4.9%.
        assertEquals("3.95% + 95.0 = 4.9%", text(a, R.id.loan_rate_lpr))
        a.findViewById<View>(R.id.lpr).performClick()
        idle()
        // Tapping the LPR label opens a ConfirmDialog; the commit below does not need it closed.
        assertTrue(a.supportFragmentManager.fragments.any { it is ConfirmDialog })
        a.findViewById<View>(R.id.commit).performClick()
        val r = start(LoanResultActivity::class.java, next(a, LoanResultActivity::class.java))
        // Monthly instalment on 1,000,000 at 4.9%/12 over 360 months: 1,000,000 × r(1+r)^360 /
        // ((1+r)^360 − 1) = 5,307.27.
        assertEquals("5,307.27", text(r, R.id.number))
        // Total and interest are shown in units of 10,000: 5,307.27 × 360 ≈ 1,910,617 is 191.06,
        // less the 100 principal leaves 91.06.
        assertEquals("191.06", text(r, R.id.num2))
        assertEquals("91.06", text(r, R.id.num3))
        assertEquals("贷款月数360个月", text(r, R.id.allMonth))
        // The plan starts with a year header and not a month row, so months are grouped under
        // calendar years.
        assertTrue(plan(r).data.first() is LoanGroupNode)
    }

    /** Rate refusals, equal principal, the combined loan and the plan grouped by calendar year. */
    @Test
    fun mortgageRules() {
        val a = fromTool("房贷计算", Loan2Activity::class.java)
        type(a, R.id.ed_all, "100")
        // Blanking both the LPR and the basis points makes the rate 0, which the screen refuses
        // without opening a result.
        type(a, R.id.ed_lpr, "")
        type(a, R.id.ed_jdian, "")
        a.findViewById<View>(R.id.commit).performClick()
        assertEquals("贷款利率不能为0", toast())
        assertNull(shadowOf(a).nextStartedActivity)

        // Equal principal, 12万 for a year at 4.8%: 10000 + 480 first, interest 0.004 × 120000 × 13 / 2.
        type(a, R.id.ed_all, "12")
        type(a, R.id.ed_lpr, "4.8")
        a.findViewById<View>(R.id.lay_year).performClick()
        // The year popup lists plain numbers; choosing "1" sets a term of 12 months, as the
        // pay_years check confirms.
        popupClick("1")
        a.findViewById<View>(R.id.lay_method).performClick()
        popupClick("等额本金(每月递减还款)")
        assertEquals("1年(12个月)", text(a, R.id.pay_years))
        a.findViewById<View>(R.id.commit).performClick()
        val byUser = start(LoanResultActivity::class.java, next(a, LoanResultActivity::class.java))
        // Equal principal puts 120,000 / 12 = 10,000 principal in each month, plus 120,000 × 0.004
        // = 480 interest in the first month.
        assertEquals("10,480.0", text(byUser, R.id.number))
        // Total interest is 0.004 × 120,000 × 13 / 2 = 3,120, so 123,120 repaid is shown as 12.31
        // in units of 10,000.
        assertEquals("12.31", text(byUser, R.id.num2))

        // A lone "-" in the basis points counts as 0 while typed; a lone "." is no amount.
        type(a, R.id.ed_jdian, "-")
        // The lone "-" is read as 0 basis points, so the rate stays at the 4.8 LPR.
        assertEquals("4.8% + 0.0 = 4.8%", text(a, R.id.loan_rate_lpr))
        type(a, R.id.ed_all, ".")
        a.findViewById<View>(R.id.commit).performClick()
        assertEquals("请输入贷款金额", toast())
        // Combined, with a commercial amount but both LPR fields blank: its rate is 0, refused.
        a.findViewById<View>(R.id.rbtn3).performClick()
        type(a, R.id.ed_all, "50"); type(a, R.id.ed_all_gong, "50")
        type(a, R.id.ed_lpr, ""); type(a, R.id.ed_jdian, "")
        a.findViewById<View>(R.id.commit).performClick()
        assertEquals("贷款利率不能为0", toast())
        assertNull(shadowOf(a).nextStartedActivity)

        // The plan by calendar year, from a first payment in November.
        val p = result(12f, 4.8f, 1, 1, "2024年11月15日")
        val groups = plan(p).data.filterIsInstance<LoanGroupNode>()
        assertEquals(listOf("2024年", "2025年"), groups.map { it.title.name })
        // The 2024 subtitle sums November (10,000 + 480) and December (10,000 + 440): 20,920.
        assertEquals("20,920.0", groups[0].title.subtitle)
        // Tapping a year opens its months; the last one leaves nothing owed.
        val rv = views(p.window.decorView).first { it is RecyclerView && it.adapter is LoanResultAdapter } as RecyclerView
        // Position 1 is the 2025 header, since position 0 is the 2024 header and its months stay
        // collapsed until tapped.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // single() asserts that only the tapped year is expanded.
        val months = plan(p).data.filterIsInstance<LoanListNode>().single().list
        assertEquals(10, months.size)
        // surplus is the balance left after each month; the last month pays it down to zero.
        assertEquals("0.0", months.last().surplus)

        // Combined: 50万 commercial at 4.9% and 50万 provident fund at 3.25%.
        assertEquals("4,829.67", text(result(50f, 4.9f, 30, 0, "2024年01月01日", 50f, 3.25f), R.id.number))
    }

    /** The three savings tabs; empty fields and a zero rate are refused. */
    @Test
    fun financialTabsFromToolGrid() {
        val a = fromTool("理财计算", FinancialActivity::class.java)
        val pager = a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPage)
        // The tabs are read from the pager adapter's fragment list, so indexes 0, 1 and 2 follow
        // the adapter's order, not the visible tab.
        val pages = (pager.adapter as MainActivity.HomePageAdapter).fragments

        val bank = (pages[0] as BankFinanceFragment).binding
        bank.commit.performClick()
        assertEquals("请填写完整信息！", toast())
        // A lone "." fails number parsing, which gives a different toast from the empty-field one.
        bank.edNum.setText("."); bank.edRate.setText("3"); bank.edTime.setText("2")
        bank.commit.performClick()
        assertEquals("请输入正确的数字！", toast())
        bank.edNum.setText("10000"); bank.edRate.setText("3"); bank.edTime.setText("2")
        bank.commit.performClick()
        // rbtn1 is the starting choice, simple interest: 10,000 × 3% × 2 = 600.
        assertEquals("600.00", bank.interest.text.toString())
        bank.rbtn2.performClick()
        bank.commit.performClick()
        // rbtn2 switches to compounding: 10,000 × 1.03² = 10,609.
        assertEquals("10,609.00", bank.numAll.text.toString())

        val compound = (pages[1] as CompoundInterestFragment).binding
        compound.edNum.setText("1000"); compound.edRate.setText("5"); compound.edTime.setText("2")
        compound.commit.performClick()
        // 1,000 × 1.05² = 1,102.50.
        assertEquals("1,102.50", compound.numAll.text.toString())
        compound.edRate.setText(".")
        compound.commit.performClick()
        assertEquals("请输入正确的数字！", toast())
        // 2 raised to the power 99,999 overflows a double, which the screen reports as too large.
        compound.edRate.setText("100"); compound.edTime.setText("99999")
        compound.commit.performClick()
        assertEquals("数值过大！", toast())

        // The annuity tab is made current first so its page is created and bound before its
        // binding is used.
        pager.currentItem = 2
        idle()
        val annuity = (pages[2] as AnnuityCalcFragment).binding
        annuity.period.setText("."); annuity.edRate.setText("10"); annuity.edNum.setText("1000")
        annuity.commit.performClick()
        assertEquals("请输入正确的数字！", toast())
        annuity.period.setText("2"); annuity.edRate.setText("0"); annuity.edNum.setText("1000")
        annuity.commit.performClick()
        assertEquals("收益率不能为0！", toast())
        annuity.edRate.setText("10")
        annuity.commit.performClick()
        // Each 1,000 payment compounds from the start of its year: 1,000 × 1.1 + 1,000 × 1.1² =
        // 2,310, and interest is 2,310 − 2,000 = 310.
        assertEquals("2,310.00", annuity.allNum.text.toString())
        assertEquals("310.00", annuity.interest.text.toString())
    }

    /** The title bar's 利率表 opens the deposit-rate table. */
    @Test
    fun rateTableFromFinancial() {
        val a = fromTool("理财计算", FinancialActivity::class.java)
        a.titleBar.rightTextView.performClick()
        val t = start(InterestRateActivity::class.java, next(a, InterestRateActivity::class.java))
        val rv = views(t.window.decorView).first { it is RecyclerView } as RecyclerView
        // The rate table has eight rows; the check below finds the demand-deposit row by its
        // label.
        assertEquals(8, rv.adapter!!.itemCount)
        assertTrue(views(rv).any { it is android.widget.TextView && it.text.toString() == "活期存款" })
    }

    /** LoanActivity's 房贷 tab computes the same plan. */
    @Test
    fun loanActivityMortgageTab() {
        val a = start(LoanActivity::class.java)
        val tabs = a.supportFragmentManager.fragments.filterIsInstance<LoanTabsFragment>().first()
        // Tab 1 is the mortgage page; making it current first ensures its fragment view exists.
        tabs.binding.viewPage.currentItem = 1
        idle()
        val f = (tabs.binding.viewPage.adapter as MainActivity.HomePageAdapter).fragments[1] as com.velsalix.qn_jsq.ui.fragment.Loan2Fragment
        f.binding.edAll.setText("100")
        // The basis points are left as they start, so 4.9 alone gives the same 5,307.27 instalment
        // as the tool-grid route.
        f.binding.edLpr.setText("4.9")
        f.binding.commit.performClick()
        val r = start(LoanResultActivity::class.java, next(a, LoanResultActivity::class.java))
        assertEquals("5,307.27", text(r, R.id.number))
        // Recreated (a rotation), the screen keeps one set of tabs.
        val again = Robolectric.buildActivity(LoanActivity::class.java).setup().recreate().get()
        assertEquals(1, again.supportFragmentManager.fragments.filterIsInstance<LoanTabsFragment>().size)
    }
}
