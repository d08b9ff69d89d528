package app.util

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyUtils {

    private const val DIGITS = "零壹贰叁肆伍陆柒捌玖"
    private val UNITS = arrayOf("", "拾", "佰", "仟")
    private val GROUPS = arrayOf("", "万", "亿", "万亿")

    /** An amount in Chinese uppercase money words, to the fen, e.g. 1234.05 → 壹仟贰佰叁拾肆元零伍分. */
    @JvmStatic
    fun toUppercase(amount: BigDecimal): String {
        val fen = amount.setScale(2, RoundingMode.HALF_UP).movePointRight(2).toBigInteger()
        val s = fen.divide(100.toBigInteger()).toString()
        val jiao = fen.mod(100.toBigInteger()).toInt() / 10
        val cent = fen.mod(10.toBigInteger()).toInt()
        val sb = StringBuilder()
        if (s != "0") {
            var zero = false
            for (i in s.indices) {
                val pos = s.length - 1 - i
                val d = s[i] - '0'
                if (d == 0) {
                    zero = true
                } else {
                    if (zero) sb.append('零')
                    zero = false
                    sb.append(DIGITS[d]).append(UNITS[pos % 4])
                }
                if (pos % 4 == 0 && s.substring(maxOf(0, i - 3), i + 1).any { it != '0' }) {
                    sb.append(GROUPS[pos / 4])
                }
            }
            sb.append('元')
        }
        if (jiao == 0 && cent == 0) {
            return if (sb.isEmpty()) "零元整" else sb.append('整').toString()
        }
        if (jiao != 0) {
            sb.append(DIGITS[jiao]).append('角')
        } else if (sb.isNotEmpty()) {
            sb.append('零')
        }
        if (cent != 0) sb.append(DIGITS[cent]).append('分')
        return sb.toString()
    }
}
