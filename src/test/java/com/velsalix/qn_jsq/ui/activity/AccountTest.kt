package com.velsalix.qn_jsq.ui.activity

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dialog.LoginDialog
import app.util.AppUtils
import app.util.SpHelper
import com.velsalix.qn_jsq.net.HttpMethods
import com.velsalix.qn_jsq.server.StandInServer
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {

    @Before
    fun setUp() {
        AppUtils.init(ApplicationProvider.getApplicationContext())
        SpHelper.init(ApplicationProvider.getApplicationContext())
        SpHelper.putBoolean("USER_IS_FIRST_LOGIN", false)
        HttpMethods.baseUrl = "http://127.0.0.1:" + StandInServer.start(0) + "/"
    }

    @After
    fun tearDown() = StandInServer.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(what())
    }

    /** A tap, past the 500 ms that single-click listeners drop repeated taps in. */
    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
    }

    private fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    private fun waitForToast(text: String) {
        waitFor { toast() == text }
    }

    /** Signs in through LoginActivity as a user does; answers the finished screen. */
    private fun login(mobile: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.baseBind.edPhone.setText(mobile)
        click(login.baseBind.getCode)
        waitFor { !login.baseBind.getCode.isEnabled }
        assertEquals("60s", login.baseBind.getCode.text.toString())
        login.baseBind.edCode.setText(StandInServer.codeFor(mobile))
        login.baseBind.xieyi.performClick()
        click(login.baseBind.login)
        waitFor { login.isFinishing }
        return login
    }

    @Test
    fun vipScreenSendsToLoginThenPhoneLoginSignsIn() {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertEquals("未登录", vip.baseBind.vipName.text.toString())
        click(vip.baseBind.commit)
        idle()
        val dialog = vip.supportFragmentManager.findFragmentByTag("LoginDialog") as LoginDialog
        dialog.binding.loginPhone.performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity.component!!.className)

        login("13800000001")
        assertTrue(SpHelper.getBoolean("USER_IS_LOGIN", false))
        assertEquals("用户0001", AdConfig.getUser().nickname)
        // The VIP screen heard the login event.
        assertEquals("用户0001", vip.baseBind.vipName.text.toString())
    }

    @Test
    fun loginRefusesMissingInputAndWrongCode() {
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

        b.xieyi.performClick()
        click(b.loginWx)
        assertEquals("您还未安装微信客户端", toast())
        click(b.getCode)
        waitFor { !b.getCode.isEnabled }
        val code = StandInServer.codeFor("13800000002")
        b.edCode.setText(if (code == "000000") "111111" else "000000")
        click(b.login)
        waitForToast("验证码错误")
        assertFalse(login.isFinishing)
        assertFalse(SpHelper.getBoolean("USER_IS_LOGIN", false))

        // The countdown gives the button back after 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", b.getCode.text.toString())
        assertTrue(b.getCode.isEnabled)
    }

    @Test
    fun buyingIsCheckedAndStaysUnpaid() {
        login("13800000003")
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, vip.baseBind.layZhifu.visibility)
        assertEquals("去除应用内全部广告",
            (vip.baseBind.recView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(com.velsalix.qn_jsq.R.id.info)).text.toString())
        // WeChat is the first choice; it is not installed here.
        assertTrue(vip.baseBind.boxWx.isChecked)
        click(vip.baseBind.commit)
        waitForToast("支付未完成，会员未开通")
        // Alipay: ticking its box unticks WeChat's.
        vip.baseBind.boxZfb.performClick()
        assertFalse(vip.baseBind.boxWx.isChecked)
        ShadowToast.reset()
        click(vip.baseBind.commit)
        waitForToast("支付未完成，会员未开通")
        assertEquals(0, AdConfig.getUser().isvip)
        assertEquals(View.VISIBLE, vip.baseBind.commit.visibility)
    }
}
