/*
 * Bottom sheet built from the dialog_lpr layout; its one wired action, the commit button, closes
 * it without reporting anything to the caller.
 */
package app.dialog

import android.view.View
import app.base.BaseBottomDialog
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogLprBinding

class ConfirmDialog : BaseBottomDialog<DialogLprBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.dialog_lpr
    }

    override fun initView(dialogView: View) {
        binding.commit.setOnClickListener{dismissOnClick(it)}
    }

    fun dismissOnClick(view: View) {
        dismiss()
    }

}
