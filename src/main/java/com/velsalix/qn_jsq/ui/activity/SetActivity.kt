/*
 * Shows the settings screen: a VIP header, voice and vibration switches stored in SpHelper, and
 * links to the VIP, skin, tools and more-settings screens. initData fills the header from login
 * and VIP state and reruns on EventBus user events. When logged in, a VIP status request is sent
 * and IsVipObserver updates the stored user. A companion helper opens a mail app for feedback.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

import app.base.BaseActivity
import config.AdConfig
import event.EventBus
import event.EventObserver
import rx.bindLife
import app.util.SpHelper

import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.UserBean
import com.velsalix.qn_jsq.databinding.ActivitySetBinding
import com.velsalix.qn_jsq.net.HttpMain
import com.velsalix.qn_jsq.net.RxScheduler

class SetActivity : BaseActivity<ActivitySetBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_set
    }

    /**
     * Refreshes the header on any user event until onDestroy unregisters it.
     */
    private val observer: EventObserver<UserBean.DataBean> by lazy {
        EventObserver {
            initData()
        }
    }

    private fun initData() {
        if (isDestroyed){
            return
        }
        // isLogin() is checked first, so getUser() is read only while logged in.
        if (isLogin() && AdConfig.getUser().isvip == 1) {
            val user = AdConfig.getUser()
            Glide.with(context).load(user.headimgurl).transform(CircleCrop()).into(
                baseBind.vipIcon
            )
            baseBind.vipIcon.visibility = View.VISIBLE

            // Zero ids remove the arrow drawable that the non-VIP branch sets.
            baseBind.vipName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            baseBind.vipName.text = user.nickname
            baseBind.textVip.text = "已开通会员服务"
        } else {
            baseBind.vipIcon.visibility = View.GONE
            baseBind.vipName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.svg_arrow_right_red,
                0
            )
            baseBind.vipName.text = "免广告"
            baseBind.textVip.text = "开启免广告，享会员功能"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("设置")
        EventBus.getInstance().register(observer)
        // The VIP and skin rows are only made visible here, never hidden, so with vipFlag other
        // than 1 they keep the layout's visibility.
        if (AdConfig.vipFlag == 1) {
            baseBind.layVip.visibility = View.VISIBLE
            baseBind.settingSkin.visibility = View.VISIBLE
        }

        // Both switches default to on when nothing has been saved, and each change is written at
        // once.
        baseBind.switchVoice.isChecked = SpHelper.getBoolean("VoiceFlag", true)
        baseBind.switchVibrate.isChecked = SpHelper.getBoolean("VIBRATEFlag", true)

        baseBind.switchVoice.setOnCheckedChangeListener { buttonView, isChecked ->
            SpHelper.putBoolean("VoiceFlag", isChecked)
        }
        baseBind.switchVibrate.setOnCheckedChangeListener { buttonView, isChecked ->
            SpHelper.putBoolean("VIBRATEFlag", isChecked)
        }
        baseBind.settingVip.setOnClickListener {
            openActivity(VipActivity::class.java)
        }

        baseBind.settingSkin.setOnClickListener {
            openActivity(SkinActivity::class.java)
        }
        baseBind.settingUtil.setOnClickListener {
            openActivity(UtilShowActivity::class.java)
        }
        baseBind.settingMore.setOnClickListener {
            openActivity(MoreSetActivity::class.java)
        }
        // initData runs before the VIP request, so the header shows the stored state first.
        initData()

        // The status check runs only when logged in; IsVipObserver saves the result but does not
        // itself call initData, so the header refreshes only if a user event follows.
        if (isLogin()) {
            HttpMain.isVipUser().compose(RxScheduler.Obs_io_main())
                .bindLife(this)
                .subscribe(
                    IsVipObserver(
                        context
                    )
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(observer)
    }

    companion object {
        fun sendFeedback(activity: FragmentActivity) {
            // ACTION_SENDTO with a mailto: URI limits the chooser to email apps; the subject is
            // the app name plus a suffix.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + "反馈：")
            activity.startActivity(intent)
        }
    }
}
