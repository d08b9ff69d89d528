/*
 * Runs the launch screen: it hides the system bars, shows a privacy dialog on first launch,
 * decides whether ads are shown and then moves on to MainActivity. isInitAd sets the AdConfig
 * flags from the cut-off check in isAfterDays, the version and date checks, and the user's VIP
 * state. initTTad then either goes straight on or asks AdLoader for a splash ad. toMainActivity
 * launches MainActivity from a Timer task, and onDestroy cancels that timer and releases the
 * stored splash ad.
 */
package com.velsalix.qn_jsq.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import com.velsalix.qn_jsq.R
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.velsalix.qn_jsq.common.base.BaseApplication
import com.velsalix.qn_jsq.databinding.ActivitySplashBinding
import com.velsalix.qn_jsq.ui.MainActivity
import app.base.BaseActivity
import app.dialog.PrivacyDialog
import app.util.AdLoader
import app.util.AppInfo
import app.util.AppPrefs
import util.LogUtil
import app.util.SpHelper
import config.AdConfig
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_splash

    /**
     * Set only when the loader delivers a splash ad object, and kept so onDestroy can destroy its
     * mediation manager.
     */
    var csjSplashAd: CSJSplashAd? = null

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.visibility = View.GONE
        AdConfig.splashFlag = false
        AppPrefs.getInitDate(context)
        setHideVirtualKey(window)
        // The bars are hidden again whenever the system UI visibility changes, so they do not stay
        // visible after the system shows them.
        window.getDecorView()
            .setOnSystemUiVisibilityChangeListener(object : View.OnSystemUiVisibilityChangeListener {
                override fun onSystemUiVisibilityChange(visibility: Int) {
                    setHideVirtualKey(window)
                }
            })

        val isFirst: Boolean = SpHelper.get(this, "USER_IS_FIRST_LOGIN", true) as Boolean

        // On first launch the privacy dialog must be handled before continuing
        if (isFirst) {
            val privacyDialog = PrivacyDialog()
            privacyDialog.setListener {
                // Reads the flag again after the dialog reports back. If it is still true, the
                // activity finishes. Otherwise the version is saved, SDKs are initialized,
                // isInitAd runs and MainActivity opens after the 1.5-second delay.
                val isFirst: Boolean = SpHelper.get(this, "USER_IS_FIRST_LOGIN", true) as Boolean
                if (isFirst) {
                    finish()
                } else {
                    AppPrefs.saveVersion(this, AppInfo.getVersion(this))
                    BaseApplication.getInstance().initSdks()
                    isInitAd()
                    toMainActivity(true)
                }
            }
            privacyDialog.show(getSupportFragmentManager())
        } else {
            initTTad()
        }

    }

    private fun initTTad() {
        isInitAd()
        if (AdConfig.showAd == 0) {
            toMainActivity(true)
        } else {
            val adLoader = AdLoader(
                this
            )
            // A splash ad object is only stored here. Any other result hides the logo and opens
            // MainActivity with no delay.
            adLoader.loadSplash(baseBind.relSplash, baseBind.kaiping2) { adObject ->
                if (adObject is CSJSplashAd) {
                    this@SplashActivity.csjSplashAd = adObject
                } else {
                    baseBind.layLogo.visibility = View.INVISIBLE
                    toMainActivity(false)
                }
            }
        }
    }

    // Ads are enabled after the cut-off date when the app version or the date changed, unless the user is a VIP
    private fun isInitAd() {
        LogUtil.d("测试","${!isAfterDays(1)}:${!AppPrefs.isVersionChanged(context)}:${!AppPrefs.isDateChanged(context)}")
        // For example, after the cut-off with the date changed, showAd and adEnabled both become
        // 1. Before the cut-off, adEnabled becomes 0 while showAd keeps its earlier value.
        if (isAfterDays(1) && (AppPrefs.isVersionChanged(this)
                    || AppPrefs.isDateChanged(this))
        ) {
            AdConfig.showAd = 1
            AdConfig.adEnabled = 1
        } else {
            AdConfig.adEnabled = 0
        }
        // A logged-in VIP turns showAd back to 0. With no user, the value stays as set above.
        if (AdConfig.showAd == 1) {
            val bean = AdConfig.getUser()
            if (bean != null) AdConfig.showAd = if (bean.isvip == 1) 0 else 1
        }
    }


    private fun toMainActivity(fromAd: Boolean) {
        // The delay is 1500 ms when fromAd is true, else 0. The task starts MainActivity and then
        // finishes this screen.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        }, if (fromAd) 1500L else 0L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending task from launching MainActivity after this screen is
        // destroyed.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (csjSplashAd != null && csjSplashAd!!.getMediationManager() != null) {
            csjSplashAd!!.mediationManager.destroy()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the back key cannot close the splash screen.
        return if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

    fun setHideVirtualKey(window: Window) {
        window.getDecorView()
            .setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
    }

    var timer: Timer? = null

    companion object {
        /**
         * True once the current time is at least intervalDays days past the fixed date parsed
         * below. With intervalDays 1, the offset is 1 × 24 × 60 × 60 × 1000 = 86,400,000 ms.
         */
        fun isAfterDays(intervalDays: Int): Boolean {
            // 获取当前时间
            val currentTimeMillis = System.currentTimeMillis()

            // 获取指定日期的时间戳
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val specifiedDate =
                sdf.parse("2026-9-16 19:00:00", ParsePosition(0))
            val specifiedTimeMillis = specifiedDate.time

            // 计算时间差（毫秒）
            return currentTimeMillis >= specifiedTimeMillis + intervalDays * 24 * 60 * 60 * 1000
        }
    }

}
