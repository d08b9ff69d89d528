/*
 * Builds a three-tab screen: a view pager holding three child fragments, and a MagicIndicator
 * strip with one title per page. The titles array and the order in which fragments are added must
 * line up, because tab index i both labels page i and, when tapped, selects page i. The
 * navigator's count comes from the titles array. ViewPagerHelper keeps the strip following the
 * pager as pages change.
 */
package app.calculator.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import app.base.LazyLoadFragment

import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.LayoutLoanfragmentBinding
import com.velsalix.qn_jsq.ui.MainActivity
import com.velsalix.qn_jsq.ui.fragment.Loan2Fragment

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

import app.util.ScreenUtils

class LoanTabsFragment : LazyLoadFragment<LayoutLoanfragmentBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        setupMagicIndicator()
        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in the activity.
        val adapter = MainActivity.HomePageAdapter(childFragmentManager)
        adapter.fragments.add(IncomeTaxFragment())
        adapter.fragments.add(Loan2Fragment())
        adapter.fragments.add(LaborRemunerationFragment())
        binding.viewPage.adapter = adapter
    }

    fun setupMagicIndicator(){
        val titles = arrayOf("个税","房贷","劳动报酬")
        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        // This fragment is passed in because the adapter is a nested class, not an inner one, and
        // has no other reference to it.
        commonNavigator.setAdapter(TabTitleAdapter(titles, this))
        binding.magicIndicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPage)
    }

    private class TabTitleAdapter(private val titles: Array<String>, private val fragment: LoanTabsFragment) :
        CommonNavigatorAdapter() {
        override fun getIndicator(context: Context?): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(Color.WHITE)
            // The radius is half of the 30 dp height, so the white bar has fully rounded ends
            // behind the title.
            indicator.setLineHeight(ScreenUtils.dpToPx(context, 30f))
            indicator.setRoundRadius(ScreenUtils.dpToPx(context, 15f))
            return indicator
        }

        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            val title = ClipPagerTitleView(context)
            title.setText(titles[i])
            title.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_gray_4))
            // The text and clip colors are the same gray, so a title does not change color as the
            // indicator passes over it.
            title.setClipColor(ContextCompat.getColor(context, R.color.qmui_config_color_gray_4))
            title.setOnClickListener { view -> onTabClicked(fragment, i, view) }
            return title
        }

        override fun getCount(): Int {
            return titles.size
        }

        companion object {
            private fun onTabClicked(fragment: LoanTabsFragment, index: Int, view: View) {
                fragment.binding.viewPage.currentItem = index
            }
        }
    }
}
