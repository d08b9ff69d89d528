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

import h4.l_2

import java.math.BigDecimal
import java.text.NumberFormat

import kotlin.math.pow
import kotlin.text.StringsKt__StringsKt

import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.e_2
import razerdp.widget.QuickPopup

import s5.g_2

import app.util.ScreenUtils
import app.util.ToastUtil

import w5.a_2
import w5.c_2

class CompoundInterestFragment : LazyLoadFragment<FragmentFinancial2Binding>() {
    private val numberFormat = NumberFormat.getInstance()

    private fun onTimeTypeSelected(
        popup: QuickPopup,
        adapter: Loan2Activity.PopTextAdapter,
        adapter1: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        popup.e()
        val text = adapter.getItem(position)
        binding.timeType!!.setText(text)
        // These labels must match the popup items; any other text leaves the hint unchanged.
        when (text) {
            "年" -> binding.edTime!!.hint = "年数"
            "月" -> binding.edTime!!.hint = "月份"
            "日" -> binding.edTime!!.hint = "天数"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Output is fixed to two decimals, e.g. 1234.5 shows as 1,234.50, with grouping taken from
        // the default locale.
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2
        binding.timeType!!.setOnClickListener { view -> onTimeTypeClick(view) }
        binding.commit!!.setOnClickListener { view -> onCommitClick(view) }
    }

    fun calculate() {

        val time = StringsKt__StringsKt.i0(binding.edTime!!.text).toString()
        val ratestr = StringsKt__StringsKt.i0(binding.edRate!!.text).toString()
        val numstr = binding.edNum!!.text?.let { StringsKt__StringsKt.i0(it) }.toString()
        if (l_2.l(numstr) ||
            l_2.l(time) ||
            l_2.l(ratestr)
        ) {
            ToastUtil.show("请填写完整信息！")
            return
        }
        // Annual rate compounded over the period, converted to years for months and days
        var all = 0.0
        // Example: 1000 at 5% for 24 months gives 1000 × 1.05^(24/12) = 1102.50. Text other than
        // 年, 月 or 日 leaves all at 0.0.
        when (binding.timeType!!.text.toString()) {
            "年" -> all =
                numstr.toDouble() * (1.0 + ratestr.toDouble() / 100.0).pow(time.toDouble())
            "月" -> all =
                numstr.toDouble() * (1.0 + ratestr.toDouble() / 100.0).pow(time.toDouble() / 12.0)
            "日" -> all =
                numstr.toDouble() * (1.0 + ratestr.toDouble() / 100.0).pow(time.toDouble() / 365.0)
        }
        // The double goes through toString so BigDecimal gets its short decimal form, not the full
        // binary expansion of the double.
        val interest = BigDecimal(all.toString()).subtract(BigDecimal(numstr))
        binding.interest!!.text = numberFormat.format(interest)
        binding.numAll!!.text = numberFormat.format(all)
    }

    /**
     * Both getters build a new Animation on every access, so each popup gets fresh instances.
     */
    val showAnimation: Animation
        get() = c_2.a().b(a_2.q).f()

    val hideAnimation: Animation
        get() = c_2.a().b(a_2.r).f()
    fun showTimePopup() {
        val popup = g_2.l(this)
            .d(R.layout.item_dropdown)
            .j(ScreenUtils.dp2px(mContext, 120f))
            .c(
                e_2()
                    .s(showAnimation)
                    .r(hideAnimation)
                    .n(Gravity.CENTER_VERTICAL)
            )
            .i(binding.timeType)
        popup.X(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        popup.W(Gravity.START or Gravity.CENTER_VERTICAL)
        val recyclerView = popup.h(R.id.recycler) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.setBackgroundResource(R.drawable.rounded_bg_white_all_half)
        val adapter = Loan2Activity.PopTextAdapter()
        recyclerView.adapter = adapter
        adapter.selectedText = binding.timeType!!.text.toString()
        // These strings must match the when branches in calculate and onTimeTypeSelected, or no
        // result is computed.
        adapter.addData("年")
        adapter.addData("月")
        adapter.addData("日")
        adapter.setOnItemClickListener { adapter1, view, position ->
            onTimeTypeSelected(popup, adapter, adapter1, view, position)
        }
    }

    private fun onTimeTypeClick(view: View) {
        showTimePopup()
    }

    private fun onCommitClick(view: View) {
        calculate()
    }
}
