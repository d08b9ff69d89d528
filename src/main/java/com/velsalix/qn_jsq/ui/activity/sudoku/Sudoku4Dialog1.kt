/*
 * Shows the failure dialog for the game that Sudoku4Activity hosts, with the minutes played and a
 * message chosen from type and the ad condition. Each button dismisses the dialog first. It then
 * either reports a choice to listener (1 for a reward video, 2 for cancel) or sends the game
 * WebView back itself. The caller must supply type and listener through the three-argument
 * constructor.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.view.View
import app.base.BaseDialogFragment
import app.util.AppPrefs
import common.ClickUtils
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku4Hint1Binding
import com.velsalix.qn_jsq.ui.activity.SplashActivity

/**
 * The system uses the no-argument constructor when it recreates the fragment; type is then 0 and
 * listener is null, so button callbacks do nothing.
 */
class Sudoku4Dialog1() : BaseDialogFragment<DialogSudoku4Hint1Binding>() {

    var type: Int = 0
    var minutes = 0

    var listener: ((Int) -> Unit)? = null

    constructor(type: Int, minutes: Int, listener: (Int) -> Unit) : this() {
        this.type = type
        this.minutes = minutes
        this.listener = listener
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_sudoku4_hint1
    }

    override fun getDialogWidth(): Float {
        return 286f
    }

    override fun initView(view: View) {
        // Back presses and outside taps cannot dismiss the dialog, so one of its buttons must be
        // used.
        dialog?.setCancelable(false)
        // Matches the condition that sets isShowAd in the game URL, so the dialog and the page
        // agree on whether a revive ad is offered.
        val isShowAd =
            SplashActivity.isAfterDays(1) && (AppPrefs.isVersionChanged(mContext) || AppPrefs.isDateChanged(
                mContext
            ))
        // Closes without calling listener, so unlike cancel it does not run the page's saveGame.
        binding.close.setOnClickListener {
            dismissDialog()
            (activity as Sudoku4Activity?)?.baseBind?.webView?.goBack()

        }
        binding.cancel.setOnClickListener {
            dismissDialog()
            // Sudoku4Activity treats any result other than 1 as "save and leave".
            listener?.invoke(2)
        }
        with(ClickUtils) {
            binding.commit.singleClick {
                dismissDialog()
                // type 3 means no revive chance is left
                if (type != 3 && isShowAd) {
                    listener?.invoke(1)
                } else {
                    (activity as Sudoku4Activity?)?.baseBind?.webView?.goBack()

                }
            }
        }
        // For example, type 2 with isShowAd false shows only the timeout line, and type 1 falls to
        // the else branch with the wrong-answer text.
        binding.info.text = when (type) {
            2 -> {
                if (isShowAd) {
                    """
                    很遗憾，思考太久超时啦~
                    看广告复活继续冲关，要试试吗？
                    """.trimIndent()
                } else {
                    "很遗憾，思考太久超时啦~"
                }
            }
            3 -> {
                """
                    很遗憾，回答错啦~
                    复活机会已用完，本次挑战到此结束！
                    """.trimIndent()
            }
            else -> {
                if (isShowAd) {
                    """
                    很遗憾，回答错啦~
                    看广告复活继续冲关，要试试吗？
                    """.trimIndent()
                } else {
                    "很遗憾，回答错啦~"
                }
            }
        }
        // When no revive is offered, commit only leaves the game, so the cancel button is hidden;
        // for example, type 3 hides it even when isShowAd is true.
        if (!isShowAd || type == 3) {
            binding.commit.text = "返回首页重玩"
            binding.cancel.visibility = View.GONE
        }
        binding.time.text = "${minutes}分"
    }
}
