/*
 * Confirmation dialog for the sudoku page whose message and confirm label depend on type: 1 for a
 * replay prompt, and 2 or 5 for the ad prompts. Any other type keeps the layout's default texts.
 * Close and cancel only dismiss the dialog. Confirm dismisses it and hands type back to callback,
 * which the activity uses to choose between replaying and showing an ad.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku1Hint1Binding
import common.ClickUtils

class Sudoku1Dialog1(var type: Int = 1,
                     var callback: Function1<Int, Unit>? = null):
    BaseDialogFragment<DialogSudoku1Hint1Binding>() {

    override fun initView(view: View?) {
        //关闭
        binding.close.setOnClickListener { dismissDialog() }
        //取消
        binding.cancel.setOnClickListener { dismissDialog() }
        // The dialog is dismissed before the callback runs; with a null callback, confirm just
        // closes the dialog.
        ClickUtils.singleClick(binding.commit, click = {
            dismissDialog()
            callback?.invoke(type)
        })
        when(type){
            1->{
                binding.info.text = "是否重新开始本局游戏？当前\n游戏进度将会清空"
                binding.commit.text = "确认重玩"
            }
            2->{
                binding.info.text = "今日免费游戏次数用完，看广告\n开启新的对局"
                binding.commit.text = "看广告重玩"
            }
            5->{
                binding.info.text = "今日免费游戏次数用完，观看广告\n可获得1次继续游戏的机会"
                binding.commit.text = "看广告获取"
            }
        }
    }

    override fun getDialogWidth(): Float = 286f

    override fun getLayoutId(): Int = R.layout.dialog_sudoku1_hint1

}
