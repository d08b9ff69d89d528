/*
 * Shows a confirm-or-cancel prompt whose title, message and two button labels come from the
 * constructor. Confirm closes the dialog and then runs the optional onConfirm callback, while
 * cancel only closes it.
 */
package app.dialog

import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogHintBinding

class HintDialog() : BaseDialogFragment<DialogHintBinding>() {

    /**
     * These defaults stand when the no-argument constructor is used, giving an empty message and
     * no callback.
     */
    private var title: String = "温馨提示"
    private var message: String = ""
    private var commitText: String = "确认"
    private var cancelText: String = "取消"

    private var onConfirm: (() -> Unit)? = null

    constructor(
        title: String,
        msg: String,
        commitText: String = "确认",
        cancelText: String = "取消",
        onConfirm: (() -> Unit)? = null
    ) : this() {
        this.title = title
        this.message = msg
        this.commitText = commitText
        this.cancelText = cancelText
        this.onConfirm = onConfirm
    }

    override fun getLayoutId(): Int = R.layout.dialog_hint

    override fun initView(view: View) {
        binding.title.text = title
        binding.msg.text = message
        binding.commit.text = commitText
        binding.cancel.text = cancelText
        binding.cancel.setOnClickListener { button -> onCancelClick(button) }
        binding.commit.setOnClickListener { button -> onConfirmClick(button) }
    }

    private fun onCancelClick(v: View) {
        dismissDialog()
    }

    /**
     * The dialog is closed first; when onConfirm is null, confirm behaves like cancel.
     */
    private fun onConfirmClick(v: View) {
        dismissDialog()
        onConfirm?.invoke()
    }
}
