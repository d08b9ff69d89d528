/*
 * Shows a BMI result screen built from the "bmi" and "height" string extras. The BMI text is shown
 * and one of four category labels is highlighted according to its value. The height, in metres,
 * becomes a centimetre label and a weight range for BMI 18.5 to 24.
 */
package com.velsalix.qn_jsq.ui.activity

import android.graphics.Color
import android.os.Bundle
import app.base.BaseActivity
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityBmiResultBinding
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @Description: 结果
 */
class BmiResultActivity : BaseActivity<ActivityBmiResultBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_bmi_result
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("BMI指数计算结果", R.color.white, true, true)
        // Both extras are read as strings. bmi must be present and parse as a number, while a
        // missing height leaves the height and weight views unchanged.
        val bmi = intent.getStringExtra("bmi")
        val height = intent.getStringExtra("height")

        baseBind.bmi.text = bmi
        // The first matching band wins: below 18.5 is text1, 18.5 up to but not including 24 is
        // text2, 24 up to but not including 28 is text3, and 28 or more is text4. For example,
        // 23.9 highlights text2 and 24.0 highlights text3.
        when {
            bmi!!.toFloat() < 18.5 -> {
                baseBind.text1.setBackgroundResource(R.drawable.shape_blue)
                baseBind.text1.setTextColor(Color.WHITE)
            }

            bmi.toFloat() >= 18.5 && bmi.toFloat() < 24 -> {
                baseBind.text2.setBackgroundResource(R.drawable.shape_blue)
                baseBind.text2.setTextColor(Color.WHITE)
            }

            bmi.toFloat() >= 24 && bmi.toFloat() < 28 -> {
                baseBind.text3.setBackgroundResource(R.drawable.shape_blue)
                baseBind.text3.setTextColor(Color.WHITE)
            }

            bmi.toFloat() >= 28 -> {
                baseBind.text4.setBackgroundResource(R.drawable.shape_blue)
                baseBind.text4.setTextColor(Color.WHITE)
            }
        }

        height?.let {
            val num = it.toFloat()
            val heightCm = (num * 100).toString()
            baseBind.height.text = "${heightCm}cm"

            // The limits are height² × 18.5 and height² × 24, rounded half up to one decimal.
            // Height "1.70" gives 2.89 × 18.5 = 53.465, shown as 53.5, and 2.89 × 24 = 69.36,
            // shown as 69.4.
            val minWeight = BigDecimal(height).pow(2).multiply(BigDecimal(18.5))
                .setScale(1, RoundingMode.HALF_UP)
            val maxWeight = BigDecimal(height).pow(2).multiply(BigDecimal(24))
                .setScale(1, RoundingMode.HALF_UP)
            baseBind.weight.text = "$minWeight-${maxWeight}kg"
        }


    }
}
