/*
 * Confirm dialog that offers a reward video when a per-game allowance runs out; type chooses the
 * message and button text, and confirming dismisses and then runs onConfirm.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.graphics.Color
import android.view.View
import app.base.BaseDialogFragment
import common.ClickUtils
import app.util.SpanBuilder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku3Hint1Binding

/**
 * The no-argument constructor lets the framework recreate the fragment, but such an instance keeps
 * type 1 and a null onConfirm, so confirming then only dismisses.
 */
class Sudoku3Dialog1() : BaseDialogFragment<DialogSudoku3Hint1Binding>() {
    constructor(type: Int, onConfirm: () -> Unit) : this() {
        this.type = type
        this.onConfirm = onConfirm
    }

    var type: Int = 1
    var onConfirm: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_sudoku3_hint1
    }

    override fun getDialogWidth(): Float {
        return 286f
    }

    override fun initView(view: View) {
        binding.close.setOnClickListener { dismissDialog() }
        binding.cancel.setOnClickListener { dismissDialog() }
        with(ClickUtils) {
            binding.commit.click {
                dismissDialog()
                onConfirm?.invoke()
            }
        }
        val color = Color.parseColor("#FF5C03")
        // Types 1 and 3 highlight the granted count in the accent color; any other value leaves
        // the layout's own text.
        when (type) {
            1 -> {
                binding.info.text =
                    SpanBuilder.of("本局提示次数已用完，\n观看视频广告，解锁")
                        .append("1次").foreground(color)
                        .append("提示机会！").build()
                binding.commit.text = "看广告解锁"
            }

            2 -> {
                binding.info.text = "本局重玩次数已用完，\n观看视频广告，可重新挑战当前关卡"
                binding.commit.text = "看广告重玩"
            }

            3 -> {
                binding.info.text =
                    SpanBuilder.of("本局擦除次数已用完，\n观看视频广告，解锁")
                        .append("1次").foreground(color)
                        .append("擦除机会，\n清除当前单元格").build()
                binding.commit.text = "看广告解锁"
            }
        }
    }


}
