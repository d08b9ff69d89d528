/*
 * Maps number text to raw sound ids: buildQueue reads the integer part, and appendQueue adds a
 * fractional part to the same list.
 */
package com.velsalix.qn_jsq.ui.calculator

import com.velsalix.qn_jsq.R

/**
 * Turns a number into the queue of raw sounds that read it aloud in Chinese.
 */
object VoiceUtil {
    private val digits = intArrayOf(
        R.raw.zero, R.raw.one, R.raw.two, R.raw.three, R.raw.four,
        R.raw.five, R.raw.six, R.raw.seven, R.raw.eight, R.raw.nine
    )
    /**
     * Index 0 is never read, since a unit is added only when pos % 4 is not 0.
     */
    private val units = intArrayOf(0, R.raw.shi, R.raw.bai, R.raw.qian)

    /**
     * Reads the integer part: "-" as 负, then the digits with 十/百/千 in each group of four and
     * 万/亿 between groups, one zero for a run of zeros, and "一十" at the start said as "十".
     * A lone 0 gives an empty queue; start is where the reading begins in the text.
     */
    @JvmStatic
    fun buildQueue(number: String, start: Int): ArrayList<Int> {
        val queue = ArrayList<Int>()
        var text = number.substring(start)
        if (text.startsWith("-")) {
            queue.add(R.raw.negative)
            text = text.substring(1)
        }
        // Every non-digit is dropped and leading zeros go, so for 0 the loop never runs.
        text = text.filter { it in '0'..'9' }.trimStart('0')
        val begin = queue.size
        var zero = false
        for (i in text.indices) {
            val d = text[i] - '0'
            val pos = text.length - 1 - i
            if (d == 0) {
                zero = true
            } else {
                if (zero) queue.add(R.raw.zero)
                zero = false
                // The digit is left out only for a 1 in a tens place with nothing but a sign
                // before it: 10 gives just shi, while 110 gives one, bai, one, shi.
                if (!(d == 1 && pos % 4 == 1 && queue.size == begin)) queue.add(digits[d])
                if (pos % 4 != 0) queue.add(units[pos % 4])
            }
            // At the end of each four-digit group a separator is added if that group has a nonzero
            // digit: 10005 gives one, wan, zero, five. Resetting zero keeps zeros at a group's
            // tail from being spoken.
            if (pos % 4 == 0 && pos > 0 && text.substring(maxOf(0, i - 3), i + 1).any { it != '0' }) {
                if ((pos / 4) % 2 == 1) queue.add(R.raw.wan)
                repeat(pos / 8) { queue.add(R.raw.yi) }
                zero = false
            }
        }
        return queue
    }

    /** Appends a fraction such as ".25": the point, then each digit on its own. */
    @JvmStatic
    fun appendQueue(queue: ArrayList<Int>?, fraction: String) {
        for (c in fraction) {
            when (c) {
                '.' -> queue?.add(R.raw.point)
                in '0'..'9' -> queue?.add(digits[c - '0'])
            }
        }
    }
}
