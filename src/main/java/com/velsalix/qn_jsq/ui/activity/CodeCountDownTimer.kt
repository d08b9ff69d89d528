/*
 * Runs a 60-second countdown on the login screen's code button, showing the remaining seconds on
 * each tick and re-enabling the button when it finishes.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.CountDownTimer

class CodeCountDownTimer(private val activity: LoginActivity) :
    CountDownTimer(60 * 1000, 1000) {
    override fun onFinish() {
        activity.baseBind.getCode?.text = "获取验证码"
        activity.baseBind.getCode?.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.baseBind.getCode?.text = "${millisUntilFinished / 1000}s"
    }
}
