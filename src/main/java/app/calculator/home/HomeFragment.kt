/*
 * Drives a calculator screen: onClick turns key presses into a list of operand and operator items,
 * which is shown as text with comma grouping, previewed live through mXparser and evaluated on the
 * equals key. inputItems and inputState together form the editing state. appendInput,
 * deleteLastInput, handleOperatorButton and replaceInput change both, then refreshInput redraws
 * the input line and refreshResult redraws the preview. A result goes through formatNumber, is
 * saved as a NumRecord and is spoken by a SoundPool queue on a background thread, which operator
 * and clear keys cut off through voiceStopped. The stored theme colors text and buttons, and the
 * item list and state survive recreation through the saved-instance Bundle.
 */
package app.calculator.home

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.base.LazyLoadFragment
import common.ClickUtils
import app.util.JsonUtils
import app.util.SpHelper
import app.util.ToastUtil
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.ThemeBean
import com.velsalix.qn_jsq.databinding.LayoutHomefragmentBinding
import com.velsalix.qn_jsq.ui.activity.HistoryActivity
import com.velsalix.qn_jsq.ui.calculator.InputItem
import com.velsalix.qn_jsq.ui.calculator.NumRecord
import com.velsalix.qn_jsq.ui.calculator.VoiceUtil
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.pow
import org.mariuszgromada.math.mxparser.Expression

/**
 * Serves as the click listener for every key registered in initView; onClick dispatches by view
 * id.
 */
class HomeFragment : LazyLoadFragment<LayoutHomefragmentBinding>(), View.OnClickListener {
    /**
     * Maps each digit, point, operator and equals button to the label string it enters; filled in
     * onBindingReady. The label becomes the text stored in inputItems, so comparisons with
     * R.string.multply, divide and sub rely on the same strings. appendFromButton,
     * handleDecimalButton and handleOperatorButton must only receive buttons that have an entry
     * here.
     */
    var buttonLabels: HashMap<View, String>? = null

    /**
     * Zero, like InputItem.type 0 for an integer, yet here it means the operand being typed holds
     * a point; the two scales must not be mixed.
     */
    var decimalState: Int = 0
    /**
     * Raw resource ids to speak, in order, built by prepareVoice and read by playVoiceQueue on its
     * background thread.
     */
    var voiceQueue: ArrayList<Int>? = null
    /**
     * Set by playSound when clear, an operator or percent is played, which makes a running
     * playVoiceQueue skip its remaining entries; prepareVoice clears it before a new queue starts.
     */
    var voiceStopped: Boolean = false

    /**
     * Created in initSoundPool and released in onDestroy; playSound plays from it by the ids kept
     * in soundIds.
     */
    var soundPool: SoundPool? = null

    /**
     * The expression in entry order, with operands and operators as separate items; after a result
     * it holds one item with the result. Readers such as refreshResult and the percent key check
     * isEmpty before indexing.
     */
    var inputItems: MutableList<InputItem> = ArrayList<InputItem>()

    /**
     * inputState takes one of these values: digitState, decimalState (0), operatorState,
     * resultState or errorState. InputItem.type is a separate scale: 0 for an integer, 1 for a
     * decimal, operatorType for an operator, and 3 for an item that is hidden.
     */
    val digitState: Int = 1
    /**
     * Starts as an integer being typed; onSaveInstanceState stores it and initView restores it.
     */
    var inputState: Int = this.digitState
    /**
     * The three negative states cannot collide with decimalState (0) or digitState (1).
     */
    val operatorState: Int = -1
    val resultState: Int = -2
    val errorState: Int = -3

    val emptyState: Int = 1
    /**
     * InputItem.type of an operator item; refreshInput puts a zero-width space before these, and
     * refreshResult leaves a trailing one out.
     */
    val operatorType: Int = 2

    /**
     * Strings formatNumber returns for NaN and infinite values; showResult turns either into
     * errorState, and formatWithCommas passes them through unchanged.
     */
    val nanText: String = "NaN"
    val infinityText: String = "∞"

    /**
     * Whether the sign key may toggle the last operand. Any operator press clears it, and
     * resetInput and replaceInput set it again, so after an operator a negative operand is entered
     * with the minus key instead.
     */
    var negateAllowed: Boolean = true

    /**
     * Keys 1 to 28 chosen in initSoundPool, each mapped to the sound id SoundPool.load returned;
     * playSound must use the same key for each raw resource.
     */
    val soundIds = HashMap<Int?, Int?>()

    /**
     * Starts as the first theme in the list until restoreTheme finds the stored one; refreshInput,
     * showResult and applyTheme read isDark from it.
     */
    var currentTheme: ThemeBean = ClickUtils.getThemeList().get(0)


    /**
     * Runs on the main thread after the delay that calculate posts. The result line becomes larger
     * and stronger and the input line smaller, the reverse of refreshInput. Order matters: the
     * history record reads showInputTv while it still shows the expression, since nothing here
     * redraws it, and inputItems[0] receives the plain result text before replaceInput keeps only
     * that item. Any exception sets errorState.
     */
    private fun showResult(d: Double) {
        try {
            if (currentTheme.isDark) {
                binding.showResultTv.setTextColor(Color.BLACK)
                binding.showInputTv.setTextColor(Color.parseColor("#666666"))
            } else {
                binding.showResultTv.setTextColor(Color.WHITE)
                binding.showInputTv.setTextColor(Color.parseColor("#CECECE"))
            }
            binding.showResultTv.setTextSize(36f)
            binding.showInputTv.setTextSize(26f)
            //替换输出字符串
            val resultText = formatNumber(d)

            // Dividing by zero, for example, gives ∞, and 0/0 gives NaN; the errorState set here
            // survives replaceInput, which sets resultState only when no error is present.
            if (resultText == nanText || resultText == infinityText) {
                inputState = errorState
            }

            val formatted = formatWithCommas(resultText)
            //显示计算结果
            binding.showResultTv.setText("= " + formatted)
            binding.showResultTv.visibility = View.VISIBLE
            //清空输入并添加计算结果 再次进行运算
            inputItems[0].input = resultText
            //处理历史记录
            val record = NumRecord()
            // The record keeps the expression as shown, zero-width spaces included, and the result
            // with commas.
            if (resultText.length > 0) {
                record.part = binding.showInputTv.text.toString()
                record.result = formatWithCommas(resultText)
                record.time = System.currentTimeMillis()
                record.save()
            }
            //处理语音播报
            prepareVoice(resultText)
            // Keeps only the result item, so a following operator continues from it, while a digit
            // or point first resets the input.
            replaceInput(inputItems[0])
            scrollToEnd()
        } catch (e: Exception) {
            e.printStackTrace()
            inputState = errorState
        }
    }


