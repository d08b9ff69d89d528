/*
 * Shows the app name with AppInfo text and turns taps into a feedback mail dialog, two in-app web
 * pages and an external browser view. Both web pages open WebViewActivity with "title" and "url"
 * extras read from AdConfig, so changing either key affects both.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityAboutBinding
import app.base.BaseActivity
import config.AdConfig
import app.dialog.HintDialog
import app.util.AppInfo

class AboutActivity: BaseActivity<ActivityAboutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView(bundle: Bundle?) {
        initTitleBar("关于我们", R.color.white, true, true)
        // The app name and AppInfo text are joined with a line break, so the app name always sits
        // on the first line.
        baseBind.info.text = getString(R.string.app_name) + "\n" + AppInfo.getAppInfo(this@AboutActivity)
        baseBind.email.setOnClickListener {
            // The dialog only shows the address, and confirming it hands off to
            // SetActivity.sendFeedback.
            HintDialog("发送邮件", "邮件地址：support@mail.example", "打开邮箱", onConfirm = {
                SetActivity.sendFeedback(this)
            }).show(supportFragmentManager)
        }
        baseBind.policy.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", AdConfig.userAgreementUrl)
            startActivity(intent)
        }
        baseBind.xieyi.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", AdConfig.privacyPolicyUrl)
            startActivity(intent)
        }
        baseBind.beian.setOnClickListener {
            val action = Intent(Intent.ACTION_VIEW)
            action.data = Uri.parse("https://beian.miit.gov.cn")
            // Wrapping the intent in createChooser makes the system show an app picker each time,
            // even when a default browser is set.
            startActivity(Intent.createChooser(action, "请选择浏览器"))
        }
    }
}
