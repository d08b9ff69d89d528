/*
 * Collects tax inputs and hands them to TaxResultActivity. rGroupType swaps between two layouts,
 * commit2 sends edIncome1 alone, and commit1 sends edIncome as a salary or bonus calculation
 * chosen by rgroup. For salary, commit1 adds the period picked in CardPickerDialog and flags for a
 * special deduction from SpecialDeductionActivity and insurance from WuXianActivity. Launchers
 * registered in init write those returns into specialNumber, wuxianRate and hasUpWuxian. The
 * insurance amount, income times wuxianRate / 100, is recomputed both on each income edit and on
 * each insurance return.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityLoan1Binding
import app.dialog.CardPickerDialog
import navigation.AgreementNavigator
import app.util.ToastUtil
import java.text.NumberFormat

class Loan1Activity : BaseActivity<ActivityLoan1Binding>(), View.OnClickListener {
    /**
     * Both launchers are assigned in the init block, which runs at construction, so they are
     * registered before the activity starts, as the Activity Result API requires.
     */
    var specialLauncher: ActivityResultLauncher<Intent>
    var wuxianLauncher: ActivityResultLauncher<Intent>
    val numberFormat: NumberFormat = NumberFormat.getInstance()
    /**
     * Insurance percentage of income; it stays 22 until WuXianActivity returns a value.
     */
    var wuxianRate: Float = 22f
    /**
     * Set after the first successful return from WuXianActivity, then passed on as "have" and
     * "wuxian".
     */
    var hasUpWuxian = false
    public override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        // The built-in title bar is hidden; the layout's own back view handles navigation.
        titleBar.setVisibility(View.GONE)
        baseBind.back.setOnClickListener { v: View? -> onBackPressed() }
        baseBind.rGroupType.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            when (checkedId) {
                R.id.r_type1 -> {
                    baseBind.layType1.setVisibility(View.VISIBLE)
                    baseBind.layType2.setVisibility(View.GONE)
                }

                R.id.r_type2 -> {
                    baseBind.layType1.setVisibility(View.GONE)
                    baseBind.layType2.setVisibility(View.VISIBLE)
                }

                else -> {}
            }
        }
        baseBind.hint1.setOnClickListener {
            AgreementNavigator.openPrivacy(context)
        }
        // This path needs only an amount, taken from edIncome1 and sent as type "laodong".
        baseBind.commit2.setOnClickListener { v: View? ->
            val number = baseBind.edIncome1.getText().toString().trim()
            if (number.isBlank()) {
                ToastUtil.show("请输入金额！")
                return@setOnClickListener
            }
            val intent = Intent(context, TaxResultActivity::class.java)
            intent.putExtra("type", "laodong")
            intent.putExtra("number", number)
            startActivity(intent)
        }
        // With the default maximum fraction digits, whole results print without decimals: 10000 at
        // 22 percent gives 2200.0, shown as "2,200" in an English locale.
        numberFormat.setMinimumFractionDigits(0)
        baseBind.hint.setOnClickListener(this)
        baseBind.layPeriod.setOnClickListener(this)
        baseBind.laySpecial.setOnClickListener(this)
        baseBind.layInsurance.setOnClickListener(this)
        baseBind.commit1.setOnClickListener(this)
        baseBind.rgroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            when (checkedId) {
                R.id.rbtn1 -> {
                    baseBind.titleText.setText("税前收入")
                    baseBind.hint.setVisibility(View.VISIBLE)
                    baseBind.edIncome.setHint("请输入您的税前收入")
                    baseBind.danwei.setVisibility(View.VISIBLE)
                    baseBind.layMonth.setVisibility(View.VISIBLE)
                }

                R.id.rbtn2 -> {
                    baseBind.titleText.setText("税前奖金(元)")
                    // INVISIBLE rather than GONE keeps the space of the salary-only views while
                    // bonus mode is selected.
                    baseBind.hint.setVisibility(View.INVISIBLE)
                    baseBind.edIncome.setHint("请输入您的税前奖金")
                    baseBind.danwei.setVisibility(View.INVISIBLE)
                    baseBind.layMonth.setVisibility(View.INVISIBLE)
                }

                else -> {}
            }
        }
        baseBind.edIncome.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A rate of 0 or a blank income clears the insurance amount.
                if (!s.toString().isBlank() && wuxianRate != 0f) {
                    val countNumber = s.toString().toLong()
                    val number = countNumber * wuxianRate / 100
                    baseBind.insuranceNumber.setText(numberFormat.format(number))
                } else {
                    baseBind.insuranceNumber.setText("")
                }
            }
        })
    }

    override fun onClick(v: View?) {
        if (v === baseBind.hint) {
            AgreementNavigator.openAgreement(context)
        } else if (v === baseBind.layPeriod) {
            // The picker is seeded with the current period text, and its chosen value replaces
            // that text.
            val dialog = CardPickerDialog(
                baseBind.periodNumber.getText().toString()
            ) { period -> baseBind.periodNumber.setText(period.toString()) }
            dialog.show(this@Loan1Activity.getSupportFragmentManager())
        } else if (v === baseBind.laySpecial) {
            val intent = Intent(context, SpecialDeductionActivity::class.java)
            // "have" tells the deduction screen whether a special deduction amount is already
            // shown.
            intent.putExtra("have", !baseBind.specialNumber.getText().toString().isBlank())
            specialLauncher.launch(intent)
        } else if (v === baseBind.layInsurance) {
            val intent = Intent(context, WuXianActivity::class.java)
            intent.putExtra("have", hasUpWuxian)
            wuxianLauncher.launch(intent)
        } else if (v === baseBind.commit1) {
            val number = baseBind.edIncome.getText().toString().trim()
            if (number.isBlank()) {
                ToastUtil.show("请输入金额！")
                return
            }
            val intent = Intent(context, TaxResultActivity::class.java)
            // Any selection other than rbtn1, including none, is sent as a bonus calculation
            // carrying only the amount.
            if (baseBind.rgroup.getCheckedRadioButtonId() == R.id.rbtn1) {
                intent.putExtra("type", "geshui")
                intent.putExtra("number", number)
                // Only flags for the special deduction and insurance are passed, not their
                // amounts.
                intent.putExtra("period", baseBind.periodNumber.getText().toString())
                intent.putExtra(
                    "special",
                    !baseBind.specialNumber.getText().toString().isBlank()
                )
                intent.putExtra("wuxian", hasUpWuxian)
            } else {
                intent.putExtra("type", "nianzhong")
                intent.putExtra("number", number)
            }
            startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loan1
    }

    init {
        specialLauncher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.getResultCode() == 1001 && result.getData() != null) {
                val data = result.getData()
                val number = data!!.getIntExtra("num", 0)
                baseBind.specialNumber
                    .setText(if (number == 0) "" else numberFormat.format(number))
            }
        }
        wuxianLauncher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.getResultCode() == 1001 && result.getData() != null) {
                hasUpWuxian = true
                val data = result.getData()
                // The rate falls back to 20 if the extra is missing, unlike the 22 used before any
                // return.
                wuxianRate = data!!.getFloatExtra("num", 20f)
                // Recomputed here as well, since the income may have been typed before the rate
                // changed.
                val incomeStr =
                    if (baseBind.edIncome.getText().toString().trim().isBlank())
                        ""
                    else numberFormat.format(baseBind.edIncome.getText()
                        .toString()
                        .toLong() * wuxianRate / 100)
                baseBind.insuranceNumber.setText(incomeStr)
            }
        }
    }
}
