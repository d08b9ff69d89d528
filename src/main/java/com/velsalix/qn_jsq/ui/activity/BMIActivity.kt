/*
 * Collects age, height and weight through KeyboardDialog popups bound to each field, and sex
 * through a radio group. On commit it computes BMI with BigDecimal from weight and height and
 * starts BmiResultActivity with the BMI and height as string extras.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Intent
import android.os.Bundle
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityBmiBinding
import app.base.BaseActivity
import app.dialog.KeyboardDialog
import app.util.ToastUtil
import java.math.BigDecimal
import java.math.RoundingMode

class BMIActivity: BaseActivity<ActivityBmiBinding>() {
    /**
     * Starts at 1 and becomes 1 or 2 when sex1 or sex2 is checked.
     */
    private var sex = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_bmi
    }

    override fun initView(bundle: Bundle?) {
        initTitleBar("BMI指数", R.color.white, true, true)
        baseBind.age.setOnClickListener {
            KeyboardDialog(baseBind.age, true, 3).showDialog(supportFragmentManager)
        }
        baseBind.height.setOnClickListener {
            KeyboardDialog(baseBind.height, true, 6).showDialog(supportFragmentManager)
        }
        baseBind.weight.setOnClickListener {
            KeyboardDialog(baseBind.weight, true, 6).showDialog(supportFragmentManager)
        }
        baseBind.radio.setOnCheckedChangeListener { _, i ->
            when(i){
                R.id.sex1 -> sex = 1
                R.id.sex2 -> sex = 2
            }
        }
        baseBind.commit.setOnClickListener {
            // A blank field or one reading zero ("0", "0.0") is rejected. Any other text goes on to the
            // BigDecimal parsing below.
            if (baseBind.weight.text.toString().isBlank() || baseBind.weight.text.toString().toDouble() == 0.0 || baseBind.height.text.toString().isBlank() || baseBind.height.text.toString().toDouble() == 0.0){
                ToastUtil.show("身高体重不能为0")
                return@setOnClickListener
            }
            val weightBD = BigDecimal(baseBind.weight.text.toString())
            // height is entered in centimetres
            val heightBD = BigDecimal(baseBind.height.text.toString()).movePointLeft(2)
            // Fixing the scale at one decimal keeps BigDecimal from throwing on quotients that
            // never terminate; for example, 70 kg and 175 cm give 70 / 1.75² = 70 / 3.0625 =
            // 22.857…, which rounds to 22.9.
            val bmi = weightBD.divide(heightBD.pow(2),1,RoundingMode.HALF_UP)
            val intent = Intent(context, BmiResultActivity::class.java)
            intent.putExtra("bmi", bmi.toString())
            // Sends the height in metres after the decimal point shift, so 175 arrives as "1.75",
            // not the centimetre value typed in.
            intent.putExtra("height", heightBD.toString())
            startActivity(intent)
        }
    }
}
