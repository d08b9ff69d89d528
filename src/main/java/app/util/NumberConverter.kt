package app.util

import java.math.BigDecimal
import java.math.BigInteger

/** Converts a number written in one radix (2–16) into another, fraction included. */
class NumberConverter private constructor() {

    /**
     * [value] may hold grouping spaces and one point; the fraction is written to at most
     * [precision] digits, trailing zeros dropped.
     */
    fun convert(fromRadix: Int, toRadix: Int, value: String, precision: Int): String {
        val parts = value.replace(" ", "").split(".")
        val intPart = parts[0].ifEmpty { "0" }
        val result = BigInteger(intPart, fromRadix).toString(toRadix).uppercase()
        val fracDigits = if (parts.size > 1) parts[1] else ""
        if (fracDigits.isEmpty()) return result
        var frac = BigDecimal.ZERO
        var weight = BigDecimal.ONE
        val from = BigDecimal(fromRadix)
        for (c in fracDigits) {
            weight = weight.divide(from)
            frac = frac.add(weight.multiply(BigDecimal(Character.digit(c, fromRadix))))
        }
        val sb = StringBuilder()
        val to = BigDecimal(toRadix)
        while (sb.length < precision && frac.signum() != 0) {
            frac = frac.multiply(to)
            val digit = frac.toInt()
            sb.append(Character.forDigit(digit, toRadix).uppercaseChar())
            frac = frac.subtract(BigDecimal(digit))
        }
        val fraction = sb.trimEnd('0')
        return if (fraction.isEmpty()) result else "$result.$fraction"
    }

    companion object {
        private val instance = NumberConverter()

        @JvmStatic
        fun getInstance(): NumberConverter = instance
    }
}
