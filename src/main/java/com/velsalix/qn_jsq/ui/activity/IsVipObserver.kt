/*
 * Handles the VIP status response by copying its isvip value into the stored user, clearing the ad
 * flag when it equals 1, and saving the user again; any exception is printed, not passed on.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Context

import config.AdConfig

import com.velsalix.qn_jsq.common.bean.IsVipBean
import com.velsalix.qn_jsq.net.BaseObserver

class IsVipObserver(context: Context) :
    BaseObserver<IsVipBean>(context) {

    override fun onNext(bean: IsVipBean) {
        try {
            val user = AdConfig.getUser()
            user.isvip = bean.data!!.isvip
            if (bean.data!!.isvip == 1) {
                AdConfig.adFlag = 0
            }
            AdConfig.saveUser(user)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(e: Throwable) {
        // Errors of the VIP status refresh are ignored.
    }
}
