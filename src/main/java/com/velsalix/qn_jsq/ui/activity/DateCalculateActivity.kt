/*
 * Lets the user pick a start and end date, defaulting to today and tomorrow, and opens
 * DateCalculate1Activity with them. Dates live only as text in the two views, in the pattern
 * yyyy年MM月dd日 that the next screen parses, and picks are checked for order only on commit.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityDateCalculateBinding
import app.dialog.DateDialog
import app.util.DateUtils
import app.util.ToastUtil
import java.util.Calendar

class DateCalculateActivity : BaseActivity<ActivityDateCalculateBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_date_calculate
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("日期计算")

        val calendar = Calendar.getInstance()
        baseBind.dateStart.text =
            DateUtils.formatMillis(calendar.timeInMillis, "yyyy年MM月dd日")
        // Adding one day rolls over month and year ends, so Dec 31 gives Jan 1 of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        baseBind.dateEnd.text =
            DateUtils.formatMillis(calendar.timeInMillis, "yyyy年MM月dd日")

        // Picks here are stored unchecked, so an end before the start can show until commit
        // refuses it.
        baseBind.dateStart.setOnClickListener {
            DateDialog(
                3,
                baseBind.dateStart.text.toString(),
                1900, 2100
            ) {date->
                baseBind.dateStart.text = date.toString()
            }.showDialog(supportFragmentManager)
        }
        baseBind.dateEnd.setOnClickListener {
            DateDialog(
                3,
                baseBind.dateEnd.text.toString(),
                1900, 2100
            ) {date->
                baseBind.dateEnd.text = date.toString()
            }.showDialog(supportFragmentManager)
        }
        // Both texts go out under the keys DateCalculate1Activity reads, once the end date is not
        // before the start date.
        baseBind.commit.setOnClickListener {
            // Equal dates give 0 and are allowed through.
            if (DateUtils.daysBetween(baseBind.dateStart.text.toString(), baseBind.dateEnd.text.toString(), "yyyy年MM月dd日") < 0) {
                ToastUtil.show("结束日期不能小于开始日期！")
                return@setOnClickListener
            }
            val intent = Intent(this, DateCalculate1Activity::class.java)
            intent.putExtra("dateStart", baseBind.dateStart.text.toString())
            intent.putExtra("dateEnd", baseBind.dateEnd.text.toString())
            startActivity(intent)
        }
    }
}
