/*
 * Collects a salary or bonus amount and opens TaxResultActivity with the choices made on this
 * screen. Two result launchers are registered in onCreate and fired later from onClick to open
 * SpecialDeductionActivity and WuXianActivity. Their results come back through onSpecialResult and
 * onInsuranceResult. The rate returned by WuXianActivity is cached in insuranceRate and reused by
 * the income text watcher, so the insurance amount follows the typed income. On commit, only
 * whether the special and insurance fields are filled is sent, as two booleans; their amounts are
 * not sent.
 */
package app.calculator.home

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.LazyLoadFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.FragmentLoan1Binding
import com.velsalix.qn_jsq.ui.activity.SpecialDeductionActivity
import com.velsalix.qn_jsq.ui.activity.TaxResultActivity
import com.velsalix.qn_jsq.ui.activity.WuXianActivity
import app.dialog.CardPickerDialog
import java.text.NumberFormat
import navigation.AgreementNavigator
import app.util.ToastUtil

/** 工资个税 */
class IncomeTaxFragment : LazyLoadFragment<FragmentLoan1Binding>(), View.OnClickListener {

    /** 专项附加扣除结果回调 */
    private var specialLauncher: ActivityResultLauncher<Intent>? = null

    /** 五险一金结果回调 */
    private var insuranceLauncher: ActivityResultLauncher<Intent>? = null

    /** 缓存工资个税的五险一金的百分比 */
    private var insuranceRate = 0f

    /**
     * Shared by the text watcher and both result handlers to format amounts; initView sets its
     * minimum fraction digits to zero before any of them run.
     */
    private val numberFormat = NumberFormat.getInstance()

    override fun initView(savedInstanceState: Bundle?) {
        numberFormat.minimumFractionDigits = 0
        binding.hint.setOnClickListener(this)
        binding.layPeriod.setOnClickListener(this)
        binding.laySpecial.setOnClickListener(this)
        binding.layInsurance.setOnClickListener(this)
        binding.commit.setOnClickListener(this)
        // Switching type only changes labels and visibility. The typed amount stays in edIncome
        // and is sent under whichever type is checked at commit.
        binding.rgroup.setOnCheckedChangeListener(this::onIncomeTypeChanged)
        binding.edIncome.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Insurance is income × rate / 100, for example 10000 × 20 / 100 = 2000. A blank
                // income or an uncached rate empties the insurance display, which also sends
                // false for "wuxian" on commit.
                if (!s.toString().isBlank() && insuranceRate != 0f) {
                    val fee = s.toString().toLong() * insuranceRate / 100
                    binding.insuranceNumber.text = numberFormat.format(fee)
                } else {
                    binding.insuranceNumber.text = ""
                }
            }
        })
    }

    /**
     * rbtn1 is the salary mode, with the hint link, unit and month row shown. rbtn2 is the bonus
     * mode, with those views hidden but still taking their layout space, since INVISIBLE keeps it.
     * Any other id leaves the views unchanged.
     */
    private fun onIncomeTypeChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbtn1 -> {
                binding.titleText.text = "税前收入"
                binding.hint.visibility = View.VISIBLE
                binding.edIncome.hint = "请输入您的税前收入"
                binding.danwei.visibility = View.VISIBLE
                binding.layMonth.visibility = View.VISIBLE
            }
            R.id.rbtn2 -> {
                binding.titleText.text = "税前奖金(元)"
                binding.hint.visibility = View.INVISIBLE
                binding.edIncome.hint = "请输入您的税前奖金"
                binding.danwei.visibility = View.INVISIBLE
                binding.layMonth.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * CardPickerDialog calls this with the picked item. Its toString becomes the period text,
     * which is sent as "period" on commit.
     */
    private fun onPeriodSelected(item: Any) {
        binding.periodNumber.text = item.toString()
    }

    private fun onSpecialResult(result: ActivityResult) {
        // Only result code 1001 with data is used. Any other result, such as backing out, leaves
        // the current special amount as it was.
        if (result.resultCode == 1001 && result.data != null) {
            val data = result.data!!
            val num = data.getIntExtra("num", 0)
            // A returned 0 blanks the field, which onClick then reads as no special deduction,
            // both for "have" and for "special".
            binding.specialNumber.text = if (num == 0) "" else numberFormat.format(num)
        }
    }

    private fun onInsuranceResult(result: ActivityResult) {
        if (result.resultCode == 1001 && result.data != null) {
            val data = result.data!!
            // 20 is used when the extra is missing. The rate is cached so later income edits
            // recompute the amount, e.g. 8000 × 20 / 100 = 1600.
            insuranceRate = data.getFloatExtra("num", 20f)
            // 更新五险一金显示
            val s = if (binding.edIncome.text.toString().trim().isBlank())
                ""
            else {
                val fee = binding.edIncome.text.toString().toLong() * insuranceRate / 100
                numberFormat.format(fee)
            }
            binding.insuranceNumber.text = s
        }
    }

    override fun onClick(v: View?) {
        if (v === binding.hint) {
            AgreementNavigator.openAgreement(this.context)
        } else if (v === binding.layPeriod) {
            // The current period text is passed in as the preselected value.
            CardPickerDialog(binding.periodNumber.text.toString()) {
                onPeriodSelected(it)
            }.show(childFragmentManager)
        } else if (v === binding.laySpecial) {
            val intent = Intent(context, SpecialDeductionActivity::class.java)
            // "have" tells the opened screen whether a special amount is already shown.
            intent.putExtra("have", !binding.specialNumber.text.toString().isBlank())
            specialLauncher?.launch(intent)
        } else if (v === binding.layInsurance) {
            val intent = Intent(context, WuXianActivity::class.java)
            intent.putExtra("have", !binding.insuranceNumber.text.toString().isBlank())
            insuranceLauncher?.launch(intent)
        } else if (v === binding.commit) {
            val income = binding.edIncome.text.toString().trim()
            // Blank income stops here with a toast, and nothing is launched.
            if (income.isBlank()) {
                ToastUtil.showToast("请输入金额！")
                return
            }
            // 跳转结果页面
            val intent = Intent(context, TaxResultActivity::class.java)
            // Salary mode sends the period and two flags; bonus mode sends only the type and the
            // number.
            if (binding.rgroup.checkedRadioButtonId == R.id.rbtn1) {
                intent.putExtra("type", "geshui") // 个税
                intent.putExtra("number", income)
                intent.putExtra("period", binding.periodNumber.text.toString())
                intent.putExtra("special", !binding.specialNumber.text.toString().isBlank())
                intent.putExtra("wuxian", !binding.insuranceNumber.text.toString().isBlank())
            } else {
                intent.putExtra("type", "nianzhong") // 年终奖
                intent.putExtra("number", income)
            }
            startActivity(intent)
        }
    }

    /**
     * registerForActivityResult must run before the fragment is started, so both launchers are
     * created here during creation and only launched later from onClick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册专项附加扣除结果回调
        specialLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSpecialResult(it)
        }
        // 注册五险一金结果回调
        insuranceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onInsuranceResult(it)
        }
    }

}
