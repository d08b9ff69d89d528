/*
 * Hosts the sudoku game as a web page in a WebView and acts as the native half of a two-way
 * bridge. Page scripts call the object registered as "android" to play reward videos, show native
 * dialogs, go back, finish, or read the status bar height. The activity answers by running named
 * JavaScript functions in the page. A request such as showDialog(5, …) can therefore end in
 * OneMoreGame(), or in a reward video followed by seeVideoCallBack(5). The WebView's lifecycle and
 * timers follow the activity's pause, resume and destroy.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import app.base.BaseActivity
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityWebviewCommonBinding
import com.velsalix.qn_jsq.ui.activity.SplashActivity
import app.util.AdLoader
import app.util.AppPrefs
import app.util.ScreenUtils

/**
 * 数独(html)
 */
class Sudoku2Activity : BaseActivity<ActivityWebviewCommonBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // The title bar is created with an empty title and then hidden, so the page fills the
        // screen.
        initTitleBar("")
        titleBar.visibility = View.GONE
        // True only when isAfterDays(1) holds and either the version check or the date check in
        // AppPrefs reports a change; the page receives it as isShowAd=1 or isShowAd=0.
        val isShowAd =
            SplashActivity.isAfterDays(1) && (AppPrefs.isVersionChanged(this) || AppPrefs.isDateChanged(this))
        baseBind.webView.loadUrl(("https://puzzle.example/game/puzzle?isShowAd=" + (if (isShowAd) 1 else 0) + "&token=" + SudokuActivity.sudokuToken))
        baseBind.webView.addJavascriptInterface(ActivityJavascriptInterface(this), "android")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview_common
    }

    class ActivityJavascriptInterface(val context: Sudoku2Activity) {
        @JavascriptInterface
        fun lookVideo(type: Int) {
            context.runOnUiThread { AdLoader(context).loadRewardVideo { context.seeVideoCallBack(type) } }
        }

        // Shows a reward video and reports the finished type back to the page
        private fun requestRewardAd(type: Int) {
            AdLoader(context).loadRewardVideo { context.seeVideoCallBack(type) }
        }

        // Bridge calls arrive off the main thread, so the dialog is shown on the UI thread.
        @JavascriptInterface
        fun showIntroductionDialog() = context.runOnUiThread {
            Sudoku2IntroductionDialog().showDialog(context.supportFragmentManager)
        }

        @JavascriptInterface
        fun onBack() {
            context.runOnUiThread { context.onBackPressed() }
        }

        // Bridge calls arrive off the main thread, so the dialog is shown on the UI thread.
        @JavascriptInterface
        fun showDialog(type: Int, time: Int, steps: Int) = context.runOnUiThread {
            // Types 4 and 5 show the result dialog with time and steps, 1 to 3 show the replay or
            // undo prompt, and 6 shows a dialog that replays the game; any other type shows
            // nothing.
            when (type) {
                4,
                5 -> {
                    Sudoku2Dialog2(
                        type, time, steps,
                        {
                            // Sudoku2Dialog2 reports 1 from commit and 2 from commit1; 2 plays a
                            // video, and its reward reaches the page as seeVideoCallBack(4) or
                            // seeVideoCallBack(5).
                            if (it == 1) {
                                context.OneMoreGame()
                            } else {
                                requestRewardAd(type)
                            }
                        }).show(context.supportFragmentManager)
                }

                1,
                2,
                3 -> {
                    Sudoku2Dialog1(
                        type,
                        {
                            // Type 1 is a plain replay; for types 2 and 3 the confirm button plays
                            // a video, and the page then receives seeVideoCallBack(2) or
                            // seeVideoCallBack(3).
                            if (type == 1) {
                                context.againGame()
                            } else {
                                requestRewardAd(type)
                            }
                        }).show(context.supportFragmentManager)
                }

                6 -> {
                    Sudoku3Dialog4 {
                        context.againGame()
                    }.show(context.supportFragmentManager)
                }

                else -> {}
            }
        }

        @JavascriptInterface
        fun getStatusBarHeight(): Int {
            return ScreenUtils.getStatusBarHeight(context)
        }

        @JavascriptInterface
        fun finish() {
            context.runOnUiThread { context.finish() }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun seeVideoCallBack(type: Int) {
        baseBind.webView.loadUrl("javascript:seeVideoCallBack(" + type + ")")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun OneMoreGame() {
        baseBind.webView.loadUrl("javascript:OneMoreGame()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun againGame() {
        baseBind.webView.loadUrl("javascript:againGame()")
    }

    override fun onBackPressed() {
        // Back moves through the WebView's history first and closes the activity only when there
        // is none; the page's onBack call also ends up here.
        if (baseBind.webView.canGoBack()) {
            baseBind.webView.goBack() // goBack()表示返回WebView的上一页面
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        baseBind.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        baseBind.webView.onPause()
        // pauseTimers acts on every WebView in the process, so it must stay paired with
        // resumeTimers in onResume.
        baseBind.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        baseBind.webView.onResume()
        baseBind.webView.resumeTimers()
    }
}
