/*
 * Game-over dialog that shows the elapsed time and the correct count, and offers a replay. Like
 * Sudoku1Dialog2, it ignores outside touches and swallows the back key. Close and cancel both
 * dismiss it and then trigger the host's back handling. Confirm dismisses it and calls a callback
 * that takes no argument; for type 4, Sudoku1Activity supplies a callback that loads a reward
 * video.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.view.KeyEvent
import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku1Hint3Binding
import config.AdConfig
import common.ClickUtils
import common.TimeUtils

class Sudoku1Dialog3(var time: Int = 0,
                     var num: String = "",
                     var callback: (() -> Unit)? = null):
    BaseDialogFragment<DialogSudoku1Hint3Binding>() {

    override fun initView(view: View?) {
        getDialog()?.setCanceledOnTouchOutside(false)
        //拦截back
        getDialog()?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        //关闭
        binding.close.setOnClickListener {
            dismissDialog()
            // This goes through the activity's back handling, so it may navigate the WebView back
            // instead of finishing.
            activity?.onBackPressed()
        }
        //取消
        binding.cancel.setOnClickListener {
            dismissDialog()
            activity?.onBackPressed()
        }
        // The dialog is dismissed first, then the callback runs; if callback is null, confirm only
        // closes the dialog.
        ClickUtils.singleClick(binding.commit, click = {
            dismissDialog()
            callback?.invoke()
        })

        binding.time.text = "本局用时：" + TimeUtils.formatTime(time)
        binding.num.text = "正确：" + num

        // adEnabled changes only the button text; the callback runs the same in both cases.
        if (AdConfig.adEnabled == 1){
            binding.commit.text = "看广告重玩"
        }else{
            binding.commit.text = "点击重玩"
        }
    }

    override fun getDialogWidth(): Float = 286f

    override fun getLayoutId(): Int = R.layout.dialog_sudoku1_hint3

}
