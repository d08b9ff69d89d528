/*
 * Runs a calculator screen whose keypad edits one expression string, textBuffer, and shows a live
 * result under it. Each key handler calls inputToken, which caps digit runs, merges or replaces
 * operators, wraps numbers in functions and then calls refreshDisplay. refreshDisplay shows the
 * buffer and calls updatePreview, which evaluates a copy through buildExpression and calculate.
 * The equals key calls evaluate, which computes the real buffer, replaces it with the result, sets
 * justEvaluated or resultShown, and saves an "expression=result" record. onViewCreated binds
 * views, loads strings, creates the engine and applies the theme, and posts onLayoutReady to run
 * after layout, where listeners and button states are set up.
 */
package app.calculator.home

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.ThemeBean
import com.velsalix.qn_jsq.databinding.FragmentCalBinding
import com.velsalix.qn_jsq.ui.activity.HistoryActivity
import com.velsalix.qn_jsq.ui.calculator.NumRecord
import org.mariuszgromada.math.mxparser.Expression
import org.mariuszgromada.math.mxparser.mXparser
import app.util.AppUtils
import app.util.AssetUtils
import app.util.JsonUtils
import app.util.NumberUtil
import app.util.SpHelper
import util.StatusBarUtils
import app.util.ToastUtil
import y2.CalcEngine
import common.ClickUtils

/**
 * Most members use !! on the bound views, the engine and baseBind, so they may run only after
 * onViewCreated has inflated, bound the views and created the engine.
 */
class CalculatorFragment : Fragment() {

    /**
     * Set by evaluate after every computation, whether it succeeded or not. While it is set,
     * evaluate returns early and the next token passed with appendOperator false replaces the
     * buffer instead of extending it; inputToken and onNegateClick clear it.
     */
    private var justEvaluated = false

    /**
     * While true, evaluate refuses to run and the next inputToken first resets the buffer to "0";
     * resetBuffer, inputToken and onNegateClick clear it.
     */
    var resultShown = false

    //屏幕显示状态——默认待输入
    private var displayState = 1

    //是否已经滚动到底
    private var scrolled = false

    //最大数字位数
    private var maxDigits = 20

    //计算精度
    private var precision = 8

    //最大值
    private var maxValue = 100000

    //默认输入模式
    private var defaultMode = 0

    //当前模式
    private var layoutMode = 1

    //编程模式下的进制
    private var programmerBase = defaultMode

    //是否保留历史记录
    private var keepHistory = false

    //是否为反三角模式
    private var inverseMode = false

    //是否启用小括号
    private var enableBrackets = true

    //是否使用角度制
    private var useDegrees = true

    /**
     * Copied from the theme's isBottomDark in applyTheme.
     */
    private var bottomDark = false

    // 布局模式
    private val modeScientific = 1
    /**
     * layoutMode starts at 1, scientific; updateButtonVisibility treats any value other than these
     * two as a four-column layout.
     */
    private val modeProgrammer = 2

    // 编程模式的进制
    private val baseBinary = 1
    /**
     * programmerBase is compared with baseBinary, baseHex and baseOctal in updateButtonStates; its
     * start value, defaultMode 0, equals none of them.
     */
    private val baseHex = 2
    private val baseOctal = 3

    private val records: MutableList<String> = ArrayList()

    /**
     * Filled by loadStrings and appended by updatePreview after "=" when a preview cannot be
     * computed.
     */
    private var textError = ""
    private var textDegLabel = ""
    private var textInvLabel = ""
    private var textRadLabel = ""

    // 超长文本保存
    private var savedMainText: CharSequence = ""
    /**
     * The two TextWatchers in setupListeners store the overlong text here before replacing it with
     * a warning.
     */
    private var savedPreText: CharSequence = ""

    // Binding
    private lateinit var baseBind: FragmentCalBinding

    // 根View
    private var rootView: View? = null

    // 震动服务
    @Suppress("DEPRECATION")
    private var vibrator: Vibrator? = null

    // 计算引擎
    private var engine: CalcEngine? = null

    // 按键区域
    private var layoutPad: LinearLayout? = null

    // 七个行容器
    private val rowLayouts = arrayOfNulls<LinearLayout>(7)

    /**
     * Bound to the AC key, which calls clearAll.
     */
    private var btnClear: ImageButton? = null
    private var btnDot: ImageButton? = null
    private var btnSqrt: ImageButton? = null

    private var btnSin: ImageButton? = null
    private var btnCos: ImageButton? = null
    private var btnTan: ImageButton? = null
    private var btnInverse: ImageButton? = null

    /**
     * updateInverseButtons disables this key while inverse mode is on, and updateAngleButtons
     * swaps its icon between degrees and radians.
     */
    private var btnDegRad: ImageButton? = null
    // 数字按钮
    private var btn2: ImageButton? = null
    /**
     * Only 2–9 are kept as fields because 0 and 1 are valid in every base and are never disabled;
     * updateButtonStates enables them per base.
     */
    private var btn3: ImageButton? = null
    private var btn4: ImageButton? = null
    private var btn5: ImageButton? = null
    private var btn6: ImageButton? = null
    private var btn7: ImageButton? = null
    private var btn8: ImageButton? = null
    private var btn9: ImageButton? = null
    // 16进制模式按钮
    private var btnHexA: Button? = null
    /**
     * Enabled by updateButtonStates only in programmer mode with hex base; outside programmer mode
     * that method leaves them as they are.
     */
    private var btnHexB: Button? = null
    private var btnHexC: Button? = null
    private var btnHexD: Button? = null
    // 功能按钮
    private var btnVoice: MaterialButton? = null
    private var btnCopy: MaterialButton? = null
    /**
     * Opens HistoryActivity when tapped.
     */
    private var btnHistory: MaterialButton? = null

    // 运算符列表
    private val operators = listOf("+", "-", "×", "÷")

    // 表达式输入
    private var textBuffer = StringBuilder("0")

    /**
     * Starts as the first built-in theme, so the colour code in updatePreview and evaluate has a
     * theme before loadTheme runs; applyTheme replaces it.
     */
    private var nowTheme: ThemeBean = ClickUtils.getThemeList()[0]

    /**
     * 清空所有输入
     */
    fun clearAll() {
        // resetBuffer puts "0" back and calls inputToken, which also clears justEvaluated,
        // vibrates and redraws.
        resetBuffer()
    }

    /**
     * 取反数字
     */
    private fun onNegateClick(view: View) {
        // Toggles the sign only when the whole buffer is one number according to
        // NumberUtil.isNumber: "12" becomes "-12", "-12" becomes "12", and "3+4" is left as it is.
        vibrate()

        var currentText = textBuffer.toString()

        // 忽略空输入或已归零
        if (currentText.isBlank() || currentText == "0") return

        // 移除末尾小数点
        if (currentText.length > 1 && currentText.endsWith(".")) {
            // Only the local copy loses the trailing dot, so "5." is checked as "5" while the
            // buffer itself becomes "-5.".
            currentText = currentText.substring(0, currentText.length - 1)
        }

        if (currentText.startsWith("-")) {
            // 移除开头负号
            val positive = currentText.replaceFirst("-", "")
            if (NumberUtil.isNumber(positive)) {
                // Removes the leading "-" from the buffer itself, not from the copy.
                textBuffer.deleteCharAt(0)
            }
        } else {
            // 添加开头负号
            if (NumberUtil.isNumber(currentText)) {
                textBuffer.insert(0, "-")
            }
        }

        // Clearing both flags makes the next digit extend the negated value instead of replacing
        // it as a fresh result.
        resultShown = false
        justEvaluated = false
        refreshDisplay()
    }

