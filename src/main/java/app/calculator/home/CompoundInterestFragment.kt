/*
 * Computes compound growth of a principal at an annual percentage rate over a term counted in
 * years, months or days, and shows the interest and the final amount. The unit is picked from a
 * popup list anchored on the time-type field. Picking an entry writes its label into that field
 * and changes the term input's hint. calculate() later reads the same label to decide how the term
 * becomes a number of years. The commit button runs calculate(), which reads all three inputs
 * afresh on each click.
 */
package app.calculator.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.LazyLoadFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.FragmentFinancial2Binding
import com.velsalix.qn_jsq.ui.activity.Loan2Activity


import java.math.BigDecimal
import java.text.NumberFormat

import kotlin.math.pow

import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

import razerdp.basepopup.QuickPopupBuilder

import app.util.ScreenUtils
import app.util.NumberUtil
import app.util.ToastUtil

import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class CompoundInterestFragment : LazyLoadFragment<FragmentFinancial2Binding>() {
    /**
     * Shared by both outputs. initView fixes it at exactly two decimals, so results are rounded to
     * two places in the default locale's style.
     */
    private val numberFormat = NumberFormat.getInstance()

    private fun onTimeTypeSelected(
        popup: QuickPopup,
        adapter: Loan2Activity.PopTextAdapter,
        clickedAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        popup.dismiss()
        val text = adapter.getItem(position)
        binding.timeType.setText(text)
        // Only these three labels change the hint; any other text leaves the previous hint in
        // place.
        when (text) {
            "年" -> binding.edTime.hint = "年数"
            "月" -> binding.edTime.hint = "月份"
            "日" -> binding.edTime.hint = "天数"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2
        binding.timeType.setOnClickListener { view -> onTimeTypeClick(view) }
        binding.commit.setOnClickListener { view -> onCommitClick(view) }
    }

    fun calculate() {

        val time = binding.edTime.text.trim().toString()
        val ratestr = binding.edRate.text.trim().toString()
        val numstr = binding.edNum.text?.trim().toString()
        if (numstr.isBlank() ||
            time.isBlank() ||
            ratestr.isBlank()
        ) {
            ToastUtil.show("请填写完整信息！")
            return
        }
        // A lone "." is no number, so the input is refused instead of parsed.
        if (!NumberUtil.isNumber(numstr) || !NumberUtil.isNumber(time) || !NumberUtil.isNumber(ratestr)) {
            ToastUtil.show("请输入正确的数字！")
            return
        }
        // Annual rate compounded over the period, converted to years for months and days
        var all = 0.0
        // The label must match one of these three exactly, or all stays 0.0 and the interest shown
        // is minus the principal. Example: 1000 at 5 for 6 months gives 1000 × 1.05^0.5 ≈ 1024.70,
        // so the interest is 24.70.
        when (binding.timeType.text.toString()) {
            "年" -> all =
                numstr.toDouble() * (1.0 + ratestr.toDouble() / 100.0).pow(time.toDouble())
            "月" -> all =
                numstr.toDouble() * (1.0 + ratestr.toDouble() / 100.0).pow(time.toDouble() / 12.0)
            "日" -> all =
                numstr.toDouble() * (1.0 + ratestr.toDouble() / 100.0).pow(time.toDouble() / 365.0)
        }
        // A term or rate too large for a double gives infinity, which has no decimal form.
        if (all.isInfinite()) {
            ToastUtil.show("数值过大！")
            return
        }
        // Both operands go through decimal strings, so the difference is taken on the printed
        // values rather than on binary doubles; this relies on numstr having passed the number
        // check above.
        val interest = BigDecimal(all.toString()).subtract(BigDecimal(numstr))
        binding.interest.text = numberFormat.format(interest)
        binding.numAll.text = numberFormat.format(all)
    }

    /**
     * Each read builds a new fade animation, so every popup gets its own instance.
     */
    val showAnimation: Animation
        get() = AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()

    val hideAnimation: Animation
        get() = AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toShow()
    fun showTimePopup() {
        // Shows the popup at once, anchored to the time-type field and 120 dp wide after
        // conversion to pixels for this screen.
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.item_dropdown)
            .width(ScreenUtils.dp2px(mContext, 120f))
            .config(
                QuickPopupConfig()
                    .withShowAnimation(showAnimation)
                    .withDismissAnimation(hideAnimation)
                    .gravity(Gravity.CENTER_VERTICAL)
            )
            .show(binding.timeType)
        popup.setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        popup.setPopupGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        val recyclerView = popup.findViewById<RecyclerView>(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.setBackgroundResource(R.drawable.rounded_bg_white_all_half)
        val adapter = Loan2Activity.PopTextAdapter()
        recyclerView.adapter = adapter
        adapter.selectedText = binding.timeType.text.toString()
        adapter.addData("年")
        adapter.addData("月")
        adapter.addData("日")
        // The popup and adapter are captured here so the handler can close this popup and read the
        // tapped entry by its position.
        adapter.setOnItemClickListener { clickedAdapter, view, position ->
            onTimeTypeSelected(popup, adapter, clickedAdapter, view, position)
        }
    }

    private fun onTimeTypeClick(view: View) {
        showTimePopup()
    }

    private fun onCommitClick(view: View) {
        calculate()
    }
}
