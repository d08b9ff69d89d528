/*
 * A hint dialog that can't be cancelled by back press or outside tap, with three click handlers.
 * Close and cancel both dismiss it and then run the optional onCommit callback. Commit dismisses
 * it and moves the hosting Sudoku4Activity's web view back one page.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku4Hint2Binding
import common.ClickUtils

class Sudoku4Dialog2(
    private val onCommit: (() -> Unit)? = null
) : BaseDialogFragment<DialogSudoku4Hint2Binding>() {

    override fun getLayoutId(): Int = R.layout.dialog_sudoku4_hint2

    override fun getDialogWidth(): Float = 286f

    override fun initView(root: View) {
        dialog?.setCancelable(false)
        binding.close.setOnClickListener { onCloseClick(it) }

        binding.cancel.setOnClickListener {
            dismissDialog()
            onCommit?.invoke()
        }

        // Debounced click: close the dialog and step the web page back
        ClickUtils.click(binding.commit) {
            dismissDialog()
            (activity as Sudoku4Activity?)?.baseBind?.webView?.goBack()
        }
    }

    /**
     * Handler for the close button, with the same effect as cancel.
     */
    private fun onCloseClick(view: View) {
        dismissDialog()
        onCommit?.invoke()
    }
}
