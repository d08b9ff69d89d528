/*
 * A dialog that can't be cancelled and reuses the Sudoku3 hint-4 layout binding. Commit dismisses
 * it and reports the choice 1 through onSelect. Cancel and close both dismiss it and move the
 * hosting Sudoku4Activity's web view back one page.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku3Hint4Binding
import common.ClickUtils

class Sudoku4Dialog4(
    val onSelect: ((Int) -> Unit)? = null
) : BaseDialogFragment<DialogSudoku3Hint4Binding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_sudoku3_hint4
    }

    override fun getDialogWidth(): Float {
        return 286f
    }

    override fun initView(root: View) {
        this.dialog?.setCancelable(false)
        // Close uses a plain listener, not the debounced ClickUtils.click that commit and cancel
        // use.
        binding.close.setOnClickListener(this::onCloseClick)
        ClickUtils.click(binding.commit) {
            dismissDialog()

            // Only the value 1 is ever passed; no other path in this class calls onSelect.
            onSelect?.invoke(1)
        }
        ClickUtils.click(binding.cancel) {
            dismissDialog()
            (this.activity as Sudoku4Activity?)?.baseBind?.webView?.goBack()
        }
    }

    /**
     * The web view step runs only when the dialog is attached to an activity.
     */
    private fun onCloseClick(view: View) {
        dismissDialog()
        (this.activity as Sudoku4Activity?)?.baseBind?.webView?.goBack()
    }
}
