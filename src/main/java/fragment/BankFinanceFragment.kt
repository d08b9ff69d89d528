/*
 * Clicking commit runs calculate, which reads the three fields, validates them, computes the final
 * amount, and shows interest and total with exactly two decimals. The NumberFormat is configured
 * in initView, before any click can use it.
 */
package fragment

import android.os.Bundle
import android.view.View

import app.base.LazyLoadFragment

import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.FragmentFinancial1Binding

import java.math.BigDecimal
import java.text.NumberFormat

import kotlin.math.pow

import app.util.NumberUtil
import app.util.ToastUtil

/** 银行理财: a deposit at an annual rate over a term in years, with simple (rbtn1) or compound (rbtn2) interest. */
class BankFinanceFragment : LazyLoadFragment<FragmentFinancial1Binding>() {
    /**
     * The format follows the default locale, so grouping and decimal marks follow the device's
     * settings.
     */
    private val numberFormat = NumberFormat.getInstance()

    override fun initView(savedInstanceState: Bundle?) {
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2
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
        // The rate field is a percentage: an input of 3 becomes 0.03.
        val rate = ratestr.toDouble() / 100.0
        // Example: 10000 at 3% for 2 years gives 10600.00 simple, 10609.00 compound.
        val all = if (binding.rgroup.checkedRadioButtonId == R.id.rbtn1)
            // Simple interest grows in a straight line with the term. Both branches accept a
            // fractional term such as 1.5.
            numstr.toDouble() * (1.0 + rate * time.toDouble())
        else
            numstr.toDouble() * (1.0 + rate).pow(time.toDouble())
        // A term or rate too large for a double gives infinity, which has no decimal form.
        if (all.isInfinite()) {
            ToastUtil.show("数值过大！")
            return
        }
        // The interest is the double's decimal text minus the principal as typed, so the principal
        // keeps its typed digits. For example, 10609.0 − 10000 gives 609.0, shown as 609.00.
        val interest = BigDecimal(all.toString()).subtract(BigDecimal(numstr))
        binding.interest.text = numberFormat.format(interest)
        binding.numAll.text = numberFormat.format(all)
    }

    private fun onCommitClick(view: View) {
        calculate()
    }
}
