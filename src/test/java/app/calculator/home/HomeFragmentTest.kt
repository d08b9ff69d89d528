/*
 * Tests the basic calculator on the main screen in a freshly built main activity. start clears
 * saved records and builds the activity before each test. type presses the home fragment's keypad
 * buttons one at a time and idles the main looper after every press, and input and result read the
 * two display lines. The tests cover live evaluation and number formatting, the keypad's input
 * guards, the history list reached from the history key, copying, and the sounds, spoken read-out
 * and vibration that follow the settings switches.
 */
package app.calculator.home

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import app.dialog.HintDialog
import app.util.SpHelper
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.ui.MainActivity
import com.velsalix.qn_jsq.ui.activity.HistoryActivity
import com.velsalix.qn_jsq.ui.activity.SetActivity
import com.velsalix.qn_jsq.ui.calculator.NumRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen's basic calculator, its history, copy, sounds and vibration. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Rebuilt before every test by start.
     */
    private lateinit var main: MainActivity
    /**
     * The first HomeFragment attached to the main activity; its binding, sound pool and voice
     * queue are read directly.
     */
    private lateinit var home: HomeFragment

    @Before
    fun start() {
        // Marks the first-login prompt as passed, so the main screen opens straight to the
        // calculator.
        SpHelper.putBoolean("USER_IS_FIRST_LOGIN", false)
        // the LitePal stand-in keeps its database across tests in one run: start without records
        LitePal.order("id").find(NumRecord::class.java).forEach { LitePal.delete(NumRecord::class.java, it.id.toLong()) }
        // Built after the records are deleted, so any history the screen loads starts empty.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    /**
     * Advances fake time by 500 ms, enough for delayed work such as result updates to run after a
     * key.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Presses the keys of a text such as "12+3×4=" ("C" clear, "<" backspace, "±", "%"). */
    private fun type(keys: String) {
        // Any character not in the map, '=' included, presses the equals key; unlike the
        // scientific test, the looper is idled after every single key.
        val b = home.binding
        for (k in keys) {
            when (k) {
                in '0'..'9' -> listOf(b.btnZero, b.btnOne, b.btnTwo, b.btnThree, b.btnFour, b.btnFive,
                    b.btnSix, b.btnSeven, b.btnEight, b.btnNine)[k - '0']
                '.' -> b.btnPoint
                '+' -> b.btnJia
                '-' -> b.btnJian
                '×' -> b.btnCheng
                '÷' -> b.btnChu
                '%' -> b.btnBaifen
                '±' -> b.btnOr
                '<' -> b.btnBlack
                'C' -> b.btnClear
                else -> b.btnDengyu
            }.performClick()
            idle()
        }
    }

    /**
     * Toast.getView is deprecated; the app's toast view is a TextView, and its text is read here.
     */
    @Suppress("DEPRECATION")
    private fun toast() = (ShadowToast.getLatestToast().view as TextView).text.toString()
    /**
     * Strips zero-width spaces, so only visible characters are compared.
     */
    private fun input() = home.binding.showInputTv.text.toString().replace("\u200B", "")
    /**
     * The result line carries a leading "= " before the formatted value.
     */
    private fun result() = home.binding.showResultTv.text.toString()

    @Test
    fun typesAndEvaluatesOnTheMainScreen() {
        // The result appears while typing, before =, and 12+3×4 follows precedence to give 24.
        type("12+3×4")
        assertEquals("12+3×4", input())
        assertEquals("= 24", result())
        type("=")
        assertEquals("= 24", result())
        type("C")
        assertEquals("0", input())
        type("7÷2=")
        assertEquals("= 3.5", result())
        type("C50%")
        assertEquals("0.5", input())
        type("=")
        assertEquals("= 0.5", result())
        // a result goes on with the next operator
        type("×4=")
        assertEquals("= 2", result())
        type("C1234×1000=")
        // Results are grouped with commas by thousands: 1234×1000 shows 1,234,000.
        assertEquals("= 1,234,000", result())
        type("C12345678901×98765432109=")
        // Large products switch to E notation with nine significant digits:
        // 12345678901×98765432109 shows 1.21932631E21.
        assertEquals("= 1.21932631E21", result())
        type("C1÷3000000000=")
        // Small quotients are written out as full decimals, not in E notation.
        assertEquals("= 0.000000000333333333", result())
        // "0 =" shows its result too
        type("C0=")
        assertEquals("= 0", result())
        assertEquals(View.VISIBLE, home.binding.showResultTv.visibility)
        type("C5÷0=")
        // Division by zero shows NaN here, while the scientific screen shows an error text.
        assertEquals("= NaN", result())
    }

    @Test
    fun refusesTheSlipsTheKeypadGuards() {
        // An operator on an empty line keeps the leading 0.
        type("×")
        assertEquals("0×", input())
        type("-+")        // a sign after an operator, then another operator: both replaced
        assertEquals("0+", input())
        type("C1..5")     // a second point in one number
        assertEquals("1.5", input())
        type("+.")        // a point after an operator starts "0."
        assertEquals("1.5+0.", input())
        type("C5+×")      // an operator replaces the one before it
        assertEquals("5×", input())
        type("±")         // no sign change after an operator
        assertEquals("5×", input())
        type("C12±")
        assertEquals("-12", input())
        type("±<")
        assertEquals("1", input())
        type("C7+=")      // "=" after an operator does nothing
        assertEquals("7+", input())
        // The result line still shows the value of 7 while the operator waits for a number.
        assertEquals("= 7", result())
        // Twenty-one digits are typed but only twenty are kept, and they are shown with grouping
        // commas.
        type("C123456789012345678901")   // a number stops at 20 characters
        assertEquals("12,345,678,901,234,567,890", input())
    }

    @Test
    fun savesHistoryListsCopiesAndDeletesIt() {
        type("1+2=")
        type("C3×3=")
        // Orders newest first by time, with id breaking ties between records of equal time;
        // reversed, that gives the save order 3 then 9.
        val rows = LitePal.order("time desc, id desc").find(NumRecord::class.java)
        assertEquals(listOf("3", "9"), rows.map { it.result }.reversed())
        assertEquals("3×3", rows[0].part.replace("\u200B", ""))

        home.binding.btnHis.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, intent.component!!.className)
        val his = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        idle()
        val adapter = his.baseBind.recView.adapter as HistoryActivity.HistoryAdapter
        // one date title, then the records newest first
        assertEquals(listOf(2, 1, 1), adapter.data.map { it.itemType })
        assertEquals("3×3=9", adapter.data[1].text.toString().replace("\u200B", ""))

        // edit mode: select the older record and copy it
        his.baseBind.edit.performClick()
        // Rows are offset by the adapter's header count; row(2) is the second record, the older
        // 1+2=3.
        fun row(i: Int) = his.baseBind.recView.findViewHolderForAdapterPosition(adapter.headerLayoutCount + i)!!.itemView
        // The local row function is only called after this manual layout, because Robolectric lays
        // nothing out and unbound rows have no view holder.
        his.baseBind.recView.measure(0, 0); his.baseBind.recView.layout(0, 0, 1080, 1920)
        row(2).performClick()
        assertEquals("已选 1 项", his.baseBind.title.text.toString())
        his.baseBind.copy.performClick()
        val clip = (his.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text ends each record with a space, so one record gives "1+2=3 ".
        assertEquals("1+2=3 ", clip.getItemAt(0).text.toString().replace("\u200B", ""))

        // edit mode again: select all, delete, confirm in the dialog
        his.baseBind.edit.performClick()
        his.baseBind.all.performClick()
        assertEquals("已选 2 项", his.baseBind.title.text.toString())
        // Delete first asks in a HintDialog and removes nothing until commit is pressed.
        his.baseBind.del.performClick()
        idle()
        val dialog = his.supportFragmentManager.fragments.filterIsInstance<HintDialog>().single()
        assertEquals("取消", dialog.binding.cancel.text.toString())
        dialog.binding.commit.performClick()
        idle()
        // Confirming empties both the database table and the adapter's data.
        assertTrue(LitePal.order("id").find(NumRecord::class.java).isEmpty())
        assertTrue(adapter.data.isEmpty())
    }

    @Test
    fun copiesTheInputLine() {
        type("1234+5=")
        home.binding.btnCopy.performClick()
        val cm = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy key takes the input line with its grouping commas, not the result.
        assertEquals("1,234+5", cm.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", toast())
    }

    /**
     * True once the sound pool has played the given raw resource at least once.
     */
    private fun played(pool: ShadowSoundPool, res: Int) = pool.getResourcePlaybacks(res).isNotEmpty()

    @Test
    fun soundsReadoutAndVibrationFollowTheSwitches() {
        val pool = shadowOf(home.soundPool)
        @Suppress("DEPRECATION")
        val vibrator = shadowOf(main.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        home.binding.btnOne.performClick()
        assertTrue(played(pool, R.raw.one))
        // With the switches at their defaults, one key press both plays its digit sound and starts
        // vibration.
        assertTrue(vibrator.isVibrating)

        // the result is read out in Chinese: 一千二百零五点五
        type("C1205.5+0=")
        // voiceQueue holds one sound resource per spoken word, in order, with unit words between
        // digits and a zero for the empty hundreds place in 1205.
        assertEquals(listOf(R.raw.one, R.raw.qian, R.raw.two, R.raw.bai, R.raw.zero, R.raw.five,
            R.raw.point, R.raw.five), home.voiceQueue)
        // Polls in real time every 50 ms, for up to five seconds, until the second queued sound
        // has played, instead of relying on a looper idle.
        val deadline = System.currentTimeMillis() + 5000
        while (!played(pool, R.raw.qian) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(played(pool, R.raw.qian))
        // prepareVoice fills the queue without a key press; a leading minus puts the negative
        // sound first.
        home.prepareVoice("-100010")   // 负十万零一十
        assertEquals(listOf(R.raw.negative, R.raw.shi, R.raw.wan, R.raw.zero, R.raw.one, R.raw.shi), home.voiceQueue)

        // both switches off in the settings screen
        val set = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        // Unchecking the switches in a separately built settings screen turns sound and vibration
        // off for the home fragment that already exists.
        set.baseBind.switchVoice.isChecked = false
        set.baseBind.switchVibrate.isChecked = false
        // Forgets earlier playbacks, so only sounds after this point count.
        pool.clearPlayed()
                type("2")
        assertFalse(played(pool, R.raw.two))
        assertFalse(vibrator.isVibrating)

        // the voice key turns the sounds back on
        home.binding.btnVoice.performClick()
        assertEquals("语音播报已开启", toast())
        // The voice key also stores VoiceFlag as true, so the next digit plays its sound.
        assertTrue(SpHelper.getBoolean("VoiceFlag", false))
        type("3")
        assertTrue(played(pool, R.raw.three))
    }
}
