/*
 * Drives the scientific calculator screen under Robolectric the way a user reaches it: open walks
 * from the main screen through the tool grid into the calculator activity and binds its fragment's
 * views. type then presses keypad buttons, one per character, and check clears the screen, types,
 * reads the input line, presses equals and reads the preview line. Every test that uses the keypad
 * must call open first, because type and the readers all go through the binding b that open sets.
 * The main looper is advanced after each batch of presses, so posted work such as results and
 * toasts has run before an assertion reads it.
 */
package app.calculator.home

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.os.Looper
import app.util.SpHelper
import com.velsalix.qn_jsq.databinding.FragmentCalBinding
import com.velsalix.qn_jsq.ui.MainActivity
import com.velsalix.qn_jsq.ui.activity.CalActivity
import com.velsalix.qn_jsq.ui.activity.HistoryActivity
import com.velsalix.qn_jsq.ui.activity.ToolActivity
import com.velsalix.qn_jsq.ui.calculator.NumRecord
import com.velsalix.qn_jsq.ui.fragment.Secondfragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The scientific calculator, reached as a user does: main → tools → 科学计算器. */
@RunWith(RobolectricTestRunner::class)
class CalculatorFragmentTest {
    /**
     * Set by open; the tests use it for its clipboard service and for the intents it starts.
     */
    private lateinit var cal: CalActivity
    /**
     * Bound by open to the fragment's existing view rather than a new inflation, so clicks on it
     * reach the live fragment.
     */
    private lateinit var b: FragmentCalBinding

