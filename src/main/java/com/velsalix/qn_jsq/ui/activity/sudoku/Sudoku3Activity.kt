/*
 * Runs a web-based puzzle game in a WebView and links it to native dialogs and reward-video ads.
 * initView loads the game page with an ad flag and a token, then registers
 * ActivityJavascriptInterface under the name "android". The page calls bridge methods to show
 * dialogs, go back or finish, and native choices are sent back by loading javascript: URLs that
 * call page functions. The lifecycle overrides pause, resume and destroy the WebView alongside the
 * activity.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import app.base.BaseActivity
import config.AdConfig
import app.util.AdLoader
import app.util.AppPrefs
import app.util.ScreenUtils
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityWebviewCommonBinding
import com.velsalix.qn_jsq.ui.activity.SplashActivity

class Sudoku3Activity : BaseActivity<ActivityWebviewCommonBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        titleBar.visibility = View.GONE
        // True only when SplashActivity.isAfterDays(1) holds and at least one AppPrefs check
        // reports a change; for example isAfterDays true, version unchanged and date changed gives
        // isShowAd=1.
        val b: Boolean = SplashActivity.isAfterDays(1)
                && (AppPrefs.isVersionChanged(this)
                || AppPrefs.isDateChanged(this))
        // The query carries isShowAd as 1 or 0 plus SudokuActivity.sudokuToken for the page to
        // read.
        baseBind.webView.loadUrl("https://game.example/sudoku/index?isShowAd=" + (if (b) 1 else 0) + "&token=" + SudokuActivity.sudokuToken)
        baseBind.webView.addJavascriptInterface(ActivityJavascriptInterface(this), "android")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview_common
    }

    /**
     * Back first walks the WebView's history, and only leaves the activity when the page has no
     * earlier entry.
     */
    override fun onBackPressed() {
        if (baseBind.webView.canGoBack()) {
            baseBind.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        baseBind.webView.destroy()
        super.onDestroy()
    }

    /**
     * pauseTimers acts on every WebView in the process, not just this one, so it is paired with
     * resumeTimers in onResume.
     */
    override fun onPause() {
        super.onPause()
        baseBind.webView.onPause()
        baseBind.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        baseBind.webView.onResume()
        baseBind.webView.resumeTimers()
    }

    /**
     * Holds the activity so bridge calls can reach its dialogs, fragment manager and page
     * callbacks.
     */
    class ActivityJavascriptInterface(val context: Sudoku3Activity) {

        @JavascriptInterface
        fun getStatusBarHeight(): Int {
            return ScreenUtils.getStatusBarHeight(context)
        }

        /**
         * Routes through onBackPressed so a page-triggered back follows the same history-first
         * rule as the hardware key.
         */
        @JavascriptInterface
        fun onBack() {
            context.runOnUiThread {
                context.onBackPressed()
            }
        }

        @JavascriptInterface
        fun finish() {
            context.runOnUiThread {
                context.finish()
            }
        }

        /**
         * Types 1-3 offer a reward video and 4 depends on AdConfig.adEnabled. Type 5 lets the user
         * pick next level, video or close, and 6 restarts. Any other type is ignored. time, the
         * seconds played, is shown only by 4 and 5.
         */
        // Bridge calls arrive off the main thread, so the dialog is shown on the UI thread.
        @JavascriptInterface
        fun showDialog(type: Int, time: Int) = context.runOnUiThread {
            when (type) {
                1, 2, 3 -> {
                    // The type picks the dialog's text and is later passed back to the page
                    // through seeVideoCallBack.
                    Sudoku3Dialog1(type) { showRewardVideo(type) }.show(context.supportFragmentManager)
                }

                4 -> {
                    Sudoku3Dialog2(time) {
                        // With ads off, confirming restarts the game directly through againGame
                        // instead of showing a video.
                        if (AdConfig.adEnabled == 1) {
                            showRewardVideo(type)
                        } else {
                            context.againGame()
                        }
                    }.show(context.supportFragmentManager)
                }

                5 -> {
                    Sudoku3Dialog3(time) {
                        // The dialog reports 1 for next level, 2 for video and 3 for close; any
                        // other value does nothing.
                        when (it) {
                            1 -> {
                                context.nextLevel()
                            }

                            2 -> {
                                showRewardVideo(type)
                            }

                            3 -> {
                                context.closeCallBack()
                            }
                        }
                    }.show(context.supportFragmentManager)
                }

                6 -> {
                    Sudoku3Dialog4 {
                        context.againGame()
                    }.show(context.supportFragmentManager)
                }
            }
        }

        // Bridge calls arrive off the main thread, so the dialog is shown on the UI thread.
        @JavascriptInterface
        fun showIntroductionDialog() = context.runOnUiThread {
            Sudoku3IntroductionDialog().showDialog(context.supportFragmentManager)
        }

        /**
         * Each call makes a new AdLoader, and the type reaches the page only from the loader's
         * callback, so the page can tell which dialog led to the reward.
         */
        private fun showRewardVideo(type: Int) {
            AdLoader(context).loadRewardVideo {
                context.seeVideoCallBack(type)
            }
        }

    }


    /**
     * Each of these loads a javascript: URL that calls the named function in the current page,
     * which must define it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun againGame() {
        baseBind.webView.loadUrl("javascript:againGame()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun nextLevel() {
        baseBind.webView.loadUrl("javascript:nextLevel()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun closeCallBack() {
        baseBind.webView.loadUrl("javascript:closeCallBack()")
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun seeVideoCallBack(type: Int) {
        // The type is written into the call as a number, so type 4 runs seeVideoCallBack(4).
        baseBind.webView.loadUrl("javascript:seeVideoCallBack($type)")
    }
}
