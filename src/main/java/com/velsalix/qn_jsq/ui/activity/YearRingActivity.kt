/*
 * Starts the year-ring calculation: a date picker sends the chosen date to YearRingResultActivity.
 * When a date was saved under "NIANLUN", the title bar's right icon reopens its result directly.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.dialog.TimeSelectDialog
import app.util.SpHelper
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityYearRingBinding

class YearRingActivity : BaseActivity<ActivityYearRingBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("年轮计算")
        baseBind.commit.setOnClickListener {
            // The picked value is passed as a string extra "date", and this screen finishes so
            // back returns past it.
            val dialog = TimeSelectDialog(2) {
                val intent = Intent(context, YearRingResultActivity::class.java)
                intent.putExtra("date", it.toString())
                startActivity(intent)
                finish()
            }
            dialog.showDialog(supportFragmentManager)
        }
    }


    override fun onResume() {
        super.onResume()
        // Checked on every resume, because YearRingResultActivity stores the last date under this
        // key each time it computes.
        val result = SpHelper.getString("NIANLUN", "")
        if (!result.isBlank()) {
            titleBar.rightImage.setImageResource(R.drawable.icon_right)
            titleBar.rightImage.setOnClickListener {
                val intent = Intent(context, YearRingResultActivity::class.java)
                intent.putExtra("date", result)
                startActivity(intent)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_year_ring
}
