/*
 * The init block does all the wiring when the view is built: it turns on the two settings, adds
 * the bar as a child view, and installs a chrome client whose progress callback drives the bar.
 * Callers need no further setup call.
 */
package com.velsalix.qn_jsq.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * A WebView with JavaScript and DOM storage on, pages kept inside it, and a thin progress bar on top
 * while a page loads.
 */
@SuppressLint("SetJavaScriptEnabled")
class ProgressWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // WebView is an AbsoluteLayout, so these four values are width, height, x and y. The bar
        // spans the full width, is 6 raw pixels tall (not dp), and is pinned at the top-left
        // corner.
        progressBar.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0)
        addView(progressBar)
        // A plain WebViewClient makes links load inside this view instead of being handed to
        // another app.
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // At 100 the bar leaves the layout (GONE). Any lower value, such as the first
                // progress of the next load, shows it again.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }
}
