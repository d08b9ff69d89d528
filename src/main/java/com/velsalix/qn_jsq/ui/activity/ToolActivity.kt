/*
 * Builds the tools screen by setting a light-coloured title bar and then committing a single
 * fragment transaction, so all visible tool content comes from Secondfragment.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import app.base.BaseActivity
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityToolBinding
import com.velsalix.qn_jsq.ui.fragment.Secondfragment

/**
 * Hosts Secondfragment in content_fragment. The tag lets the fragment be found later by
 * findFragmentByTag.
 */
class ToolActivity : BaseActivity<ActivityToolBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("工具", resColor = "#FFE8E6", withDivider = true,isBlack = false)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.content_fragment, Secondfragment(), "Secondfragment")
        // The commit is asynchronous, so the fragment is attached after initView returns.
        transaction.commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tool
    }
}
