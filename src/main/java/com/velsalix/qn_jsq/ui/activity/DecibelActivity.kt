/*
 * Measures sound level from the microphone while the screen is resumed and RECORD_AUDIO is
 * granted. onResume creates and starts a MediaRecorder writing to a cache file, onPause stops and
 * releases it, and one RxJava interval subscription polls its peak amplitude every 100 ms, turns
 * it into decibels and posts it to the decibel view. The flags isAllow and isResume are shared
 * between the lifecycle, the permission callback and the polling thread. onDestroy ends the
 * polling and deletes the file. A hint bar asks for the permission, and a fixed list explains
 * decibel ranges.
 */
package com.velsalix.qn_jsq.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityDecibelBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util.FileUtils
import util.LogUtil
import util.PermissionUtil
import app.util.SpanBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.log10

class DecibelActivity : BaseActivity<ActivityDecibelBinding>() {
    /**
     * Replaced by a new instance on each startRecord; lateinit, so stopRecord must check it was
     * ever set.
     */
    private lateinit var mMediaRecorder: MediaRecorder
    /**
     * Set true once permission is seen; nothing here sets it back to false.
     */
    private var isAllow = false
    private var recordPath = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_decibel
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("分贝仪", "#292B32", false, false)
        baseBind.hint.text = SpanBuilder.of("未开启录音权限，无法检测音量，请立即")
            .append("开启权限>")
            .color(Color.RED)
            .build()
        titleBar.leftImage.setImageResource(R.drawable.icon_back_white)
        titleBar.centerTextView.setTextColor(Color.WHITE)
        titleBar.setLineStatue(false)
        baseBind.recView.layoutManager = LinearLayoutManager(context)
        baseBind.recView.adapter = DecibelAdapter()
        // The same cache file is overwritten on each start and removed in onDestroy.
        recordPath = context.cacheDir.absolutePath + File.separator + "test.amr"

        baseBind.hint.setOnClickListener {
            getPermission()
        }
        baseBind.cha.setOnClickListener {
            baseBind.layHint.visibility = View.GONE
        }
    }

    /**
     * Read on the polling thread to skip ticks while paused.
     */
    private var isResume = false
    override fun onResume() {
        super.onResume()
        // Checked on each resume, as permission can be granted outside this screen.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            isAllow = true
            baseBind.layHint.visibility = View.GONE
        }
        isResume = true
        startRecord()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        stopRecord()
    }

    /**
     * Does nothing when permission is already held; a denial leaves isAllow false and the hint in
     * place.
     */
    private fun getPermission() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            checkPermission(arrayOf(Manifest.permission.RECORD_AUDIO), object : PermissionUtil.PermissionCallback {
                override fun onGranted() {
                    isAllow = true
                    // While paused by the permission dialog, the coming onResume starts recording.
                    if (isResume) startRecord()
                }

                override fun onDenied(deniedPermissions: List<String>) {
                }
            })
        }
    }

    private var disposable: Disposable? = null
    private fun startRecord() {
        if (!isAllow) return
        // 开始录音
        mMediaRecorder = MediaRecorder()
        // MediaRecorder needs source, format, encoder and output file set in this order before
        // prepare and start.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        mMediaRecorder.setOutputFile(recordPath)
        mMediaRecorder.prepare()
        mMediaRecorder.start()

        // 只订阅一次轮询
        if (disposable == null) {
            // Later starts reuse the running subscription, which reads whichever recorder
            // mMediaRecorder holds at each tick.
            disposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe {
                    // While paused the recorder may be released, so it is not read.
                    if (!isResume) return@subscribe
                    val amplitude: Int = try {
                        // Peak amplitude since the previous read; a failing read counts as 0.
                        mMediaRecorder.maxAmplitude
                    } catch (e: Exception) {
                        LogUtil.e("测试", e.message)
                        0
                    }
                    // 转换分贝值
                    val db = if (amplitude > 0) {
                        // Amplitude 1000 gives 20 · 3 = 60 dB; 0 gives 0 rather than log10(0),
                        // which is negative infinity.
                        20 * log10(amplitude.toDouble())
                    } else 0.00

                    // Ticks arrive on an io thread, so the view is set on the UI thread.
                    runOnUiThread {
                        baseBind.decibel.decibel = db.toFloat()
                    }
                }
        }
    }


    private fun stopRecord() {
        // Without permission, or before the first start, no recorder exists.
        if (!isAllow || !::mMediaRecorder.isInitialized) return

        // Failures are logged so onPause still completes. If an early call throws, as stop does
        // right after start, the recorder is still released so the microphone is freed.
        try {
            mMediaRecorder.pause()
            mMediaRecorder.stop()
            mMediaRecorder.reset()
            mMediaRecorder.release()
        } catch (e: Exception) {
            LogUtil.e("测试", e.message)
            mMediaRecorder.release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they no longer touch the view after destroy.
        disposable?.dispose()
        disposable = null
        FileUtils.deleteFile(recordPath)
    }

    /**
     * Fills its fixed rows once in init, so no data is passed in.
     */
    class DecibelAdapter : BaseQuickAdapter<DecibelActivity.DbBean, BaseViewHolder>(R.layout.item_db) {
        init {
            val list = ArrayList<DbBean>()
            list.add(DbBean("0 ~ 20db", "极静，几乎感觉不到"))
            list.add(DbBean("20 ~ 40db", "安静，相当于轻声说话"))
            list.add(DbBean("40 ~ 60db", "一般，普通室内谈话声音"))
            list.add(DbBean("60 ~ 80db", "吵闹，大声说话的声音"))
            list.add(DbBean("80 ~ 100db", "很吵，有损神经细胞受损"))
            list.add(DbBean("100 ~ 140db", "极吵，听力收到严重影响"))
            list.add(DbBean("140 ~ 160db", "非常吵，双耳可完全失去听力"))
            setList(list)
        }

        override fun convert(holder: BaseViewHolder, item: DecibelActivity.DbBean) {
            holder.setText(R.id.db, item.db)
            holder.setText(R.id.msg, item.msg)
        }
    }

    data class DbBean(val db: String, val msg: String)
}