    /**
     * 执行计算
     */
    private fun onEqualClick(view: View) {
        vibrate()
        // evaluate does nothing when the buffer is "0", when justEvaluated is set or after a
        // failure.
        evaluate()
    }

    /**
     * 复制结果
     */
    private fun onCopyClick(view: View) {
        // 去除等号
        val result = baseBind.textMainPreResult.text.toString().replace("=", "")
        // Copies whatever the preview line holds, minus "=". evaluate rewrites neither text view,
        // so after "=" this is the last live preview; a shown error string would be copied as
        // well.
        if (result != "") {
            val clipboard = context?.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            clipboard.setText(result)
            ToastUtil.show(getString(R.string.copy_ok))
        }
    }

    /**
     * 布局准备完成回调
     */
    private fun onLayoutReady() {
        // Runs through layoutPad.post, so the pad has its laid-out width when
        // updateButtonVisibility reads it.
        setupListeners()
        // updateButtonVisibility also calls updateButtonStates, which needs the engine created by
        // initEngine.
        updateButtonVisibility()
        updateInverseButtons()
        updateAngleButtons()
        updateButtonStates()
        // Pushes keepHistory, precision, useDegrees, enableBrackets and maxValue to the engine
        // once; later angle changes are pushed by updateAngleButtons.
        applyEngineSettings()

        // 延迟滚动到底部
        baseBind.layoutTop.postDelayed({
            // The 1050 ms delay also postpones setting scrolled, and vibrate checks that flag, so
            // taps in roughly the first second after layout give no vibration.
            scrollToBottom()
        }, 1050)
    }

    /**
     * 滚动内容到底部
     */
    private fun scrollToBottom() {
        baseBind.layoutTop.fullScroll(View.FOCUS_DOWN)
        // Once set it stays true; vibrate reads it.
        scrolled = true
    }

    /**
     * 根据当前模式更新按钮可见性
     */
    fun updateButtonVisibility() {
        // getWidth returns the size from the last layout pass rather than from this measure call,
        // which is why the caller waits for layout first.
        layoutPad!!.measure(0, 0)
        val containerWidth = layoutPad!!.width
        layoutPad!!.height

        // 计算每行按钮数
        val buttonsPerRow = if (layoutMode == modeScientific || layoutMode == modeProgrammer) 5 else 4

        // 更新数字按钮状态
        updateButtonStates()

        // 控制行可见性
        rowLayouts[0]!!.visibility = if (layoutMode == modeScientific) View.VISIBLE else View.GONE // 三角函数行

        // Rows 0 and 1 are shown only in scientific mode, so both basic and programmer layouts
        // hide them.
        rowLayouts[1]!!.visibility = if (layoutMode == modeScientific) View.VISIBLE else View.GONE  // 科学函数行

        // 控制小数点按钮
        btnDot!!.visibility = if (layoutMode == modeProgrammer) View.GONE else View.VISIBLE

        // Integer division; for example a 1080 px pad with five columns gives 216.
        val buttonSize = containerWidth / buttonsPerRow

        // 按模式显示或隐藏各行的首列和第二列按钮
        for (rowIndex in rowLayouts.indices) {
            // Every child of every row is visited, but the when below changes only columns 0 and
            // 1; all other keys keep their visibility.
            val row = rowLayouts[rowIndex]!!
            val buttonCount = row.childCount

            for (index in 0 until buttonCount) {
                val button = rowLayouts[rowIndex]!!.getChildAt(index)

                // rowIndex is always below 7, so column 0 of every row is shown only in scientific
                // mode; column 1 of rows 2–5 is shown only in programmer mode. In programmer mode
                // row 3 therefore hides child 0 and shows child 1.
                when {
                    // 第一列按钮在科学模式显示
                    index == 0 && rowIndex < 7 -> {
                        button.visibility = if (layoutMode == modeScientific) View.VISIBLE else View.GONE
                    }
                    // 第二列按钮在编程模式显示
                    index == 1 && rowIndex >= 2 && rowIndex < 6 -> {
                        button.visibility = if (layoutMode == modeProgrammer) View.VISIBLE else View.GONE
                    }

                }
            }
        }
    }

    fun saveHistory(history: String, add: Boolean = true) {

        // Each operator gets a zero-width space before it, the same marker inputToken uses inside
        // the buffer; buildExpression has already stripped those markers from the expression, so
        // none are doubled.
        val his = history.run {
            var newRes = history
            newRes = newRes.replace("+", "\u200B+")
            newRes = newRes.replace("-", "\u200B-")
            newRes = newRes.replace("×", "\u200B×")
            newRes = newRes.replace("÷", "\u200B÷")
            newRes
        }

        val newRecord = NumRecord()
        newRecord.part = his.substring(
            0,
            his.lastIndexOf("=")
        )
        newRecord.result = his.substring(
            his.lastIndexOf("=") + 1,
            his.length
        )
        // The timestamp is wall-clock milliseconds at the moment of saving.
        newRecord.time = System.currentTimeMillis()
        // saveThrows is called on the filled record; nothing here catches what it may throw.
        newRecord.saveThrows()
    }

    /**
     * 加载字符串资源
     */
    fun loadStrings() {
        // Uses resources, so this needs the fragment attached; onViewCreated calls it before
        // initEngine.
        textError = resources.getString(R.string.result_error)
        textDegLabel = resources.getText(R.string.deg_label) as String
        textInvLabel = resources.getString(R.string.inv_label)
        textRadLabel = resources.getString(R.string.rad_label)
    }

    /**
     * 重置输入缓冲区
     */
    fun resetBuffer() {
        // resultShown must be cleared here because inputToken would otherwise reset the buffer
        // again before processing the token.
        resultShown = false
        // 重置textBuffer
        textBuffer = StringBuilder("0")
        // With the buffer at "0", inputToken takes the branch that replaces "0" with the token, so
        // the buffer stays "0". The call is there for its side effects: vibration, clearing
        // justEvaluated and a redraw.
        inputToken("0", false, false)
    }

    /**
     * 删除最后字符
     */
    fun deleteLast() {
        // deleteLast does not clear justEvaluated, so after "=" shows 12, deleting gives "1", and
        // pressing 5 then replaces it with "5".
        vibrate()

        if (textBuffer.isNotEmpty()) {
            // Removes one character. Operators are stored after a zero-width space, which goes
            // with them, so "1+" becomes "1".
            textBuffer.deleteCharAt(textBuffer.lastIndex)
            if (textBuffer.endsWith("\u200B")) textBuffer.deleteCharAt(textBuffer.lastIndex)
        }

        // Deleting the last character of "7" leaves an empty buffer, which is refilled with "0" so
        // the display never goes blank.
        if (textBuffer.isEmpty()) {
            textBuffer.append("0")
        }

        refreshDisplay()
    }

