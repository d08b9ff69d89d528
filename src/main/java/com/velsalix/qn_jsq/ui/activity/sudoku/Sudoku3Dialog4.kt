/*
 * Offers a single continue choice: commit dismisses the dialog and reports code 1 to
 * choiceCallback. Cancel and close dismiss it and forward a back press to the host activity. The
 * back key and outside touches are blocked, so these buttons are the only exits.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku3Hint4Binding
import common.ClickUtils

class Sudoku3Dialog4() : BaseDialogFragment<DialogSudoku3Hint4Binding>() {
    /**
     * Only ever invoked with 1; cancel and close bypass it entirely.
     */
    var choiceCallback: ((Int) -> Unit)? = null
        private set

     constructor(choiceCallback: ((Int) -> Unit)?) : this(){
         this.choiceCallback = choiceCallback
     }

    override fun initView(view: View) {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { dialog, keyCode, event -> isBackKey(dialog, keyCode, event) }
        binding.close.setOnClickListener { v -> onCloseClicked(v) }
        with(ClickUtils) {
            binding.commit.clickWithDelay {
                dismissDialog()
                choiceCallback?.invoke(1)
            }
            // Cancel uses the ClickUtils delayed click like commit, while close uses a plain
            // listener, yet both end the same way.
            binding.cancel.clickWithDelay {
                dismissDialog()
                activity?.onBackPressed()
            }
        }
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
        return R.layout.dialog_sudoku3_hint4
    }

    override fun getDialogWidth(): Float {
        return 286f
    }
}
