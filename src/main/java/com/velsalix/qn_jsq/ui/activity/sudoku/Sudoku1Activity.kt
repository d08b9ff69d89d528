/*
 * Runs a web-based sudoku game page inside a WebView and connects it to native dialogs and
 * rewarded video ads. Page JavaScript calls the ActivityJavascriptInterface methods registered
 * under the name "android". These switch to the UI thread and show a dialog fragment whose
 * callback replays the game, advances a level, or loads a reward video that ends in
 * seeVideoCallBack with the original type. againGame, nextLevel and seeVideoCallBack each run a
 * same-named function in the page through a javascript: URL. The WebView is paused, resumed and
 * destroyed in the matching activity lifecycle callbacks.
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

/** 数独-webview游戏界面 */
class Sudoku1Activity : BaseActivity<ActivityWebviewCommonBinding>() {

    override fun initView(bundle: Bundle?) {
        initTitleBar("")
        titleBar.visibility = View.GONE
        // isShowAd is 1 only when isAfterDays(1) holds and at least one of the version-changed or
        // date-changed checks passes; otherwise it is 0. It is sent as a query parameter together
        // with the token read from SudokuActivity.sudokuToken.
        val isShowAd = if (SplashActivity.isAfterDays(1) && (AppPrefs.isVersionChanged(this) || AppPrefs.isDateChanged(this))) 1 else 0
        baseBind.webView.loadUrl("https://sudoku.example/Jsq/game/numberindex?isShowAd=${isShowAd}&token=${SudokuActivity.sudokuToken}")
        baseBind.webView.addJavascriptInterface(ActivityJavascriptInterface(this), "android")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview_common
    }

    /**
     * Back first walks the WebView's page history and only leaves the activity once no history
     * remains. The dialogs' close buttons and onBack also come through here.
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

    override fun onPause() {
        super.onPause()
        baseBind.webView.onPause()
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one, so the resumeTimers call in onResume is needed to restart them.
        baseBind.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        baseBind.webView.onResume()
        baseBind.webView.resumeTimers()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun againGame() {
        // This only works if the currently loaded page defines a global againGame function;
        // otherwise the call does nothing visible.
        baseBind.webView.loadUrl("javascript:againGame()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun nextLevel() {
        baseBind.webView.loadUrl("javascript:nextLevel()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun seeVideoCallBack(type: Int) {
        baseBind.webView.loadUrl("javascript:seeVideoCallBack($type)")
    }

    class ActivityJavascriptInterface(val context: Sudoku1Activity) {
        // Bridge calls arrive off the main thread, so the dialog is shown on the UI thread.
        @JavascriptInterface
        fun showDialog(type: Int, time: Int, num: String) = context.runOnUiThread {
            // Type 1 confirms a replay and calls againGame, 2 and 5 lead to a reward video, 4
            // shows the result dialog whose confirm also loads a video, and 6 replays; any other
            // type shows nothing. time and num are only used by type 4. Example: showDialog(5, 0,
            // "") shows Sudoku1Dialog1(5), and confirming it runs showVideoAd(5), which ends in
            // seeVideoCallBack(5).
            when (type) {
                1, 2, 5 -> Sudoku1Dialog1(type) {
                    if (type == 1) {
                        context.againGame()
                    } else {
                        showVideoAd(type)
                    }
                }.show(context.supportFragmentManager)
                4 -> Sudoku1Dialog3(time, num) { showVideoAd(type) }.show(context.supportFragmentManager)
                6 -> Sudoku3Dialog4 { context.againGame() }.show(context.supportFragmentManager)
            }
        }

        // Bridge calls arrive off the main thread, so the dialog is shown on the UI thread.
        @JavascriptInterface
        fun showNextDialog(type: Int, time: Int, num: String, isAD: Boolean) = context.runOnUiThread {
            // The dialog passes 1 to this lambda, but the lambda ignores that argument: isAD alone
            // chooses between a video ending in seeVideoCallBack(type) and a direct nextLevel.
            Sudoku1Dialog2(time, num, isAD) { if (isAD) showVideoAd(type) else context.nextLevel() }.show(context.supportFragmentManager)
        }

        @JavascriptInterface
        fun getStatusBarHeight(): Int {
            return ScreenUtils.getStatusBarHeight(context)
        }

        @JavascriptInterface
        fun onBack() {
            context.runOnUiThread { context.onBackPressed() }
        }

        @JavascriptInterface
        fun finish() {
            context.runOnUiThread { context.finish() }
        }

        /**
         * A new AdLoader is created for each request. The original dialog type is passed through
         * so the page can tell which prompt the video answered.
         */
        private fun showVideoAd(type: Int) {
            AdLoader(context).loadRewardVideo { context.seeVideoCallBack(type) }
        }
    }
}
