/*
 * A hub screen that loads a feed ad, opens one of four sudoku activities from its tiles, and
 * requests a share token. The request runs through RxScheduler's IO-to-main composition.
 * TokenObserver stores the result in the companion's sudokuToken and persists it with SpHelper. On
 * failure it reloads the last persisted value instead.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.content.Context
import android.os.Bundle
import app.base.BaseActivity
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.SudokuTokenBean
import com.velsalix.qn_jsq.databinding.ActivitySudokuBinding
import com.velsalix.qn_jsq.net.BaseObserver
import com.velsalix.qn_jsq.net.HttpMain
import com.velsalix.qn_jsq.net.RxScheduler
import config.AdConfig
import app.util.AdLoader
import app.util.SpHelper

class SudokuActivity : BaseActivity<ActivitySudokuBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_sudoku
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("数玩乐园", "#DEF5FF", true, false)

        AdLoader(this).loadFeed(AdConfig.TTAD_NEWXINXI_CODE1, baseBind.layAd, 346)

        baseBind.laySudoku1.setOnClickListener { openActivity(Sudoku1Activity::class.java) }
        baseBind.laySudoku2.setOnClickListener { openActivity(Sudoku2Activity::class.java) }
        baseBind.laySudoku3.setOnClickListener { openActivity(Sudoku3Activity::class.java) }
        baseBind.laySudoku4.setOnClickListener { openActivity(Sudoku4Activity::class.java) }

        // The request fires on every initView, so each new instance of this screen refreshes the
        // token.
        HttpMain.createShareToken().compose(RxScheduler.`Obs_io_main`())
            .subscribe(TokenObserver(context))
    }

    /**
     * A nested class, not an inner one, so it holds no implicit activity reference. It writes the
     * shared companion field instead.
     */
    class TokenObserver(context: Context) : BaseObserver<SudokuTokenBean>(context) {
        override fun onError(e: Throwable) {
            // Fall back to the last stored token
            sudokuToken = SpHelper.getString("sudokuToken", "")
        }

        override fun onNext(bean: SudokuTokenBean) {
            sudokuToken = bean.data.token

            // Persisted so that a later failed request can restore this token in onError.
            SpHelper.put("sudokuToken", sudokuToken)
        }
    }

    companion object {
        /**
         * Shared across the process and read by other screens. It holds the last fetched or
         * restored token, or getString's default when nothing was ever stored.
         */
        var sudokuToken: String = ""
    }
}
