/*
 * Drives a number-base conversion screen: digit and letter keys build a source number in the num1
 * view, and each change to that view converts it from the radix picked in name1 to the radix
 * picked in name2 through NumberConverter, showing the result in num2. index1 and index2 point
 * into mList, whose info strings hold the radixes 2, 8, 10 and 16. Changing the source radix
 * clears the input and re-runs setEnable so only keys valid in that radix stay active. Keystrokes
 * are also mirrored into mInputList, which addInputList extends and backList trims, while
 * mLastInputstatus records what kind of input came last. Binary text, both typed and converted, is
 * split by changeShow into groups of four digits.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.base.BaseActivity
import app.dialog.RatePickerDialog
import app.util.NumberConverter
import app.util.ToastUtil
import com.google.android.material.button.MaterialButton
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.ui.calculator.InputItem
import com.velsalix.qn_jsq.common.bean.TextBean
import com.velsalix.qn_jsq.databinding.ActivityBinaryBinding

class BinaryActivity : BaseActivity<ActivityBinaryBinding>(), View.OnClickListener {
    private var inputTv: TextView? = null


    /**
     * Status codes for mLastInputstatus. They are a separate scheme from InputItem.type, where 0
     * is plain digits, 1 is digits with a point and 2 is an operator.
     */
    val INPUT_NUMBER = 1
    val INPUT_POINT: Int = 0
    val INPUT_OPERATOR = -1
    val END = -2
    val ERROR = -3

    private var mLastInputstatus = INPUT_NUMBER
    private var mInputList: MutableList<InputItem> = ArrayList()

    private val mList: MutableList<TextBean> = ArrayList()
    /**
     * Positions in mList of the source (index1) and target (index2) radix; the defaults 2 and 0
     * mean decimal to binary.
     */
    private var index1 = 2
    private var index2 = 0

    private val sysConvert: NumberConverter = NumberConverter.getInstance()

    override fun getLayoutId(): Int = R.layout.activity_binary

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("进制转换")
        // Same view id as baseBind.num1, so any text written through inputTv fires the watcher
        // below and recalculates.
        inputTv = findViewById(R.id.num1)
        baseBind.btn7.setOnClickListener(this)
        baseBind.btn8.setOnClickListener(this)
        baseBind.btn9.setOnClickListener(this)
        baseBind.btn9.setOnClickListener(this)
        baseBind.btn4.setOnClickListener(this)
        baseBind.btn5.setOnClickListener(this)
        baseBind.btn6.setOnClickListener(this)
        baseBind.btn1.setOnClickListener(this)
        baseBind.btn2.setOnClickListener(this)
        baseBind.btn3.setOnClickListener(this)
        baseBind.btnBack.setOnClickListener(this)
        baseBind.btn0.setOnClickListener(this)
        baseBind.btnPoint.setOnClickListener(this)
        baseBind.btnClear.setOnClickListener(this)

        baseBind.btnA.setOnClickListener(this)
        baseBind.btnB.setOnClickListener(this)
        baseBind.btnC.setOnClickListener(this)
        baseBind.btnD.setOnClickListener(this)
        baseBind.btnE.setOnClickListener(this)
        baseBind.btnF.setOnClickListener(this)


        // Starting in END makes the first digit or point press run clearAllScreen, which seeds
        // mInputList with an empty number item. Until then back presses do nothing.
        mLastInputstatus = END
        // Keys are the digit values of the 2 to F buttons, so setEnable can disable each button
        // whose value reaches the source radix; 0 and 1 are not mapped and stay valid in every
        // radix.
        indexMap[2] = baseBind.btn2
        indexMap[3] = baseBind.btn3
        indexMap[4] = baseBind.btn4
        indexMap[5] = baseBind.btn5
        indexMap[6] = baseBind.btn6
        indexMap[7] = baseBind.btn7
        indexMap[8] = baseBind.btn8
        indexMap[9] = baseBind.btn9
        indexMap[10] = baseBind.btnA
        indexMap[11] = baseBind.btnB
        indexMap[12] = baseBind.btnC
        indexMap[13] = baseBind.btnD
        indexMap[14] = baseBind.btnE
        indexMap[15] = baseBind.btnF

        mList.add(TextBean("二进制 BIN", "2"))
        mList.add(TextBean("八进制 OCT", "8"))
        mList.add(TextBean("十进制 DEC", "10"))
        mList.add(TextBean("十六进制 HEX", "16"))

        baseBind.name1.setOnClickListener {
            val list: MutableList<String> = java.util.ArrayList()
            mList.forEach { list.add(it.name) }
            // The picker preselects the current name. The callback maps the picked name back to
            // its index by comparing it with each mList entry, and the label keeps only the text
            // before the first space.
            RatePickerDialog("选择进制", list, mList[index1].name) {
                for (i in mList.indices) {
                    if (mList[i].name == it.toString()) {
                        index1 = i
                    }
                }
                baseBind.name1.text = it.toString().split(" ")[0]
                // Digits already typed may be invalid in the new source radix, so the input is
                // reset before the keys are re-enabled.
                clearAllScreen()
                setEnable()
            }.show(supportFragmentManager)
        }

        baseBind.name2.setOnClickListener {
            val list: MutableList<String> = java.util.ArrayList()
            mList.forEach { list.add(it.name) }
            RatePickerDialog("选择进制", list, mList[index2].name) {
                for (i in mList.indices) {
                    if (mList[i].name == it.toString()) {
                        index2 = i
                    }
                }
                baseBind.name2.text = it.toString().split(" ")[0]
                // Only the target changed, so the current input is reconverted as it stands.
                calculate()
            }.show(supportFragmentManager)
        }

        baseBind.num1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                //计算输入
                if (!s.toString().isBlank()) {
                    // Blank text is skipped, so num2 keeps its last result instead of converting
                    // an empty string.
                    calculate()
                }
            }
        })

        setEnable()
        calculate()
    }

    private val indexMap: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Re-enables every mapped key, then disables those whose digit value is at least the source
     * radix: binary (index1 0) disables 2 to F, octal 8 to F, decimal A to F, and hexadecimal (3)
     * has no branch, so all stay enabled.
     */
    private fun setEnable() {
        for ((key, value) in indexMap) {
            value.isEnabled = true
        }

        when (index1) {
            0 -> for ((key, value) in indexMap) {
                if (key >= 2) {
                    value.isEnabled = false
                }
            }
            1 -> for ((key, value) in indexMap) {
                if (key >= 8) {
                    value.isEnabled = false
                }
            }
            2 -> for ((key, value) in indexMap) {
                if (key >= 10) {
                    value.isEnabled = false
                }
            }
        }

    }

    private fun calculate() {
        val input = baseBind.num1.text.toString()
        // Both radixes come from the info strings of the selected entries, e.g. index1 2 and
        // index2 0 give convert(10, 2, input, 8).
        var after = sysConvert.convert(mList[index1].info.toInt(), mList[index2].info.toInt(), input, 8)
        baseBind.num2.text = changeShow(after, mList[index2].info.toInt())
    }

    /**
     * Only when index is 2 does it split around each point, strip existing spaces and put a space
     * before every fourth digit counted from the left of each part, e.g. "101101.1" becomes "1011
     * 01.1". Other radixes are returned unchanged.
     */
    private fun changeShow(str: String, index: Int): String {
        return if (index == 2) {
            var grouped = ""
            str.split(".").forEach {
                var temp = ""
                for ((i, item) in it.replace(" ", "").withIndex()) {
                    if (i % 4 == 0) {
                        if (i > 0)
                            temp += " "
                    }
                    temp += item
                }
                grouped += if (grouped.isEmpty()) {
                    temp
                } else {
                    "." + temp
                }

            }
            grouped
        } else
            str
    }

    override fun onClick(v: View?) {
        // Back is ignored while the status is END, i.e. before any digit or point key has been
        // pressed.
        if (v == baseBind.btnBack) {
            if (mLastInputstatus != END) {
                back()
            }
        } else if (v == baseBind.btnClear) {
            clearAllScreen()
        } else if (v == baseBind.btnPoint) {
            inputPoint(baseBind.btnPoint.text.toString())
        } else if (v == baseBind.btn0 || v == baseBind.btn1 || v == baseBind.btn2 || v == baseBind.btn3 || v == baseBind.btn4
            || v == baseBind.btn5 || v == baseBind.btn6 || v == baseBind.btn7 || v == baseBind.btn8 || v == baseBind.btn9
        ) {
            // Digit and letter keys share inputNumber and pass their own button text as the
            // character to append.
            inputNumber((v as MaterialButton).text.toString())
        } else if (v == baseBind.btnA || v == baseBind.btnB || v == baseBind.btnC || v == baseBind.btnD || v == baseBind.btnE
            || v == baseBind.btnF
        ) {
            inputNumber((v as MaterialButton).text.toString())
        }
    }

    private fun back() {
        if (mLastInputstatus == ERROR) {
            clearAllScreen()
        }
        // Grouping spaces are removed before trimming, so the last real digit is dropped and the
        // rest is regrouped in the source radix, e.g. "1011 01" becomes "10110" and shows as "1011
        // 0".
        val input = inputTv?.text.toString().replace(" ", "")
        // A single remaining character resets the display to the default text instead of leaving
        // it empty.
        if (input.length == 1) {
            inputTv?.text = resources.getString(R.string.default_input)
        } else {
            inputTv?.let {
                val temp = input.substring(0, input.length - 1)
                it.text = changeShow(temp, mList[index1].info.toInt())
            }
            backList()
        }
    }

    /**
     * Mirrors one back press in mInputList. The last item loses its last character; if it becomes
     * empty it is removed and the status goes to INPUT_OPERATOR, so the next digit starts a new
     * item. For a type-1 item the status follows whether a point remains, e.g. "1.0" becomes "1."
     * with INPUT_POINT and "1." becomes "1" with INPUT_NUMBER.
     */
    private fun backList() {
        if (mInputList.size <= 0) {
            return
        }
        val lastItem = mInputList[mInputList.size - 1]
        if (lastItem.type == 0) {
            var str: String? = ""
            val source: String = lastItem.input
            if (source != null && source.length >= 1) {
                str = source.substring(0, source.length - 1)
            }
            if ("" == str) {
                mInputList.remove(lastItem)
                mLastInputstatus = INPUT_OPERATOR
            } else {
                lastItem.input = str.toString()
                mLastInputstatus = INPUT_NUMBER
            }
        } else if (lastItem.type == 2) {
            mInputList.remove(lastItem)
            // After an operator is removed, the status follows the type of the item that is now
            // last.
            mLastInputstatus = if (mInputList[mInputList.size - 1].type == 0) {
                //是数字就后退到数字
                INPUT_NUMBER
            } else {
                INPUT_POINT
            }
        } else {
            var str: String? = ""
            val source: String = lastItem.input!!
            str = source.substring(0, source.length - 1)
            if ("" == str) {
                mInputList.remove(lastItem)
                mLastInputstatus = INPUT_OPERATOR
            } else if (str.contains(".")) {
                lastItem.input = str.toString()
                mLastInputstatus = INPUT_POINT
            } else {
                lastItem.input = str.toString()
                mLastInputstatus = INPUT_NUMBER
            }
        }
    }

    /**
     * Resets the display and leaves one empty type-0 item with status INPUT_NUMBER, so the next
     * digit appends to that item rather than adding a new one.
     */
    private fun clearAllScreen() {
        inputTv?.text = resources.getString(R.string.default_input)
        mLastInputstatus = INPUT_NUMBER
        mInputList.clear()
        mInputList.add(InputItem("", 0))
    }

    private fun inputNumber(inputChar: String) {
        // The limit counts the displayed text, including the spaces inserted by binary grouping.
        if (inputTv?.text.toString().length >= 18) {
            ToastUtil.show("超过输入上限！")
            return
        }
        if (mLastInputstatus == END || mLastInputstatus == ERROR) {
            clearAllScreen()
        }
        // A lone 0 on screen is replaced rather than extended, so pressing 5 shows "5" instead of
        // "05".
        if ("0" == inputTv?.text.toString()) {
            //直接覆盖
            inputTv?.text = inputChar
        } else {
            //累加
            inputTv?.let {
                val str = inputTv?.text.toString() + inputChar
                inputTv?.text = changeShow(str, mList[index1].info.toInt())
            }
        }
        addInputList(INPUT_NUMBER, inputChar)
    }

    private fun inputPoint(inputChar: String) {
        if (inputTv?.text.toString().length >= 20) {
            ToastUtil.show("超过输入上限！")
            return
        }
        // The status stays INPUT_POINT while digits follow a point, so this also refuses a second
        // point in the same number.
        if (mLastInputstatus == INPUT_POINT) {
            //连续
            return
        }
        if (mLastInputstatus == END || mLastInputstatus == ERROR) {
            clearAllScreen()
        }
        var str = inputTv?.text.toString()
        // A point with no number before it gets a leading zero, e.g. "." -> "0.", unless the
        // display already shows a lone "0". addInputList stores the same "0." item.
        if (mLastInputstatus == INPUT_OPERATOR && str != "0") {
            str += "0"
        }
        // Unlike inputNumber, the text is not regrouped here; the next digit's changeShow call
        // regroups it.
        inputTv?.text = str + inputChar
        addInputList(INPUT_POINT, inputChar)
    }

    /**
     * Applies one keystroke to mInputList based on the previous status. A digit extends the last
     * item or, after an operator, opens a new type-0 item; a point after an operator opens a "0."
     * item, otherwise joins the last item and marks it type 1; an operator always adds a type-2
     * item. The status then records the kind just entered, except that digits after a point keep
     * INPUT_POINT.
     */
    fun addInputList(curOperate: Int, inputChar: String) {
        if (curOperate == INPUT_NUMBER) {
            //上一次是否也是有关
            if (mLastInputstatus == INPUT_NUMBER) {
                val item = mInputList[mInputList.size - 1]
                item.input += inputChar
                item.type = 0
                mLastInputstatus = INPUT_NUMBER
            } else if (mLastInputstatus == INPUT_OPERATOR) {
                val item = InputItem(inputChar, 0)
                mInputList.add(item)
                mLastInputstatus = INPUT_NUMBER
            } else if (mLastInputstatus == INPUT_POINT) {
                //有小数点
                val item = mInputList[mInputList.size - 1]
                item.input += inputChar
                item.type = 1
                mLastInputstatus = INPUT_POINT
            }
        } else if (curOperate == INPUT_OPERATOR) {
            val item = InputItem(inputChar, 2)
            mInputList.add(item)
            mLastInputstatus = INPUT_OPERATOR
        } else if (curOperate == INPUT_POINT) {
            if (mLastInputstatus == INPUT_OPERATOR) {
                //上次没有输入
                val item = InputItem("0$inputChar", 1)
                mInputList.add(item)
                mLastInputstatus = INPUT_POINT
            } else {
                //有小数点
                val item = mInputList[mInputList.size - 1]
                item.input += inputChar
                item.type = 1
                mLastInputstatus = INPUT_POINT
            }
        }
    }

}
