/*
 * Displays the activity_ruler layout under a title bar and adds no behavior of its own.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle

import app.base.BaseActivity

import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityRulerBinding

class RulerActivity : BaseActivity<ActivityRulerBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_ruler
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("尺子")
    }
}
