/*
 * Hosts a web-based game in a WebView and connects it to native sounds, ads, dialogs and history.
 * initView loads the game page with an ad flag and SudokuActivity.sudokuToken, registers
 * ActivityJavascriptInterface as the page's "android" object, and then builds the sound pool. Page
 * script calls the bridge, which moves to the UI thread to play number sounds, show result dialogs
 * or navigate. Dialog choices and ad results go back into the page by loading javascript: URLs
 * that call the page's own functions. The activity owns both the WebView and the SoundPool and
 * releases them in onDestroy.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import app.base.BaseActivity
import app.util.AdLoader
import app.util.AppPrefs
import app.util.ScreenUtils
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.Sudu4HisBean
import com.velsalix.qn_jsq.databinding.ActivityWebviewCommonBinding
import com.velsalix.qn_jsq.ui.activity.SplashActivity

class Sudoku4Activity : BaseActivity<ActivityWebviewCommonBinding>() {

    /**
     * Maps local keys 1 to 19 to the sample IDs that SoundPool.load returns; keys 10 to 19 hold
     * the sounds that playMediaFile plays.
     */
    private val soundID = HashMap<Int, Int>()
    /**
     * Null until initSoundPool builds it; onDestroy releases it with a safe call.
     */
    private var mSoundPool: SoundPool? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_webview_common
    }

    /**
     * Called last in initView. SoundPool.load returns an ID at once while decoding continues in
     * the background, so a play call made before a sample finishes loading may make no sound. If
     * any step throws, the exception is printed and every key after that step stays unset.
     */
    private fun initSoundPool() {
        try {
            val builder = SoundPool.Builder()
            // Up to 30 streams can sound at once, so number sounds played in quick succession
            // overlap.
            builder.setMaxStreams(30)
            val attrBuilder = AudioAttributes.Builder()
            // The music stream type ties these sounds to the device's media volume.
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
            builder.setAudioAttributes(attrBuilder.build())
            mSoundPool = builder.build()
            soundID[1] = mSoundPool!!.load(context, R.raw.sudoku_one, 1)
            soundID[2] = mSoundPool!!.load(context, R.raw.sudoku_two, 1)
            soundID[3] = mSoundPool!!.load(context, R.raw.sudoku_three, 1)
            soundID[4] = mSoundPool!!.load(context, R.raw.sudoku_four, 1)
            soundID[5] = mSoundPool!!.load(context, R.raw.sudoku_five, 1)
            soundID[6] = mSoundPool!!.load(context, R.raw.sudoku_six, 1)
            soundID[7] = mSoundPool!!.load(context, R.raw.sudoku_seven, 1)
            soundID[8] = mSoundPool!!.load(context, R.raw.sudoku_eight, 1)
            soundID[9] = mSoundPool!!.load(context, R.raw.sudoku_nine, 1)
            soundID[10] = mSoundPool!!.load(context, R.raw.sudoku_sound_1, 1)
            soundID[11] = mSoundPool!!.load(context, R.raw.sudoku_sound_2, 1)
            soundID[12] = mSoundPool!!.load(context, R.raw.sudoku_sound_3, 1)
            soundID[13] = mSoundPool!!.load(context, R.raw.sudoku_sound_4, 1)
            soundID[14] = mSoundPool!!.load(context, R.raw.sudoku_sound_5, 1)
            soundID[15] = mSoundPool!!.load(context, R.raw.sudoku_sound_6, 1)
            soundID[16] = mSoundPool!!.load(context, R.raw.sudoku_sound_7, 1)
            soundID[17] = mSoundPool!!.load(context, R.raw.sudoku_sound_8, 1)
            soundID[18] = mSoundPool!!.load(context, R.raw.sudoku_sound_9, 1)
            soundID[19] = mSoundPool!!.load(context, R.raw.sudoku_sound_0, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * -1 and 0 play sudoku_sound_0, and 1 to 9 play sudoku_sound_1 to sudoku_sound_9. Any other
     * value plays nothing.
     */
    private fun playMediaFile(num: Int) {
        // Each branch plays at full left and right volume, with priority 0, no loop (0) and normal
        // rate (1.0).
        when (num) {
            -1 -> mSoundPool!!.play(
                soundID[19]!!,
                1.0f, 1.0f, 0, 0, 1.0f
            )
            0 -> mSoundPool!!.play(
                soundID[19]!!,
                1.0f, 1.0f, 0, 0, 1.0f
            )
            1 -> mSoundPool!!.play(
                soundID[10]!!,
                1.0f, 1.0f, 0, 0, 1.0f
            )
            2 -> mSoundPool!!.play(
                soundID[11]!!,
                1.0f, 1.0f, 0, 0, 1.0f
            )
            3 -> mSoundPool!!.play(
                soundID[12]!!,
                1.0f, 1.0f, 0, 0, 1.0f
            )
            4 -> mSoundPool!!.play(
                soundID[13]!!,
                1.0f, 1.0f, 0, 0, 1.0f
            )
            5 -> mSoundPool!!.play(
                soundID[14]!!,
                1.0f, 1.0f, 0, 0, 1.0f
            )
            6 -> mSoundPool!!.play(
                soundID[15]!!,
                1.0f, 1.0f, 0, 0, 1.0f
            )
            7 -> mSoundPool!!.play(
                soundID[16]!!,
                1.0f, 1.0f, 0, 0, 1.0f
            )
            8 -> mSoundPool!!.play(
                soundID[17]!!,
                1.0f, 1.0f, 0, 0, 1.0f
            )
            9 -> mSoundPool!!.play(
                soundID[18]!!,
                1.0f, 1.0f, 0, 0, 1.0f
            )
        }
    }

    override fun  initView(savedInstanceState: Bundle?) {
        initTitleBar("")
        titleBar.visibility = View.GONE
        // The page gets isShowAd=1 only when SplashActivity.isAfterDays(1) holds and either
        // AppPrefs check reports a change; for example, isAfterDays true with neither change gives
        // 0. Sudoku4Dialog1 evaluates the same condition to decide whether to offer a reward
        // video.
        val i =
            if (SplashActivity.isAfterDays(1) && (AppPrefs.isVersionChanged(this) || AppPrefs.isDateChanged(this))) 1 else 0
        baseBind.webView.loadUrl(
            "https://games.example/Jsq/game/arithmetic?isShowAd=" + i + "&token=" + SudokuActivity.sudokuToken
        )
        // Exposed to page script as window.android; only methods marked @JavascriptInterface can
        // be called from the page.
        ActivityJavascriptInterface(this).also {
            baseBind.webView.addJavascriptInterface(
                it,
                "android"
            )
        }
        initSoundPool()
    }

    /**
     * While the WebView has history, Back asks the page to run exitGame instead of closing the
     * activity; with no history the activity finishes normally.
     */
    override fun onBackPressed() {
        if (baseBind.webView.canGoBack()) {
            exitGame()
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy. The pool is released with a safe call
        // because it stays null if building it threw.
        baseBind.webView.destroy()
        mSoundPool?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        baseBind.webView.onPause()
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one, so onResume must call resumeTimers to undo it.
        baseBind.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        baseBind.webView.onResume()
        baseBind.webView.resumeTimers()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun ContinueGame() {
        // Each of these helpers calls a same-named function in the loaded page by loading a
        // javascript: URL. The WebView expects such calls on the UI thread, which is where the
        // bridge and dialog callbacks here make them.
        baseBind.webView.loadUrl("javascript:ContinueGame()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun againGame() {
        baseBind.webView.loadUrl("javascript:againGame()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun closeCallBack() {
        baseBind.webView.loadUrl("javascript:closeCallBack()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun exitGame() {
        baseBind.webView.loadUrl("javascript:exitGame()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun nextLevel() {
        baseBind.webView.loadUrl("javascript:nextLevel()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun saveGame() {
        baseBind.webView.loadUrl("javascript:saveGame()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun seeVideoCallBack(type: Int) {
        // type is written into the script, so the page receives the same failure type (1 to 3)
        // that started the reward video.
        baseBind.webView.loadUrl("javascript:seeVideoCallBack($type)")
    }

    /**
     * Bridge methods run on a WebView background thread. Methods that touch views or the activity
     * therefore post their work with runOnUiThread, while getStatusBarHeight and saveSudu4His run
     * directly on that thread.
     */
    class ActivityJavascriptInterface(val context: Sudoku4Activity) {
        @JavascriptInterface
        fun finish() {
            context.runOnUiThread { context.finish() }
        }

        @JavascriptInterface
        fun getStatusBarHeight(): Int {
            // Returned synchronously to the calling script.
            return ScreenUtils.getStatusBarHeight(context)
        }

        fun requestRewardVideo(type: Int) {
            context.runOnUiThread { AdLoader(context).loadRewardVideo { context.seeVideoCallBack(type) } }
        }

        @JavascriptInterface
        fun onBack() {
            // Goes through the activity's onBackPressed, so while web history exists this ends in
            // the page's exitGame rather than closing the activity.
            context.runOnUiThread { context.onBackPressed() }
        }

        @JavascriptInterface
        fun playNumVoice(num: Int) {
            // num follows playMediaFile's mapping, so values outside -1 to 9 play nothing.
            context.runOnUiThread { context.playMediaFile(num) }
        }

        @JavascriptInterface
        fun saveSudu4His(num: Int, score: Int) {
            // Stores num, score and the current time in milliseconds through the bean's save,
            // without switching to the UI thread.
            Sudu4HisBean(num, score, System.currentTimeMillis()).save()
        }

        // Bridge calls arrive off the main thread, so the dialog is shown on the UI thread.
        @JavascriptInterface
        fun showDialog(type: Int, minutes: Int) = context.runOnUiThread {
            // Types 1 to 3 are failures, showing the minutes played; 4 continues, 5 goes to the
            // next level and 6 restarts. Other values are ignored.
            when (type) {
                // result 1: revive through a reward video, otherwise save and leave the game
                1, 2, 3 -> Sudoku4Dialog1(type, minutes) { result ->
                    when (result) {
                        1 -> {
                            requestRewardVideo(type)
                        }
                        else -> {
                            context.saveGame()
                            context.baseBind.webView.goBack()
                        }
                    }
                }.show(context.supportFragmentManager)
                4 -> Sudoku4Dialog2 {
                    // This callback already runs on the UI thread, so runOnUiThread runs
                    // ContinueGame immediately.
                    context.runOnUiThread { context.ContinueGame() }
                }.show(context.supportFragmentManager)
                5 -> Sudoku4Dialog3 {
                    context.nextLevel()
                }.show(context.supportFragmentManager)
                6 -> Sudoku4Dialog4 {
                    context.againGame()
                }.show(context.supportFragmentManager)
                else -> {
                }
            }
        }

        @JavascriptInterface
        fun toHis() {
            context.runOnUiThread {
                // Shows Sudu4HisActivity through the base class's openActivity.
                context.openActivity(Sudu4HisActivity::class.java)
            }
        }
    }

}
