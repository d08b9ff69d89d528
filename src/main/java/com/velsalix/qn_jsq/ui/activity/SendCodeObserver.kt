/*
 * After a code is sent, disables the code button, shows 60s, and starts a CodeCountDownTimer
 * stored on the activity so onDestroy can cancel it.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Context

import com.velsalix.qn_jsq.common.base.BaseBean
import com.velsalix.qn_jsq.net.BaseObserver

class SendCodeObserver(private val activity: LoginActivity, context: Context) :
    BaseObserver<BaseBean>(context) {

    override fun onNext(bean: BaseBean) {
        activity.baseBind.getCode.isEnabled = false
        activity.baseBind.getCode.text = "60s"
        activity.countDownTimer = CodeCountDownTimer(activity).apply {
            start()
        }

    }
}
