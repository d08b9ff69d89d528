/*
 * Runs each tool screen under Robolectric with a fixed 360×640 dp xhdpi screen and native
 * graphics, reaching it through MainActivity and ToolActivity as a user taps. The helpers chain
 * together: start builds an activity from an intent and drains the main looper, and next takes the
 * intent the previous screen recorded. click and tap press views and drain the looper again, so
 * handlers and dialogs are in place before any assertion. Dialogs are found among the activity's
 * fragments by type, and keypads and date wheels are driven through their view bindings.
 */
package com.velsalix.qn_jsq.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DateDialog
import app.dialog.KeyboardDialog
import app.dialog.RatePickerDialog
import app.dialog.TimeSelectDialog
import app.util.SpHelper
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogKeyboardBinding
import com.velsalix.qn_jsq.databinding.DialogSeltimeBinding
import com.velsalix.qn_jsq.ui.MainActivity
import com.wx.wheelview.widget.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The everyday tools, each reached as a user does: MainActivity → 工具 → its tile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ToolsTest {

    /**
     * Runs before each test and ahead of any activity build, so every MainActivity setup reads
     * false under this key.
     */
    @Before
    fun consentGiven() = SpHelper.putBoolean("USER_IS_FIRST_LOGIN", false)

    /**
     * Runs every task already posted to the main looper. Each helper calls it after acting, so
     * posted work such as row binding and dialog display is done before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> start(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /**
     * Checks the recorded intent's target class by name, so a missing intent fails here with both
     * names shown. The screen is then built from that same intent, so its extras arrive.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return start(cls, intent)
    }

    /**
     * Each call builds a fresh MainActivity and ToolActivity, so two calls give two independent
     * screens, as uppercaseMoneyFromTheEmbeddedKeypad relies on.
     */
    private fun <T : Activity> fromTool(name: String, cls: Class<T>): T {
        val main = start(MainActivity::class.java, null)
        main.findViewById<View>(R.id.to_tool).performClick()
        val tool = next(main, ToolActivity::class.java)
        click(tool.window.decorView, name)
        return next(tool, cls)
    }

    /**
     * Flattens the tree depth-first with each view ahead of its children, so first() in click
     * finds the earliest match in child order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** Clicks the list row (or clickable view) that shows [text]. */
    private fun click(root: View, text: String) {
        // first throws NoSuchElementException when no TextView shows exactly this text.
        var v = views(root).first { it is TextView && it.text.toString() == text }
        // Climbs until one of three things: the parent is a RecyclerView, so v is the row; v is
        // clickable itself; or the parent is no longer a View, which stops at the decor view.
        while (v.parent !is RecyclerView && v.parent is View && !v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun View.tap() = performClick().also { idle() }

    /**
     * Null when no toast was shown or its view is not a TextView. ShadowToast keeps the latest
     * toast until reset, so a repeated check needs a reset first.
     */
    private fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /**
     * Takes the last fragment of type D in the manager's list; last throws when there is none.
     */
    private inline fun <reified D> FragmentActivity.dialog(): D =
        supportFragmentManager.fragments.filterIsInstance<D>().last()

    @Suppress("UNCHECKED_CAST")
    private fun WheelView<*>.pick(item: String) {
        // Matches against the adapter items' toString, so the label must equal it exactly. A label
        // that is not in the list gives indexOf -1.
        val data = (0 until adapter.count).map { adapter.getItem(it).toString() }
        setSelection(data.indexOf(item))
        idle()
    }

    private fun DialogSeltimeBinding.pickDate(y: String, m: String, d: String) {
        wheel1.pick(y); wheel2.pick(m); wheel3.pick(d)
        commit.tap()
    }

    /**
     * Keys must be digits, '.' or '<'. The expression it - '0' turns a digit into its index 0 to
     * 9, and any other character gives an index outside the list and throws.
     */
    private fun DialogKeyboardBinding.type(keys: String) = keys.forEach {
        when (it) {
            '.' -> btnPoint
            '<' -> btnBack
            else -> listOf(btnZero, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine)[it - '0']
        }.tap()
    }

    @Test
    fun binaryConvertsTypedNumberBetweenBases() {
        val a = fromTool("进制转换", BinaryActivity::class.java)
        val b = a.baseBind
        // Decimal 12 is 1100 in binary, which is the target num2 shows at first.
        b.btn1.tap(); b.btn2.tap()
        assertEquals("12", b.num1.text.toString())
        assertEquals("1100", b.num2.text.toString())
        assertFalse("A-F are off for decimal input", b.btnA.isEnabled)

        b.name2.tap()
        a.dialog<RatePickerDialog>().binding.apply { wheel.pick("十六进制 HEX"); commit.tap() }
        assertEquals("十六进制", b.name2.text.toString())
        assertEquals("C", b.num2.text.toString())

        // For 12.5 in hex, the fraction .5 times 16 gives 8, so the result is C.8.
        b.btnPoint.tap(); b.btn5.tap()
        assertEquals("C.8", b.num2.text.toString())

        // Source BIN: input cleared, 2-9 off, grouping by four on both sides.
        b.name1.tap()
        a.dialog<RatePickerDialog>().binding.apply { wheel.pick("二进制 BIN"); commit.tap() }
        assertFalse(b.btn2.isEnabled)
        "11111111".forEach { (if (it == '1') b.btn1 else b.btn0).tap() }
        // Eight ones are 255, which is FF.
        assertEquals("1111 1111", b.num1.text.toString())
        assertEquals("FF", b.num2.text.toString())
        // Backspace drops one 1, and 1111111 is 127, which is 7F.
        b.btnBack.tap()
        assertEquals("7F", b.num2.text.toString())

        // Past 18 characters the digit is refused with the code's toast.
        repeat(20) { b.btn1.tap() }
        assertEquals("超过输入上限！", toast())
        // The bound is on num1's shown text, grouping spaces included.
        assertTrue(b.num1.text.length <= 18)
    }

    @Test
    fun uppercaseMoneyFromTheEmbeddedKeypad() {
        val a = fromTool("大写金额", UppercaseMoneyActivity::class.java)
        // This keypad is app.calculator.home.KeyboardDialog, embedded in the screen as its only
        // instance. The imported KeyboardDialog is the app.dialog class the other tests open as a
        // sheet.
        val keys = a.supportFragmentManager.fragments.filterIsInstance<app.calculator.home.KeyboardDialog>().single().binding
        keys.type("<")  // backspace on the empty display
        keys.type("1234.05")
        assertEquals("1234.05", a.baseBind.edNum.text.toString())
        // A first "." on the empty amount shows as "0.".
        val b = fromTool("大写金额", UppercaseMoneyActivity::class.java)
        b.supportFragmentManager.fragments.filterIsInstance<app.calculator.home.KeyboardDialog>().single().binding.type(".")
        assertEquals("0.", b.baseBind.edNum.text.toString())
        assertEquals("零元整", b.baseBind.numText.text.toString())
        // The first screen keeps its own result after a second screen was opened from the tile.
        assertEquals("壹仟贰佰叁拾肆元零伍分", a.baseBind.numText.text.toString())

        // In these cases zeros sit between units: inside 100000001 and 100010, and 1000000000000
        // is ten thousand hundred-millions.
        val cases = mapOf(
            "100000001" to "壹亿零壹元整", "100010" to "壹拾万零壹拾元整", "0.05" to "伍分",
            "10.5" to "壹拾元伍角", "0" to "零元整", "1000000000000" to "壹万亿元整"
        )
        // The text is set directly, bypassing the keypad, so numText must follow edNum's text
        // changes. A failure message shows the input number.
        cases.forEach { (num, words) ->
            a.baseBind.edNum.text = num
            assertEquals(num, words, a.baseBind.numText.text.toString())
        }
    }

    @Test
    fun keypadsGroupThousandsKeepingThePoint() {
        val a = fromTool("大写金额", UppercaseMoneyActivity::class.java)
        val shown = TextView(a)
        // As the exchange screen embeds it (grouped), and the sheet the conversions open.
        val embedded = app.calculator.home.KeyboardDialog(shown, 12, true)
        a.supportFragmentManager.beginTransaction().add(R.id.content_fragment, embedded).commitNow()
        embedded.binding.apply {
            btnClear.tap(); type("1234.05")
            assertEquals("1,234.05", shown.text.toString())
            // Two backspaces remove 5, then 0, leaving 1234. with the point kept and the integer
            // part grouped.
            type("<<")
            assertEquals("1,234.", shown.text.toString())
        }
        val sheetTv = TextView(a)
        // This is the imported app.dialog.KeyboardDialog, shown through the fragment manager. The
        // idle lets it attach before dialog() looks for it.
        KeyboardDialog(sheetTv, true, 18, true).showDialog(a.supportFragmentManager)
        idle()
        a.dialog<KeyboardDialog>().binding.apply {
            // The leading backspace acts on an empty display. The 16 digits that follow are
            // grouped in threes.
            type("<1234567890123456")
            assertEquals("1,234,567,890,123,456", sheetTv.text.toString())
            // btnClear empties the display first, so 9999.5 starts fresh and only its integer part
            // is grouped.
            btnClear.tap(); type("9999.5")
            assertEquals("9,999.5", sheetTv.text.toString())
        }
    }

    @Test
    fun bmiFromHeightAndWeight() {
        val a = fromTool("BMI指数", BMIActivity::class.java)
        a.baseBind.height.tap()
        a.dialog<KeyboardDialog>().binding.type("175")
        a.baseBind.weight.tap()
        // The weight tap opens a second keypad, and dialog() returns the last one added, which is
        // this one.
        a.dialog<KeyboardDialog>().binding.type("70")
        a.baseBind.commit.tap()
        val r = next(a, BmiResultActivity::class.java).baseBind
        // 70 / 1.75² = 22.857, which shows to one decimal as 22.9.
        assertEquals("22.9", r.bmi.text.toString())
        assertEquals(Color.WHITE, r.text2.currentTextColor)
        assertNotEquals(Color.WHITE, r.text3.currentTextColor)
        assertEquals("175.0cm", r.height.text.toString())
        // This range is BMI 18.5 to 24 at 1.75 m: 18.5 × 3.0625 = 56.66 and 24 × 3.0625 = 73.5.
        assertEquals("56.7-73.5kg", r.weight.text.toString())

        // Zero height or weight is refused, however it is typed.
        for (h in listOf("0", "0.0")) {
            a.baseBind.height.text = h
            // Reset before each tap so the toast read is the one this tap raised.
            ShadowToast.reset()
            a.baseBind.commit.tap()
            assertEquals("身高体重不能为0", toast())
            // No result screen is started for a refused input.
            assertEquals(null, shadowOf(a).nextStartedActivity)
        }
        // A first "." shows as "0." and is refused as zero.
        a.baseBind.height.text = ""
        a.baseBind.height.tap()
        a.dialog<KeyboardDialog>().binding.type(".")
        assertEquals("0.", a.baseBind.height.text.toString())
        ShadowToast.reset()
        a.baseBind.commit.tap()
        assertEquals("身高体重不能为0", toast())
        // 80 kg at 160 cm is exactly 31.25, rounded half up.
        a.baseBind.height.text = "160"
        a.baseBind.weight.text = "80"
        a.baseBind.commit.tap()
        assertEquals("31.3", next(a, BmiResultActivity::class.java).baseBind.bmi.text.toString())
    }

    @Test
    fun yearRingFromBirthDateAndSavedForNextTime() {
        // With a date saved under NIANLUN the tile opens the result screen directly, as the second
        // half shows, so the test starts with that value cleared.
        SpHelper.putString("NIANLUN", "")
        val a = fromTool("年轮计算", YearRingActivity::class.java)
        a.baseBind.commit.tap()
        a.dialog<TimeSelectDialog>().binding.pickDate("2000", "01", "15")
        val r = next(a, YearRingResultActivity::class.java).baseBind
        assertEquals("2000.01.15", r.startDate.text.toString())
        assertEquals("1999年12月9日", r.birthday2.text.toString())
        assertEquals("兔", r.shengxiao.text.toString())  // lunar 1999, before the new year
        assertEquals("魔羯", r.xingzuo.text.toString())
        // The saved form uses 年, 月 and 日 with a two-digit month and day, unlike the dotted
        // startDate text.
        assertEquals("2000年01月15日", SpHelper.getString("NIANLUN", ""))

        // Next time the tile opens the result directly.
        val again = fromTool("年轮计算", YearRingResultActivity::class.java)
        assertEquals("2000.01.15", again.baseBind.startDate.text.toString())
        // After the lunar new year the animal follows: 2000-02-05 is lunar 2000-01-01, 龙.
        again.titleBar.rightImage.tap()
        again.dialog<TimeSelectDialog>().binding.pickDate("2000", "02", "05")
        assertEquals("2000年1月1日", again.baseBind.birthday2.text.toString())
        assertEquals("龙", again.baseBind.shengxiao.text.toString())
    }

    @Test
    fun dateDifferenceInEveryUnit() {
        val a = fromTool("日期计算", DateCalculateActivity::class.java)
        a.baseBind.dateStart.tap()
        a.dialog<DateDialog>().binding.pickDate("2023", "01", "15")
        a.baseBind.dateEnd.tap()
        a.dialog<DateDialog>().binding.pickDate("2023", "03", "10")
        assertEquals("2023年03月10日", a.baseBind.dateEnd.text.toString())
        a.baseBind.commit.tap()
        // The result screen has its own start and end fields, which are edited below without going
        // back.
        val r = next(a, DateCalculate1Activity::class.java)
        // Reread on each call, since the rows change as dates are picked. Labels and values come
        // out alternating, in tree order.
        fun rows() = views(r.baseBind.recView).filterIsInstance<TextView>().map { it.text.toString() }
        // From 2023-01-15 to 2023-03-10: 16 days left in January, 28 in February and 10 in March
        // make 54 days. That is 7 weeks 5 days and 54 × 24 = 1296 hours. January 15 to February 15
        // is one month, then 23 days reach March 10.
        assertEquals(
            listOf("年", "0年1个月23日", "月", "1个月23天", "周", "7周5天", "天", "54天", "小时", "1296小时"),
            rows().take(10)
        )

        // Start on the 31st, end in March: February's 28 days give 1 month and 1 day.
        r.baseBind.dateStart.tap()
        r.dialog<DateDialog>().binding.pickDate("2023", "01", "31")
        r.baseBind.dateEnd.tap()
        r.dialog<DateDialog>().binding.pickDate("2023", "03", "01")
        assertEquals("0年1个月1日", rows()[1])
        // An end before the start is refused with the code's toast and the dates stay.
        r.baseBind.dateEnd.tap()
        r.dialog<DateDialog>().binding.pickDate("2022", "12", "01")
        assertEquals("结束日期不能小于开始日期！", toast())
        assertEquals("2023年03月01日", r.baseBind.dateEnd.text.toString())
        // So is a start after the end, here and on the input screen.
        r.baseBind.dateStart.tap()
        r.dialog<DateDialog>().binding.pickDate("2023", "04", "01")
        assertEquals("2023年01月31日", r.baseBind.dateStart.text.toString())
        a.baseBind.dateStart.tap()
        a.dialog<DateDialog>().binding.pickDate("2023", "04", "01")
        a.baseBind.commit.tap()
        assertEquals("结束日期不能小于开始日期！", toast())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun rulerDrawsMillimetresFromTheScreenDensity() {
        val a = fromTool("尺子", RulerActivity::class.java)
        val ruler = a.baseBind.rulerView
        val dm = a.resources.displayMetrics
        // There are 25.4 mm to the inch, so the millimetre size follows from the vertical dpi of
        // the configured xhdpi screen.
        assertEquals(dm.ydpi / 25.4f, ruler.pxPerMm, 0.001f)
        assertTrue(ruler.height > 0)
        // Native graphics mode makes draw put real pixels into this bitmap. The bitmap is filled
        // white first, so anything not drawn reads as white.
        val bmp = Bitmap.createBitmap(ruler.width, ruler.height, Bitmap.Config.ARGB_8888)
        bmp.eraseColor(Color.WHITE)
        ruler.draw(Canvas(bmp))
        val mm = ruler.pxPerMm
        val x = (mm * 5).toInt()  // past the 1 mm and 5 mm marks, inside the centimetre marks
        // y = 10 mm is the first centimetre mark; a red channel below 128 there means a dark
        // pixel.
        assertTrue("1 cm mark", Color.red(bmp.getPixel(x, (10 * mm).toInt())) < 128)
        // The pixel stays white at 15 mm (a 5 mm mark) and at 13 mm (a 1 mm mark), so those marks
        // end before x.
        assertEquals(Color.WHITE, bmp.getPixel(x, (15 * mm).toInt()))
        assertEquals(Color.WHITE, bmp.getPixel(x, (13 * mm).toInt()))
    }
}
