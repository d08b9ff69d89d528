/*
 * Shows the number typed into edNum as uppercase money wording, updated on every text change
 * through MoneyUtils, and offers a button that copies that wording to the clipboard. Input comes
 * from a KeyboardDialog fragment that is bound to edNum and added into content_fragment.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.base.BaseActivity
import app.util.MoneyUtils
import app.util.ToastUtil
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityUppercaseBinding
import app.calculator.home.KeyboardDialog
import java.math.BigDecimal

class UppercaseMoneyActivity : BaseActivity<ActivityUppercaseBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("大写金额")
        baseBind.edNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Blank text leaves the previous wording in numText. Any other text must parse as a
            // BigDecimal, or the constructor throws.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                if (!str.isBlank()) {
                    val bigDecimal = BigDecimal(str)
                    baseBind.numText.text = MoneyUtils.toUppercase(bigDecimal)
                }
            }
        })
        baseBind.copy.setOnClickListener {
            val text = baseBind.numText.text.toString()
            // Nothing is copied and no toast shows until a conversion has produced some text.
            if (!text.isBlank()) {
                val clipboardManager = context
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setText(text)
                ToastUtil.show(getString(R.string.operation_success))
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        val keyboard = KeyboardDialog(baseBind.edNum, 16)
        transaction.add(R.id.content_fragment, keyboard)
        transaction.commit()
    }

    /**
     * Counts decimal places after trimming trailing zeros: "12.500" gives 1, and "12.0" and "12"
     * give 0. A string with more than one dot also gives 0, because the split then has more than
     * two parts.
     */
    fun getNumberDecimalDigits(number: String): Int {
        var decimal = 0
        //小数点
        val stringSplit = number.split(".").toTypedArray()
        if (stringSplit.size == 2) {
            while (stringSplit[1].endsWith("0")) {
                stringSplit[1] = stringSplit[1].substring(0, stringSplit[1].length - 1)
            }
            decimal = stringSplit[1].length
        }
        return decimal
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_uppercase
    }
}
