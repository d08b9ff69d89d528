/*
 * Exercises settings, skins, the tool grid and the main screen's back key under Robolectric,
 * moving between screens as a user does. A click happens on one activity, then next checks the
 * class that intent names and builds that activity from the same intent. Helpers open the tool
 * screen's three grids, lay out list rows so they can be clicked, and log a user in through the
 * preferences with a chosen VIP level. Tests share state only through saved preferences: the
 * consent flag set before each test, the hidden-tool list, skin index, switch flags, login data
 * and the rating-prompt counters in their own preferences file.
 */
package com.velsalix.qn_jsq

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.calculator.home.HomeFragment
import app.dialog.HintDialog
import app.dialog.PraiseDialog
import app.dialog.VipDialog
import app.util.SpHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velsalix.qn_jsq.common.bean.UserBean
import com.velsalix.qn_jsq.common.bean.UtilBean
import com.velsalix.qn_jsq.ui.MainActivity
import com.velsalix.qn_jsq.ui.activity.AboutActivity
import com.velsalix.qn_jsq.ui.activity.MoreSetActivity
import com.velsalix.qn_jsq.ui.activity.SetActivity
import com.velsalix.qn_jsq.ui.activity.SkinActivity
import com.velsalix.qn_jsq.ui.activity.ToolActivity
import com.velsalix.qn_jsq.ui.activity.UtilShowActivity
import com.velsalix.qn_jsq.ui.activity.WebViewActivity
import com.velsalix.qn_jsq.ui.activity.WebViewCommonActivity
import com.velsalix.qn_jsq.ui.fragment.Secondfragment
import com.velsalix.qn_jsq.widget.SmoothCheckBox
import config.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Settings, skins, the tool grid and its visibility, more settings, about, and the main screen's back key. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Runs before every test, so each main screen built here skips the first-login prompt.
     */
    @Before
    fun consented() {
        SpHelper.putBoolean("USER_IS_FIRST_LOGIN", false)
    }

    /**
     * Runs only the main-looper tasks already due, without advancing fake time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The screen the last click on [from] started, built from the intent the app made. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Fails unless the last started intent targets cls, then builds that activity from the
        // same intent so its extras arrive, and settles the looper.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun toast() = (ShadowToast.getLatestToast().view as TextView).text.toString()

    /**
     * Scrolls first so the row gets bound, then lays the list out by hand at a tall 4000 px.
     * Robolectric performs no layout, and a row without a view holder would fail the !!.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads tool names from the adapter's data rather than from views, so rows off screen count
     * too; every item must be a UtilBean.
     */
    private fun names(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as UtilBean).name }

    /**
     * Opens the tool screen again on every call and returns it with the fragment's three grids in
     * layout order, found by the fragment's tag.
     */
    private fun grids(main: MainActivity): Pair<ToolActivity, List<RecyclerView>> {
        main.baseBind.toTool.performClick()
        val tool = next(main, ToolActivity::class.java)
        val f = tool.supportFragmentManager.findFragmentByTag("Secondfragment") as Secondfragment
        return tool to listOf(f.binding.recView, f.binding.recView2, f.binding.recView3)
    }

    private fun settings(main: MainActivity): SetActivity {
        main.baseBind.set.performClick()
        return next(main, SetActivity::class.java)
    }

    /**
     * Login state is the preferences flag plus the saved user; vip sets that user's isvip value.
     */
    private fun login(vip: Int) {
        SpHelper.putBoolean("USER_IS_LOGIN", true)
        AdConfig.saveUser(UserBean.DataBean().apply { isvip = vip; nickname = "Tester" })
    }

    /**
     * Prefix of the activity class names the tool tiles start.
     */
    private val pkg = "com.velsalix.qn_jsq.ui.activity."

    @Test
    fun toolGridOpensEachToolsScreen() {
        val (tool, lists) = grids(main())
        // Each pair is a tile name and either the activity class it should start or, when the
        // second part is a number, the type passed to the shared conversion screen.
        val expected = listOf(
            listOf("科学计算器" to "CalActivity", "年轮计算" to "YearRingActivity", "个税计算" to "Loan1Activity",
                "日期计算" to "DateCalculateActivity", "理财计算" to "FinancialActivity", "房贷计算" to "Loan2Activity"),
            listOf("进制转换" to "BinaryActivity", "汇率换算" to "ExchangeActivity", "长度换算" to "1", "面积换算" to "2",
                "体积换算" to "3", "速度换算" to "4", "重量换算" to "5", "温度换算" to "6", "功率换算" to "7",
                "密度换算" to "8", "角度换算" to "9"),
            listOf("大写金额" to "UppercaseMoneyActivity", "尺子" to "RulerActivity", "分贝仪" to "DecibelActivity",
                "BMI指数" to "BMIActivity", "指南针" to "CompassActivity", "亲戚称呼" to "KinsfolkNameActivity"))
        // For each grid, checks the names and their order first, then clicks every tile and
        // inspects the intent it started; no tool activity is built.
        for ((g, list) in lists.withIndex()) {
            assertEquals(expected[g].map { it.first }, names(list))
            for ((i, e) in expected[g].withIndex()) {
                row(list, i).performClick()
                val intent = shadowOf(tool).nextStartedActivity
                // A numeric second part marks a unit conversion; any other text is a class name.
                val type = e.second.toIntOrNull()
                if (type == null) {
                    assertEquals(e.first, pkg + e.second, intent.component!!.className)
                } else {
                    // The unit conversions: one screen, told its kind and title.
                    assertEquals(pkg + "ConversionActivity", intent.component!!.className)
                    assertEquals(type, intent.getIntExtra("type", 0))
                    assertEquals(e.first, intent.getStringExtra("title"))
                }
            }
        }
        // A saved year-ring date opens its result instead of the input screen.
        SpHelper.putString("NIANLUN", "2000-01-01")
        // Row 1 of the first grid is the year-ring tile, now with a saved date.
        row(lists[0], 1).performClick()
        val intent = shadowOf(tool).nextStartedActivity
        assertEquals(pkg + "YearRingResultActivity", intent.component!!.className)
        assertEquals("2000-01-01", intent.getStringExtra("date"))
    }

    @Test
    fun hiddenToolsLeaveTheGrid() {
        val main = main()
        val set = settings(main)
        set.baseBind.settingUtil.performClick()
        val show = next(set, UtilShowActivity::class.java)
        val list = show.baseBind.recView
        // 23 rows: the 6, 11 and 6 tools of the three grids.
        assertEquals(23, list.adapter!!.itemCount)
        val ruler = names(list).indexOf("尺子")
        // A tap on the tick box itself reaches the row, on the list as laid out on screen.
        list.scrollToPosition(ruler)
        // Lets the scroll and the following layout run on the looper, so the row sits where it
        // would on screen rather than where row() would place it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val tapped = list.findViewHolderForAdapterPosition(ruler)!!.itemView
        val box = tapped.findViewById<SmoothCheckBox>(R.id.checkbox)
        assertTrue(box.isChecked)
        // A down followed by an up, 5 px inside the box's top-left corner in the row's
        // coordinates, makes a tap on the box.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            tapped.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, box.left + 5f, box.top + 5f, 0))
        }
        idle()
        assertFalse(row(list, ruler).findViewById<SmoothCheckBox>(R.id.checkbox).isChecked)
        // Hidden tools are stored by name in the UTIL_HIDE string.
        assertTrue(SpHelper.getString("UTIL_HIDE", "").contains("尺子"))

        // A newly opened tool screen leaves the ruler out of the third grid.
        assertEquals(listOf("大写金额", "分贝仪", "BMI指数", "指南针", "亲戚称呼"), names(grids(main).second[2]))
        // The setting is shown as saved when it is opened again, and showing the tool brings it back.
        val again = Robolectric.buildActivity(UtilShowActivity::class.java).setup().get()
        idle()
        // A plain click on the row shows the tool again, and the hidden list is saved as empty.
        row(again.baseBind.recView, ruler).performClick()
        assertEquals("[]", SpHelper.getString("UTIL_HIDE", ""))
        // With the ruler back, the third grid again has all 6 tools.
        assertEquals(6, names(grids(main).second[2]).size)
    }

    @Test
    fun freeSkinRecoloursMainAndStays() {
        val main = main()
        val set = settings(main)
        assertEquals(View.VISIBLE, set.baseBind.settingSkin.visibility)
        set.baseBind.settingSkin.performClick()
        val skin = next(set, SkinActivity::class.java)
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // The centre line shows in the default skin, before any change.
        assertEquals(View.VISIBLE, home.binding.centreLine.visibility)
        row(skin.baseBind.recView, 1).performClick()
        idle()
        assertEquals("切换皮肤成功", toast())
        // The free skin in row 1 hides the home centre line and recolours the top bar of the main
        // screen that is already open.
        assertEquals(View.GONE, home.binding.centreLine.visibility)
        assertEquals(Color.parseColor("#2F80ED"), (main.baseBind.layTop.background as ColorDrawable).color)
        // Back to the one main screen (single task), not a second one on top of the settings.
        assertEquals(MainActivity::class.java.name, shadowOf(skin).nextStartedActivity.component!!.className)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
            skin.packageManager.getActivityInfo(ComponentName(skin, MainActivity::class.java), 0).launchMode)
        // After the switch, row 1 carries the in-use tag.
        assertEquals("正在使用", (row(skin.baseBind.recView, 1).findViewById<TextView>(R.id.txtTag)).text)
        // After a restart the main screen comes up in the chosen skin.
        assertEquals(Color.parseColor("#2F80ED"), (main().baseBind.layTop.background as ColorDrawable).color)
    }

    @Test
    fun vipSkinNeedsAVipUser() {
        // Built directly with nobody logged in, so the first loop pass tests a logged-out user.
        val skin = Robolectric.buildActivity(SkinActivity::class.java).setup().get()
        idle()
        // -1 means not logged in and 0 a logged-in user without VIP; both get the VIP dialog, and
        // the skin index stays 0.
        for (vip in listOf(-1, 0)) {
            if (vip >= 0) login(vip)
            row(skin.baseBind.recView, 2).performClick()
            idle()
            assertTrue(skin.supportFragmentManager.fragments.any { it is VipDialog })
            assertEquals(0, SpHelper.getInt("SKIN_INDEX", 0))
            (skin.supportFragmentManager.fragments.first { it is VipDialog } as VipDialog).dismissDialog()
            idle()
        }
        // A VIP user gets the skin: 柠檬黄, the last one, turns the main screen's top yellow.
        login(1)
        // Built before the skin is picked, so the colour change must reach a live screen.
        val main = main()
        // Row 7 is the last skin.
        row(skin.baseBind.recView, 7).performClick()
        idle()
        assertEquals(7, SpHelper.getInt("SKIN_INDEX", 0))
        assertEquals(Color.parseColor("#FFE45C"), (main.baseBind.layTop.background as ColorDrawable).color)
    }

    @Test
    fun soundAndVibrationSwitchesRuleTheCalculator() {
        val main = main()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val vibrator = shadowOf(main.getSystemService(Vibrator::class.java))
        // The first pass switches both settings off from their default on state and the second
        // turns them back on; each time, one key press on home must follow the new state.
        for (on in listOf(false, true)) {
            val set = settings(main)
            assertEquals(!on, set.baseBind.switchVoice.isChecked)
            assertEquals(!on, set.baseBind.switchVibrate.isChecked)
            set.baseBind.switchVoice.performClick()
            set.baseBind.switchVibrate.performClick()
            // The default given to getBoolean is the opposite of the expected value, so the check
            // fails if the flag was never written.
            assertEquals(on, SpHelper.getBoolean("VoiceFlag", !on))
            assertEquals(on, SpHelper.getBoolean("VIBRATEFlag", !on))
            shadowOf(home.soundPool).clearPlayed()
            home.binding.btnOne.performClick()
            assertEquals(on, shadowOf(home.soundPool).wasResourcePlayed(R.raw.one))
            assertEquals(on, vibrator.isVibrating)
        }
    }

    @Test
    fun moreSettingsShowsVersionClearsCacheAndLogsOut() {
        login(0)
        // Writes 2048 bytes into the cache directory, so the size reads 2.0KB.
        File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "junk").writeBytes(ByteArray(2048))
        val set = settings(main())
        set.baseBind.settingMore.performClick()
        val more = next(set, MoreSetActivity::class.java)
        assertEquals("1.0.0", more.baseBind.versionCode.text)
        assertEquals("2.0KB", more.baseBind.settingCacheText.text)
        // Clearing deletes the files in the cache directory and resets the label to 0.0B.
        more.baseBind.settingCache.performClick()
        idle()
        assertEquals("0.0B", more.baseBind.settingCacheText.text)
        assertEquals("缓存已清空", toast())
        assertEquals(0, more.cacheDir.listFiles()!!.size)
        more.baseBind.settingUpdate.performClick()
        idle()
        assertEquals("已是最新版本", toast())

        assertEquals(View.VISIBLE, more.baseBind.aboutExit.visibility)
        // Logout asks for confirmation in a HintDialog; commit clears the login flag and saved
        // user and hides the logout row.
        more.baseBind.aboutExit.performClick()
        idle()
        val dialog = more.supportFragmentManager.fragments.first { it is HintDialog } as HintDialog
        dialog.binding.commit.performClick()
        idle()
        assertFalse(SpHelper.getBoolean("USER_IS_LOGIN", true))
        assertNull(AdConfig.getUser())
        assertEquals(View.GONE, more.baseBind.aboutExit.visibility)
    }

    @Test
    fun aboutOpensTheAgreementsAndTheFeedbackMail() {
        // Built directly, without a login.
        val more = Robolectric.buildActivity(MoreSetActivity::class.java).setup().get()
        more.baseBind.settingAbout.performClick()
        val about = next(more, AboutActivity::class.java)
        // The info line is the app name, a newline and the version with a V prefix.
        assertEquals(about.getString(R.string.app_name) + "\nV1.0.0", about.baseBind.info.text.toString())
        // Each pair maps a link view to the expected page title and the URL from AdConfig that the
        // web screen must load.
        for ((view, page) in listOf(about.baseBind.policy to ("用户协议" to AdConfig.userAgreementUrl),
            about.baseBind.xieyi to ("隐私政策" to AdConfig.privacyPolicyUrl))) {
            view.performClick()
            val web = next(about, WebViewActivity::class.java)
            assertEquals(page.first, web.titleBar.centerTextView.text.toString())
            assertEquals(page.second, web.baseBind.root.url)
        }
        // The email row first shows a HintDialog naming the feedback address; only commit starts
        // the ACTION_SENDTO intent, with that address first in EXTRA_EMAIL.
        about.baseBind.email.performClick()
        idle()
        val dialog = about.supportFragmentManager.fragments.first { it is HintDialog } as HintDialog
        assertTrue(dialog.binding.msg.text.contains("support@mail.example"))
        dialog.binding.commit.performClick()
        val mail = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    @Test
    fun backTwiceExitsAndThePraisePromptRates() {
        val main = main()
        // The first press only warns with a toast and leaves the activity running; the second
        // press finishes it.
        main.onBackPressed()
        assertEquals("再点击一次返回退出程序", toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)

        // The next run's first press is the second counted one: the rating prompt instead of the toast.
        // "下次再说" closes the app without asking again later; "去好评" opens the store page, once.
        val again = main()
        again.onBackPressed()
        idle()
        (again.supportFragmentManager.fragments.single { it is PraiseDialog } as PraiseDialog).binding.close.performClick()
        assertTrue(again.isFinishing)
        assertNull(shadowOf(again).nextStartedActivity)
        // The prompt's press counter and its flag live in the good_opinion preferences file; times
        // is written directly to test which counts bring the prompt.
        val prefs = again.getSharedPreferences("good_opinion", 0)
        // Of 2, 6 and 11 saved presses, only 6 brings the prompt on the next press.
        for ((times, prompt) in listOf(2 to false, 6 to true, 11 to false)) {
            prefs.edit().putInt("times", times).commit()
            val m = main()
            m.onBackPressed()
            idle()
            val praise = m.supportFragmentManager.fragments.firstOrNull { it is PraiseDialog } as PraiseDialog?
            assertEquals(prompt, praise != null)
            if (praise != null) {
                praise.binding.next.performClick()
                // next opens the store page as a market URI for the app's package.
                assertEquals("market://details?id=com.velsalix.qn_jsq", shadowOf(m).nextStartedActivity.dataString)
            }
        }
        // Opening the store page stores good as true.
        assertTrue(prefs.getBoolean("good", false))
    }

    @Test
    fun commonWebPageShowsItsTitleAndLoadsItsUrl() {
        // The title and URL travel as intent extras.
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), WebViewCommonActivity::class.java)
            .putExtra("title", "网页").putExtra("url", "https://page.example/a.html")
        val web = Robolectric.buildActivity(WebViewCommonActivity::class.java, intent).setup().get()
        assertEquals("网页", web.titleBar.centerTextView.text.toString())
        // The WebView's shadow records the last URL passed to loadUrl.
        assertEquals("https://page.example/a.html", shadowOf(web.baseBind.root).lastLoadedUrl)
    }
}