    /**
     * 更新预览结果
     */
    fun updatePreview() {
        // Works on a copy, so the closing parenthesis that buildExpression may add for the preview
        // never reaches textBuffer.
        val preview = buildExpression(true)

        // An empty or "0" expression hides the preview line altogether.
        if (preview == "" || preview == "0") {
            baseBind.textMainPreResult.visibility = View.GONE
        } else {
            when {
                // 末尾字符不需要预览
                engine!!.isCharType(preview.last(), 2) -> {}
                // When the last character is of engine type 2 or type 0, or is "(", no branch
                // changes the preview line, so it keeps its previous text and visibility.
                engine!!.isCharType(preview.last(), 0) || preview.last() == '(' -> {}
                // 正常计算预览
                else -> {
                    baseBind.textMainPreResult.visibility = View.VISIBLE
                    val result = calculate(preview)

                    val s = StringBuilder()
                    s.append("=")

                    // On success the line shows "=" followed by the formatted value.
                    if (engine!!.isSuccess()) {
                        s.append(result)
                    } else {
                        // On failure the "=" is removed when engine.checkLastChar accepts the last
                        // character or the expression is shorter than three characters, leaving
                        // the line empty; otherwise it reads "=" followed by the error text.
                        if (engine!!.checkLastChar(preview.last()) ||
                            preview.length < 3) {
                            s.deleteCharAt(0)
                        } else {
                            s.append(textError)
                        }

                        // This runs after either branch, so a failed two-character expression
                        // ending in "!" shows the bare error text, and a longer one shows the
                        // error text twice after "=".
                        if (preview.endsWith("!")) {
                            s.append(textError)
                        }
                    }
                    baseBind.textMainPreResult
                        .text = s.toString()

                    // Called after every preview that reaches calculate; evaluate does not call
                    // reset.
                    engine!!.reset()
                }
            }
        }

        // 应用主题颜色
        if (nowTheme.isDark) {
            // While editing, the expression line is the strong one: dark themes use black main
            // text over a grey preview, and light themes use white over light grey. evaluate swaps
            // these roles, and applyTheme picks between the two sets by displayState.
            baseBind.textMain.setTextColor(Color.BLACK)
            baseBind.textMainPreResult.setTextColor(Color.parseColor("#666666"))
        } else {
            baseBind.textMain.setTextColor(Color.WHITE)
            baseBind.textMainPreResult.setTextColor(Color.parseColor("#CECECE"))
        }
        // Editing sizes are 28 sp for the preview and 36 sp for the expression; evaluate uses 36
        // and 26.
        baseBind.textMainPreResult.textSize = 28f
        baseBind.textMain.textSize = 36f
    }

    /**
     * 执行计算并显示结果
     */
    fun evaluate() {
        // Passing false lets buildExpression append an automatic ")" to textBuffer itself, which
        // is then overwritten by the result a few lines below.
        val expression = buildExpression(false)

        // 忽略初始值
        if (expression == "0") return

        // 出错状态下或结果已显示时不再计算
        if (resultShown || justEvaluated) return

        // 计算结果
        val result = calculate(expression)

        // 更新显示
        textBuffer = StringBuilder(result)
        // resultShown is true only on failure; it makes the next key start from "0".
        resultShown = !engine!!.isSuccess()
        // Set even on failure, so a second "=" after an error also returns early.
        justEvaluated = true

        // Only a result is written to the history; saveHistory() splits this "expression=result"
        // string on its last "=".
        if (!resultShown) saveHistory("$expression=$result")

        // The exception is passed to onError, whose body is empty.
        if (resultShown) {
            val exception = engine!!.lastException()
            exception?.let { onError(it) }
        }

        // Value 2 tells applyTheme to keep the result-style colours if the theme changes now.
        displayState = 2
        // 应用主题颜色
        if (nowTheme.isDark) {
            // The preview line, which still holds the "=result" text of the last preview, becomes
            // large and strong, while the expression shrinks and turns grey. Neither text is
            // rewritten here; the new buffer appears on the next refreshDisplay.
            baseBind.textMainPreResult.setTextColor(Color.BLACK)
            baseBind.textMain.setTextColor(Color.parseColor("#666666"))
        } else {
            baseBind.textMainPreResult.setTextColor(Color.WHITE)
            baseBind.textMain.setTextColor(Color.parseColor("#CECECE"))
        }
        // Result sizes are 36 sp for the preview line and 26 sp for the expression.
        baseBind.textMainPreResult.textSize = 36f
        baseBind.textMain.textSize = 26f
    }

    /**
     * 构建表达式
     */
    fun buildExpression(useCopy: Boolean): String {
        // With useCopy true, edits go to a new StringBuilder; with false, they go to textBuffer
        // itself.
        val textBufferNew = if (useCopy) StringBuilder(textBuffer) else textBuffer
        // The zero-width spaces placed before operators are only display markers and are stripped
        // before parsing.
        var expression = textBufferNew.toString().replace("\u200B", "")

        // 检查括号平衡
        val openParenIndex = expression.indexOf('(')
        // A ")" is added only when the first "(" is not the last character, no ")" appears
        // anywhere, and engine.isNumber accepts everything after that "(". "sin(30" becomes
        // "sin(30)", "sin(" is left alone, and "(2)+(3" is left alone because it already contains
        // ")".
        if (openParenIndex in 0..expression.length - 2 &&
            !expression.contains(")")) {

            // 获取括号后的表达式
            val subExpr = expression.substring(openParenIndex + 1)

            // 括号后的内容为数字时补全括号
            if (engine!!.isNumber(subExpr)) {
                // 自动添加闭合括号
                expression = textBufferNew.append(')').toString().replace("\u200B", "")
            }
        }
        // Returns the expression without zero-width spaces, ready for calculate.
        return expression
    }

    /**
     * 执行数学计算
     */
    fun calculate(formula: String): String {
        // mXparser uses * and / for multiplication and division.
        var processedFormula = formula.replace("×", "*")
        processedFormula = processedFormula.replace("÷", "/")

        // √, lg and π are display symbols as well; mXparser reads sqrt(), log10() and pi.
        processedFormula = Regex("√([0-9.]+|π|e)").replace(processedFormula.replace("√(", "sqrt("), "sqrt($1)")
        // "√9×2" becomes "sqrt(9)*2", and "√π" becomes "sqrt(pi)" once π is replaced; a "√"
        // followed by anything else is passed on unchanged.
        processedFormula = processedFormula.replace("lg(", "log10(").replace("π", "pi")

        // 处理角度模式
        // In degree mode mXparser takes the arguments of sin/cos/tan and gives the results of
        // arcsin/arccos/arctan in degrees: "sin(30)" gives 0.5, "arcsin(0.5)" gives 30.
        // useDegrees is read at call time, so a unit change affects the next preview at once.
        if (useDegrees) mXparser.setDegreesMode() else mXparser.setRadiansMode()

        // The engine rounds to its precision and records whether the value is a result.
        return engine!!.format(Expression(processedFormula).calculate())
    }

