/*
 * Loads the "url" extra into a WebView under a title bar built from the "title" extra, always in
 * the dark style. The WebView is paused, resumed and destroyed along with the activity.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityWebviewCommonBinding

class WebViewCommonActivity<Layout: ViewBinding> : BaseActivity<ActivityWebviewCommonBinding>() {
    var url = ""
    override fun getLayoutId() = R.layout.activity_webview_common

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(intent.getStringExtra("title"),R.color.white,true,false)
        // The string template turns the extra into a String, and the field keeps a copy of the
        // address being loaded.
        url = "${intent.getStringExtra("url")}"
        baseBind.webView.loadUrl("${intent.getStringExtra("url")}")
    }

    override fun onDestroy() {
        baseBind.webView.destroy()
        super.onDestroy()
    }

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
}
