/*
 * Shows a bottom-sheet numeric keypad that types into a TextView it is given, and mirrors what is
 * typed in a list of InputItem groups. Digit and point clicks first update the TextView text,
 * optionally grouping thousands in the whole part. They then call appendInput, which extends the
 * last group or starts a new one depending on inputState. Backspace trims the displayed text, then
 * removeLastInput trims the last group and restores inputState from what remains. initView must
 * run before any click, because it builds the label map and seeds the first group that later edits
 * assume exists.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.base.BaseBottomDialog
import com.velsalix.qn_jsq.ui.calculator.InputItem
import app.util.ToastUtil
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogKeyboardBinding
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * inputState and items are shared by all handlers. The displayed text is what length limits and
 * backspace work from, with commas stripped before any counting or parsing.
 */
class KeyboardDialog : BaseBottomDialog<DialogKeyboardBinding> , View.OnClickListener {
    //输入框
    private var inputView: TextView? = null
    //组件点Label
    private var buttonLabels: HashMap<View, String>? = null
    //当前输入状态
    private var inputState = STATE_NORMAL
    //当前已输入组
    private var items: MutableList<InputItem> = ArrayList()
    //点击空白处可关闭弹窗
    private var dismissOnOutsideTouch = false
    //最大位数
    private var maxLength = Int.MAX_VALUE
    //是否需要千位分隔符
    private var formatThousands = false
    /**
     * Default-locale formatter used only by grouped. Its grouping character depends on the locale,
     * while the handlers strip only commas.
     */
    private var numberFormat: NumberFormat = NumberFormat.getInstance()

    /**
     * The no-argument form leaves inputView null and formatThousands false.
     */
    constructor()

    override fun getLayoutId(): Int {
        return R.layout.dialog_keyboard
    }

    /**
     * 键盘
     * @param inputTv：输入框
     * @param dismissOnOutside：点击空白处可关闭弹窗
     * @param maxDigits：输入数字最大位数
     */
    constructor(inputTv: TextView, dismissOnOutside: Boolean, maxDigits: Int) : this() {
        inputView = inputTv
        dismissOnOutsideTouch = dismissOnOutside
        maxLength = maxDigits
    }

    /**
     * 键盘
     * @param inputTv：输入框
     * @param dismissOnOutside：点击空白处可关闭弹窗
     * @param maxDigits：输入数字最大位数
     * @param thousandsSeparator：是否需要千位分隔符
     */
    constructor(inputTv: TextView, dismissOnOutside: Boolean, maxDigits: Int, thousandsSeparator: Boolean) : this() {
        inputView = inputTv
        dismissOnOutsideTouch = dismissOnOutside
        maxLength = maxDigits
        formatThousands = thousandsSeparator
    }

    override fun initView(view: View?) {
        val window = dialog!!.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The key listener returns true for the back key, which marks it handled, so when outside
        // dismissal is off, neither an outside touch nor back closes the keypad.
        if (!dismissOnOutsideTouch) {
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setOnKeyListener { di, keyCode, event -> isBackKey(di, keyCode, event) }
        }
        //小数最大位数
        numberFormat.maximumFractionDigits = maxLength

        binding.apply {
            //单击事件
            btnSeven.setOnClickListener(this@KeyboardDialog)
            btnEight.setOnClickListener(this@KeyboardDialog)
            btnNine.setOnClickListener(this@KeyboardDialog)
            btnFour.setOnClickListener(this@KeyboardDialog)
            btnFive.setOnClickListener(this@KeyboardDialog)
            btnSix.setOnClickListener(this@KeyboardDialog)
            btnOne.setOnClickListener(this@KeyboardDialog)
            btnTwo.setOnClickListener(this@KeyboardDialog)
            btnThree.setOnClickListener(this@KeyboardDialog)
            btnBack.setOnClickListener(this@KeyboardDialog)
            btnZero.setOnClickListener(this@KeyboardDialog)
            btnPoint.setOnClickListener(this@KeyboardDialog)
            btnClear.setOnClickListener(this@KeyboardDialog)
        }

        // Labels must exist before any click, since the handlers look them up with !!.
        initButtonLabels()
        //初始化第一组输入
        items.add(InputItem(inputView?.text.toString(), 0))
        // An empty display is the start state, so a first "." shows as "0.".
        inputState = if (inputView?.text.isNullOrEmpty()) STATE_START else STATE_NORMAL
    }

