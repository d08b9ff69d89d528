/*
 * Handles the phone login response: with no user data it toasts a failure and hides progress;
 * otherwise it clears the ad flag for VIP users, sets the login flag to true and saves the user.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Context

import config.AdConfig
import app.util.SpHelper
import app.util.ToastUtil

import com.velsalix.qn_jsq.common.bean.UserBean
import com.velsalix.qn_jsq.net.BaseObserver

class LoginObserver(private val activity: LoginActivity, context: Context) :
    BaseObserver<UserBean>(context) {

    override fun onNext(bean: UserBean) {
        val userBean = bean.data
        if (userBean == null) {
            ToastUtil.showToast("登录失败")
            activity.dismissProgress()
            return
        }
        if (userBean.isvip == 1) {
            AdConfig.adFlag = 0
        }
        SpHelper.putBoolean("USER_IS_LOGIN", true)
        AdConfig.saveUser(userBean)
    }
}
