/*
 * Review prompt that cannot be closed by tapping outside or pressing back, which leaves only its
 * two buttons. Close dismisses it and also finishes the host activity, while next dismisses it and
 * calls the callback with an empty string.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.base.AdCallback
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogPraiseBinding

/**
 * 去评价的弹窗
 */
class PraiseDialog(val callback: AdCallback? = null) : BaseDialogFragment<DialogPraiseBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_praise
    }

    override fun initView(dialogView: View) {
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setOnKeyListener { di, keyCode, event -> isBackKey(di, keyCode, event) }
        binding.close.setOnClickListener{onCloseClick(it)}
        binding.next.setOnClickListener{onNextClick(it)}
    }

    fun onCloseClick(view: View) {
        dismissDialog()
        activity?.finish()
    }

    fun onNextClick(view: View) {
        dismissDialog()
        callback?.onResult("")
    }

    /**
     * Returning true for KEYCODE_BACK consumes the key, so back never closes the dialog; every
     * other key passes through.
     */
    private fun isBackKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