    /**
     * Runs queued and delayed main-looper tasks up to 1200 ms of fake time, so posted UI work
     * settles before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))

    /**
     * skin is saved as the skin index before the main screen is built, so the calculator comes up
     * in that skin; 0 is the default.
     */
    private fun open(skin: Int = 0) {
        // Marks the first-login prompt as passed, so the main screen opens straight to its
        // content.
        SpHelper.putBoolean("USER_IS_FIRST_LOGIN", false)
        // the LitePal stand-in keeps its database across tests in one run: start without records
        LitePal.order("id").find(NumRecord::class.java).forEach { LitePal.delete(NumRecord::class.java, it.id.toLong()) }
        SpHelper.putInt("SKIN_INDEX", skin)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.baseBind.toTool.performClick()
        // The tool screen is built from the intent the main screen actually started, so it
        // receives whatever extras the app put there.
        val tool = Robolectric.buildActivity(ToolActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // Robolectric runs no layout pass, so the grid is measured and laid out by hand; without
        // this, findViewHolderForAdapterPosition returns null for rows never bound.
        val grid = tool.supportFragmentManager.fragments.filterIsInstance<Secondfragment>().single().binding.recView
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // The !! fails the test if any tile did not get a view holder within the 1080×1920 layout.
        val tiles = (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
        // The tile is picked by its visible text rather than its position, so a change in grid
        // order does not break the test.
        tiles.first { texts(it).contains("科学计算器") }.performClick()
        val intent = shadowOf(tool).nextStartedActivity
        assertEquals(CalActivity::class.java.name, intent.component!!.className)
        cal = Robolectric.buildActivity(CalActivity::class.java, intent).setup().get()
        idle()
        val fragment = cal.supportFragmentManager.fragments.filterIsInstance<CalculatorFragment>().single()
        b = FragmentCalBinding.bind(fragment.requireView())
    }

    /**
     * Joins the text of a view tree depth-first, with a space between children; views that are
     * neither text views nor groups add an empty string.
     */
    private fun texts(v: android.view.View): String = when (v) {
        is android.widget.TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /** Presses keys: digits . + - × ÷ ^ ! % ( ) ±, s c t (sin cos tan), q √, r 1/x, l lg, n ln, p π, e,
     *  i 2nd, d DEG/RAD, < backspace, A AC, = equals. */
    private fun type(keys: String) {
        // Any character not listed, '=' included, falls through to the equals key; the looper is
        // idled once after the whole string, not after each key.
        for (k in keys) {
            when (k) {
                in '0'..'9' -> listOf(b.btnPadNumber0, b.btnPadNumber1, b.btnPadNumber2, b.btnPadNumber3,
                    b.btnPadNumber4, b.btnPadNumber5, b.btnPadNumber6, b.btnPadNumber7, b.btnPadNumber8,
                    b.btnPadNumber9)[k - '0']
                '.' -> b.btnPadDot
                '+' -> b.btnPadPlus
                '-' -> b.btnPadMinus
                '×' -> b.btnPadMul
                '÷' -> b.btnPadDiv
                '^' -> b.btnPow
                '!' -> b.btnFac
                '%' -> b.btnPadPercent
                '(' -> b.btnLeftP
                ')' -> b.btnRightP
                '±' -> b.btnOr
                's' -> b.btnSin
                'c' -> b.btnCos
                't' -> b.btnTan
                'q' -> b.btnSqrt
                'r' -> b.btnRpc
                'l' -> b.btnLg
                'n' -> b.btnLn
                'p' -> b.btnPi
                'e' -> b.btnE
                'i' -> b.btn2nd
                'd' -> b.btnDegRad
                '<' -> b.btnPadDel
                'A' -> b.btnPadAc
                else -> b.btnPadEqual
            }.performClick()
        }
        idle()
    }

    /**
     * Drops the zero-width spaces the display text contains, so assertions compare only the
     * visible characters.
     */
    private fun main() = b.textMain.text.toString().replace("\u200B", "")
    private fun pre() = b.textMainPreResult.text.toString()

    /**
     * Starts each case with AC so earlier input cannot leak in, and passes keys as the assertion
     * message. Example: check("9q", "√9", "3") types A9q, expects √9 on the input line, presses =
     * and expects =3 on the preview line.
     */
    private fun check(keys: String, shown: String, value: String) {
        type("A$keys")
        assertEquals(keys, shown, main())
        type("=")
        assertEquals(keys, "=$value", pre())
    }

    /** Recreated (a rotation), the screen keeps one calculator. */
    @Test
    fun recreatedScreenKeepsOneCalculator() {
        // Builds the calculator without an intent and recreates it as a configuration change
        // would; after the saved fragment is restored, exactly one calculator fragment must
        // remain.
        val again = Robolectric.buildActivity(CalActivity::class.java).setup().recreate().get()
        idle()
        assertEquals(1, again.supportFragmentManager.fragments.filterIsInstance<CalculatorFragment>().size)
    }

    @Test
    fun evaluatesScientificExpressions() {
        open()
        check("1+2", "1+2", "3")
        check("12+3×4", "12+3×4", "24")
        // Results are rounded to eight decimal places, so 1÷3 shows 0.33333333.
        check("1÷3", "1÷3", "0.33333333")
        check("2^10", "2^10", "1024")
        check("9q", "√9", "3")
        check("5!", "5!", "120")
        check("4r", "1/4", "0.25")
        // After an operator, 1/x wraps only the last number: 2+3 then 1/x shows 2+(1/3), which
        // evaluates to 2.33333333.
        check("2+3r", "2+(1/3)", "2.33333333")
        check("p", "π", "3.14159265")
        check("e", "e", "2.71828183")
        check("en", "ln(e)", "1")
        check("100l", "lg(100)", "2")
        check("50%", "50%", "0.5")
        // ± before × negates the number typed so far, so 5 becomes -5.
        check("5±×2", "-5×2", "-10")
        check("2×(3+4)", "2×(3+4)", "14")
        check("2×(3", "2×(3", "6")       // the bracket closes itself
        check("9q+q16", "√9+√16", "7")
        // Large results switch to E notation with eight decimals.
        check("170!", "170!", "7.25741562E+306")
        check("1000000000000×1000000000000", "1000000000000×1000000000000", "1E+24")
    }

    @Test
    fun trigInDegreesAndRadians() {
        open()
        // The screen starts in degrees, so sin(30) gives 0.5.
        check("30s", "sin(30)", "0.5")
        check("60c", "cos(60)", "0.5")
        check("45t", "tan(45)", "1")
        type("Ai0.5s")              // 2nd first: the point key still types "."
        assertEquals("arcsin(0.5)", main())
        type("=")
        assertEquals("=30", pre())
        // 2nd stays on across = and AC, so t now types arctan.
        check("1t", "arctan(1)", "45")
        type("i")                   // back from 2nd, then radians
        type("d")
        // The unit switch shows a toast, and the checks after it evaluate in radians, so sin(1)
        // gives 0.84147098.
        assertEquals("已切换为弧度制", ShadowToast.getTextOfLatestToast())
        check("sp÷2)", "sin(π÷2)", "1")
        check("1s", "sin(1)", "0.84147098")
        // A second press returns to degrees, so sin(90) gives 1 again.
        type("d")
        check("90s", "sin(90)", "1")
    }

    @Test
    fun clearDeleteCopyHistoryAndSkin() {
        // Skin index 3 gives the top bar a solid #222222 colour.
        open(skin = 3)
        assertEquals(Color.parseColor("#222222"), (b.layoutTop.background as ColorDrawable).color)
        type("123<")
        assertEquals("12", main())
        type("+<3")                 // one backspace takes the operator away
        // The raw text is read here with no zero-width spaces stripped, so it must equal 123
        // exactly.
        assertEquals("123", b.textMain.text.toString())
        type("A")
        assertEquals("0", main())
        // Evaluating 6×7 saves one record, and the copy key then puts 42 on the clipboard.
        type("6×7=")
        b.btnCopy.performClick()
        val cm = cal.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("42", cm.primaryClip!!.getItemAt(0).text.toString())
        type("=")                   // a repeated "=" saves nothing more
        type("A5÷0=")               // an error is shown, not saved
        assertEquals("=错误", pre())
        // Exactly one record is saved: 6×7 with result 42, not the repeated = and not the division
        // by zero.
        val rows = LitePal.order("id").find(NumRecord::class.java)
        assertEquals(1, rows.size)
        assertEquals("6×7", rows[0].part.replace("\u200B", ""))
        assertEquals("42", rows[0].result)
        type("1")                   // after an error the next key starts afresh
        assertEquals("1", main())

        // The history key starts the history screen; only the target class of that intent is
        // checked.
        b.btnHis.performClick()
        assertEquals(HistoryActivity::class.java.name, shadowOf(cal).nextStartedActivity.component!!.className)
    }
}
