/*
 * Confirmation dialog for the sudoku page: type selects one of three messages and confirm labels.
 * The confirm button closes the dialog and then runs the optional callback, while close and cancel
 * only dismiss it.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku2Hint1Binding
import common.ClickUtils.singleClick

class Sudoku2Dialog1(
    val type: Int = 1,
    val callback: (() -> Unit)? = null
) :
    BaseDialogFragment<DialogSudoku2Hint1Binding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_sudoku2_hint1
    }

    override fun getDialogWidth(): Float {
        return 286f
    }

    override fun initView(view: View?) {
        binding.close.setOnClickListener(this::onCloseClick)
        binding.cancel.setOnClickListener(this::onCancelClick)
        // The callback runs after dismissDialog, so whatever it triggers, such as a reward video,
        // starts with the dialog already gone.
        binding.commit.singleClick {
            dismissDialog()
            callback?.invoke()
        }
        // Any type other than 1, 2 or 3 keeps the layout's default text and label.
        when (type) {
            1 -> {
                binding.info.text = "是否重新开始本局游戏？棋盘将重置\n当前游戏进度将会清空"
                binding.commit.text = "确认重玩"
            }

            2 -> {
                binding.info.text = "本局重玩次数已用完，观看视频广告，\n可重新挑战当前关卡"
                binding.commit.text = "看广告重玩"
            }

            3 -> {
                binding.info.text = "很遗憾，撤回次数已用完，\n观看视频广告，获得1次撤回机会！"
                binding.commit.text = "看广告获取"
            }
        }
    }

    private fun onCloseClick(v: View) {
        dismissDialog()
    }

    private fun onCancelClick(v: View) {
        dismissDialog()
    }
}
