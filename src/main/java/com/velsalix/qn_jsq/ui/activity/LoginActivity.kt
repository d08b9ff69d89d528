/*
 * Runs the login screen: phone-and-code login, WeChat login, SMS code requests, and an agreement
 * checkbox that both logins require. Requests go through HttpMain to LoginObserver and
 * SendCodeObserver, which write back into this activity's binding and countDownTimer. The screen
 * closes only when the EventBus observer receives a user event; onDestroy cancels the timer and
 * unregisters that observer.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import app.base.BaseActivity
import config.AdConfig
import event.EventBus
import event.EventObserver
import app.util.SingleClickListener
import app.util.SpanBuilder
import app.util.ToastUtil

import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.UserBean
import com.velsalix.qn_jsq.databinding.ActivityLoginBinding
import com.velsalix.qn_jsq.net.HttpMain
import com.velsalix.qn_jsq.net.RxScheduler
import com.velsalix.qn_jsq.wxapi.WXEntryActivity

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Set by SendCodeObserver once a code is sent, and held here so onDestroy can cancel it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * On a user event it hides progress and leaves the screen.
     */
    private val observer: EventObserver<UserBean.DataBean> by lazy {
        EventObserver {
            dismissProgress()
            onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getInstance().register(observer)
        initTitleBar("", R.color.white, true, true)
        titleBar.leftImage.setImageResource(R.drawable.svg_back)

        val wx = context.resources.getDrawable(R.drawable.svg_wx)
        // Bounds are set to the intrinsic size so the drawable has a size inside the text.
        wx.setBounds(0, 0, wx.intrinsicWidth, wx.intrinsicHeight)
        DrawableCompat.setTint(wx, ContextCompat.getColor(context, R.color.colorPrimary))
        baseBind.loginWx.text = SpanBuilder.create(" ").appendDrawable(wx).append(" 微信登录").build()

        // Checks run phone, then code, then agreement; the first failure warns and returns, so no
        // request is sent.
        baseBind.login.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val account = baseBind.edPhone.text.toString().trim()
                if (account.isEmpty()) {
                    ToastUtil.showWarning("手机号码不能为空！")
                    return
                }
                val code = baseBind.edCode.text.toString().trim()
                if (code.isEmpty()) {
                    ToastUtil.showWarning("验证码不能为空！")
                    return
                }
                if (!baseBind.xieyi.isChecked) {
                    ToastUtil.showWarning("您需要同意下方《用户协议》及《隐私政策》才能登录")
                    return
                }
                // LoginObserver only stores the user; leaving the screen is left to observer.
                HttpMain.mobile_login(account, code)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(LoginObserver(this@LoginActivity, context))
            }
        })

        // WeChat login checks only the agreement, with a plain toast and an ordinary click
        // listener.
        baseBind.loginWx.setOnClickListener {
            if (!baseBind.xieyi.isChecked) {
                ToastUtil.showToast("请先同意用户协议和隐私政策！")
                return@setOnClickListener
            }
            WXEntryActivity.sendAuthRequest(this)
        }

        baseBind.getCode.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val account = baseBind.edPhone.text.toString().trim()
                if (account.isEmpty()) {
                    ToastUtil.showToast("手机号码不能为空！")
                    return
                }
                // SendCodeObserver disables the button and starts the countdown only after the
                // request succeeds.
                HttpMain.send_sms(account)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(SendCodeObserver(this@LoginActivity, context))
            }
        })
        // Both links open WebViewActivity with a title and a URL from AdConfig, and are drawn blue
        // without underline.
        val xieyi = SpanBuilder.create("请您阅读并同意")
            .append("《用户协议》")
            .clickable(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("title", "用户协议")
                    intent.putExtra("url", AdConfig.userAgreementUrl)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.color_blue)
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .append("《隐私政策》")
            .clickable(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra("url", AdConfig.privacyPolicyUrl)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.color_blue)
                    ds.isUnderlineText = false
                }
            }).build()

        // ClickableSpans only get taps when the TextView uses LinkMovementMethod.
        baseBind.xieyiText.movementMethod = LinkMovementMethod.getInstance()
        baseBind.xieyiText.text = xieyi

        // Only the presence of the isChecked extra is tested, not its value.
        if (intent.hasExtra("isChecked")) {
            baseBind.xieyi.isChecked = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer's callbacks from writing into this activity's binding after
        // it is destroyed.
        countDownTimer?.cancel()
        EventBus.getInstance().unregister(observer)
    }

    override fun onResume() {
        super.onResume()
        // Clears any progress indicator whenever the screen returns to the foreground.
        dismissProgress()
    }

}
