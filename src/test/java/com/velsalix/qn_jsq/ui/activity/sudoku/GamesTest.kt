/*
 * Drives the games hub and its four web game screens under Robolectric, with the app's HTTP
 * requests sent to a StandInServer started on loopback for each test. The hub is reached from
 * MainActivity's to_game view, and each tile starts a game screen whose WebView gets a URL
 * carrying the token the hub fetched. Tests call the object registered as the page's android
 * JavaScript interface directly. They then read ShadowWebView's last loaded URL to see which
 * javascript: callback the app sent back. Static state in SudokuActivity and AdConfig is reset in
 * setUp and tearDown, since it outlives each test.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.app.Activity
import android.content.Intent
import android.media.SoundPool
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.AdHelper
import app.base.BaseActivity
import app.util.SpHelper
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityWebviewCommonBinding
import com.velsalix.qn_jsq.net.HttpMethods
import com.velsalix.qn_jsq.server.StandInServer
import com.velsalix.qn_jsq.ui.MainActivity
import config.AdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** The games hub and the native side of the four web games, as the pages call their bridges. */
@RunWith(RobolectricTestRunner::class)
class GamesTest {

    private var port = 0

    @Before
    fun setUp() {
        SpHelper.put("USER_IS_FIRST_LOGIN", false)
        // The port it returns goes into HttpMethods.baseUrl, so the app's requests reach this
        // server on 127.0.0.1.
        port = StandInServer.start(0)
        HttpMethods.baseUrl = "http://127.0.0.1:$port/"
        // The token is static and survives between tests. Clearing it lets waitFor tell when this
        // test's hub has set it.
        SudokuActivity.sudokuToken = ""
        // game3 turns adEnabled on and back off; every test starts from 0 here.
        AdConfig.adEnabled = 0
    }

    @After
    fun tearDown() {
        StandInServer.stop()
        // Only the token test sets showAd to 1, and this puts it back to 0 for later tests.
        AdConfig.showAd = 0
    }

    /**
     * idleFor advances Robolectric's clock by the given seconds and runs the tasks that fall due.
     * With 0 it runs only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Clicks as a user would: the debounced buttons ignore taps within 500 ms of the clock's start. */
    private fun click(v: View) {
        // Each click moves the clock again, so consecutive clicks are also a second apart.
        idle(1)
        v.performClick()
        idle()
    }

    /** Clicks the view, and starts the screen the app asked for. */
    private fun <T : Activity> open(from: Activity, view: View, cls: Class<T>): T {
        click(view)
        // The variable is declared non-null, so if the click started nothing the test fails here
        // before the class name is compared.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun hub(): SudokuActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return open(main, main.findViewById(R.id.to_game), SudokuActivity::class.java)
    }

    private fun <T : BaseActivity<ActivityWebviewCommonBinding>> game(tile: Int, cls: Class<T>): T {
        val hub = hub()
        return open(hub, hub.findViewById(tile), cls)
    }

    private fun web(a: BaseActivity<ActivityWebviewCommonBinding>): ShadowWebView = shadowOf(a.baseBind.webView)

    /**
     * This is the object the WebView registered under the name android, which the page's script
     * calls. Tests cast it to each game's interface type.
     */
    private fun bridge(a: BaseActivity<ActivityWebviewCommonBinding>): Any = web(a).getJavascriptInterface("android")

    @Suppress("UNCHECKED_CAST")
    private fun <T> dialog(a: FragmentActivity, cls: Class<T>): T {
        idle()
        // Dialogs are looked up by a tag equal to their simple class name, so the app must show
        // them with that tag. Without one, the result is null and the test fails on first use. The
        // idle first lets a dialog shown from a posted task attach.
        return a.supportFragmentManager.findFragmentByTag(cls.simpleName) as T
    }

    private fun text(v: View) = (v as TextView).text.toString()

    private fun waitFor(condition: () -> Boolean) {
        // Polls in real time for up to ten seconds, sleeping 50 ms and running the main looper
        // each round so callbacks from the server's reply can run. It returns on timeout without
        // failing, so callers assert afterward.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
    }

    @Test
    fun hubFetchesTokenAndEachTileOpensItsGameWithIt() {
        // Ads on, as the splash and the application set them when the ad gate passes.
        AdConfig.showAd = 1
        AdHelper.reset()
        val hub = hub()
        waitFor { SudokuActivity.sudokuToken.isNotEmpty() }
        val token = SudokuActivity.sudokuToken
        assertTrue(token.isNotEmpty())
        // The fetched token is also saved under sudokuToken, which the fallback test reads when
        // the server is down.
        assertEquals(token, SpHelper.getString("sudokuToken", ""))
        // No ad from the stand-in: the ad slot stays empty and the tiles work.
        assertEquals(0, hub.baseBind.layAd.childCount)
        val games = listOf(
            Triple(R.id.lay_sudoku1, Sudoku1Activity::class.java, "https://sudoku.example/Jsq/game/numberindex"),
            Triple(R.id.lay_sudoku2, Sudoku2Activity::class.java, "https://puzzle.example/game/puzzle"),
            Triple(R.id.lay_sudoku3, Sudoku3Activity::class.java, "https://game.example/sudoku/index"),
            Triple(R.id.lay_sudoku4, Sudoku4Activity::class.java, "https://games.example/Jsq/game/arithmetic"),
        )
        for ((tile, cls, url) in games) {
            val game = open(hub, hub.findViewById(tile), cls)
            // The query carries isShowAd=0 first, then the token, in exactly that order.
            assertEquals("$url?isShowAd=0&token=$token", web(game).lastLoadedUrl)
        }
    }

