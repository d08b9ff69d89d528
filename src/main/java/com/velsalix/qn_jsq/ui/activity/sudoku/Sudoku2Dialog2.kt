/*
 * End-of-round dialog that shows the time used and the step count. Its two action buttons dismiss
 * it and report 1 (commit) or 2 (commit1) to the callback. Close and toBack instead dismiss it and
 * trigger the hosting activity's back handling. Type 5 hides commit and shows commit1.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku2Hint2Binding
import config.AdConfig
import common.ClickUtils.singleClick
import common.TimeUtils

class Sudoku2Dialog2(
    val type: Int = 0, private val usedTime: Int = 0, private val stepCount: Int = 0,
    val callback: ((Int) -> Unit)? = null
) :
    BaseDialogFragment<DialogSudoku2Hint2Binding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_sudoku2_hint2
    }

    override fun getDialogWidth(): Float {
        return 286f
    }

    override fun initView(view: View?) {
        // Neither an outside tap nor the back key closes this dialog, so one of its buttons must
        // end it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(this::onKeyBack)
        binding.close.setOnClickListener(this::onCloseClick)
        binding.toBack.setOnClickListener(this::onToBackClick)
        binding.commit.singleClick {
            dismissDialog()
            callback?.invoke(1)
        }
        binding.commit1.singleClick {
            dismissDialog()
            callback?.invoke(2)
        }
        // usedTime goes to TimeUtils.formatTime unchanged, and stepCount is shown as plain digits.
        binding.time.text = "本局用时：" + TimeUtils.formatTime(usedTime)
        binding.num.text = "步数：" + stepCount
        if (type == 5) {
            binding.commit.visibility = View.GONE
            binding.commit1.visibility = View.VISIBLE
            // With adEnabled 0 the button text changes and its drawables are cleared.
            if (AdConfig.adEnabled == 0) {
                binding.commit1Text.text = "解锁下一关模式"
                binding.commit1Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    // Swallows the back key so the dialog cannot be dismissed with it
    private fun onKeyBack(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    private fun onCloseClick(v: View) {
        // In Sudoku2Activity this steps back in the WebView's history, or leaves the screen when
        // there is no history.
        dismissDialog()
        activity?.onBackPressed()
    }

    private fun onToBackClick(v: View) {
        dismissDialog()
        activity?.onBackPressed()
    }
}
