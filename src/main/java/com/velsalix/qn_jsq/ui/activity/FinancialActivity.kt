/*
 * Hosts three finance calculators in a swipeable pager under a tab strip. Tab titles and fragments
 * are matched by position, so the titles array and the fragments added in initView must stay in
 * the same order. The indicator follows swipes through ViewPagerHelper, and title taps move the
 * pager. The title bar's right text opens InterestRateActivity.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.calculator.home.AnnuityCalcFragment
import fragment.BankFinanceFragment
import app.calculator.home.CompoundInterestFragment
import app.util.ScreenUtils
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityFinancialBinding
import com.velsalix.qn_jsq.ui.MainActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class FinancialActivity:BaseActivity<ActivityFinancialBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("理财计算")
        titleBar.rightTextView.text = "利率表"
        titleBar.rightTextView.setOnClickListener {
            openActivity(InterestRateActivity::class.java)
        }
        initMagicIndicator()
        baseBind.viewPage.apply {
            // The fragments are added inside apply, so the list is already full when the pager
            // receives the adapter.
            adapter = MainActivity.HomePageAdapter(supportFragmentManager).apply {
                fragments.add(BankFinanceFragment())
                fragments.add(CompoundInterestFragment())
                fragments.add(AnnuityCalcFragment())
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_financial
    private fun initMagicIndicator() {
        val titles = arrayOf("银行理财", "复利理财", "定投理财")
        val commonNavigator = CommonNavigator(context).apply {
            // Adjust mode shares the bar width equally among the titles, so each of the three
            // takes a third.
            setAdjustMode(true)
            // The activity is passed so that title clicks can reach its pager.
            adapter = TabAdapter(titles,this@FinancialActivity)
        }
        baseBind.magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection to the indicator, so swipes move the
        // highlight.
        ViewPagerHelper.bind(baseBind.magicIndicator,baseBind.viewPage)
    }

    private class TabAdapter(
        private val titles: Array<String>,
        private val activity: FinancialActivity
    ) : CommonNavigatorAdapter() {
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ClipPagerTitleView(context).apply {
                // index runs from 0 up to getCount minus 1, so it always falls within titles.
                text = titles[index]
                // White titles on the bar; the part under the white indicator is drawn in the
                // bar's blue.
                textColor = ContextCompat.getColor(context, R.color.white)
                clipColor = ContextCompat.getColor(context, R.color.colorPrimary)
                setOnClickListener { selectTab(activity, index, it) }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                setColors(Color.WHITE)
                // A 30dp line with a 15dp radius, half its height, draws a pill with fully rounded
                // ends behind the selected title.
                lineHeight = ScreenUtils.dpToPx(context, 30f)
                roundRadius = ScreenUtils.dpToPx(context, 15f)
            }
        }

        /**
         * The count comes from titles and must equal the adapter's three fragments, or tabs and
         * pages fall out of step.
         */
        override fun getCount(): Int = titles.size

        companion object{
            private fun selectTab(activity: FinancialActivity, index: Int, view: View?) {
                // Only the pager is changed; the indicator then moves through the callbacks that
                // ViewPagerHelper bound.
                activity.baseBind.viewPage.currentItem = index
            }
        }
    }
}
