/*
 * An edit text for decimal amounts whose input filter rejects any edit that would leave more than
 * two digits after the first point.
 */
package com.velsalix.qn_jsq.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An amount field: digits and one point, keeping at most [decimals] places after the point.
 */
class OKeepDecimalEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val decimals = 2

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
            val point = result.indexOf('.')
            if (point >= 0 && result.length - point - 1 > decimals) "" else null
        })
    }
}
