/*
 * Tells the player their error chances are used up, shows the round's elapsed time, and lets them
 * either commit or leave. Commit dismisses the dialog and then runs commitCallback. Close and
 * cancel both dismiss it and forward a back press to the host activity. Touches outside and the
 * back key are blocked, so these three buttons are the only way out. Both values arrive only
 * through the secondary constructor, so a fragment rebuilt through the no-arg constructor starts
 * with elapsedTime 0 and no callback.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.content.DialogInterface
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import app.base.BaseDialogFragment
import app.util.SpanBuilder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku3Hint2Binding
import config.AdConfig
import common.ClickUtils
import common.TimeUtils

class Sudoku3Dialog2() : BaseDialogFragment<DialogSudoku3Hint2Binding>() {
    /**
     * Can be set only from the constructor; if it is left null, commit just dismisses the dialog.
     */
    var commitCallback: (() -> Unit)? = null
        private set
    private var elapsedTime = 0
    constructor(elapsedTime: Int, commitCallback: (() -> Unit)?) : this() {
        this.elapsedTime = elapsedTime
        this.commitCallback = commitCallback
    }

    override fun initView(view: View) {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { dialog, keyCode, event -> isBackKey(dialog, keyCode, event) }
        binding.close.setOnClickListener { v -> onCloseClicked(v) }
        binding.cancel.setOnClickListener { v -> onCancelClicked(v) }
        with(ClickUtils) {
            binding.commit.clickWithDelay {
                dismissDialog()
                commitCallback?.invoke()
            }
        }
        // With adEnabled 1 commit offers one extra error chance via a video ad. Otherwise
        // commit is relabelled as replay, and the activity, reading the same flag, replays.
        if (AdConfig.adEnabled == 1){
            // Only the "1次" segment gets the accent colour; the text around it keeps the default
            // colour.
            val spanBuilder = SpanBuilder.of("很遗憾，错误次数已用完，\n观看视频广告，获得")
            val colorAccent = Color.parseColor("#FF5C03")
            spanBuilder.append("1次").color(colorAccent).append("错误机会！")
            binding.info.text = spanBuilder.build()
        }else {
            binding.info.text = "很遗憾，错误次数已用完"
            binding.commit.text = "点击重玩"
        }
        binding.time.text = "本局用时："+ TimeUtils.formatTime(elapsedTime)
    }


    private fun onCancelClicked(v: View?) {
        dismissDialog()
        activity?.onBackPressed()
    }

    private fun onCloseClicked(v: View?) {
        dismissDialog()
        activity?.onBackPressed()
    }

    // Consumes the back key so the dialog cannot be dismissed with it.
    private fun isBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_sudoku3_hint2
    }

    override fun getDialogWidth(): Float {
        return 286f
    }
}
