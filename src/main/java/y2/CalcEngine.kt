package y2

import com.velsalix.qn_jsq.core.AutoCalcException
import com.velsalix.qn_jsq.core.AutoCalcInfiniteException
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * The scientific calculator's token classifier and settings holder. It does not evaluate
 * (mXparser does); it classifies the characters of an expression, keeps the settings and
 * formats a computed value with the precision set, remembering whether that value is a result.
 */
class CalcEngine {
    private var name = ""
    private var radix = 0
    private var keepHistory = false
    private var precision = 8
    private var useDegrees = true
    private var enableBrackets = true
    private var maxValue = 0
    private var onChange: () -> Unit = {}
    private var lastError: Exception? = null

    fun setup(name: String, radix: Int, keepHistory: Boolean, useDegrees: Boolean, onChange: () -> Unit, history: String) {
        this.name = name
        this.radix = radix
        this.keepHistory = keepHistory
        this.useDegrees = useDegrees
        this.onChange = onChange
    }

    /**
     * Type 0: a prefix that still waits for its operand (√). Type 1: a part of a number or a
     * constant. Type 2: an infix operator that waits for its right side (+ - × ÷ ^ / and ",").
     */
    fun isCharType(c: Char, type: Int): Boolean = when (type) {
        0 -> c == '√'
        1 -> c in '0'..'9' || c == '.' || c in 'A'..'F' || c == 'π' || c == 'e'
        2 -> c in "+-×÷^/,"
        else -> false
    }

    /** Whether a failed expression ends in a character that may still be completed. */
    fun checkLastChar(c: Char): Boolean = c == '.' || c == ',' || c == '!'

    /** Whether the text is one (possibly negative) decimal number. */
    fun isNumber(text: String): Boolean = Regex("-?(\\d+\\.?\\d*|\\.\\d+)").matches(text)

    /**
     * Rounds a computed value to the precision set (decimal places) and writes it without
     * trailing zeros. NaN and ±∞ are no result: they are written as they are and recorded as the error.
     */
    fun format(value: Double): String {
        if (value.isNaN()) {
            lastError = AutoCalcException("NaN")
            return value.toString()
        }
        if (value.isInfinite()) {
            lastError = AutoCalcInfiniteException()
            return value.toString()
        }
        lastError = null
        val number = BigDecimal(value.toString())
        // From 1E16 on a double has no exact digits left: such values keep precision + 1
        // significant digits in the exponent form ("7.25741562E+306"), which mXparser reads back.
        if (number.abs() >= BigDecimal("1E16")) {
            return number.round(MathContext(precision + 1)).stripTrailingZeros().toString()
        }
        return number.setScale(precision, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }

    fun isSuccess(): Boolean = lastError == null

    fun lastException(): Exception? = lastError

    fun reset() {
        lastError = null
    }

    fun setRadix(radix: Int) {
        this.radix = radix
    }

    fun setKeepHistory(keepHistory: Boolean) {
        this.keepHistory = keepHistory
    }

    fun setPrecision(precision: Int) {
        this.precision = precision
    }

    fun setUseDegrees(useDegrees: Boolean) {
        this.useDegrees = useDegrees
    }

    fun setEnableBrackets(enableBrackets: Boolean) {
        this.enableBrackets = enableBrackets
    }

    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
    }
}
