/*
 * Shows the more-settings screen: version, cache size and clearing, update check, about, account
 * deletion and logout. initData shows or hides the account rows from vipFlag and login state, and
 * it reruns on EventBus user events and after logout, so the rows follow the current session.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import android.view.View

import app.base.BaseActivity
import config.AdConfig
import app.dialog.HintDialog
import event.EventBus
import event.EventObserver
import app.util.AppInfo
import app.util.FileUtils
import app.util.SpHelper
import app.util.ToastUtil
import app.util.UpdateChecker

import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.UserBean
import com.velsalix.qn_jsq.databinding.ActivityMoreSetBinding

class MoreSetActivity : BaseActivity<ActivityMoreSetBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_more_set
    }

    /**
     * Registered in initView and unregistered in onDestroy; any user event re-evaluates row
     * visibility.
     */
    private val observer: EventObserver<UserBean.DataBean> by lazy {
        EventObserver {
            initData()
        }
    }

    private fun initData() {
        // Skips the update once the activity is destroyed, since an event may still arrive.
        if (isDestroyed){
            return
        }
        // When vipFlag is not 1 the rows keep their layout visibility, so only vipFlag 1 toggles
        // them.
        if (AdConfig.vipFlag == 1) {
            if (isLogin()) {
                baseBind.zhuxiao.visibility = View.VISIBLE
                baseBind.aboutExit.visibility = View.VISIBLE
            } else {
                baseBind.zhuxiao.visibility = View.GONE
                baseBind.aboutExit.visibility = View.GONE
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("更多")
        EventBus.getInstance().register(observer)

        baseBind.versionCode.text = AppInfo.getVersionName(this)
        baseBind.settingCacheText.text = FileUtils.getCacheSize(this)

        baseBind.settingCache.setOnClickListener {
            showProgress("")
            FileUtils.clearCache(this)
            dismissProgress()
            ToastUtil.showToast("缓存已清空")
            // The label is set to a fixed value instead of measuring the cache again.
            baseBind.settingCacheText.text = "0.0B"
        }
        baseBind.settingUpdate.setOnClickListener {
            UpdateChecker.checkUpdate(this, true)
        }
        baseBind.settingAbout.setOnClickListener {
            openActivity(AboutActivity::class.java)
        }
        baseBind.zhuxiao.setOnClickListener {
            openActivity(ZhuxiaoActivity::class.java)
        }
        baseBind.aboutExit.setOnClickListener {
            HintDialog(
                "退出登录",
                "是否退出登录?",
                "确定"
            ) {
                // Logout turns ads back on only when vipFlag is 1, clears the login flag and the
                // stored user, then hides the account rows.
                if (AdConfig.vipFlag == 1) {
                    AdConfig.adFlag = 1
                }
                SpHelper.putBoolean("USER_IS_LOGIN", false)
                AdConfig.saveUser(null)
                initData()
            }.show(supportFragmentManager)
        }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(observer)
    }
}