    /**
     * Runs on the thread that prepareVoice starts and plays one entry about every 380 ms. Once
     * voiceStopped is set from the main thread, the loop keeps going but plays nothing more; an
     * exception from one entry is printed and the next entry is tried.
     */
    private fun playVoiceQueue() {
        val queue = voiceQueue
        if (queue != null) {
            val size: Int = queue.size
            for (i in 0 until size) {
                try {
                    if (!voiceStopped) {
                        playSound(queue.get(i))
                        Thread.sleep(380)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Plays a raw resource through the pool when the VoiceFlag setting, true by default, is on.
     * Each branch uses the soundIds key assigned in initSoundPool, and an id with no branch plays
     * nothing. Clear, the four operators and percent also set voiceStopped, so pressing them cuts
     * off a result that is still being spoken.
     */
    fun playSound(soundRes: Int) {
        if (SpHelper.getBoolean("VoiceFlag", true)) {
            when (soundRes) {
                R.raw.bai -> {
                    soundPool!!.play(soundIds[1]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.clear -> {
                    voiceStopped = true
                    soundPool!!.play(soundIds[2]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.click -> {
                    soundPool!!.play(soundIds[3]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.delete -> {
                    soundPool!!.play(soundIds[4]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.divide -> {
                    voiceStopped = true
                    soundPool!!.play(soundIds[28]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.equal -> {
                    soundPool!!.play(soundIds[5]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.negative -> {
                    soundPool!!.play(soundIds[6]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.minus -> {
                    voiceStopped = true
                    soundPool!!.play(soundIds[7]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.multiply -> {
                    voiceStopped = true
                    soundPool!!.play(soundIds[8]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.zero -> {
                    soundPool!!.play(soundIds[9]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.one -> {
                    soundPool!!.play(soundIds[10]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.two -> {
                    soundPool!!.play(soundIds[11]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.three -> {
                    soundPool!!.play(soundIds[12]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.four -> {
                    soundPool!!.play(soundIds[13]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.five -> {
                    soundPool!!.play(soundIds[14]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.six -> {
                    soundPool!!.play(soundIds[15]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.seven -> {
                    soundPool!!.play(soundIds[16]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.eight -> {
                    soundPool!!.play(soundIds[17]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.nine -> {
                    soundPool!!.play(soundIds[18]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.percent -> {
                    voiceStopped = true
                    soundPool!!.play(soundIds[19]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.plus -> {
                    voiceStopped = true
                    soundPool!!.play(soundIds[20]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.point -> {
                    soundPool!!.play(soundIds[21]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.qian -> {
                    soundPool!!.play(soundIds[22]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.shi -> {
                    soundPool!!.play(soundIds[23]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.wan -> {
                    soundPool!!.play(soundIds[24]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.yi -> {
                    soundPool!!.play(soundIds[25]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.yuan -> {
                    soundPool!!.play(soundIds[26]!!, 1f, 1f, 0, 0, 1f)
                }

                R.raw.positive -> {
                    soundPool!!.play(soundIds[27]!!, 1f, 1f, 0, 0, 1f)
                }
            }
        }
    }


    /**
     * Splits numString at its point: the integer part goes through VoiceUtil.buildQueue and the
     * rest, point included, through VoiceUtil.appendQueue. For "0.5" the integer part is "0", so a
     * zero sound is inserted first; for "-0.5" it goes at index 1, after the queue's first entry.
     * Text without a point goes to buildQueue whole.
     */
    fun prepareVoice(numString: String) {
        if (numString.contains(".")) {
            val pointIndex = numString.indexOf(".")
            var part = numString.substring(0, pointIndex)
            voiceQueue = VoiceUtil.buildQueue(part, 0)
            if (part == "0") {
                voiceQueue?.add(0, R.raw.zero)
            } else if (part == "-0") {
                voiceQueue?.add(1, R.raw.zero)
            }
            part = numString.substring(pointIndex, numString.length)
            VoiceUtil.appendQueue(voiceQueue, part)
        } else {
            voiceQueue = VoiceUtil.buildQueue(numString, 0)
        }
        voiceStopped = false
        if (SpHelper.getBoolean("VoiceFlag", true)) {
            // A separate thread is used because playVoiceQueue sleeps between sounds; voiceStopped
            // was cleared just above so an earlier stop does not silence this queue.
            Thread(Runnable { playVoiceQueue() }).start()
        }
    }

    //获取当前皮肤
    fun restoreTheme() {
        // Applies the first theme whose index equals the stored SKIN_INDEX, 0 by default; when
        // none matches, the current theme stays.
        val skinIndex = SpHelper.getInt("SKIN_INDEX", 0)
        val list = ClickUtils.getThemeList()
        for (theme in list) {
            if (theme.index == skinIndex) {
                applyTheme(theme)
                break
            }
        }
    }


    //应用当前皮肤
    fun applyTheme(theme: ThemeBean) {
        // applyTheme uses binding and mContext, so it does nothing before the view exists, and
        // currentTheme is not updated in that case.
        if (!isViewCreated) return
        currentTheme = theme

        //分界线
        if (theme.isShowLine) {
            binding.centreLine.visibility = View.VISIBLE
        } else {
            binding.centreLine.visibility = View.GONE
        }

        //置输入内容和结果颜色
        if (theme.isDark) {
            // Colors follow the state: after a result the result line is emphasized, otherwise the
            // input line, matching showResult and refreshInput.
            if (inputState == resultState) {
                binding.showResultTv.setTextColor(Color.BLACK)
                binding.showInputTv.setTextColor(Color.parseColor("#666666"))
            } else {
                binding.showResultTv.setTextColor(Color.parseColor("#666666"))
                binding.showInputTv.setTextColor(Color.BLACK)
            }
        } else {
            if (inputState == resultState) {
                binding.showResultTv.setTextColor(Color.WHITE)
                binding.showInputTv.setTextColor(Color.parseColor("#CECECE"))
            } else {
                binding.showResultTv.setTextColor(Color.parseColor("#CECECE"))
                binding.showInputTv.setTextColor(Color.WHITE)
            }
        }

        //背景颜色
        binding.layTop.setBackgroundColor(Color.parseColor(theme.topBkColor))
        // Color.parseColor throws IllegalArgumentException for a malformed color string in the
        // theme.
        binding.layBottom.setBackgroundColor(Color.parseColor(theme.bottomBkColor))

        //设置ColorStateList
        val iconTint = ColorStateList(
            arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            ),
            intArrayOf(Color.parseColor(theme.btnSetTextColor), Color.parseColor(theme.btnSetTextColor))
        )

        //设置语音按钮颜色和背景
        binding.btnVoice.setIconTint(iconTint)
        // The icon tint built above holds the same color in both entries, so every icon gets
        // btnSetTextColor.
        binding.btnVoice.setBackgroundColor(Color.parseColor(theme.btnSetBkColor))
        binding.btnVoice.setTextColor(Color.parseColor(theme.btnSetTextColor))

        //设置复制按钮颜色和背景
        binding.btnCopy.setIconTint(iconTint)
        binding.btnCopy.setBackgroundColor(Color.parseColor(theme.btnSetBkColor))
        binding.btnCopy.setTextColor(Color.parseColor(theme.btnSetTextColor))

        //设置历史记录按钮颜色和背景
        binding.btnHis.setIconTint(iconTint)
        binding.btnHis.setBackgroundColor(Color.parseColor(theme.btnSetBkColor))
        binding.btnHis.setTextColor(Color.parseColor(theme.btnSetTextColor))

        //初始化清除按钮图标
        val iconRes = mContext.getResources()?.getIdentifier(
            theme.btnClearBk, "drawable", mContext.getPackageName()
        )
        // getIdentifier looks the drawable up by name in this package; the result is null only
        // when getResources is null, and a missing name gives 0.
        if (iconRes != null) {
            binding.btnClear.setBackgroundResource(iconRes)
        }
        binding.btnClear.setColorFilter(Color.parseColor(theme.btnClearColor))

        //初始化主要按钮图标，除乘减加等按钮
        val mainButtons = arrayListOf<ImageButton>(
            binding.btnOr, binding.btnBlack, binding.btnSeven,
            binding.btnEight, binding.btnNine, binding.btnFour,
            binding.btnFive, binding.btnSix, binding.btnOne,
            binding.btnTwo, binding.btnThree, binding.btnBaifen,
            binding.btnZero, binding.btnPoint
        )
        // The buttons in mainButtons share one fill color and background; the four operator
        // buttons and the equals button get their own colors below.
        val mainBtnFillColor = Color.parseColor(theme.btnMainColor)
        val mainBtnIconRes = mContext.getResources()?.getIdentifier(
            theme.btnMainBk, "drawable", mContext.getPackageName()
        )
        for (b in mainButtons) {
            b.setColorFilter(mainBtnFillColor)
            if (mainBtnIconRes != null) {
                b.setBackgroundResource(mainBtnIconRes)
            }
        }

        //初始化除乘减加按钮颜色
        val rightBtnFillColor = Color.parseColor(theme.btnRightColor)
        val rightBtnIconRes = mContext.getResources()?.getIdentifier(
            theme.btnRightBk, "drawable", mContext.getPackageName()
        )
        binding.btnChu.setColorFilter(rightBtnFillColor)
        binding.btnCheng.setColorFilter(rightBtnFillColor)
        binding.btnJian.setColorFilter(rightBtnFillColor)
        binding.btnJia.setColorFilter(rightBtnFillColor)
        if (rightBtnIconRes != null) {
            binding.btnChu.setBackgroundResource(rightBtnIconRes)
            binding.btnCheng.setBackgroundResource(rightBtnIconRes)
            binding.btnJian.setBackgroundResource(rightBtnIconRes)
            binding.btnJia.setBackgroundResource(rightBtnIconRes)
        }

        //初始化等号按钮颜色
        val dengBtnFillColor = Color.parseColor(theme.btnDengyuColor)
        val dengBtnIconRes = mContext.getResources()?.getIdentifier(
            theme.btnDengyuBk, "drawable", mContext.getPackageName()
        )
        binding.btnDengyu.setColorFilter(dengBtnFillColor)
        if (dengBtnIconRes != null) {
            binding.btnDengyu.setBackgroundResource(dengBtnIconRes)
        }
    }

    //计算结果并显示
    fun refreshInput() {
        // Rebuilds the input line from inputItems: type 3 items are skipped, each operator is
        // preceded by a zero-width space so a long line can wrap there, and operands get comma
        // grouping. For items "1234", "+", "5" the text is "1,234", a zero-width space, then "+5".
        // The input line is then made larger and stronger than the result line, and refreshResult
        // updates the preview.
        val sb = StringBuilder()

        for (b in inputItems) {
            if (b.type == 3) {
                continue
            } else if (b.type == operatorType) {
                sb.append("\u200B")
                sb.append(b.input)
            } else {
                sb.append(formatWithCommas(b.input))
            }
        }
        if (currentTheme.isDark) {
            binding.showInputTv.setTextColor(Color.BLACK)
            binding.showResultTv.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.showInputTv.setTextColor(Color.WHITE)
            binding.showResultTv.setTextColor(Color.parseColor("#CECECE"))
        }

        binding.showInputTv.textSize = 36f
        binding.showResultTv.textSize = 28f
        binding.showInputTv.text = sb.toString()
        scrollToEnd()
        refreshResult()
    }

    /**
     * Computes the live preview under the input. Nothing is computed after a result or an error,
     * or with no items; the result line is blanked except in resultState, where it keeps the
     * answer already shown.
     */
    fun refreshResult() {
        if (inputState == resultState || inputState == errorState || inputItems.isEmpty()) {
            if (inputState != resultState) {
                binding.showResultTv.setText("")
            }
            return
        }

        //如果只有一个0，清空结果
        if (inputItems.size == 1 && inputItems.get(0).input == "0") {
            binding.showResultTv.setText("")
            binding.showResultTv.visibility = View.GONE
            return
        }

        //重新计算结果
        val s = java.lang.StringBuilder()
        // A trailing operator is left out, so "12+" previews 12; a lone operator leaves nothing to
        // compute.
        val iterate = if ((inputItems.last().type == operatorType)) (if (inputItems.size > 1) (inputItems.subList(
                0,
                inputItems.size - 1
            )) else emptyList<InputItem>()) else inputItems

        if (iterate.isEmpty()) {
            binding.showResultTv.setText("")
            return
        }
        for (item in iterate) {
            val text = item.input
            // Labels from R.string.multply and R.string.divide become * and /, which mXparser
            // reads; every other item, operators included, goes in as its own text.
            if (text == resources.getString(R.string.multply)) {
                s.append("*")
            } else if (text == resources.getString(R.string.divide)) {
                s.append("/")
            } else {
                s.append(item.input)
            }
        }
        try {
            // A point with no digits after it, as in "3.", is dropped, so the expression reads
            // "3".
            if (s.endsWith(".")) {
                s.deleteCharAt(s.length - 1)
            }

            // mXparser reports an expression it cannot evaluate as NaN, which leaves the preview
            // blank; an infinite value passes this check and shows as "= ∞".
            val expression = Expression(s.toString())
            val d = expression.calculate()

            if (!d.isNaN()) {
                val formatted = formatNumber(d)
                binding.showResultTv.text = "= " + formatWithCommas(formatted)
                binding.showResultTv.visibility = View.VISIBLE
            } else {
                binding.showResultTv.text = ""
            }
        } catch (e: Exception) {
            binding.showResultTv.text = ""
        }
    }

    /**
     * Fills buttonLabels with the string each key enters. If inputItems is still empty, it is
     * seeded with the input view's current text as one integer item; a list that is already filled
     * is kept. refreshInput then draws it.
     */
    override fun onBindingReady() {
        if (buttonLabels == null) {
            buttonLabels = HashMap()
        }
        buttonLabels!!.put(
            binding.btnJia,
            resources.getString(R.string.add)
        )
        buttonLabels!!.put(
            binding.btnCheng,
            resources.getString(R.string.multply)
        )
        buttonLabels!!.put(
            binding.btnChu,
            resources.getString(R.string.divide)
        )
        buttonLabels!!.put(
            binding.btnJian,
            resources.getString(R.string.sub)
        )
        buttonLabels!!.put(
            binding.btnZero,
            resources.getString(R.string.zero)
        )
        buttonLabels!!.put(
            binding.btnOne,
            resources.getString(R.string.one)
        )
        buttonLabels!!.put(
            binding.btnTwo,
            resources.getString(R.string.two)
        )
        buttonLabels!!.put(
            binding.btnThree,
            resources.getString(R.string.three)
        )
        buttonLabels!!.put(
            binding.btnFour,
            resources.getString(R.string.four)
        )
        buttonLabels!!.put(
            binding.btnFive,
            resources.getString(R.string.five)
        )
        buttonLabels!!.put(
            binding.btnSix,
            resources.getString(R.string.six)
        )
        buttonLabels!!.put(
            binding.btnSeven,
            resources.getString(R.string.seven)
        )
        buttonLabels!!.put(
            binding.btnEight,
            resources.getString(R.string.eight)
        )
        buttonLabels!!.put(
            binding.btnNine,
            resources.getString(R.string.nine)
        )
        buttonLabels!!.put(
            binding.btnPoint,
            resources.getString(R.string.point)
        )
        buttonLabels!!.put(
            binding.btnDengyu,
            resources.getString(R.string.equal)
        )
        if (inputItems.isEmpty()) {
            inputItems.add(InputItem(binding.showInputTv.text.toString(), 0))
            inputState = digitState
        }
        refreshInput()
    }


    /**
     * Registers this fragment for every key, shows the voice icon for the stored flag, builds the
     * sound pool, restores the item list and state that onSaveInstanceState saved under the same
     * keys, then applies the stored theme.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.btnVoice.setOnClickListener(this)
        binding.btnCopy.setOnClickListener(this)
        binding.btnHis.setOnClickListener(this)
        binding.btnClear.setOnClickListener(this)
        binding.btnOr.setOnClickListener(this)
        binding.btnBlack.setOnClickListener(this)
        binding.btnChu.setOnClickListener(this)
        binding.btnSeven.setOnClickListener(this)
        binding.btnEight.setOnClickListener(this)
        binding.btnNine.setOnClickListener(this)
        binding.btnCheng.setOnClickListener(this)
        binding.btnFour.setOnClickListener(this)
        binding.btnFive.setOnClickListener(this)
        binding.btnSix.setOnClickListener(this)
        binding.btnJian.setOnClickListener(this)
        binding.btnOne.setOnClickListener(this)
        binding.btnTwo.setOnClickListener(this)
        binding.btnThree.setOnClickListener(this)
        binding.btnJia.setOnClickListener(this)
        binding.btnBaifen.setOnClickListener(this)
        binding.btnZero.setOnClickListener(this)
        binding.btnPoint.setOnClickListener(this)
        binding.btnDengyu.setOnClickListener(this)
        if (SpHelper.getBoolean("VoiceFlag", true)) {
            binding.btnVoice.setIconResource(R.drawable.calculator_icon_voice)
        } else {
            binding.btnVoice.setIconResource(R.drawable.calculator_icon_voice_close)
        }

        initSoundPool()

        if (savedInstanceState != null) {
            // The list comes back from JSON through JsonUtils.parseList and replaces the current
            // one; inputState is restored alongside so the two stay in step.
            inputItems = JsonUtils.parseList(
                savedInstanceState.getString("mInputList"), InputItem::class.java
            ) as MutableList<InputItem>

            inputState = savedInstanceState.getInt("mLastInputstatus")
        }
        restoreTheme()
    }

    /**
     * Applies one key to inputItems according to kind and the current inputState, then redraws.
     * With kind digitState a character is added to the operand being typed, with operatorState an
     * operator item is added, and with decimalState the point is added. For example, "12" then "."
     * gives "12." in decimalState, and after "5+" a "." starts a new "0." item. In resultState or
     * errorState a digit key changes nothing, so appendFromButton resets first.
     */
    fun appendInput(kind: Int, inputChar: String) {
        var last: InputItem?

        if (kind == digitState) {
            when (inputState) {
                digitState -> {
                    if (inputItems.isEmpty()) {
                        inputItems.add(InputItem(inputChar, 0))
                    } else {
                        last = inputItems.last()
                        // Operands are capped at 20 characters, sign and point included; further
                        // digits are ignored.
                        if (last!!.input.length >= 20) return
                        // A lone 0 is replaced rather than extended, so "0" then "7" gives "7"
                        // instead of "07"; a lone "-" is extended, so "-" then "5" gives "-5".
                        if ("0" == last.input) {
                            last.input = inputChar
                        } else {
                            last.input = last.input + inputChar
                        }
                        last.type = 0
                    }
                    inputState = digitState
                }

                // After an operator the digit starts a new operand item; this is also how the
                // minus key adds a lone "-" item after an operator.
                operatorState -> {
                    inputItems.add(InputItem(inputChar, 0))
                    inputState = digitState
                }

                // The digit goes after the point, and the item is marked type 1.
                decimalState -> {
                    last = inputItems.get(inputItems.size - 1)
                    if (last!!.input.length >= 20) {
                        return
                    }
                    last.input = last.input + inputChar
                    last.type = 1
                    inputState = decimalState
                }
            }
        } else if (kind == operatorState) {
            inputItems.add(InputItem(inputChar, operatorType))
            inputState = operatorState
        } else if (kind == decimalState) {
            if (inputState == operatorState) {
                inputItems.add(InputItem("0" + inputChar, 1))
                inputState = decimalState
            } else {
                last = inputItems.get(inputItems.size - 1)
                last!!.input = last.input + inputChar
                last.type = 1
                inputState = decimalState
            }
        }
        refreshInput()
    }

    /**
     * After an error the input first resets to "0". The length test reads the displayed text,
     * commas and zero-width spaces included. With more than one character the last item is
     * shortened; otherwise the list is replaced by one empty integer item through replaceInput,
     * which also sets resultState unless the state is errorState.
     */
    fun backspace() {
        if (inputState == errorState) {
            resetInput()
        }
        if (binding.showInputTv.text.toString().length > 1) {
            deleteLastInput()
        } else {
            replaceInput(InputItem("", 0))
        }
        refreshInput()
    }

    /**
     * Removes one character from the last item, or the whole item when it is an operator or would
     * become empty, and sets inputState to match what is left. For "12+3.5", successive calls give
     * "12+3." in decimalState, then "12+3" in digitState, then "12+" in operatorState, then "12"
     * in digitState.
     */
    fun deleteLastInput() {
        if (inputItems.size <= 0) {
            return
        }
        val last = inputItems.get(inputItems.size - 1)
        val targetString: String

        // For an integer item, an emptied item is removed and the state becomes operatorState,
        // because an operator or nothing is now last.
        if (last.type == 0) {
            if (last.input != null && last.input.length >= 1) {
                targetString = last.input.substring(0, last.input.length - 1)
            } else {
                targetString = ""
            }
            if ("" == targetString) {
                inputItems.remove(last)
                inputState = operatorState
            } else {
                last.input = targetString
                inputState = digitState
            }
        } else if (last.type == operatorType) {
            inputItems.remove(last)

            // After an operator is removed, the state follows the operand now at the end: decimal
            // when its text holds a point, else integer.
            inputState = if (!inputItems.get(inputItems.size - 1).input.contains(".")) digitState else decimalState
        } else {
            // For decimal and other items, the state after the cut depends on whether the point is
            // still there.
            targetString = last.input.substring(0, last.input.length - 1)
            if ("" == targetString) {
                inputItems.remove(last)
                inputState = operatorState
            } else if (targetString.contains(".")) {
                last.input = targetString
                inputState = decimalState
            } else {
                last.input = targetString
                inputState = digitState
            }
        }
    }

    /**
     * Hides the result line, then starts over from a single "0" item.
     */
    fun clearAll() {
        clearResult()
        resetInput()
    }

    /**
     * Restores the start state: one "0" integer item in digitState, the sign key allowed, the
     * result line hidden. It then redraws.
     */
    fun resetInput() {
        negateAllowed = true
        inputState = digitState
        inputItems.clear()
        inputItems.add(InputItem("0", 0))
        binding.showResultTv.setText("")
        binding.showResultTv.visibility = View.GONE
        refreshInput()
    }

    fun clearResult() {
        binding.showResultTv.setText("")
        binding.showResultTv.visibility = View.GONE
    }

    /**
     * Replaces the whole list with item and marks a finished result; errorState is kept so that an
     * error set before the call is not hidden. Does not redraw; callers handle the display.
     */
    fun replaceInput(item: InputItem) {
        negateAllowed = true
        if (inputState != errorState) {
            inputState = resultState
        }
        inputItems.clear()
        inputItems.add(item)
    }

    /**
     * Groups the integral digits in threes from the right and keeps the sign and fraction. A comma
     * goes before digit i when the number of digits from i to the end is a multiple of 3:
     * "-1234567.89" has 7 integral digits, so commas go before i = 1 and i = 4, giving
     * "-1,234,567.89". Empty text, NaN, ∞ and forms with E come back unchanged, as does the input
     * when anything throws.
     */
    fun formatWithCommas(text: String): String {
        if (text.isEmpty() || (nanText == text) || (infinityText == text) || text.contains("E", ignoreCase = true)) {
            return text
        }

        try {
            val negative: Boolean = text.startsWith("-")
            val numberPart = if (negative) text.substring(1) else text
            val dotSegments: List<String> = numberPart.split(".")

            val integralPart = dotSegments[0]
            val fractionPart = if (dotSegments.size > 1) "." + dotSegments[1] else ""

            val integralWithCommas = StringBuilder()
            val integralLength: Int = integralPart.length

            for (i in 0 until integralLength) {
                if (i > 0 && (integralLength - i) % 3 == 0) {
                    integralWithCommas.append(",")
                }
                integralWithCommas.append(integralPart.get(i))
            }
            return (if (negative) "-" else "") + integralWithCommas + fractionPart
        } catch (x: Exception) {
            return text
        }
    }


    /**
     * Only text with a point is trimmed, so integers such as "100" keep their zeros; "2.500"
     * becomes "2.5" and "3.0" becomes "3".
     */
    fun trimTrailingZeros(plain: String): String {
        var res = plain
        while ((res.contains(".")) && (res.endsWith("0") || res.endsWith("."))) {
            res = res.substring(0, res.length - 1)
        }
        return res
    }


    /**
     * Turns a double into display text. Infinite and NaN values map to the two marker strings.
     * Otherwise the value is rounded half-up to 18 places. Magnitudes of at least 1e20, or below
     * 1e-15 but not zero, use a scientific pattern with up to 8 fraction digits, so 1.5e21 gives
     * "1.5E21". All other values become plain text: for 100.0, stripTrailingZeros gives 1E+2, and
     * toPlainString turns it back into "100".
     */
    fun formatNumber(value: Double): String {
        if (value.isInfinite()) return infinityText
        if (value.isNaN()) return nanText
        // Going through the double's shortest decimal string keeps 0.1 as 0.1; BigDecimal(Double)
        // would carry the full binary expansion.
        val bd: BigDecimal = try {
            BigDecimal(value.toString())
        } catch (e: Exception) {
            BigDecimal(value)
        }
        val scaled = bd.setScale(18, BigDecimal.ROUND_HALF_UP)
        // The size test reads the unrounded value, so a tiny non-zero result is not taken for 0.
        val abs = bd.abs()
        val bigThreshold = BigDecimal("100000000000000000000") // 1e20
        val smallThreshold = BigDecimal(10.0.pow(-15.0)) // 1e-15

        return if ((abs.compareTo(bigThreshold) >= 0) || (abs.compareTo(BigDecimal.ZERO) > 0 && abs.compareTo(
                smallThreshold
            ) < 0)
        ) {
            DecimalFormat("0.########E0").format(value)
        } else {
            val plain = scaled.stripTrailingZeros().toPlainString()
            trimTrailingZeros(plain)
        }
    }

    /**
     * Builds a pool of up to 30 streams on the music stream and loads every raw sound under a
     * fixed key from 1 to 28, which playSound must mirror. SoundPool loads asynchronously, so a
     * sound requested right after start may not be ready. A failure is printed and leaves
     * soundPool or some keys unset.
     */
    @SuppressLint("NewApi")
    fun initSoundPool() {
        try {
            val soundPoolBuilder: android.media.SoundPool.Builder = android.media.SoundPool.Builder()
            soundPoolBuilder.setMaxStreams(30)
            val audioAttributesBuilder: android.media.AudioAttributes.Builder = android.media.AudioAttributes.Builder()
            audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
            soundPoolBuilder.setAudioAttributes(audioAttributesBuilder.build())
            soundPool = soundPoolBuilder.build()


            soundIds.put(1, soundPool!!.load(mContext, R.raw.bai, 1))
            soundIds.put(2, soundPool!!.load(mContext, R.raw.clear, 1))
            soundIds.put(3, soundPool!!.load(mContext, R.raw.click, 1))
            soundIds.put(4, soundPool!!.load(mContext, R.raw.delete, 1))
            soundIds.put(5, soundPool!!.load(mContext, R.raw.equal, 1))
            soundIds.put(6, soundPool!!.load(mContext, R.raw.negative, 1))
            soundIds.put(7, soundPool!!.load(mContext, R.raw.minus, 1))
            soundIds.put(8, soundPool!!.load(mContext, R.raw.multiply, 1))
            soundIds.put(9, soundPool!!.load(mContext, R.raw.zero, 1))
            soundIds.put(10, soundPool!!.load(mContext, R.raw.one, 1))
            soundIds.put(11, soundPool!!.load(mContext, R.raw.two, 1))
            soundIds.put(12, soundPool!!.load(mContext, R.raw.three, 1))
            soundIds.put(13, soundPool!!.load(mContext, R.raw.four, 1))
            soundIds.put(14, soundPool!!.load(mContext, R.raw.five, 1))
            soundIds.put(15, soundPool!!.load(mContext, R.raw.six, 1))
            soundIds.put(16, soundPool!!.load(mContext, R.raw.seven, 1))
            soundIds.put(17, soundPool!!.load(mContext, R.raw.eight, 1))
            soundIds.put(18, soundPool!!.load(mContext, R.raw.nine, 1))
            soundIds.put(19, soundPool!!.load(mContext, R.raw.percent, 1))
            soundIds.put(20, soundPool!!.load(mContext, R.raw.plus, 1))
            soundIds.put(21, soundPool!!.load(mContext, R.raw.point, 1))
            soundIds.put(22, soundPool!!.load(mContext, R.raw.qian, 1))
            soundIds.put(23, soundPool!!.load(mContext, R.raw.shi, 1))
            soundIds.put(24, soundPool!!.load(mContext, R.raw.wan, 1))
            soundIds.put(25, soundPool!!.load(mContext, R.raw.yi, 1))
            soundIds.put(26, soundPool!!.load(mContext, R.raw.yuan, 1))
            soundIds.put(27, soundPool!!.load(mContext, R.raw.positive, 1))
            soundIds.put(28, soundPool!!.load(mContext, R.raw.divide, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A digit after a result or error first resets to "0", so it starts a fresh number instead of
     * extending the result.
     */
    fun appendFromButton(v: View) {
        if (inputState == resultState || inputState == errorState) {
            resetInput()
        }
        appendInput(digitState, buttonLabels!!.get(v)!!)
    }

    /**
     * Handles the four operator keys, and any press disables the sign key. With no items or only
     * "0", minus starts a negative number as a lone "-" item, while other operators follow the 0.
     * After an operator, minus adds a "-" operand, as in "5×-", and any other operator replaces
     * the last one. When the last item is that lone "-", it and the operator before it give way to
     * the new operator, so "5×-" then "+" gives "5+".
     */
    fun handleOperatorButton(v: View) {
        negateAllowed = false
        if (inputState == errorState) return
        val label = buttonLabels!!.get(v)
        val isPlainMinus = label == resources.getString(R.string.sub)
        if (inputItems.isEmpty() || (inputItems.size == 1 && "0" == inputItems.get(0).input)) {
            if (isPlainMinus) {
                inputItems.clear()
                appendInput(digitState, "-")
            } else {
                if (inputItems.isEmpty()) {
                    inputItems.add(InputItem("0", 0))
                }
                appendInput(operatorState, label!!)
            }
            return
        }

        if (inputState == operatorState) {
            if (isPlainMinus) {
                appendInput(digitState, "-")
            } else {
                inputItems.removeAt(inputItems.lastIndex)
                appendOperator(label!!)
            }
        } else if (inputState == digitState && inputItems.last().input == "-") {
            inputItems.removeAt(inputItems.lastIndex)
            if (!inputItems.isEmpty() && inputItems.last().type == operatorType) {
                inputItems.removeAt(inputItems.lastIndex)
            }
            if (inputItems.isEmpty()) {
                inputItems.add(InputItem("0", 0))
            }
            appendOperator(label!!)
        } else {
            // A finished result becomes the first operand: a result of 8 followed by "+" gives
            // "8+".
            if (inputState == resultState) {
                inputState = digitState
            }
            appendOperator(label!!)
        }
    }

    /**
     * A second point in the operand being typed is ignored. After a result or error, the point
     * starts a new "0." operand, because resetInput leaves "0" and the point is appended to it.
     */
    fun handleDecimalButton(v: View) {
        if (inputState == decimalState) return
        if (inputState == resultState || inputState == errorState) {
            resetInput()
        }
        appendInput(decimalState, buttonLabels!!.get(v)!!)
    }

    fun appendOperator(op: String) {
        appendInput(operatorState, op)
    }


    fun onInputChanged(editText: TextView) {
    }


    /**
     * The scroll is posted so it runs after the new text is laid out; scrolling at once would use
     * the old height.
     */
    fun scrollToEnd() {
        binding.scrollView.post(Runnable { scrollToBottom() })
    }

    private fun scrollToBottom(): Unit {
        binding.scrollView.fullScroll(
            View.FOCUS_DOWN
        )
    }


    /**
     * Evaluates the whole expression with mXparser, mapping the multiply and divide labels to *
     * and / as refreshResult does, but without dropping a trailing point. It is skipped in
     * errorState, while an operator is the last input, and when a result already stands alone, so
     * repeated equals presses do nothing. The value reaches showResult 100 ms later on the main
     * thread.
     */
    fun calculate() {
        if (inputState == errorState || inputState == operatorState) {
            return
        }
        if (inputState == resultState && inputItems.size == 1) {
            return
        }

        val textToParse = StringBuilder()

        for (item in inputItems) {
            val text = item.input
            if (text == resources.getString(R.string.multply)) {
                textToParse.append("*")
            } else if (text == resources.getString(R.string.divide)) {
                textToParse.append("/")
            } else {
                textToParse.append(item.input)
            }
        }

        val expression = Expression(textToParse.toString())
        val d = expression.calculate()

        //延迟显示结果
        binding.btnDengyu.postDelayed(Runnable { showResult(d) }, 100)
    }


    /**
     * Dispatches on the view id. After any click, matched or not, the device vibrates when
     * VIBRATEFlag (true by default) is on, and onInputChanged receives the input view. Digit keys
     * update the input before playing their sound; operator keys play first.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            // Works only on a single operand and divides it by 100, for example "50" becomes
            // "0.5". The operand's type, and a typed operand's state, then follow whether the new
            // text holds a point.
            R.id.btnBaifen -> if (inputItems.isNotEmpty() && inputItems.size == 1) {
                try {
                    if (inputItems.get(0).type >= 0) {
                        val cur = inputItems.get(0).input
                        val num = cur.toDouble() * 0.01
                        inputItems.get(0).input = formatNumber(num)
                        inputItems.get(0).type = if (inputItems.get(0).input.contains(".")) 1 else 0
                        // A shown result keeps resultState, so the next digit still starts a new
                        // number.
                        if (inputState != resultState) inputState = if (inputItems.get(0).type == 1) decimalState else digitState
                        refreshInput()
                        playSound(R.raw.percent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Delete does nothing while a result is shown.
            R.id.btnBlack -> {
                // 删除
                if (inputState != resultState) {
                    playSound(R.raw.delete)
                    backspace()
                }
            }

            R.id.btnCheng -> {
                playSound(R.raw.multiply)
                handleOperatorButton(v)
            }

            R.id.btnChu -> {
                playSound(R.raw.divide)
                handleOperatorButton(v)
            }

            R.id.btnClear -> {
                // 清空全部
                playSound(R.raw.clear)
                clearAll()
            }

            R.id.btnCopy -> {
                playSound(R.raw.click)
                // 复制
                // This copies the text as displayed, with the comma separators; the zero-width
                // spaces in front of operators only let the line wrap and are left out.
                val text = binding.showInputTv.getText().toString().replace("\u200B", "")
                // A bare "0" or an empty line is not copied.
                if (!(text == "0" || (text == ""))) {
                    val clipboard =
                        mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setText(text)
                    ToastUtil.showShort(getString(R.string.copy_ok))
                }
            }

            // Equals waits 100 ms before calculate, and calculate waits another 100 ms before
            // showResult.
            R.id.btnDengyu -> {
                playSound(R.raw.equal)
                binding.btnDengyu.postDelayed(Runnable { calculate() }, 100L)
            }

            R.id.btnEight -> {
                appendFromButton(v)
                playSound(R.raw.eight)
            }

            R.id.btnFive -> {
                appendFromButton(v)
                playSound(R.raw.five)
            }

            R.id.btnFour -> {
                appendFromButton(v)
                playSound(R.raw.four)
            }

            R.id.btnHis -> {
                // 历史记录
                openActivity(HistoryActivity::class.java)
            }

            R.id.btnJia -> {
                playSound(R.raw.plus)
                handleOperatorButton(v)
            }

            R.id.btnJian -> {
                playSound(R.raw.minus)
                handleOperatorButton(v)
            }

            R.id.btnNine -> {
                appendFromButton(v)
                playSound(R.raw.nine)
            }

            R.id.btnOne -> {
                appendFromButton(v)
                playSound(R.raw.one)
            }

            // Ignored after any operator press until the next reset or result, because
            // negateAllowed is false then.
            R.id.btnOr -> if (inputItems.isNotEmpty() && negateAllowed) {
                val last = inputItems.get(inputItems.size - 1)
                // Operators, "0" and an empty operand cannot change sign. Turning a negative
                // positive removes its leading "-"; an exponent's sign stays.
                if (last.type != operatorType && last.input != "0" && last.input != "") {
                    if (!last.input.startsWith("-")) {
                        playSound(R.raw.negative)
                        last.input = "-" + last.input
                    } else {
                        playSound(R.raw.positive)
                        last.input = last.input.substring(1)
                    }

                    refreshInput()
                }
            }

            R.id.btnPoint -> {
                playSound(R.raw.point)
                handleDecimalButton(v)
            }

            R.id.btnSeven -> {
                appendFromButton(v)
                playSound(R.raw.seven)
            }

            R.id.btnSix -> {
                appendFromButton(v)
                playSound(R.raw.six)
            }

            R.id.btnThree -> {
                appendFromButton(v)
                playSound(R.raw.three)
            }

            R.id.btnTwo -> {
                appendFromButton(v)
                playSound(R.raw.two)
            }

            // The click sound plays only when voice is turned on, because playSound checks the
            // flag that was just set to true.
            R.id.btnVoice -> {
                // 开启或者关闭语音
                if (SpHelper.getBoolean("VoiceFlag", true)) {
                    // 关闭
                    binding.btnVoice.setIconResource(R.drawable.calculator_icon_voice_close)
                    SpHelper.putBoolean("VoiceFlag", false)
                    ToastUtil.showLong("语音播报已关闭")
                } else {
                    // 开启
                    binding.btnVoice.setIconResource(R.drawable.calculator_icon_voice)
                    SpHelper.putBoolean("VoiceFlag", true)
                    ToastUtil.showLong("语音播报已开启")
                    playSound(R.raw.click)
                }
            }

            R.id.btnZero -> {
                appendFromButton(v)
                playSound(R.raw.zero)
            }

            else -> {}
        }
        if (SpHelper.getBoolean("VIBRATEFlag", true)) {
            val vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // The pattern starts at once and vibrates for 50 ms; -1 means it does not repeat.
            val pattern = longArrayOf(0, 50)
            vibrator.vibrate(pattern, -1)
        }
        onInputChanged(binding.showInputTv)
    }


    /**
     * Frees the loaded sounds when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (soundPool != null) {
            soundPool!!.release()
        }
    }


    /**
     * Re-reads VoiceFlag so the icon matches the stored setting each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        if (SpHelper.getBoolean("VoiceFlag", true)) {
            binding.btnVoice.setIconResource(R.drawable.calculator_icon_voice)
        } else {
            binding.btnVoice.setIconResource(R.drawable.calculator_icon_voice_close)
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // inputItems is stored as JSON and inputState alongside it, under the keys initView reads
        // back, so that both are restored together.
        outState.putString("mInputList", JsonUtils.gson().toJson(inputItems))
        outState.putInt("mLastInputstatus", inputState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
