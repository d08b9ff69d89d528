/*
 * WeChat delivers its callback intent here, in onCreate or onNewIntent, and handleIntent routes it
 * to onResp. A successful sign-in response sends its code to the login endpoint, and the answer is
 * stored through AdConfig.saveUser, which also notifies the screens. The companion builds the API
 * object and sends the sign-in and payment requests. Both first check that WeChat is installed and
 * register the app id.
 */
package com.velsalix.qn_jsq.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.util.SpHelper
import app.util.ToastUtil
import config.AdConfig

import com.velsalix.qn_jsq.common.bean.UserBean
import com.velsalix.qn_jsq.common.bean.WXPayBean
import com.velsalix.qn_jsq.net.BaseObserver
import com.velsalix.qn_jsq.net.HttpMain
import com.velsalix.qn_jsq.net.RxScheduler

/**
 * WeChat hands its sign-in answer to this screen; the code it carries signs the user in through
 * do_login, saved as the phone login saves it.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent reads what WeChat put in the intent and calls back onReq or onResp on this
        // handler.
        api(this).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest callback when this activity is reused.
        setIntent(intent)
        api(this).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Only a sign-in response with ERR_OK carries a usable code. Other sign-in results are
        // shown as cancelled, and other response types just close the screen.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            HttpMain.do_login(resp.code)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(object : BaseObserver<UserBean>(applicationContext) {
                    override fun onNext(bean: UserBean) {
                        val userBean = bean.data
                        // An answer without data counts as a failed login, and nothing is saved.
                        if (userBean == null) {
                            ToastUtil.showToast("登录失败")
                            return
                        }
                        // VIP users get adFlag 0 here; for other users the flag is left as it was.
                        if (userBean.isvip == 1) {
                            AdConfig.adFlag = 0
                        }
                        // The login flag is written before saveUser posts the user event.
                        SpHelper.putBoolean("USER_IS_LOGIN", true)
                        AdConfig.saveUser(userBean)
                    }
                })
        } else if (resp is SendAuth.Resp) {
            ToastUtil.showToast("微信登录已取消")
        }
        // finish runs at once, while the login request is still in flight. The observer was built
        // with the application context, not this activity.
        finish()
    }

    companion object {
        const val APP_ID = "wx_app_id"

        /**
         * A new API object is created on every call, from the application context, so it holds no
         * activity.
         */
        private fun api(context: Context): IWXAPI =
            WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true)

        /** The WeChat API when WeChat is installed; otherwise the user is told and null is answered. */
        private fun installedApi(context: Context): IWXAPI? {
            val api = api(context)
            if (!api.isWXAppInstalled) {
                ToastUtil.showToast("您还未安装微信客户端")
                return null
            }
            // registerApp runs on every request, before sendReq.
            api.registerApp(APP_ID)
            return api
        }

        @JvmStatic
        fun sendAuthRequest(context: Context) {
            val api = installedApi(context) ?: return
            val req = SendAuth.Req()
            // Scope and state are fixed strings, sent the same on every sign-in request.
            req.scope = "snsapi_userinfo"
            req.state = "login"
            api.sendReq(req)
        }

        /** Hands the order to WeChat; false when it could not be handed over. */
        @JvmStatic
        fun sendPayRequest(context: Context, order: WXPayBean.DataBean): Boolean {
            val api = installedApi(context) ?: return false
            val req = PayReq()
            // Every field is copied as given from the server's order. No signature is computed
            // here, so sign must already match the other fields.
            req.appId = order.appid
            req.partnerId = order.partnerid
            req.prepayId = order.prepayid
            req.nonceStr = order.noncestr
            req.timeStamp = order.timestamp
            req.packageValue = order.packageValue
            req.sign = order.sign
            // The boolean only tells whether WeChat accepted the request. The payment result
            // arrives later through a callback, not here.
            return api.sendReq(req)
        }
    }
}
