package app.calculator.home

import android.os.Bundle
import android.view.View

import app.base.LazyLoadFragment

import com.velsalix.qn_jsq.databinding.FragmentFinancial3Binding


import java.math.BigDecimal
import java.text.NumberFormat

import kotlin.math.pow

import app.util.NumberUtil
import app.util.ToastUtil

class AnnuityCalcFragment : LazyLoadFragment<FragmentFinancial3Binding>() {
    private val numberFormat = NumberFormat.getInstance()

    override fun initView(savedInstanceState: Bundle?) {
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2
        binding.commit.setOnClickListener { view -> onCommitClick(view) }
    }

    fun calculate() {

        val time = binding.period.text.trim().toString()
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
        val rate = ratestr.toDouble() / 100.0
        // At a 0% rate the formula becomes 0/0, which gives NaN, so the input is rejected first.
        if (rate == 0.0) {
            ToastUtil.show("收益率不能为0！")
            return
        }
        // Future value of a payment made at the start of each period
        val all = numstr.toDouble() * ((1 + rate).pow(time.toDouble() + 1) - (1 + rate)) / rate
        // A term or rate too large for a double gives infinity, which has no decimal form.
        if (all.isInfinite()) {
            ToastUtil.show("数值过大！")
            return
        }
        // The principal is periods × payment, e.g. 2 × 1000 = 2000, so the interest in the example
        // is 310.
        val principal = time.toDouble() * numstr.toDouble()
        binding.capital.text = numberFormat.format(principal)
        binding.allNum.text = numberFormat.format(all)
        val interest = BigDecimal(all.toString()).subtract(BigDecimal(principal.toString()))
        binding.interest.text = numberFormat.format(interest)
    }

    private fun onCommitClick(view: View) {
        calculate()
    }
}
