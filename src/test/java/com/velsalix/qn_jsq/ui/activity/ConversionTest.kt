/*
 * Exercises the unit-conversion and exchange screens the way a user reaches them: MainActivity's
 * tool button, then a tile in ToolActivity, whose captured start intent launches the target
 * screen. Helpers find views by their shown text, tap them and drain the paused main looper.
 * dialog() picks the newest fragment of a type, and type() presses keypad keys. The exchange tests
 * point HttpMethods.baseUrl at StandInServer on a free port and poll with waitFor, because replies
 * arrive from other threads. @After stops the server after every test.
 */
package com.velsalix.qn_jsq.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CurrencyDialog
import app.dialog.KeyboardDialog
import app.util.SpHelper
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.ExchangeBean
import com.velsalix.qn_jsq.common.bean.UserBean
import com.velsalix.qn_jsq.common.util.UnitConversion
import com.velsalix.qn_jsq.databinding.DialogKeyboardBinding
import com.velsalix.qn_jsq.net.BaseObserver
import com.velsalix.qn_jsq.net.HttpMain
import com.velsalix.qn_jsq.net.HttpMethods
import com.velsalix.qn_jsq.net.RxScheduler
import com.velsalix.qn_jsq.server.StandInServer
import com.velsalix.qn_jsq.ui.MainActivity
import com.velsalix.qn_jsq.ui.dialog.UnitDialog
import com.wx.wheelview.widget.WheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Unit conversions and exchange rates (against the server stand-in), reached as a user does: MainActivity → 工具 → tile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
class ConversionTest {

    /**
     * Stored before any activity is built, so every screen reads the flag as false from its first
     * lifecycle call.
     */
    @Before
    fun consentGiven() = SpHelper.putBoolean("USER_IS_FIRST_LOGIN", false)

    @After
    fun stopServer() = StandInServer.stop()

