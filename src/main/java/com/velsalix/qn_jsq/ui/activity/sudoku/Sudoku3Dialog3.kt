/*
 * Asks the player what to do after the error chances run out and reports the answer to
 * choiceCallback as a code: 1 from commit, 2 from the ad button, 3 from close. Each button
 * dismisses the dialog before invoking the callback. The back key and outside touches are blocked,
 * so one of these buttons is the only way to close it.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku3Hint3Binding
import config.AdConfig
import common.ClickUtils
import common.TimeUtils

class Sudoku3Dialog3() : BaseDialogFragment<DialogSudoku3Hint3Binding>() {
    /**
     * Receives 1, 2 or 3; with no callback, a button only dismisses the dialog.
     */
    var choiceCallback: ((Int) -> Unit)? = null
        private set
    private var elapsedTime = 0

    constructor(elapsedTime: Int, choiceCallback: ((Int) -> Unit)?) : this() {
        this.elapsedTime = elapsedTime
        this.choiceCallback = choiceCallback
    }

    override fun initView(view: View) {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { dialog, keyCode, event -> isBackKey(dialog, keyCode, event) }
        binding.close.setOnClickListener { v -> onCloseClicked(v) }
        binding.toAd.setOnClickListener { v -> onAdClicked(v) }
        with(ClickUtils) {
            binding.commit.clickWithDelay {
                dismissDialog()
                choiceCallback?.invoke(1)
            }
        }
        // Shows the same elapsed-time line as the other game-over dialog; elapsedTime stays 0
        // unless the secondary constructor set it.
        binding.time.text = "本局用时：" + TimeUtils.formatTime(elapsedTime)
        // With adEnabled 0 the ad button is gone, so only choices 1 and 3 can be reported.
        if (AdConfig.adEnabled == 0){
            binding.toAd.visibility = View.GONE
        }
    }

    private fun onCloseClicked(v: View?) {
        dismissDialog()
        choiceCallback?.invoke(3)
    }

    private fun onAdClicked(v: View?) {
        dismissDialog()
        choiceCallback?.invoke(2)
    }

    // Consumes the back key so the dialog cannot be dismissed with it.
    private fun isBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_sudoku3_hint3
    }

    override fun getDialogWidth(): Float {
        return 286f
    }
}
