/*
 * Drives the login, VIP, logout and account-deletion screens against StandInServer, a local HTTP
 * server started on a free port before each test and stopped after it. Network calls finish off
 * the main thread, so tests use waitFor to poll a condition while idling the main looper. click
 * first advances looper time past the repeat-tap window. Several tests build more than one screen
 * and then check that screens already open updated after a login or logout elsewhere. The
 * first-login flag is set in setUp so no first-launch path runs.
 */
package com.velsalix.qn_jsq.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dialog.HintDialog
import app.dialog.LoginDialog
import app.util.SpHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.net.HttpMethods
import com.velsalix.qn_jsq.server.StandInServer
import com.velsalix.qn_jsq.ui.MainActivity
import com.velsalix.qn_jsq.wxapi.WXEntryActivity
import config.AdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Account: VIP screen, phone and WeChat login, VIP state, logout and account deletion, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
class AccountTest {

    @Before
    fun setUp() {
        SpHelper.putBoolean("USER_IS_FIRST_LOGIN", false)
        // start(0) asks for any free port and returns the one bound; the app's HTTP client is
        // pointed at it for the whole test.
        HttpMethods.baseUrl = "http://127.0.0.1:" + StandInServer.start(0) + "/"
    }

    @After
    fun tearDown() = StandInServer.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to ten seconds of wall-clock time, idling the main looper each round so callbacks
     * posted from network threads run; the final assert fails if the condition never held.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(what())
    }

    /** A tap, past the 500 ms in which single-click listeners drop a repeated tap. */
    private fun click(v: View) {
        // idleFor also advances the looper clock, so a tap right after a previous one is not
        // dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
        idle()
    }

    @Suppress("DEPRECATION")
    private fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    private fun <T : Activity> start(cls: Class<T>, intent: Intent?): T {
        // Fails early with the actual class name when the screen asked for something else or
        // started nothing.
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** MainActivity → the settings button → SetActivity. */
    private fun settings(): SetActivity {
        // The first-login flag set in setUp lets MainActivity open without the first-launch path.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.findViewById<View>(R.id.set)!!)
        return start(SetActivity::class.java, shadowOf(main).nextStartedActivity)
    }

    /** Signs in on LoginActivity as a user does; answers the closed screen. */
    private fun login(mobile: String, intent: Intent = Intent()): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.baseBind.edPhone.setText(mobile)
        click(login.baseBind.getCode)
        // The button turns disabled once the code request succeeds and its 60-second countdown
        // starts.
        waitFor { !login.baseBind.getCode.isEnabled }
        assertEquals("60s", login.baseBind.getCode.text.toString())
        // StandInServer.codeFor returns the code it issued for this number, so the login succeeds.
        login.baseBind.edCode.setText(StandInServer.codeFor(mobile))
        login.baseBind.xieyi.performClick()
        click(login.baseBind.login)
        // The screen finishes only after a successful login, so this wait also confirms the server
        // accepted the code.
        waitFor { login.isFinishing }
        return login
    }

    @Test
    fun vipRowSendsToLoginDialogAndPhoneLoginSignsIn() {
        val set = settings()
        assertEquals("免广告", set.baseBind.vipName.text.toString())
        click(set.baseBind.settingVip)
        val vip = start(VipActivity::class.java, shadowOf(set).nextStartedActivity)
        assertEquals("未登录", vip.baseBind.vipName.text.toString())
        click(vip.baseBind.commit)
        val dialog = vip.supportFragmentManager.findFragmentByTag("LoginDialog") as LoginDialog
        click(dialog.binding.loginPhone)
        val intent = shadowOf(vip).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)

        // Logs in through the intent the dialog sent, so LoginActivity runs with whatever extras
        // the dialog added.
        login("13800000001", intent)
        assertTrue(SpHelper.getBoolean("USER_IS_LOGIN", false))
        // Nicknames carry the number's last four digits, as the assertions here and in the
        // VIP-state test expect.
        assertEquals("用户0001", AdConfig.getUser().nickname)
        // The open screens heard the login: the VIP screen names the user, settings still offer VIP.
        assertEquals("用户0001", vip.baseBind.vipName.text.toString())
        // Logged in but not a member, so settings still offer the upgrade.
        assertEquals("开启免广告，享会员功能", set.baseBind.textVip.text.toString())
    }

    @Test
    fun loginRefusesMissingInputUntickedAgreementAndWrongCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.baseBind
        click(b.login)
        assertEquals("手机号码不能为空！", toast())
        click(b.getCode)
        assertEquals("手机号码不能为空！", toast())
        b.edPhone.setText("13800000002")
        click(b.login)
        assertEquals("验证码不能为空！", toast())
        b.edCode.setText("000000")
        click(b.login)
        assertEquals("您需要同意下方《用户协议》及《隐私政策》才能登录", toast())
        click(b.loginWx)
        assertEquals("请先同意用户协议和隐私政策！", toast())
        // Ticking the agreement moves the WeChat check on to the client test; Robolectric has no
        // WeChat installed.
        b.xieyi.performClick()
        click(b.loginWx)
        assertEquals("您还未安装微信客户端", toast())

        click(b.getCode)
        waitFor { !b.getCode.isEnabled }
        // Picks whichever of two codes differs from the one the server issued, so the code is
        // always wrong.
        b.edCode.setText(if (StandInServer.codeFor("13800000002") == "000000") "111111" else "000000")
        click(b.login)
        waitFor { toast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertFalse(SpHelper.getBoolean("USER_IS_LOGIN", false))
        // The countdown gives the button back after 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", b.getCode.text.toString())
        assertTrue(b.getCode.isEnabled)
    }

    @Test
    fun buyingIsCheckedWithTheServerAndStaysUnpaid() {
        login("13800000003")
        val set = settings()
        click(set.baseBind.settingVip)
        val vip = start(VipActivity::class.java, shadowOf(set).nextStartedActivity)
        val row = vip.baseBind.recView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("去除应用内全部广告", row.findViewById<TextView>(R.id.info)!!.text.toString())
        // WeChat is the first choice; it is not installed here, so the order is checked at once.
        assertTrue(vip.baseBind.boxWx.isChecked)
        click(vip.baseBind.commit)
        waitFor { toast() == "支付未完成，会员未开通" }
        // Ticking Alipay unticks WeChat.
        click(vip.baseBind.boxZfb)
        assertFalse(vip.baseBind.boxWx.isChecked)
        // Clears the previous toast so the wait below cannot be met by the first attempt's
        // message.
        ShadowToast.reset()
        click(vip.baseBind.commit)
        waitFor { toast() == "支付未完成，会员未开通" }
        assertEquals(0, AdConfig.getUser().isvip)
        assertEquals(View.VISIBLE, vip.baseBind.commit.visibility)
    }

    @Test
    fun settingsShowTheServersVipState() {
        login("13800000004")
        // Marks the user as a member on the server only after login, so the settings screen must
        // fetch the state to show it.
        StandInServer.setVip("13800000004", true)
        // adFlag is set to 1 so the test can see the VIP state turn it back to 0.
        AdConfig.adFlag = 1
        val set = settings()
        waitFor { set.baseBind.textVip.text.toString() == "已开通会员服务" }
        assertEquals("用户0004", set.baseBind.vipName.text.toString())
        assertEquals(View.VISIBLE, set.baseBind.vipIcon.visibility)
        assertEquals(1, AdConfig.getUser().isvip)
        assertEquals(0, AdConfig.adFlag)
    }

    @Test
    fun weChatLoginAnswerSignsIn() {
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // Feeds a successful auth answer straight into onResp, as the WeChat SDK would after the
        // user agrees.
        wx.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" })
        assertTrue(wx.isFinishing)
        // The code is exchanged with the server off the main thread, so the login flag is polled.
        waitFor { SpHelper.getBoolean("USER_IS_LOGIN", false) }
        assertEquals("微信用户", AdConfig.getUser().nickname)
    }

    @Test
    fun logoutAndAccountDeletionClearTheUser() {
        login("13800000005")
        val set = settings()
        click(set.baseBind.settingMore)
        val more = start(MoreSetActivity::class.java, shadowOf(set).nextStartedActivity)
        assertEquals(View.VISIBLE, more.baseBind.aboutExit.visibility)
        click(more.baseBind.aboutExit)
        val confirm = more.supportFragmentManager.findFragmentByTag("HintDialog") as HintDialog
        // Confirming logout clears the login flag and the stored user; the already open
        // more-settings screen hides its logout and delete rows.
        click(confirm.binding.commit)
        assertFalse(SpHelper.getBoolean("USER_IS_LOGIN", false))
        assertNull(AdConfig.getUser())
        assertEquals(View.GONE, more.baseBind.aboutExit.visibility)
        assertEquals(View.GONE, more.baseBind.zhuxiao.visibility)

        // Logs in again while the more-settings screen is still open; its delete row reappears
        // without recreating it.
        login("13800000005")
        assertEquals(View.VISIBLE, more.baseBind.zhuxiao.visibility)
        click(more.baseBind.zhuxiao)
        val zhuxiao = start(ZhuxiaoActivity::class.java, shadowOf(more).nextStartedActivity)
        zhuxiao.baseBind.edMark.setText("不想用了")
        // The counter shows typed characters against the 200 limit: 不想用了 is 4.
        assertEquals("4/200", zhuxiao.baseBind.num.text.toString())
        click(zhuxiao.baseBind.commit)
        // Fewer than 10 characters are refused by toast and no confirmation dialog is shown.
        assertEquals("请输入注销原因，不少于10个字", toast())
        assertNull(zhuxiao.supportFragmentManager.findFragmentByTag("HintDialog"))
        // This reason has 12 characters, enough to reach the confirmation dialog.
        zhuxiao.baseBind.edMark.setText("这个应用我已经不再需要了")
        click(zhuxiao.baseBind.commit)
        val sure = zhuxiao.supportFragmentManager.findFragmentByTag("HintDialog") as HintDialog
        click(sure.binding.commit)
        assertTrue(zhuxiao.isFinishing)
        assertFalse(SpHelper.getBoolean("USER_IS_LOGIN", false))
        assertNull(AdConfig.getUser())
        assertEquals(View.GONE, more.baseBind.zhuxiao.visibility)
        // Settings, opened earlier, fall back to the logged-out label once the account is deleted.
        assertEquals("免广告", set.baseBind.vipName.text.toString())
    }
}