    /**
     * Port 0 lets the server take any free port. The port it returns goes into the base URL and is
     * also returned, so a test can build other URLs on it.
     */
    private fun serve(): Int = StandInServer.start(0).also { HttpMethods.baseUrl = "http://127.0.0.1:$it/" }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks cond every 20 ms and drains the main looper each round, so replies posted from
     * network threads reach the views. After 10 s, check() throws IllegalStateException naming
     * what was awaited.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20); idle()
        }
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    private fun <T : Activity> fromTool(name: String, cls: Class<T>): T {
        val main = start(MainActivity::class.java, null)
        main.findViewById<View>(R.id.to_tool).tap()
        // Robolectric does not launch started activities, so the intent MainActivity fired is
        // taken from its shadow and built by hand.
        val tool = start(ToolActivity::class.java, shadowOf(main).nextStartedActivity)
        click(tool.window.decorView, name)
        val intent = shadowOf(tool).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return start(cls, intent)
    }

    /**
     * Depth-first list of root and all its descendants, with each parent before its children.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun click(root: View, text: String) {
        // first() throws if no TextView shows exactly this text.
        var v = views(root).first { it is TextView && it.text.toString() == text }
        // Climbs to the nearest clickable ancestor but stops at a RecyclerView's direct child, so
        // one list row takes the tap rather than the whole list.
        while (v.parent !is RecyclerView && v.parent is View && !v.isClickable) v = v.parent as View
        v.tap()
    }

    private fun View.tap() = performClick().also { idle() }

    private fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /**
     * Returns the most recently added fragment of type D, and throws if none is attached.
     */
    private inline fun <reified D> FragmentActivity.dialog(): D =
        supportFragmentManager.fragments.filterIsInstance<D>().last()

    /**
     * 'C' is the clear key and each digit indexes the key list by it - '0', so '5' presses
     * btnFive; any other character fails with an index error.
     */
    private fun DialogKeyboardBinding.type(keys: String) = keys.forEach {
        when (it) {
            'C' -> btnClear
            else -> listOf(btnZero, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine)[it - '0']
        }.tap()
    }

    /** Unit name → shown value, for every row of the list. */
    private fun rows(a: ConversionActivity): Map<String, String> = (0 until a.baseBind.recView.childCount)
        .map { a.baseBind.recView.getChildAt(it) }
        .associate { it.findViewById<TextView>(R.id.danwei).text.toString() to it.findViewById<TextView>(R.id.number).text.toString() }

    @Test
    fun unitConversionsFromTheToolTiles() {
        val len = fromTool("长度换算", ConversionActivity::class.java)
        assertEquals("米", len.baseBind.danwei.text.toString())
        len.baseBind.danwei.tap()
        click(len.dialog<UnitDialog>().binding.root, "千米")
        assertEquals("千米", len.baseBind.danwei.text.toString())
        len.baseBind.layInput.tap()
        len.dialog<KeyboardDialog>().binding.type("C5")
        val r = rows(len)
        // Rows cover every length unit except the input one: 20 units minus 千米 leaves 19. Only
        // laid-out rows are children, and the tall @Config screen lets all of them lay out.
        assertEquals(19, r.size)
        assertEquals("5,000", r["米"])
        assertEquals("5,000,000", r["毫米(mm)"])
        // 5 km is 5,000 m, and at 500 m to a 里 that is 10 里.
        assertEquals("10", r["里"])

        val temp = fromTool("温度换算", ConversionActivity::class.java)
        assertEquals("摄氏度", temp.baseBind.danwei.text.toString())
        temp.baseBind.layInput.tap()
        temp.dialog<KeyboardDialog>().binding.type("C100")
        // For 100 °C: 100 × 1.8 + 32 = 212 °F, 100 + 273.15 = 373.15 K, 373.15 × 1.8 = 671.67 °R,
        // and 100 × 0.8 = 80 °Ré. Celsius itself has no row.
        assertEquals(mapOf("华氏度" to "212", "开尔文" to "373.15", "兰氏度" to "671.67", "列氏度" to "80"), rows(temp))
    }

    /** Every unit of each of the nine kinds is one UnitConversion knows: 1 of the first unit is never shown as 0. */
    @Test
    fun everyListedUnitConverts() {
        // Unit count for each kind, indexed by type - 1. Each screen lists every unit but the
        // input one, hence the - 1 below.
        val counts = listOf(20, 14, 13, 8, 12, 5, 10, 8, 7)
        for (type in 1..9) {
            val intent = Intent().putExtra("type", type).putExtra("title", "t")
            val a = start(ConversionActivity::class.java, intent)
            a.baseBind.layInput.tap()
            a.dialog<KeyboardDialog>().binding.type("1")
            assertEquals("1", a.baseBind.number.text.toString())
            val r = rows(a)
            assertEquals("type $type", counts[type - 1] - 1, r.size)
            // A row showing 0 for one of the first unit means that pair failed to convert.
            r.forEach { (unit, value) -> assert(unit.isNotBlank() && value != "0") { "type $type: $unit = $value" } }
        }
    }

    @Test
    fun ratesAndTemperatureOffsets() {
        fun speed(to: String) = UnitConversion.convertByName(BigDecimal.ONE, "米/秒", to, UnitConversion.UnitType.SPEED)
        // 1 m/s is 3600/1852 ≈ 1.943844 knots, and both knot names must give the same figure.
        assertEquals("1.943844", speed("海里/小时"))
        assertEquals(speed("节"), speed("海里/小时"))
        assertEquals("3.6", speed("千米/小时"))
        // Results are plain strings without trailing zeros, as in "3.6" and "500".
        assertEquals("500", UnitConversion.convertByName(BigDecimal.ONE, "斤", "克", UnitConversion.UnitType.WEIGHT))
        // A 亩 is 10000/15 m², shown rounded to ten decimals.
        assertEquals("666.6666666667", UnitConversion.convertByName(BigDecimal.ONE, "亩", "平方米", UnitConversion.UnitType.AREA))
        // Symbols in capitals resolve, temperatures keep their offsets, and an unknown unit gives no figure.
        assertEquals("273.15", UnitConversion.convertByName(BigDecimal.ZERO, "°C", "K", UnitConversion.UnitType.TEMPERATURE))
        assertEquals("", UnitConversion.convertByName(BigDecimal.ONE, "光年", "米", UnitConversion.UnitType.LENGTH))

        // convertTemperature is reached on a bare UnitAdapter, with no activity behind it.
        val t = ConversionActivity.UnitAdapter()
        fun temp(v: String, from: String, to: String) = t.convertTemperature(BigDecimal(v), from, to)
        assertEquals("32", temp("0", "摄氏度", "华氏度"))
        // -40 is where the Fahrenheit and Celsius scales meet, so the figure comes back unchanged.
        assertEquals("-40", temp("-40", "华氏度", "摄氏度"))
        assertEquals("0", temp("273.15", "开尔文", "摄氏度"))
        assertEquals("491.67", temp("0", "摄氏度", "兰氏度"))
        // Réaumur to Celsius multiplies by 1.25, so 80 becomes 100.
        assertEquals("100", temp("80", "列氏度", "摄氏度"))
    }

    @Test
    fun exchangeRatesFromTheServerStandIn() {
        serve()
        val a = fromTool("汇率换算", ExchangeActivity::class.java)
        // The screen requests rates by itself on opening; exchangeBean being set shows the reply
        // was parsed.
        waitFor("rates") { a.exchangeBean != null }
        val b = a.baseBind
        // This keypad is app.calculator.home's KeyboardDialog, not the app.dialog one used by the
        // unit screens, and it is already open without a tap.
        val keypads = { a.supportFragmentManager.fragments.filterIsInstance<app.calculator.home.KeyboardDialog>() }
        keypads().single().binding.type("100")
        waitFor("USD") { b.num2.text.toString() == "13.89" }
        assertEquals("12.83", b.num3.text.toString())
        b.edNum.tap(); b.edNum.tap()
        // Tapping the input while the keypad is open must not stack a second keypad.
        assertEquals(1, keypads().size)

        b.change2.tap()
        a.dialog<CurrencyDialog>().binding.apply { wheel.pick("日元 JPY"); commit.tap() }
        assertEquals("日元 JPY", b.change2.text.toString())
        // The same 100 of the first currency now gives 2,106 JPY, a rate of 21.06.
        waitFor("JPY") { b.num2.text.toString() == "2,106" }
        b.change1.tap()
        a.dialog<CurrencyDialog>().binding.apply { wheel.pick("美元 USD"); commit.tap() }
        // With USD as the source, the screen converts through the first currency: 2,106 / 13.89 ×
        // 100 ≈ 15,162 JPY, and 12.83 / 13.89 × 100 ≈ 92.37 in num3.
        waitFor("from USD") { b.num2.text.toString() == "15,161.987" && b.num3.text.toString() == "92.3686" }

        // Cached for the day: with the server gone the screen still has today's rates and says nothing.
        StandInServer.stop()
        // Clears earlier toasts, so toast() below sees only what this visit shows.
        ShadowToast.reset()
        val again = fromTool("汇率换算", ExchangeActivity::class.java)
        assertNotNull(again.exchangeBean)
        // Gives a failed request time to report; with no toast shown, nothing went wrong.
        Thread.sleep(300); idle()
        assertNull(toast())
    }

    @Test
    fun networkErrorsReachTheUserThroughBaseObserver() {
        serve()
        // baseUrl is left on a port nothing listens on, so requests fail to connect.
        StandInServer.stop()
        // No server answer: the connection error is shown and typing says the data is missing.
        val a = fromTool("汇率换算", ExchangeActivity::class.java)
        waitFor("no-network toast") { toast() == a.getString(R.string.catch_no_network_hint) }
        assertNull(SpHelper.get(ExchangeBean::class.java))
        a.supportFragmentManager.fragments.filterIsInstance<app.calculator.home.KeyboardDialog>().single().binding.type("5")
        // With no rates stored, keypad input reports missing data instead of a result.
        assertEquals("数据出错", toast())

        // An answer with an error code shows the server's message; an HTTP error the request-failed text.
        val port = serve()
        // The server answers this login with an error code, and BaseObserver toasts the message it
        // carries.
        HttpMain.mobile_login("13800000000", "123456").compose(RxScheduler.Obs_io_main()).subscribe(BaseObserver<UserBean>(a))
        waitFor("server message") { toast() == "验证码错误" }
        // A path the server does not serve makes the request end in an HTTP error.
        HttpMethods.baseUrl = "http://127.0.0.1:$port/missing/"
        HttpMain.exchange().compose(RxScheduler.Obs_io_main()).subscribe(BaseObserver<ExchangeBean>(a))
        waitFor("request error") { toast() == a.getString(R.string.request_error) }
    }

    private fun WheelView<*>.pick(item: String) {
        // Items are matched by their toString() label; an absent item makes indexOf return -1.
        val data = (0 until adapter.count).map { adapter.getItem(it).toString() }
        setSelection(data.indexOf(item))
        idle()
    }
}