    //用户输入(条目类型: 0整数, 1小数, 2字符)
    private fun appendInput(type: Int, inputChar: String) {
        // The kind argument reuses the state constants: STATE_NORMAL for a digit, STATE_START for
        // any other character, STATE_DECIMAL for the point. Example: with items [""] in NORMAL,
        // digit "7" gives ["7"], and then "." gives ["7."] with type 1 and state DECIMAL.
        if (type == STATE_NORMAL) {
            //正常输入一位整数
            if (inputState == STATE_NORMAL) {
                //将该位数字添加
                val item = items[items.size - 1]
                item.input = item.input + inputChar
                //更改类型
                item.type = 0
                inputState = STATE_NORMAL
                //开始状态下输入数字
            } else if (inputState == STATE_START) {
                items.add(InputItem(inputChar, 0))
                inputState = STATE_NORMAL
                //输入数字时已输入小点
            } else if (inputState == STATE_DECIMAL) {
                val item = items[items.size - 1]
                item.input = item.input + inputChar
                item.type = 1
                inputState = STATE_DECIMAL
            }
            //输入字符
        } else if (type == STATE_START) {
            // A character always opens its own type 2 group and returns to the start state, so the
            // next digit starts a fresh group.
            items.add(InputItem(inputChar, 2))
            inputState = STATE_START
            //输入小数
        } else if (type == STATE_DECIMAL) {
            //输入第一位就是小点.
            if (inputState == STATE_START) {
                // From the start state a point becomes a new group "0.", matching the "0" the
                // point handler adds to the display.
                items.add(InputItem("0${inputChar}", 1))
                inputState = STATE_DECIMAL
            } else {
                val item = items[items.size - 1]
                item.input = item.input + inputChar
                item.type = 1
                inputState = STATE_DECIMAL
            }
        }
    }

    private fun backspace() {
        // In the reset state the whole entry is cleared first, and the backspace then acts on the
        // zero display.
        if (inputState == STATE_RESET) {
            clearInput()
        }
        val input: String = inputView?.text.toString().replace(",", "")
        // A single remaining character (or none) becomes the zero string, and the items are left
        // as they are.
        if (input.length > 1) {
            val resultString = input.subSequence(0, input.length - 1).toString()
            // Example with grouping: "1,234" is stripped to "1234" and cut to "123", which is
            // below 1000 and so is shown ungrouped.
            if (formatThousands && resultString.toDouble() >= 1000) {
                inputView?.text = grouped(resultString)
            } else {
                inputView?.text = resultString
            }
            // The group list is trimmed only when the display lost a character, which keeps the
            // two in step.
            removeLastInput()
        } else {
            inputView?.text = resources.getString(R.string.zero)
        }
    }

    private fun removeLastInput() {
        if (items.size <= 0) {
            return
        }
        val item = items[items.size - 1]
        //整数
        if (item.type == 0) {
            // An integer group that empties is dropped and puts the keypad back in the start
            // state. For example, "12" becomes "1" and stays NORMAL, while "1" is removed.
            val finalInput = if (item.input != null && item.input.length >= 1) item.input.subSequence(
                0,
                item.input.length - 1
            ).toString() else ""
            if ("" == finalInput) {
                items.remove(item)
                inputState = STATE_START
            } else {
                item.input = finalInput
                inputState = STATE_NORMAL
            }
            //字符
        } else if (item.type == 2) {
            // After a character group is dropped, the type of the group before it decides whether
            // typing continues as integer or decimal.
            items.remove(item)
            //获取前一位
            val previousItem = items[items.size - 1]
            if (previousItem.type == 0) {
                inputState = STATE_NORMAL
            } else {
                inputState = STATE_DECIMAL
            }
        } else {
            // Decimal group: "0.5" trims to "0." and stays DECIMAL. "0." trims to "0", which has
            // no point, so the state returns to NORMAL while the group keeps type 1.
            val finalInput =
                item.input.subSequence(0, item.input.length - 1).toString()
            if ("" == finalInput) {
                //表示删除掉.
                items.remove(item)
                inputState = STATE_START
            } else {
                //表示不为空,进一步判断是否含有.
                //当前是含有小数点的,继续添加
                if (finalInput.contains(".")) {
                    item.input = finalInput
                    inputState = STATE_DECIMAL
                    //当前是整数,继续添加
                } else {
                    item.input = finalInput
                    inputState = STATE_NORMAL
                }
            }
        }
    }

    /** Groups the whole part only, so a typed point and fraction stay as typed. */
    private fun grouped(s: String): String {
        val whole = s.substringBefore(".")
        // Example, in a locale that groups with commas: "12345.6" splits at the point into
        // "12345", which is formatted as "12,345", and then ".6" is re-attached to give
        // "12,345.6".
        return numberFormat.format(BigDecimal(whole)) + s.substring(whole.length)
    }

