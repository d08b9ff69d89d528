/*
 * Builds a chain of relatives from buttons and asks a bundled web page what that chain is called.
 * Relation buttons append to the text in baseBind.name. Equals and reverse send the chain,
 * stripped of "我的", to the page's searchJs. The page answers through the JsBridge registered as
 * "android", whose ship shows the answer in baseBind.result. isReverse and hisRelation hold
 * reverse mode: while it is set, the relation buttons are disabled, equals does nothing and back
 * restores the saved chain.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import app.base.BaseActivity
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityKinsfolkNameBinding
import util.LogUtil

class KinsfolkNameActivity : BaseActivity<ActivityKinsfolkNameBinding>(),
    View.OnClickListener {
    /**
     * Chain saved when reverse mode starts, with "我的" put back in front, so back can restore it to
     * baseBind.name.
     */
    var hisRelation: String = "我的"
    /**
     * True from a reverse lookup until the next back or clear.
     */
    var isReverse = false
    public override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("亲戚称呼")
        baseBind.webView.loadUrl("file:///android_asset/search.html")
        baseBind.webView.addJavascriptInterface(JsBridge(this), "android")
        baseBind.btnFu.setOnClickListener(this)
        baseBind.btnQi.setOnClickListener(this)
        baseBind.btnFuqin.setOnClickListener(this)
        baseBind.btnMuqin.setOnClickListener(this)
        baseBind.btnXiong.setOnClickListener(this)
        baseBind.btnDi.setOnClickListener(this)
        baseBind.btnJie.setOnClickListener(this)
        baseBind.btnMei.setOnClickListener(this)
        baseBind.btnZi.setOnClickListener(this)
        baseBind.btnNv.setOnClickListener(this)
        baseBind.btnReverse.setOnClickListener(this)
        baseBind.btnDengyu.setOnClickListener(this)
        baseBind.btnBack.setOnClickListener(this)
        baseBind.btnClear.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_kinsfolk_name
    }

    /**
     * Appends "的" plus the relative to the current chain. When the chain is exactly "我的", its last
     * character is dropped first so the joiner is not doubled: "我的" plus 父亲 gives "我的父亲", and
     * "我的父亲" plus 哥哥 gives "我的父亲的哥哥".
     */
    private fun addRelation(name: String, sex: Int) {
        var keyName = baseBind.name.getText().toString()
        if (keyName == "我的") {
            keyName = keyName.substring(0, 1)
        }
        val nameStr = "${keyName}的$name"
        baseBind.name.setText(nameStr)
        // Only the spouse button of the opposite sex stays usable
        baseBind.btnFu.setEnabled(sex == 2)
        baseBind.btnQi.setEnabled(sex == 1)
    }

    /**
     * Covers the ten relation buttons and reverse but not equals, back or clear, so those three
     * stay usable in reverse mode.
     */
    private fun setEnable(enable: Boolean) {
        baseBind.btnFu.setEnabled(enable)
        baseBind.btnQi.setEnabled(enable)
        baseBind.btnFuqin.setEnabled(enable)
        baseBind.btnMuqin.setEnabled(enable)
        baseBind.btnXiong.setEnabled(enable)
        baseBind.btnDi.setEnabled(enable)
        baseBind.btnJie.setEnabled(enable)
        baseBind.btnMei.setEnabled(enable)
        baseBind.btnZi.setEnabled(enable)
        baseBind.btnNv.setEnabled(enable)
        baseBind.btnReverse.setEnabled(enable)
    }

    override fun onClick(v: View?) {
        val nameStr: String?
        if (v === baseBind.btnDengyu) {
            if (isReverse) return
            // Every "我的" is removed, so "我的父亲的哥哥" is sent as "父亲的哥哥"; the answer arrives later
            // through ship, not from this call.
            nameStr = baseBind.name.getText().toString().replace("我的", "")
            baseBind.webView.loadUrl("javascript:searchJs('" + nameStr + "',false)")
        } else if (v === baseBind.btnFu) {
            addRelation("丈夫", 1)
        } else if (v === baseBind.btnQi) {
            addRelation("妻子", 2)
        } else if (v === baseBind.btnFuqin) {
            addRelation("父亲", 1)
        } else if (v === baseBind.btnMuqin) {
            addRelation("母亲", 2)
        } else if (v === baseBind.btnXiong) {
            addRelation("哥哥", 1)
        } else if (v === baseBind.btnDi) {
            addRelation("弟弟", 1)
        } else if (v === baseBind.btnJie) {
            addRelation("姐姐", 2)
        } else if (v === baseBind.btnMei) {
            addRelation("妹妹", 2)
        } else if (v === baseBind.btnZi) {
            addRelation("儿子", 1)
        } else if (v === baseBind.btnNv) {
            addRelation("女儿", 2)
        } else if (v === baseBind.btnBack) {
            if (isReverse) {
                baseBind.name.setText(hisRelation)
                setEnable(true)
                isReverse = false
                return
            }
            nameStr = baseBind.name.getText().toString()
            // Cuts at the last "的": "我的父亲的哥哥" becomes "我的父亲", and "我的父亲" becomes "我", which the
            // next line turns back into the root "我的".
            var shortened = nameStr.substring(0, nameStr.lastIndexOf("的"))
            if (shortened == "我") shortened = "我的"
            baseBind.name.setText(shortened)
        } else if (v === baseBind.btnClear) {
            setEnable(true)
            if (isReverse) isReverse = false
            baseBind.name.setText("我的")
            baseBind.result.setText("我")
        } else if (v === baseBind.btnReverse) {
            // Uses the same stripped chain but passes true to searchJs; the full chain is saved
            // first because the label is replaced and the relation buttons are disabled next.
            nameStr = baseBind.name.getText().toString().replace("我的", "")
            hisRelation = "我的$nameStr"
            isReverse = true
            baseBind.webView.loadUrl("javascript:searchJs('" + nameStr + "',true)")
            baseBind.name.setText("TA称呼我")
            setEnable(false)
        }
    }

    /**
     * A blank answer from the page shows a fixed fallback message instead of an empty result.
     */
    private fun showResult(str: String) {
        baseBind.result.setText(if (str.isBlank()) "貌似他/她跟你不是很熟哦!" else str)
    }

    // Exposed to search.html under the name "android"
    class JsBridge(val context: KinsfolkNameActivity) {
        @JavascriptInterface
        fun log(str: String) {
            LogUtil.log("测试", str)
        }

        @JavascriptInterface
        fun ship(str: String) {
            // Called on the WebView's JavaScript thread; the view is set on the UI thread.
            context.runOnUiThread { context.showResult(str) }
        }
    }
}
