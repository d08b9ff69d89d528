/*
 * Level-complete dialog that shows the elapsed time formatted by TimeUtils and the count of
 * correct answers. It ignores outside touches and swallows the back key, so only its buttons close
 * it. Close and back both dismiss it and then call the host's onBackPressed, which in
 * Sudoku1Activity first steps back through WebView history. Confirm dismisses it and invokes
 * callback with 1.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.view.KeyEvent
import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku1Hint2Binding
import config.AdConfig
import common.ClickUtils
import common.TimeUtils

class Sudoku1Dialog2(var time: Int = 0,
                     var num: String = "",
                     var isAd: Boolean = false,
                     var callback: Function1<Int, Unit>? = null):
    BaseDialogFragment<DialogSudoku1Hint2Binding>() {

    override fun initView(view: View?) {
        getDialog()?.setCanceledOnTouchOutside(false)
        //拦截back
        getDialog()?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        //关闭
        binding.close.setOnClickListener {
            dismissDialog()
            // If the fragment is already detached, activity is null and only the dismissal takes
            // effect.
            activity?.onBackPressed()
        }
        //返回
        binding.toBack.setOnClickListener {
            dismissDialog()
            activity?.onBackPressed()
        }
        ClickUtils.singleClick(binding.commit, click = {
            dismissDialog()
            callback?.invoke(1)
        })
        // Only the label depends on adEnabled; the callback is invoked with 1 either way.
        binding.commitText.text = if (isAd && AdConfig.adEnabled == 1) "看广告-继续下一关" else "继续下一关"

        // time is handed to TimeUtils.formatTime as it is received, and num is appended unchanged,
        // so an empty num leaves only the label.
        binding.time.text = "本局用时：" + TimeUtils.formatTime(time)
        binding.num.text = "正确：" + num
    }

    override fun getDialogWidth(): Float = 286f

    override fun getLayoutId(): Int = R.layout.dialog_sudoku1_hint2

}
