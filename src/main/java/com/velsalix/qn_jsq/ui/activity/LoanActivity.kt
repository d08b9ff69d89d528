package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import app.base.BaseActivity
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.LayoutFragmentBinding
import app.calculator.home.LoanTabsFragment

class LoanActivity : BaseActivity<LayoutFragmentBinding>() {
    public override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("税贷计算")
        // The whole screen is LoanTabsFragment placed in layout_root. This activity only supplies
        // the title bar.
        val fragment = LoanTabsFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.content_fragment,
            fragment
        )
        // A recreated activity gets its fragment back from the saved state, so none is added then.
        if (savedInstanceState == null) transaction.commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment
    }
}
