/*
 * This is the same arrangement as the system-WebView widget, but built on the X5 SDK classes.
 * Settings and the bar are set up in init, and the SDK's chrome client updates the bar on every
 * progress change.
 */
package com.velsalix.qn_jsq.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The X5 WebView (it falls back to the system WebView where the X5 core is absent) with JavaScript and
 * DOM storage on, pages kept inside it, and a thin progress bar on top while a page loads.
 */
@SuppressLint("SetJavaScriptEnabled")
class ProgressX5WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // The bar's height is 6 raw pixels, not dp, so it looks thinner on denser screens.
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, 6))
        // A plain client keeps navigation inside this view rather than opening another app.
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar is hidden once progress reaches 100 and shown again for any value below
                // it.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }
}
