/*
 * A numeric keypad fragment that writes into a TextView passed to a secondary constructor and
 * keeps a matching list of InputItem entries for each key press. onBindingReady must fill
 * buttonLabels before any key is pressed, because digit and point clicks take the text to append
 * from it. Each click goes through onClick to onDigitClick, onPointClick, deleteLast or clearAll.
 * These update the display first and then call appendInput or undoLastEntry, which keep entries
 * and inputState in step. With useGrouping on, values of 1000 or more are shown with grouping
 * separators, and commas are stripped before any parsing.
 */
package app.calculator.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseFragment
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.DialogKeyboardBinding
import com.velsalix.qn_jsq.ui.calculator.InputItem
import java.math.BigDecimal
import java.text.NumberFormat
import app.util.ToastUtil

/** 内置数字键盘对话框 */
class KeyboardDialog() : BaseFragment<DialogKeyboardBinding>(), View.OnClickListener {

    /**
     * The target text view. With the no-arg constructor it stays null, and every display write is
     * skipped through the safe calls.
     */
    private var display: TextView? = null

    /**
     * Upper limit on the displayed text length, grouping commas included. It is checked before
     * each digit or point is accepted.
     */
    private var maxInputLength = Int.MAX_VALUE

    private var useGrouping = false

    /**
     * Current input mode, holding one of the codes below. It starts at 1, and initView resets it
     * depending on whether the display is empty.
     */
    private var inputState = 1

    private val pointCode = 0

    /**
     * Reads inputState while it still holds its initial value, so digitCode is 1. Later changes to
     * inputState do not affect it.
     */
    private val digitCode = inputState

    private val newEntryCode = -1

    private val resultState = -2

    private val errorState = -3

    /**
     * Entry types in use: 0 for a whole number, 1 for a number containing a point, and 2 for an
     * operator.
     */
    private val entries = mutableListOf<InputItem>()

    private val numberFormat: NumberFormat = NumberFormat.getInstance()

    /**
     * Maps each button view instance to the text it appends.
     */
    private var buttonLabels: HashMap<View, String>? = null

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        numberFormat.maximumFractionDigits = maxInputLength // 设置最大小数位数
        binding.btnSeven.setOnClickListener(this)
        binding.btnEight.setOnClickListener(this)
        binding.btnNine.setOnClickListener(this)
        binding.btnFour.setOnClickListener(this)
        binding.btnFive.setOnClickListener(this)
        binding.btnSix.setOnClickListener(this)
        binding.btnOne.setOnClickListener(this)
        binding.btnTwo.setOnClickListener(this)
        binding.btnThree.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnZero.setOnClickListener(this)
        binding.btnPoint.setOnClickListener(this)
        binding.btnClear.setOnClickListener(this)

