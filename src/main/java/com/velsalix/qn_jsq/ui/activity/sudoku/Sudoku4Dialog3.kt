/*
 * A hint dialog that can't be cancelled, with one debounced commit action that dismisses it and
 * then runs the optional onCommit callback.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSudoku4Hint3Binding
import common.ClickUtils

class Sudoku4Dialog3(
    val onCommit: (() -> Unit)? = null
) : BaseDialogFragment<DialogSudoku4Hint3Binding>() {

    override fun getLayoutId(): Int = R.layout.dialog_sudoku4_hint3

    override fun getDialogWidth(): Float = 286f

    override fun initView(root: View) {
        dialog?.setCancelable(false)

        ClickUtils.click(binding.commit) {
            dismissDialog()
            // When onCommit is null, the tap only closes the dialog.
            onCommit?.invoke()
        }
    }
}