    /**
     * 绑定视图组件
     */
    fun bindViews() {
        // Views are found on rootView by id as well as through baseBind, and both refer to the
        // same inflated layout.
        layoutPad = rootView!!.findViewById(R.id.layout_bottom)

        // 常用按钮
        btnDegRad = rootView!!.findViewById(R.id.btn_deg_rad)
        btnDot = rootView!!.findViewById(R.id.btn_pad_dot)
        btnSqrt = rootView!!.findViewById(R.id.btn_sqrt)
        btnClear = rootView!!.findViewById(R.id.btn_pad_ac)
        btnSin = rootView!!.findViewById(R.id.btn_sin)
        btnCos = rootView!!.findViewById(R.id.btn_cos)
        btnTan = rootView!!.findViewById(R.id.btn_tan)
        btnInverse = rootView!!.findViewById(R.id.btn_2nd)

        // 行容器
        rowLayouts[0] = rootView!!.findViewById(R.id.layout_row_1)
        rowLayouts[1] = rootView!!.findViewById(R.id.layout_row_2)
        rowLayouts[2] = rootView!!.findViewById(R.id.layout_row_3)
        rowLayouts[3] = rootView!!.findViewById(R.id.layout_row_4)
        rowLayouts[4] = rootView!!.findViewById(R.id.layout_row_5)
        rowLayouts[5] = rootView!!.findViewById(R.id.layout_row_6)
        rowLayouts[6] = rootView!!.findViewById(R.id.layout_row_7)

        // 按钮
        btnDot = rootView!!.findViewById(R.id.btn_pad_dot)
        btn2 = rootView!!.findViewById(R.id.btn_pad_number_2)
        btn3 = rootView!!.findViewById(R.id.btn_pad_number_3)
        btn4 = rootView!!.findViewById(R.id.btn_pad_number_4)
        btn5 = rootView!!.findViewById(R.id.btn_pad_number_5)
        btn6 = rootView!!.findViewById(R.id.btn_pad_number_6)
        btn7 = rootView!!.findViewById(R.id.btn_pad_number_7)
        btn8 = rootView!!.findViewById(R.id.btn_pad_number_8)
        btn9 = rootView!!.findViewById(R.id.btn_pad_number_9)
        btnHexA = rootView!!.findViewById(R.id.btn_pad_number_A)
        btnHexB = rootView!!.findViewById(R.id.btn_pad_number_B)
        btnHexC = rootView!!.findViewById(R.id.btn_pad_number_C)
        btnHexD = rootView!!.findViewById(R.id.btn_pad_number_D)

        // 功能按钮
        btnVoice = rootView!!.findViewById(R.id.btn_voice)
        btnCopy = rootView!!.findViewById(R.id.btn_copy)
        btnHistory = rootView!!.findViewById(R.id.btn_his)
    }

    /**
     * 切换反三角模式
     */
    fun toggleInverse() {
        // updateAngleButtons disables the inverse key while radians are on, so a tap normally
        // reaches this only in degree mode. Leaving inverse mode does not restore radians.
        inverseMode = !inverseMode

        // 进入反三角模式时切换为角度制
        if (inverseMode) {
            useDegrees = true
        }

        // Only the inverse key styling is refreshed here; the deg/rad icon is left to
        // updateAngleButtons.
        vibrate()
        updateInverseButtons()
    }

    /**
     * 初始化引擎
     */
    fun initEngine() {
        // 创建引擎实例
        engine = CalcEngine()

        // Must run before onLayoutReady, since updateButtonStates and applyEngineSettings
        // dereference the engine with !!.
        engine!!.setup("test2", 0, false, false, {}, "")
    }