    @Test
    fun hubFallsBackToTheSavedTokenWhenTheServerFails() {
        SpHelper.put("sudokuToken", "saved")
        // Stopped before the hub starts, so its token request fails and the value saved in
        // SpHelper is used instead.
        StandInServer.stop()
        hub()
        waitFor { SudokuActivity.sudokuToken.isNotEmpty() }
        assertEquals("saved", SudokuActivity.sudokuToken)
    }

    @Test
    fun game1DialogsCallBackIntoThePage() {
        val game = game(R.id.lay_sudoku1, Sudoku1Activity::class.java)
        val page = bridge(game) as Sudoku1Activity.ActivityJavascriptInterface

        page.showDialog(1, 0, "0")
        click(dialog(game, Sudoku1Dialog1::class.java).binding.commit)
        // The app answers the page by loading a javascript: URL, which ShadowWebView records as
        // the last loaded URL.
        assertEquals("javascript:againGame()", web(game).lastLoadedUrl)

        // The reward video: the stand-in has no ad, the page is told all the same.
        page.showDialog(5, 0, "0")
        assertEquals("看广告获取", text(dialog(game, Sudoku1Dialog1::class.java).binding.commit))
        click(dialog(game, Sudoku1Dialog1::class.java).binding.commit)
        assertEquals("javascript:seeVideoCallBack(5)", web(game).lastLoadedUrl)

        page.showNextDialog(3, 75, "8", false)
        val next = dialog(game, Sudoku1Dialog2::class.java)
        // The second argument is in seconds: 75 shows as 01:15, and 125 below shows as 02:05.
        assertEquals("本局用时：01:15", text(next.binding.time))
        assertEquals("正确：8", text(next.binding.num))
        assertEquals("继续下一关", text(next.binding.commitText))
        click(next.binding.commit)
        assertEquals("javascript:nextLevel()", web(game).lastLoadedUrl)

        page.showDialog(4, 125, "3")
        val fail = dialog(game, Sudoku1Dialog3::class.java)
        assertEquals("本局用时：02:05", text(fail.binding.time))
        assertEquals("点击重玩", text(fail.binding.commit))
        click(fail.binding.commit)
        assertEquals("javascript:seeVideoCallBack(4)", web(game).lastLoadedUrl)

        page.showDialog(6, 0, "0")
        click(dialog(game, Sudoku3Dialog4::class.java).binding.commit)
        assertEquals("javascript:againGame()", web(game).lastLoadedUrl)

        assertTrue(page.getStatusBarHeight() >= 0)
        page.finish()
        // finish on the bridge takes effect once the looper runs.
        idle()
        assertTrue(game.isFinishing)
    }

    @Test
    fun game2VideoFromThePageThreadAndDialogs() {
        val game = game(R.id.lay_sudoku2, Sudoku2Activity::class.java)
        val page = bridge(game) as Sudoku2Activity.ActivityJavascriptInterface

        // The page calls the bridge on its own thread; the answer reaches the page on the UI thread.
        val t = Thread { page.lookVideo(3) }
        t.start()
        t.join()
        idle()
        assertEquals("javascript:seeVideoCallBack(3)", web(game).lastLoadedUrl)

        page.showDialog(4, 75, 30)
        val result = dialog(game, Sudoku2Dialog2::class.java)
        assertEquals("本局用时：01:15", text(result.binding.time))
        assertEquals("步数：30", text(result.binding.num))
        click(result.binding.commit)
        assertEquals("javascript:OneMoreGame()", web(game).lastLoadedUrl)

        page.showDialog(5, 75, 30)
        val locked = dialog(game, Sudoku2Dialog2::class.java)
        // For type 5 the commit button is hidden, and commit1 carries the action, with its label
        // in commit1Text.
        assertEquals(View.GONE, locked.binding.commit.visibility)
        assertEquals("解锁下一关模式", text(locked.binding.commit1Text))
        click(locked.binding.commit1)
        assertEquals("javascript:seeVideoCallBack(5)", web(game).lastLoadedUrl)

        page.showDialog(1, 0, 0)
        click(dialog(game, Sudoku2Dialog1::class.java).binding.commit)
        assertEquals("javascript:againGame()", web(game).lastLoadedUrl)

        page.showIntroductionDialog()
        val intro = dialog(game, Sudoku2IntroductionDialog::class.java)
        idle()
        assertEquals(3, intro.binding.layIndex.childCount)
        // toRight moves the pager from page 0 to page 1, which shows toLeft and selects the second
        // dot.
        click(intro.binding.toRight)
        assertEquals(1, intro.binding.viewPage.currentItem)
        assertEquals(View.VISIBLE, intro.binding.toLeft.visibility)
        assertTrue(intro.binding.layIndex.getChildAt(1).isSelected)
    }