    private fun clearInput() {
        inputView?.text = resources.getString(R.string.zero)
        inputState = STATE_NORMAL
        items.clear()
        // One empty integer group is seeded so that the next digit, typed in NORMAL state, can
        // append to the last group.
        items.add(InputItem("", 0))
    }

    //初始化组件Label
    private fun initButtonLabels() {
        // An existing map is reused, so running initView again overwrites entries rather than
        // building a new map.
        buttonLabels = buttonLabels ?: HashMap()
        buttonLabels!![binding.btnZero] = resources.getString(R.string.zero)
        buttonLabels!![binding.btnOne] = resources.getString(R.string.one)
        buttonLabels!![binding.btnTwo] = resources.getString(R.string.two)
        buttonLabels!![binding.btnThree] = resources.getString(R.string.three)
        buttonLabels!![binding.btnFour] = resources.getString(R.string.four)
        buttonLabels!![binding.btnFive] = resources.getString(R.string.five)
        buttonLabels!![binding.btnSix] = resources.getString(R.string.six)
        buttonLabels!![binding.btnSeven] = resources.getString(R.string.seven)
        buttonLabels!![binding.btnEight] = resources.getString(R.string.eight)
        buttonLabels!![binding.btnNine] = resources.getString(R.string.nine)
        buttonLabels!![binding.btnPoint] = resources.getString(R.string.point)
    }

    //处理数字键点击事件(0-9)
    private fun onDigitClick(view: View?) {
        // The limit counts every displayed character except commas, the point included. With
        // maxDigits 6, "1,234.5" counts 6 and the press is refused.
        if (inputView != null && maxLength <= inputView!!.text.toString().replace(",", "").length) {
            ToastUtil.show("超过可输入上限！")
            return
        }
        //特殊状态下,输入数字需要重置计算公式
        if (inputState == STATE_ERROR || inputState == STATE_RESET) {
            clearInput()
        }
        val label = buttonLabels!![view]
        // A lone "0" display is replaced rather than extended, so pressing "5" after "0" shows
        // "5".
        if (inputView?.text.toString() == "0") {
            inputView?.text = label
        } else {
            val resultString: String =
                inputView?.text.toString().replace(",", "") + label
            // Grouping applies only from 1000 up. Below that, the label is simply appended to the
            // current text.
            if (formatThousands && resultString.toDouble() >= 1000) {
                inputView?.text = grouped(resultString)
            } else {
                inputView?.text = inputView?.text.toString() + label
            }
        }
        appendInput(STATE_NORMAL, label!!)
    }

    //处理小数点键点击事件(.)
    private fun onDecimalClick(view: View?) {
        if (inputView != null && maxLength <= inputView!!.text.toString().replace(",", "").length) {
            ToastUtil.show("超过可输入上限！")
            return
        }
        // Only one point per number: a second press while in the decimal state is ignored.
        if (inputState == STATE_DECIMAL) {
            return
        }
        //特殊状态下,输入数字需要重置计算公式
        if (inputState == STATE_ERROR || inputState == STATE_RESET) {
            clearInput()
        }
        val label = buttonLabels!![view]
        var result = inputView?.text.toString()
        // In the start state the display gets a leading "0", so an empty display shows "0." after
        // the press.
        result = if (inputState == STATE_START) {
            "${result}0"
        } else {
            result
        }
        inputView?.text = result + label
        appendInput(STATE_DECIMAL, label!!)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val wlp = window.attributes
        // Zero dim leaves the screen behind undimmed, so the target input stays visible. Assigning
        // the attributes back to the window applies the change.
        wlp.dimAmount = 0f
        window.attributes = wlp
    }    //处理单击事件

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine, R.id.btn_zero -> onDigitClick(
                view
            )
            R.id.btn_point -> onDecimalClick(view)
            // Clear skips the length and state checks and always resets both the display and the
            // groups.
            R.id.btn_clear -> clearInput()
            // Backspace does nothing while in the error state.
            R.id.btn_back -> if (inputState != STATE_ERROR) {
                backspace()
            }
        }
    }

    companion object {
        /**
         * These values serve both as inputState and as the kind argument of appendInput.
         */
        private const val STATE_NORMAL = 1//初始完成

        private const val STATE_START = -1 //开始状态

        private const val STATE_ERROR = -2//错误状态,此时退格无效

        private const val STATE_DECIMAL = 0//输入小数状态

        private const val STATE_RESET = -3//重置状态,此时输入数字需要重新清空之前的数据

        //是否点击返回键
        private fun isBackKey(di: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true for the back key marks it consumed, so the key does not dismiss the
            // dialog. This holds for both press and release events.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
