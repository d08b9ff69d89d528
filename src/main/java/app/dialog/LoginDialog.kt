/*
 * Login prompt offering WeChat or phone sign-in beneath agreement text that holds two clickable
 * links. initView wires the three buttons and builds the spanned text with SpanBuilder, where each
 * setClickSpan call applies to the piece appended just before it. Only the WeChat path is gated on
 * the xieyi checkbox; the phone path and the links are not.
 */
package app.dialog

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.base.BaseDialogFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogLoginBinding
import com.velsalix.qn_jsq.ui.activity.LoginActivity
import com.velsalix.qn_jsq.ui.activity.WebViewActivity
import com.velsalix.qn_jsq.wxapi.WXEntryActivity
import app.util.SpanBuilder
import app.util.ToastUtil
import config.AdConfig

/**
 * 登录的弹窗
 */
class LoginDialog :BaseDialogFragment<DialogLoginBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_login
    }
    var hintText:String = "(请先登录再进行此操作)"
    override fun initView(dialogView: View) {
        binding.close.setOnClickListener{onCloseClick(it)}
        binding.loginWx.setOnClickListener{onWechatLoginClick(it)}
        binding.loginPhone.setOnClickListener{onPhoneLoginClick(it)}
        val spannable = SpanBuilder
            .from("请您阅读并同意").append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Each link opens WebViewActivity with a title extra and a url extra read from
                    // AdConfig.
                    val intent = Intent(
                        mContext,
                        WebViewActivity::class.java
                    )
                    intent.putExtra("title", "用户协议")
                    intent.putExtra("url", AdConfig.userAgreementUrl)
                    startActivity(intent)
                }

                // Overriding updateDrawState replaces the default link styling, giving the text a
                // fixed color and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FFFDC417")
                    ds.isUnderlineText = false
                }
            })
            .append("和").append("《隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(
                        mContext,
                        WebViewActivity::class.java
                    )
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra("url", AdConfig.privacyPolicyUrl)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FFFDC417")
                    ds.isUnderlineText = false
                }
            }).create()
        // Without LinkMovementMethod the ClickableSpan handlers would not receive taps on the
        // TextView.
        binding.xieyiText.movementMethod = LinkMovementMethod.getInstance()
        binding.xieyiText.setText(spannable)
    }

    fun onCloseClick(view: View) {
        dismissDialog()
    }

    fun onWechatLoginClick(view: View) {
        // The checkbox must be ticked before WeChat authorization starts; otherwise a toast is
        // shown and the dialog stays open.
        if (!binding.xieyi.isChecked) {
            ToastUtil.show("请先同意用户协议和隐私政策！")
            return
        }
        dismissDialog()
        WXEntryActivity.sendAuthRequest(mContext)
    }

    /**
     * Unlike the WeChat button, this path opens LoginActivity without checking the agreement
     * checkbox.
     */
    fun onPhoneLoginClick(view: View) {
        dismissDialog()
        startActivity(Intent(mContext, LoginActivity::class.java))
    }
}