        // Seeds the list with the display's current text, so later appends and deletes have a last
        // entry to work on.
        entries.add(InputItem(display?.text.toString(), 0))
        // An empty display starts as a new entry, so a first "." shows as "0.".
        inputState = if (display?.text.isNullOrEmpty()) newEntryCode else digitCode // 设置初始状态输入状态为数字
    }

    override fun onBindingReady() {
        // An existing map is reused, so a repeated call overwrites its entries instead of
        // replacing the map.
        val labels = buttonLabels ?: hashMapOf<View, String>().also { buttonLabels = it }
        labels[binding.btnZero] = resources.getString(R.string.zero)
        labels[binding.btnOne] = resources.getString(R.string.one)
        labels[binding.btnTwo] = resources.getString(R.string.two)
        labels[binding.btnThree] = resources.getString(R.string.three)
        labels[binding.btnFour] = resources.getString(R.string.four)
        labels[binding.btnFive] = resources.getString(R.string.five)
        labels[binding.btnSix] = resources.getString(R.string.six)
        labels[binding.btnSeven] = resources.getString(R.string.seven)
        labels[binding.btnEight] = resources.getString(R.string.eight)
        labels[binding.btnNine] = resources.getString(R.string.nine)
        labels[binding.btnPoint] = resources.getString(R.string.point)
    }

    /**
     * The display and the limit are set only through these constructors. An instance made with the
     * no-arg constructor keeps a null display and no length limit.
     */
    constructor(inputTv: TextView, maxInputLength: Int) : this() {
        this.display = inputTv
        this.maxInputLength = maxInputLength
    }

    constructor(inputTv: TextView, maxInputLength: Int, useGrouping: Boolean) : this(inputTv, maxInputLength) {
        this.useGrouping = useGrouping
    }

    /**
     * Updates entries to match a key that is already drawn. For a digit in digit or point mode, it
     * extends the last entry and keeps type 1 once a point is present; after a new-entry state, it
     * starts a fresh entry. E.g. ["12"] in digit mode plus "3" gives ["123"].
     */
    private fun appendInput(type: Int, inputChar: String) {
        if (type == digitCode) { // 如果添加的是数字
            when (inputState) {
                digitCode -> {
                    val last = entries[entries.size - 1]
                    last.input += inputChar
                    last.type = 0
                    inputState = digitCode
                }

                pointCode -> {
                    val last = entries[entries.size - 1]
                    last.input += inputChar
                    last.type = 1
                    inputState = pointCode
                }

                newEntryCode -> {
                    val entry = InputItem(inputChar, 0)
                    entries.add(entry)
                    inputState = digitCode
                }
            }

        } else if (type == newEntryCode) { // 如果添加操作符
            // Operator entries get type 2 and leave the keypad waiting for a new number.
            val entry = InputItem(inputChar, 2)
            entries.add(entry)
            inputState = newEntryCode

        } else if (type == pointCode) {// 如果添加的是小数点
            // A point after a new-entry state starts a "0." entry, which matches the 0 that
            // onPointClick adds to the display.
            if (inputState == newEntryCode) {
                val entry = InputItem("0$inputChar", 1)
                entries.add(entry)
                inputState = pointCode
            } else {
                val last = entries[entries.size - 1]
                last.input += inputChar
                last.type = 1
                inputState = pointCode
            }
        }
    }

    /**
     * Removes one character from the display and then one from the entries. Commas are stripped
     * before the cut and grouping is rebuilt afterwards. E.g. "1,234" becomes "1234" and then
     * "123", which is shown without commas because it is under 1000.
     */
    private fun deleteLast() {
        if (inputState == errorState) {
            clearAll() // 清空表达式
        }
        var text = display?.text.toString().replace(",", "")
        // A single remaining character (or none) resets the display to zero. The entry list is
        // left untouched in this branch.
        if (text.length <= 1) {
            display?.text = resources.getString(R.string.zero)
        } else {
            text = text.substring(0, text.length - 1)
            if (useGrouping && text.toDouble() >= 1000) {
                display?.text = grouped(text)
            } else {
                display?.text = text
            }
            undoLastEntry()
        }
    }

    /** 撤销上一个条目 */
    private fun undoLastEntry() {
        // An empty list is left as it is.
        if (entries.size > 0) {
            val lastEntry = entries[entries.size - 1]
            if (lastEntry.type == 0) { // 数字
                val curInput: String? = lastEntry.input
                val newInput = if (curInput == null || curInput.length < 1) {
                    ""
                } else { // 删除最后一个字符
                    curInput.substring(0, curInput.length - 1)
                }
                // Deleting the last digit of an entry drops the entry and returns to new-entry
                // mode, so a following point becomes "0.".
                if ("" == newInput) { // 从表达式中删除条目并设置为空条目状态
                    entries.remove(lastEntry)
                    inputState = newEntryCode
                } else { //设置新的条目文本
                    lastEntry.input = newInput
                    inputState = digitCode
                }
            } else if (lastEntry.type == 2) { // 操作符
                entries.remove(lastEntry)
                // After an operator is removed, the state follows the entry that is now last: type
                // 0 resumes digit mode, and any other type resumes point mode.
                inputState = if (entries[entries.size - 1].type == 0) {
                    digitCode // 操作符前的状态为数字
                } else {
                    pointCode // 操作符前的状态为小数点
                }
            } else { // 如果是小数点
                var newInput = lastEntry.input
                newInput = newInput.substring(0, lastEntry.input.length - 1)
                if ("" == newInput) { //从表达式中删除条目并设置为空条目状态
                    entries.remove(lastEntry)
                    inputState = newEntryCode
                } else { //设置新的条目文本
                    // Once the point itself is deleted, e.g. "3." becoming "3", the entry keeps
                    // type 1 but the state returns to digits, so a point can be typed again.
                    if (newInput.contains(".")) {
                        lastEntry.input = newInput
                        inputState = pointCode
                    } else {
                        lastEntry.input = newInput
                        inputState = digitCode
                    }
                }
            }
        }
    }

    /** Groups the whole part only, so a typed point and fraction stay as typed. */
    private fun grouped(s: String): String {
        // E.g. "12345.60" splits off "12345", which a comma-grouping locale formats as "12,345";
        // then ".60" is appended unchanged.
        val whole = s.substringBefore(".")
        return numberFormat.format(BigDecimal(whole)) + s.substring(whole.length)
    }

    /**
     * Resets to a single empty digit entry and shows zero, the starting point onDigitClick expects
     * when it replaces a lone "0".
     */
    private fun clearAll() {
        display?.text = resources.getString(R.string.zero)
        inputState = digitCode
        entries.clear()
        entries.add(InputItem("", 0))
    }

    private fun onDigitClick(view: View?) {
        // The limit counts the text as shown, commas included, and blocks the key before any state
        // changes.
        if (display != null && display!!.text.toString().length >= maxInputLength) {
            ToastUtil.showToast("超过可输入上限！")
            return
        }
        if (inputState == resultState || inputState == errorState) {
            clearAll() // 清空表达式
        }
        // The label for the tapped view is what both the display and the entries receive, so
        // onBindingReady must already have filled the map.
        val input = buttonLabels!![view]
        // A lone zero is replaced rather than extended, so typing 5 after a clear shows "5", not
        // "05".
        if ("0" == display?.text.toString()) {
            display?.text = input
        } else if (useGrouping) {
            val s = display?.text.toString().replace(",", "") + input
            // E.g. "999" plus "9" gives 9999, shown as "9,999". Below 1000 the digit is simply
            // appended.
            if (s.toDouble() >= 1000) {
                display?.text = grouped(s)
            } else {
                display?.text = display?.text.toString() + input
            }
        } else {
            display?.text = display?.text.toString() + input
        }
        // Runs after the display update, so the entries follow the visible text.
        appendInput(digitCode, input!!)
    }

    private fun onPointClick(view: View?) {
        if (display != null && display!!.text.toString().length >= maxInputLength) {
            ToastUtil.showToast("超过可输入上限！")
            return
        }
        if (inputState == pointCode) { // 小数点不能输入小数点
            return
        }
        if (inputState == resultState || inputState == errorState) {
            clearAll() // 清空表达式
        }
        val input = buttonLabels!![view]
        var newInput = display?.text.toString()
        if (inputState == newEntryCode) {
            newInput += "0" // 如果添加数字0并添加小数点
        }
        // The point is not regrouped, so a grouped whole part such as "1,234" simply becomes
        // "1,234.".
        display?.text = newInput + input
        appendInput(pointCode, input!!)
    }

    override fun onClick(v: View?) {
        // Dispatches by view id. Every key listener set in initView ends up here.
        when (v?.id) {
            // 退格键
            R.id.btn_back -> {
                if (inputState != resultState) { // 结果状态不可退格
                    deleteLast() // 删除最后一个字符
                }
            }
            // 清空键
            R.id.btn_clear -> {
                clearAll()
            }
            // 数字键
            R.id.btn_nine, R.id.btn_seven, R.id.btn_eight,
            R.id.btn_three, R.id.btn_one, R.id.btn_two,
            R.id.btn_six, R.id.btn_four, R.id.btn_five,
            R.id.btn_zero -> {
                onDigitClick(v)
            }
            // 小数点
            R.id.btn_point -> {
                onPointClick(v)
            }
        }
    }

}