    /**
     * 切换角度单位
     */
    fun toggleAngleUnit() {
        // calculate reads useDegrees on every call, so the next preview already uses the new unit;
        // updateAngleButtons also passes it to the engine.
        useDegrees = !useDegrees
        vibrate()
        updateAngleButtons()

        // 显示Toast提示
        val message = if (useDegrees) {
            resources.getText(R.string.text_cal_cal_deg)
        } else {
            resources.getText(R.string.text_cal_cal_rad)
        }
        // The message is picked after the flip, so it names the unit now in force.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 设置所有事件监听器
     */
    fun setupListeners() {
        // 限制显示文本长度
        baseBind.textMainPreResult.addTextChangedListener(object : TextWatcher {
            // setText inside onTextChanged fires this watcher again synchronously; the flag stops
            // that nested call from storing and replacing a second time, and it is reset
            // afterwards so later long texts are caught again.
            private var isTooLong = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The limit is twice maxLength, i.e. 400 characters, while inputToken stops plain
                // appends at 200.
                if (s.length > maxLength * 2 && !isTooLong) {
                    isTooLong = true
                    // 替换为警告
                    savedPreText = s
                    baseBind.textMainPreResult.setText(resources.getString(R.string.text_cal_cal_expr_too_long))
                    isTooLong = false
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Same guard for the expression line, with its overlong text kept in savedMainText.
        baseBind.textMain.addTextChangedListener(object : TextWatcher {
            private var isTooLong = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > maxLength * 2 && !isTooLong) {
                    isTooLong = true
                    // 替换为警告
                    savedMainText = s
                    baseBind.textMain.setText(resources.getString(R.string.text_cal_cal_expr_too_long))
                    isTooLong = false
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // 数字按钮
        rootView!!.findViewById<View>(R.id.btn_pad_number_0).setOnClickListener { onZeroClick(it) }
        // Every key gets a one-line handler that forwards a fixed token to inputToken or calls a
        // toggle.
        rootView!!.findViewById<View>(R.id.btn_pad_number_1).setOnClickListener { onOneClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_number_2).setOnClickListener { onTwoClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_number_3).setOnClickListener { onThreeClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_number_4).setOnClickListener { onFourClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_number_5).setOnClickListener { onFiveClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_number_6).setOnClickListener { onSixClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_number_7).setOnClickListener { onSevenClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_number_8).setOnClickListener { onEightClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_number_9).setOnClickListener { onNineClick(it) }

        // 16进制
        rootView!!.findViewById<View>(R.id.btn_pad_number_A).setOnClickListener { onHexAClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_number_B).setOnClickListener { onHexBClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_number_C).setOnClickListener { onHexCClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_number_D).setOnClickListener { onHexDClick(it) }
        // 倒数与基础操作
        rootView!!.findViewById<View>(R.id.btn_rpc).setOnClickListener { onReciprocalClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_del).setOnClickListener { onDeleteClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_minus).setOnClickListener { onMinusClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_div).setOnClickListener { onDivideClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_mul).setOnClickListener { onMultiplyClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_plus).setOnClickListener { onPlusClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_percent).setOnClickListener { onModClick(it) }
        rootView!!.findViewById<View>(R.id.btn_fac).setOnClickListener { onFactorialClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pi).setOnClickListener { onPiClick(it) }
        rootView!!.findViewById<View>(R.id.btn_e).setOnClickListener { onEClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pow).setOnClickListener { onPowerClick(it) }
        rootView!!.findViewById<View>(R.id.btn_lg).setOnClickListener { onLgClick(it) }
        rootView!!.findViewById<View>(R.id.btn_ln).setOnClickListener { onLnClick(it) }
        rootView!!.findViewById<View>(R.id.btn_left_p).setOnClickListener { onParenOpenClick(it) }
        rootView!!.findViewById<View>(R.id.btn_right_p).setOnClickListener { onParenCloseClick(it) }

        // btnOr is the sign-toggle key; it is reached through the binding rather than a field.
        baseBind.btnOr.setOnClickListener { onNegateClick(it) }
        btnSqrt!!.setOnClickListener { onSqrtClick(it) }
        btnInverse!!.setOnClickListener { onInverseClick(it) }
        btnClear!!.setOnClickListener { onClearClick(it) }
        btnDegRad!!.setOnClickListener { onDegRadClick(it) }
        btnSin!!.setOnClickListener { onSinClick(it) }
        btnCos!!.setOnClickListener { onCosClick(it) }
        btnTan!!.setOnClickListener { onTanClick(it) }
        btnDot!!.setOnClickListener { onDotClick(it) }
        rootView!!.findViewById<View>(R.id.btn_pad_equal).setOnClickListener { onEqualClick(it) }

        btnHistory!!.setOnClickListener { onHistoryClick(it) }

        // Uses ?. so a layout without the copy key simply gets no listener.
        btnCopy?.setOnClickListener { onCopyClick(it) }
    }

    /**
     * 加载并应用主题
     */
    fun loadTheme() {
        // 读取并解析主题配置
        JsonUtils.parseList(AssetUtils.readAssetText(AppUtils.getContext(), "theme.json", "utf-8"),
            ThemeBean::class.java)

        // 从SP中获取上次记录的皮肤
        val id = SpHelper.getInt("SKIN_INDEX", 0)

        // 在内置主题中查找要应用的主题
        val chosenTheme = ClickUtils.getThemeList().find { it.index == id }

        // The theme is chosen by the SKIN_INDEX preference, default 0, and matched against
        // ThemeBean.index in the built-in list. An unknown id applies nothing and leaves nowTheme
        // at the first theme.
        if (chosenTheme != null) {
            applyTheme(chosenTheme)
        }
    }

    /**
     * 应用主题
     */
    fun applyTheme(bean: ThemeBean){
        // nowTheme is stored before the rootView check, so a theme set before the view exists is
        // still used by later colour code.
        nowTheme = bean
        if (rootView == null) return

        // 应用分隔线设置
        if (bean.isShowLine) {
            baseBind.centreLine.visibility = View.VISIBLE
        } else {
            baseBind.centreLine.visibility = View.GONE
        }

        // 设置状态栏样式
        StatusBarUtils.setLightStatusBar(requireActivity(), bean.isDark)
        if (bean.isDark) {
            // displayState 2 means a result is showing, so the colours match evaluate's swapped
            // set; otherwise they match updatePreview's editing set.
            if (displayState == 2) {
                baseBind.textMain.setTextColor(Color.parseColor("#666666"))
                baseBind.textMainPreResult.setTextColor(Color.BLACK)
            } else {
                baseBind.textMain.setTextColor(Color.BLACK)
                baseBind.textMainPreResult.setTextColor(Color.parseColor("#666666"))
            }
            baseBind.back.setImageResource(R.drawable.ic_black_back)
            baseBind.title.setTextColor(Color.BLACK)
        } else {
            if (displayState == 2) {
                baseBind.textMain.setTextColor(Color.parseColor("#CECECE"))
                baseBind.textMainPreResult.setTextColor(Color.WHITE)
            } else {
                baseBind.textMain.setTextColor(Color.WHITE)
                baseBind.textMainPreResult.setTextColor(Color.parseColor("#CECECE"))
            }
            baseBind.back.setImageResource(R.drawable.ic_back)
            baseBind.title.setTextColor(Color.WHITE)
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // colour field of a theme must be a valid colour string such as "#RRGGBB".
        baseBind.layTitle.setBackgroundColor(Color.parseColor(bean.topBkColor))

        baseBind.layoutTop.setBackgroundColor(Color.parseColor(bean.topBkColor))
        baseBind.layoutBottom.setBackgroundColor(Color.parseColor(bean.bottomBkColor))

        // Both entries use state_enabled with the same colour, so the three top buttons get one
        // fixed tint.
        val colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(Color.parseColor(bean.btnSetTextColor),
                Color.parseColor(bean.btnSetTextColor))
        )
        baseBind.btnVoice.iconTint = colorStateList
        baseBind.btnVoice.setBackgroundColor(
            Color.parseColor(bean.btnSetBkColor)
        )
        baseBind.btnVoice.setTextColor(
            Color.parseColor(bean.btnSetTextColor)
        )

        baseBind.btnCopy.iconTint = colorStateList
        baseBind.btnCopy.setBackgroundColor(
            Color.parseColor(bean.btnSetBkColor)
        )
        baseBind.btnCopy.setTextColor(
            Color.parseColor(
                bean.btnSetTextColor
            )
        )

        baseBind.btnHis.iconTint = colorStateList
        baseBind.btnHis.setBackgroundColor(
            Color.parseColor(bean.btnSetBkColor)
        )
        baseBind.btnHis.setTextColor(
            Color.parseColor(bean.btnSetTextColor)
        )

        // 应用清除按钮颜色
        val clearBk = context?.resources?.getIdentifier(bean.btnClearBk, "drawable",
            this.requireContext().packageName)
        // getIdentifier returns 0 for an unknown name rather than null, and
        // setBackgroundResource(0) removes the background; null arises only when context is null.
        if (clearBk != null) {
            baseBind.btnPadAc.setBackgroundResource(clearBk)
        }
        baseBind.btnPadAc.setColorFilter(
            Color.parseColor(bean.btnClearColor)
        )

        // 应用主按钮颜色
        val mainBtn = mutableListOf<ImageButton>()
        // Digits, dot, percent, delete and sign-toggle share the main colour and background.
        mainBtn.add(baseBind.btnOr)
        mainBtn.add(baseBind.btnPadDel)
        mainBtn.add(baseBind.btnPadNumber0)
        mainBtn.add(baseBind.btnPadNumber1)
        mainBtn.add(baseBind.btnPadNumber2)
        mainBtn.add(baseBind.btnPadNumber3)
        mainBtn.add(baseBind.btnPadNumber4)
        mainBtn.add(baseBind.btnPadNumber5)
        mainBtn.add(baseBind.btnPadNumber6)
        mainBtn.add(baseBind.btnPadNumber7)
        mainBtn.add(baseBind.btnPadNumber8)
        mainBtn.add(baseBind.btnPadNumber9)
        mainBtn.add(baseBind.btnPadDot)
        mainBtn.add(baseBind.btnPadPercent)

        // The same main background id is reused below for the function keys, the inverse key and
        // the deg/rad key.
        val mainBtnColor = Color.parseColor(bean.btnMainColor)
        val mainBtnColorBg = context?.resources?.getIdentifier(bean.btnMainBk, "drawable",
            this.requireContext().packageName)

        for (btn in mainBtn) {
            btn.setColorFilter(mainBtnColor)
            if (mainBtnColorBg != null) {
                btn.setBackgroundResource(mainBtnColorBg)
            }
        }

        // 应用副按钮颜色
        val secBtnColor = Color.parseColor(bean.btnRightColor)
        // The four arithmetic operator keys share the theme's right-hand colour and background.
        val secBtnBk = context?.resources?.getIdentifier(bean.btnRightBk, "drawable",
            this.requireContext().packageName)

        baseBind.btnPadDiv.setColorFilter(secBtnColor)
        baseBind.btnPadMul.setColorFilter(secBtnColor)
        baseBind.btnPadMinus.setColorFilter(secBtnColor)
        baseBind.btnPadPlus.setColorFilter(secBtnColor)
        if (secBtnBk != null) {
            baseBind.btnPadDiv.setBackgroundResource(secBtnBk)
            baseBind.btnPadMul.setBackgroundResource(secBtnBk)
            baseBind.btnPadMinus.setBackgroundResource(secBtnBk)
            baseBind.btnPadPlus.setBackgroundResource(secBtnBk)
        }

        // 应用等号按钮颜色
        val dengyuBtnColor = Color.parseColor(bean.btnDengyuColor)
        val dengyuBtnBk = context?.resources?.getIdentifier(bean.btnDengyuBk, "drawable",
            this.requireContext().packageName)
        baseBind.btnPadEqual.setColorFilter(dengyuBtnColor)
        if (dengyuBtnBk != null) {
            baseBind.btnPadEqual.setBackgroundResource(dengyuBtnBk)
        }

        // 应用功能按钮颜色
        val functionBtn = arrayOf(
            baseBind.btnSin, baseBind.btnCos, baseBind.btnTan,
            baseBind.btnPow, baseBind.btnLg, baseBind.btnLn,
            baseBind.btnLeftP, baseBind.btnRightP, baseBind.btnSqrt,
            baseBind.btnFac, baseBind.btnRpc, baseBind.btnPi,
            baseBind.btnE)

        // Kept for later use by the class; the styling below reads bean.isBottomDark directly.
        bottomDark = bean.isBottomDark

        if (mainBtnColorBg != null) {
            baseBind.btn2nd.setBackgroundResource(mainBtnColorBg)
            baseBind.btnDegRad.setBackgroundResource(mainBtnColorBg)
        }

        // Function keys are tinted white on a dark keypad and #666666 on a light one, with the
        // main background either way.
        if (bean.isBottomDark) {
            for (btn in functionBtn) {
                btn.setColorFilter(Color.WHITE)
                if (mainBtnColorBg != null) {
                    btn.setBackgroundResource(mainBtnColorBg)
                }
            }
            // Only the inverse icon differs between dark and light keypads; the deg/rad icon is
            // the same drawable in both branches.
            baseBind.btn2nd.setImageResource(R.drawable.ic_inverse)
            baseBind.btnDegRad.setImageResource(R.drawable.ic_theme_8)
        } else {
            for (btn in functionBtn) {
                btn.setColorFilter(Color.parseColor("#666666"))
                if (mainBtnColorBg != null) {
                    btn.setBackgroundResource(mainBtnColorBg)
                }
            }
            baseBind.btn2nd.setImageResource(R.drawable.ic_inverse_black)
            baseBind.btnDegRad.setImageResource(R.drawable.ic_theme_8)
        }
        // onLayoutReady runs after loadTheme and calls updateInverseButtons and
        // updateAngleButtons, which re-tint this key and the inverse key for the current modes.
        baseBind.btnDegRad.setColorFilter(Color.parseColor(bean.btnRightColor))

        // The degChange image follows the keypad's darkness only.
        if (bean.isBottomDark) {
            baseBind.degChange.setImageResource(R.drawable.ic_theme_4)
        } else {
            baseBind.degChange.setImageResource(R.drawable.ic_theme_3)
        }
    }

    /**
     * 更新反三角按钮状态
     */
    fun updateInverseButtons() {
        // Any exception, including one from a null button before bindViews, is printed and the
        // remaining styling in the block is skipped.
        try {
            if (inverseMode) {
                // 反三角模式：切换图标并禁用角度切换
                btnSin!!.setImageResource(R.drawable.ic_rsin)
                btnCos!!.setImageResource(R.drawable.ic_rcos)
                btnTan!!.setImageResource(R.drawable.ic_rtan)
                // With inverse on, the inverse key takes the accent colour and deg/rad is disabled
                // and greyed: #666666 on a dark keypad, #BABABA on a light one.
                btnInverse?.setColorFilter(Color.parseColor(nowTheme.btnRightColor))

                // 禁用角度切换按钮
                btnDegRad!!.isEnabled = false
                // 根据底部深浅设置颜色
                if(nowTheme.isBottomDark) {
                    btnDegRad?.setColorFilter(Color.parseColor("#666666"))
                }else{
                    btnDegRad?.setColorFilter(Color.parseColor("#BABABA"))
                }
                // Only theme index 3 also swaps backgrounds: with inverse on, the inverse key gets
                // the right-hand background and deg/rad the main one; turning it off swaps them
                // back.
                if(nowTheme.index == 3){
                    val rightBk = context
                        ?.resources
                        ?.getIdentifier(
                            nowTheme.btnRightBk, "drawable",
                            this.requireContext().packageName)
                    val mainBk = context
                        ?.resources
                        ?.getIdentifier(
                            nowTheme.btnMainBk, "drawable",
                            this.requireContext().packageName)
                    rightBk?.let { btnInverse?.setBackgroundResource(it) }
                    mainBk?.let { btnDegRad?.setBackgroundResource(it) }
                }
            } else {
                // 正常模式：恢复普通三角函数图标
                btnSin!!.setImageResource(R.drawable.ic_sin2)
                btnCos!!.setImageResource(R.drawable.ic_cos2)
                btnTan!!.setImageResource(R.drawable.ic_tan2)

                // 启用角度切换按钮
                btnDegRad!!.isEnabled = true
                // deg/rad is enabled and gets the accent colour again; the inverse key goes back
                // to white or #666666 depending on the keypad.
                btnDegRad?.setColorFilter(Color.parseColor(nowTheme.btnRightColor))
                if(nowTheme.isBottomDark) {
                    btnInverse?.setColorFilter(Color.WHITE)
                }else{
                    btnInverse?.setColorFilter(Color.parseColor("#666666"))
                }
                if(nowTheme.index == 3){
                    val rightBk = context
                        ?.resources
                        ?.getIdentifier(
                            nowTheme.btnRightBk, "drawable",
                            this.requireContext().packageName)
                    val mainBk = context
                        ?.resources
                        ?.getIdentifier(
                            nowTheme.btnMainBk, "drawable",
                            this.requireContext().packageName)

                    rightBk?.let { btnDegRad?.setBackgroundResource(it) }
                    mainBk?.let { btnInverse?.setBackgroundResource(it) }
                }
            }
        }catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新按钮状态（模式切换时）
     */
    fun updateButtonStates() {
        // In programmer mode every call clears the input, and onLayoutReady reaches this twice,
        // once directly and once through updateButtonVisibility. With the default layoutMode of 1
        // only the else branch runs.
        if (layoutMode == modeProgrammer) {
            resetBuffer()

            // 按进制设置按钮状态
            engine!!.setRadix(programmerBase)
            // Binary leaves only 0 and 1, octal also disables 8 and 9, and only hex enables A–D.
            // programmerBase starts at 0, which matches no base constant, so 2–9 stay enabled and
            // A–D disabled.
            btn2!!.isEnabled = programmerBase != baseBinary
            btn3!!.isEnabled = programmerBase != baseBinary
            btn4!!.isEnabled = programmerBase != baseBinary
            btn5!!.isEnabled = programmerBase != baseBinary
            btn6!!.isEnabled = programmerBase != baseBinary
            btn7!!.isEnabled = programmerBase != baseBinary
            btn8!!.isEnabled = programmerBase != baseBinary && programmerBase != baseOctal
            btn9!!.isEnabled = programmerBase != baseBinary && programmerBase != baseOctal

            btnHexA!!.isEnabled = programmerBase == baseHex
            btnHexB!!.isEnabled = programmerBase == baseHex
            btnHexC!!.isEnabled = programmerBase == baseHex
            btnHexD!!.isEnabled = programmerBase == baseHex

        } else {
            // 启用所有按钮
            btn2!!.isEnabled = true
            btn3!!.isEnabled = true
            btn4!!.isEnabled = true
            btn5!!.isEnabled = true
            btn6!!.isEnabled = true
            btn7!!.isEnabled = true
            btn8!!.isEnabled = true
            btn9!!.isEnabled = true
        }
    }

    /**
     * 应用引擎设置
     */
    fun applyEngineSettings() {
        // Called once from onLayoutReady, after the engine exists.
        engine!!.setKeepHistory(keepHistory)
        engine!!.setPrecision(precision)
        engine!!.setUseDegrees(useDegrees)
        engine!!.setEnableBrackets(enableBrackets)
        engine!!.setMaxValue(maxValue)
    }

    /**
     * 更新角度模式按钮
     */
    fun updateAngleButtons() {
        // Exceptions are printed and the rest of the update is skipped, as in
        // updateInverseButtons.
        try {
            // 更新引擎设置
            engine!!.setUseDegrees(useDegrees)

            // 更新按钮图标
            if (useDegrees) {
                // ic_theme_8 marks degrees and ic_theme_9 radians, and the inverse key is enabled
                // only in degree mode.
                btnDegRad!!.setImageResource(R.drawable.ic_theme_8)
                btnDegRad?.setColorFilter(Color.parseColor(nowTheme.btnRightColor))
                btnInverse!!.isEnabled = true

                if(nowTheme.isBottomDark) {
                    btnInverse?.setColorFilter(Color.WHITE)
                }else{
                    btnInverse?.setColorFilter(Color.parseColor("#666666"))
                }
                // For theme index 3 both branches give deg/rad the right-hand background and the
                // inverse key the main one.
                if(nowTheme.index == 3){
                    val rightBk = context
                        ?.resources
                        ?.getIdentifier(
                            nowTheme.btnRightBk, "drawable",
                            this.requireContext().packageName)
                    val mainBk = context
                        ?.resources
                        ?.getIdentifier(
                            nowTheme.btnMainBk, "drawable",
                            this.requireContext().packageName)

                    rightBk?.let { btnDegRad?.setBackgroundResource(it) }
                    mainBk?.let { btnInverse?.setBackgroundResource(it) }
                }
            } else {
                btnDegRad!!.setImageResource(R.drawable.ic_theme_9)
                btnDegRad?.setColorFilter(Color.parseColor(nowTheme.btnRightColor))
                // Radians disable the inverse key and grey it like the disabled deg/rad key in
                // updateInverseButtons.
                btnInverse!!.isEnabled = false
                if(nowTheme.isBottomDark) {
                    btnInverse?.setColorFilter(Color.parseColor("#666666"))
                }else{
                    btnInverse?.setColorFilter(Color.parseColor("#BABABA"))
                }

                if(nowTheme.index == 3){
                    val rightBk = context
                        ?.resources
                        ?.getIdentifier(
                            nowTheme.btnRightBk, "drawable",
                            this.requireContext().packageName)
                    val mainBk = context
                        ?.resources
                        ?.getIdentifier(
                            nowTheme.btnMainBk, "drawable",
                            this.requireContext().packageName)

                    rightBk?.let { btnDegRad?.setBackgroundResource(it) }
                    mainBk?.let { btnInverse?.setBackgroundResource(it) }
                }
            }
        }catch(e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * inputToken ignores plain appends once the buffer reaches this length, and the TextWatchers
     * replace texts longer than twice this value.
     */
    private val maxLength = 200

    /**
     * 刷新显示
     */
    fun refreshDisplay() {
        // Marks the display as editing, so applyTheme picks the editing colours until the next
        // evaluate.
        displayState = 1
        // The zero-width spaces stay in the shown text; they are invisible and keep an operator
        // together with the marker before it.
        baseBind.textMain.setText((textBuffer.toString()))
        updatePreview()
        // The 300 ms delay gives the new text time to lay out before scrolling; each call posts
        // its own scroll.
        baseBind.layoutTop.postDelayed({
            scrollToBottomDelayed()
        }, 300)
    }

    /**
     * 延迟滚动到底部
     */
    private fun scrollToBottomDelayed(){
        baseBind.layoutTop.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * 执行震动反馈
     */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun vibrate(){
        // No vibration until scrolled is set, about one second after layout; after that it follows
        // the VIBRATEFlag preference, which defaults to true.
        if(scrolled) {
            // The pattern waits 0 ms, vibrates 50 ms, and the repeat index -1 means it plays once.
            if (SpHelper.getBoolean("VIBRATEFlag",
                    true)
            ){
                // 定义震动时长
                val pattern = longArrayOf(0, 50)
                // 震动
                vibrator?.vibrate(pattern, -1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // baseBind is assigned only here, so every later baseBind access needs onCreateView to
        // have run first.
        baseBind = FragmentCalBinding.inflate(layoutInflater)
        return baseBind.root
    }

    /**
     * The order matters: bindViews needs rootView, the engine must exist before the posted
     * onLayoutReady runs, and loadTheme runs now, before that callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view

        // 绑定视图
        bindViews()

        // 加载字符串
        loadStrings()

        // 初始化引擎
        initEngine()

        // 初始化震动
        @Suppress("DEPRECATION")
        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as
                Vibrator

        // 设置主容器
        baseBind.layoutTop.isVerticalFadingEdgeEnabled = true
        // The top scroll area fades its edges over 50 px.
        baseBind.layoutTop.setFadingEdgeLength(50)

        // 布局准备完成回调
        layoutPad!!.post {
            // Runs after the pad is laid out, so the width used by updateButtonVisibility is real.
            onLayoutReady()
        }

        // 初始化皮肤
        loadTheme()

        //设置返回按键事件
        baseBind.back.setOnClickListener{onBackClick(it)}
    }

    /**
     * appendOperator true means the token continues from a just-evaluated result instead of
     * replacing it, and it also exempts the token from the digit cap. isFunction true means the
     * token may wrap a number already in the buffer.
     */
    fun inputToken(token: String, appendOperator: Boolean, isFunction: Boolean) {
        // Vibrates even when the token is later ignored by the digit cap or the length limit.
        vibrate()

        // 检测是否只有数字（小数点）
        var digitsOnly = true
        // digitsOnly is true only for tokens made of 0–9 and "."; operators, functions, constants
        // and letters skip the length cap below.
        for (ch in token) {
            if (!(ch in '0'..'9' || ch == '.')) {
                digitsOnly = false
                break
            }
        }

        // 字符数量主动限制
        if (!appendOperator && digitsOnly) {
            // Only the run at the end of the buffer counts: for "12+345" the run is 3, so with
            // maxDigits 20 a twenty-first digit in one number is ignored.
            val matchText = textBuffer.toString().replace("\u200B", "")

            // 统计末尾连续数字的个数
            var runLength = 0

            // 遍历字符串
            for (i in matchText.length - 1 downTo 0) {
                val ch = matchText[i]
                // The run counts digits, dots, the letters A–F and commas, so hex input extends
                // the same run.
                if (ch in '0'..'9' || ch == '.' ||
                    ch in 'A'..'F' ||   // 16进制
                    ch == '.' || ch == ',') {
                    runLength++
                } else {
                    break
                }
            }

            // The check happens before resultShown is handled, so after a failure a long run in
            // the old buffer can still block a digit.
            if (runLength >= maxDigits) return
        }

        // Only the four arithmetic signs count as operators; "^", "!", "%", " mod ", functions and
        // constants take the other branch and are appended.
        val isOperator = operators.contains(token)
        val isMinus = token == "-"

        // After a failed evaluation, input starts again from "0".
        if (resultShown) {
            textBuffer = StringBuilder("0")
        }

        when {

            isOperator -> {
                when {
                    // On a bare "0", a minus starts a negative number ("-"), and any other sign is
                    // appended, giving "0×".
                    textBuffer.toString() == "0" -> {
                        // 负号场景
                        if (isMinus) {
                            textBuffer = StringBuilder("-")
                        } else {
                            // 用零宽字符连接操作符
                            textBuffer.append("\u200B").append(token)
                        }
                    }
                    textBuffer.isNotEmpty() -> {
                        // 替换最后一个字符
                        val lastChar = textBuffer.last().toString()

                        if (operators.contains(lastChar)) {

                            when {
                                // A minus after an operator is appended without a marker, so "3×"
                                // becomes "3×-"; a further minus, or a minus after "-", is
                                // ignored.
                                isMinus -> {
                                    //查看是否已经存在负号
                                    if (textBuffer.length >= 2 &&
                                        operators.contains(
                                            textBuffer[textBuffer.length - 2].toString()
                                                .replace("\u200B", "")) ||
                                        lastChar == "-") {

                                    } else {
                                        textBuffer.append(token)
                                    }
                                }
                                // A new sign replaces a trailing "-": for "3×-" followed by "+",
                                // both "×-" are removed and "3+" results; for "3-" followed by
                                // "+", only "-" goes and "3+" results.
                                textBuffer.length >= 2 &&
                                        lastChar == "-" -> {
                                    if (operators.contains(
                                            textBuffer[textBuffer.length - 2].toString()
                                                .replace("\u200B", "")
                                        )) {
                                        // 运算符后跟负号时一并删除
                                        textBuffer.delete(textBuffer.length - 2, textBuffer.length)
                                    } else {
                                        // 移除最后一个运算符
                                        textBuffer.deleteCharAt(textBuffer.lastIndex)
                                    }
                                    //移除零宽字符
                                    if (textBuffer.isNotEmpty() &&
                                        textBuffer.last() == '\u200B') {
                                        // The marker of the removed operator goes too, so only one
                                        // marker precedes the new sign.
                                        textBuffer.deleteAt(textBuffer.lastIndex)
                                    }
                                    // 添加新的运算符
                                    textBuffer.append("\u200B").append(token)
                                }
                                else -> {
                                    // 移除最后一个运算符
                                    textBuffer.deleteCharAt(textBuffer.lastIndex)
                                    //移除零宽字符
                                    if (textBuffer.isNotEmpty() && textBuffer.last() == '\u200B') {
                                        // Any other sign simply replaces the previous one: "3×"
                                        // followed by "+" gives "3+".
                                        textBuffer.deleteAt(textBuffer.lastIndex)
                                    }
                                    // 添加新的运算符
                                    textBuffer.append("\u200B").append(token)
                                }
                            }

                        } else {
                            // 在后面追加运算符
                            textBuffer.append("\u200B").append(token)
                        }
                    }
                }
            }

            else -> {
                // 标准输入处理逻辑
                if (justEvaluated && !appendOperator) {
                    // 替换当前值
                    textBuffer = if (token == ".") {
                        // After "=", a token sent with appendOperator false replaces the result,
                        // and "." becomes "0." so the number never starts with a dot.
                        StringBuilder("0$token")
                    } else {
                        StringBuilder(token)
                    }
                } else {
                    when {
                        // A bare "0" is replaced by the token, including function tokens ("sin("
                        // gives "sin("), but "." is appended to give "0.".
                        textBuffer.toString() == "0" && token != "." -> {
                            textBuffer = StringBuilder(token)
                        }
                        textBuffer.length >= maxLength -> {
                            // 超出最大长度时忽略输入
                        }
                        else -> {
                            // 当前内容为数字时用函数包住
                            if (isFunction) {
                                // When engine.isNumber accepts the whole buffer, the token is put
                                // in front: "30" with "sin(" becomes "sin(30)", "30" with "√"
                                // becomes "√30", and "5" with "(" becomes "(5)", since "(" also
                                // ends with "(".
                                if (engine!!.isNumber(textBuffer.toString())) {
                                    textBuffer.insert(0, token)
                                    if (token.endsWith("(")) {
                                        textBuffer.append(")")
                                    }
                                } else if (token == "1/" && Regex("[\\d.]+$").containsMatchIn(textBuffer)) {
                                    // 1/x takes the reciprocal of the number the buffer ends in:
                                    // "2+3" gives "2+(1/3)", never "2+31/".
                                    textBuffer.insert(Regex("[\\d.]+$").find(textBuffer)!!.range.first, "(1/").append(")")
                                } else {
                                    // Otherwise the token is appended, so "2+" with "sin(" becomes
                                    // "2+sin(".
                                    textBuffer.append(token)
                                }
                            } else {
                                textBuffer.append(token)
                            }
                        }
                    }
                }
            }
        }

        // Every token that passes the early caps clears both flags, so "=" works again after any
        // edit.
        resultShown = false
        justEvaluated = false
        refreshDisplay()
    }

    /* 事件分发函数 */
    private fun onLnClick(view: View) {
        inputToken("ln(", true, true)
    }

    private fun onZeroClick(view: View) {
        inputToken("0", false, false)
    }

    private fun onParenOpenClick(view: View) {
        inputToken("(", true, true)
    }

    private fun onParenCloseClick(view: View) {
        inputToken(")", false, false)
    }

    private fun onSqrtClick(view: View) {
        inputToken("√", true, true)
    }

    private fun onInverseClick(view: View) {
        toggleInverse()
    }

    private fun onClearClick(view: View) {
        clearAll()
    }

    private fun onDegRadClick(view: View) {
        toggleAngleUnit()
    }

    private fun onSinClick(view: View) {
        // Inverse mode decides the token at tap time; the arcs use mXparser's arcsin, arccos and
        // arctan names.
        inputToken(if (inverseMode) "arcsin(" else "sin(", true, true)
    }

    private fun onCosClick(view: View) {
        inputToken(if (inverseMode) "arccos(" else "cos(", true, true)
    }

    private fun onTanClick(view: View) {
        inputToken(if (inverseMode) "arctan(" else "tan(", true, true)
    }

    private fun onOneClick(view: View) {
        inputToken("1", false, false)
    }

    private fun onDotClick(view: View) {
        inputToken(".", false, false)
    }

    private fun onHistoryClick(view: View){
        startActivity(Intent(context, HistoryActivity::class.java))
    }

    private fun onTwoClick(view: View) { inputToken("2", false, false) }
    private fun onThreeClick(view: View) { inputToken("3", false, false) }
    private fun onFourClick(view: View) { inputToken("4", false, false) }
    private fun onFiveClick(view: View) { inputToken("5", false, false) }
    private fun onSixClick(view: View) { inputToken("6", false, false) }
    private fun onSevenClick(view: View) { inputToken("7", false, false) }
    private fun onEightClick(view: View) { inputToken("8", false, false) }
    private fun onNineClick(view: View) { inputToken("9", false, false) }

    private fun onHexAClick(view: View) { inputToken("A", false, false) }
    private fun onHexBClick(view: View) { inputToken("B", false, false) }
    private fun onHexCClick(view: View) { inputToken("C", false, false) }
    private fun onHexDClick(view: View) { inputToken("D", false, false) }

    private fun onPowerClick(view: View) { inputToken("^", true, false) }
    private fun onLgClick(view: View) { inputToken("lg(", true, true) }
    /**
     * Sent as a function, so a number buffer becomes "1/" followed by the number, and a buffer
     * ending in a number gets that number wrapped as "(1/…)".
     */
    private fun onReciprocalClick(view: View) { inputToken("1/", true, true) }
    private fun onDeleteClick(view: View) { deleteLast() }
    private fun onMinusClick(view: View) { inputToken("-", true, false) }
    private fun onDivideClick(view: View) { inputToken("÷", true, false) }
    private fun onMultiplyClick(view: View) { inputToken("×", true, false) }
    private fun onPlusClick(view: View) { inputToken("+", true, false) }
    /**
     * Programmer mode sends " mod " with spaces; other modes send "%". Both are appended as
     * non-operators.
     */
    private fun onModClick(view: View) { inputToken(if (layoutMode == modeProgrammer) " mod " else "%", true, false) }
    /**
     * Appended like a suffix; updatePreview has an extra error case for expressions ending in "!".
     */
    private fun onFactorialClick(view: View) { inputToken("!", true, false) }
    /**
     * π and e are not digits, so they skip the digit cap, and with appendOperator false they
     * replace a just-evaluated result.
     */
    private fun onPiClick(view: View) { inputToken("π", false, false) }
    private fun onEClick(view: View) { inputToken("e", false, false) }

    /**
     * 处理计算错误
     */
    fun onError(exception: Exception) {}

    private fun onBackClick(view: View) {
        // Hands the back key to the host activity; nothing happens when the fragment is detached.
        activity?.onBackPressed()
    }

    companion object {
    }
}
