/*
 * Each function builds an explicit intent carrying a title extra plus either a url or a type
 * extra, then starts it from the given context. A null context throws at startActivity.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.velsalix.qn_jsq.ui.activity.ConversionActivity
import com.velsalix.qn_jsq.ui.activity.WebViewActivity
import config.AdConfig

/**
 * Opens the agreement pages (in WebViewActivity) and the unit conversion screens.
 */
object AgreementNavigator {

    private fun openWeb(context: Context?, title: String, url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        // The extras are keyed "title" and "url", and the receiving screen must read the same
        // keys.
        context!!.startActivity(intent)
    }

    fun openAgreement(context: Context?) = openWeb(context, "用户协议", AdConfig.userAgreementUrl)

    fun openPrivacy(context: Context?) = openWeb(context, "隐私政策", AdConfig.privacyPolicyUrl)

    /** The conversion screen of the given type (1 length … 9 angle) under the given title. */
    fun navigate(context: Context?, type: Int, title: String) {
        val intent = Intent(context, ConversionActivity::class.java)
        // The conversion kind travels under the "type" key and the title under "title".
        intent.putExtra("type", type)
        intent.putExtra("title", title)
        context!!.startActivity(intent)
    }
}
