/*
 * Prompt with two actions: back only dismisses it, while commit dismisses it and then opens
 * VipActivity from the dialog's context. Nothing is reported back to the caller.
 */
package app.dialog

import android.content.Intent
import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogSkinVipBinding
import com.velsalix.qn_jsq.ui.activity.VipActivity

class VipDialog : BaseDialogFragment<DialogSkinVipBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.dialog_skin_vip
    }

    override fun initView(dialogView: View) {
        binding.back.setOnClickListener{closeOnClick(it)}
        binding.commit.setOnClickListener{openVipOnClick(it)}
    }

    fun closeOnClick(view: View) {
        dismissDialog()
    }

    fun openVipOnClick(view: View) {
        dismissDialog()
        startActivity(Intent(mContext, VipActivity::class.java))
    }
}
