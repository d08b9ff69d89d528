/*
 * Shows a web page in a WebView, configured from intent extras: "title" for the title bar,
 * "isdark" for its style, "hasTitle" to hide it, and "url" for the page to load. A
 * JavascriptBridge is registered so page scripts can read the status bar height and trigger back
 * navigation. The WebView's pause, resume and destroy are tied to the activity lifecycle.
 */
package com.velsalix.qn_jsq.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import app.base.BaseActivity
import app.util.ScreenUtils
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityWebviewBinding

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_webview
    override fun initView(savedInstanceState: Bundle?) {
        // When "isdark" is absent the dark style is used, so only an explicit false switches it
        // off.
        val isDark:Boolean = if(intent.hasExtra("isdark")){
            intent.getBooleanExtra("isdark",true)
        }else{
            true
        }
        initTitleBar(intent.getStringExtra("title"),R.color.white,isDark,true)
        // Only the presence of "hasTitle" is checked; the bar is hidden even if its value is
        // false.
        if(intent.hasExtra("hasTitle")){
            titleBar.visibility = View.GONE
        }
        intent.getStringExtra("url")?.let { baseBind.webView.loadUrl(it) }
        // Page scripts reach the bridge under the name "android".
        baseBind.webView.addJavascriptInterface(JavascriptBridge(this),"android")
    }

    override fun onDestroy() {
        baseBind.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        baseBind.webView.onPause()
        // pauseTimers pauses timers for every WebView in the process, so onResume must call
        // resumeTimers to undo it.
        baseBind.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        baseBind.webView.onResume()
        baseBind.webView.resumeTimers()
    }

    /**
     * 一个交互对象，把一些原生方法赋能给js对象
     */
    class JavascriptBridge(val context: Context) {
        /**
         * The context is cast to Activity, so the bridge must be built with an activity.
         */
        @JavascriptInterface
        fun getStatusBarHeight():Int = ScreenUtils.getStatusBarHeight(context as Activity?)

        /**
         * JavascriptInterface methods are called off the main thread, so back posts its work to
         * the UI thread before touching the activity.
         */
        @JavascriptInterface
        fun back() {
            (context as Activity).runOnUiThread {
               onBackPressedOnUi()
            }
        }

        private fun onBackPressedOnUi(){
            (context as Activity).onBackPressed()
        }
    }
}
