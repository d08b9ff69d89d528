package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.calculator.home.CalculatorFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.LayoutFragmentBinding

/**
 * @Description: 计算器
 */
class CalActivity : BaseActivity<LayoutFragmentBinding>() {



    override fun getLayoutId(): Int {
        return R.layout.layout_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        // The title bar is set up and then hidden, so the calculator fragment appears without it.
        titleBar.visibility = View.GONE
        val calculatorFragment= CalculatorFragment()
        // commit schedules the add to the R.id.content_fragment container rather than running it at once.
        // A recreated activity gets its fragment back from the saved state, so none is added then.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.content_fragment,calculatorFragment)
            commit()
        }
    }
}