    @Test
    fun game3OutOfErrorsLabelAndActionFollowOneFlag() {
        val game = game(R.id.lay_sudoku3, Sudoku3Activity::class.java)
        val page = bridge(game) as Sudoku3Activity.ActivityJavascriptInterface

        // One flag decides both label and action. With adEnabled 0 from setUp, the dialog offers a
        // replay and commit calls againGame. With 1, the same dialog mentions a video and commit
        // calls seeVideoCallBack(4).
        page.showDialog(4, 75)
        val noAd = dialog(game, Sudoku3Dialog2::class.java)
        assertEquals("本局用时：01:15", text(noAd.binding.time))
        assertEquals("点击重玩", text(noAd.binding.commit))
        click(noAd.binding.commit)
        assertEquals("javascript:againGame()", web(game).lastLoadedUrl)

        AdConfig.adEnabled = 1
        page.showDialog(4, 75)
        val withAd = dialog(game, Sudoku3Dialog2::class.java)
        assertTrue(text(withAd.binding.info).contains("观看视频广告"))
        click(withAd.binding.commit)
        assertEquals("javascript:seeVideoCallBack(4)", web(game).lastLoadedUrl)

        page.showDialog(5, 75)
        click(dialog(game, Sudoku3Dialog3::class.java).binding.toAd)
        assertEquals("javascript:seeVideoCallBack(5)", web(game).lastLoadedUrl)
        // Shown again so the commit button is checked on a new dialog after the toAd click.
        page.showDialog(5, 75)
        click(dialog(game, Sudoku3Dialog3::class.java).binding.commit)
        assertEquals("javascript:nextLevel()", web(game).lastLoadedUrl)

        AdConfig.adEnabled = 0
        page.showDialog(5, 75)
        val done = dialog(game, Sudoku3Dialog3::class.java)
        assertEquals(View.GONE, done.binding.toAd.visibility)
        click(done.binding.close)
        assertEquals("javascript:closeCallBack()", web(game).lastLoadedUrl)

        page.showDialog(2, 0)
        click(dialog(game, Sudoku3Dialog1::class.java).binding.commit)
        assertEquals("javascript:seeVideoCallBack(2)", web(game).lastLoadedUrl)

        page.showIntroductionDialog()
        assertEquals(4, dialog(game, Sudoku3IntroductionDialog::class.java).binding.layIndex.childCount)
    }

    @Test
    fun game4SoundsScoresAndDialogs() {
        val game = game(R.id.lay_sudoku4, Sudoku4Activity::class.java)
        val page = bridge(game) as Sudoku4Activity.ActivityJavascriptInterface
        // Read through reflection from the private field mSoundPool, so renaming that field breaks
        // this test. ShadowSoundPool records which resources were played.
        val pool = Sudoku4Activity::class.java.getDeclaredField("mSoundPool")
            .apply { isAccessible = true }.get(game) as SoundPool

        page.playNumVoice(0)
        page.playNumVoice(7)
        idle()
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sudoku_sound_0))
        // Number 0 plays sudoku_sound_0 rather than sudoku_nine, and 7 plays sudoku_sound_7.
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.sudoku_nine))
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sudoku_sound_7))

        page.saveSudu4His(3, 40)
        page.saveSudu4His(5, 90)
        page.toHis()
        idle()
        val intent = shadowOf(game).nextStartedActivity
        val his = Robolectric.buildActivity(Sudu4HisActivity::class.java, intent).setup().get()
        val rows = his.baseBind.recView
        // Measured and laid out by hand at 1000 × 2000 so the RecyclerView creates the holder that
        // findViewHolderForAdapterPosition returns; before layout that call gives null.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        assertEquals(View.GONE, his.baseBind.layEmpty.visibility)
        val first = (rows as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("90分", text(first.findViewById(R.id.score)))
        // The entry saved second, 5 with 90, is expected in the first row.
        assertEquals("5", text(first.findViewById(R.id.num)))

        page.showDialog(4, 0)
        click(dialog(game, Sudoku4Dialog2::class.java).binding.cancel)
        assertEquals("javascript:ContinueGame()", web(game).lastLoadedUrl)
        page.showDialog(5, 0)
        click(dialog(game, Sudoku4Dialog3::class.java).binding.commit)
        assertEquals("javascript:nextLevel()", web(game).lastLoadedUrl)

        // Out of revives: one button, back to the game's first page.
        web(game).setCanGoBack(true)
        page.showDialog(3, 2)
        val over = dialog(game, Sudoku4Dialog1::class.java)
        // For type 3 the second argument shows as the score in the time view.
        assertEquals("2分", text(over.binding.time))
        assertEquals("返回首页重玩", text(over.binding.commit))
        assertEquals(View.GONE, over.binding.cancel.visibility)
        click(over.binding.commit)
        assertEquals(1, web(game).goBackInvocations)
    }
}
