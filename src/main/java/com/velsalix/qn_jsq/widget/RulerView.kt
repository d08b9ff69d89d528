/*
 * Each draw recomputes pixels per millimetre from the display metrics. It then walks millimetre
 * indices from 0 to the count that fits in the view's height, choosing each mark's length by its
 * index. Nothing is cached, so a size or density change shows on the next draw.
 */
package com.velsalix.qn_jsq.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A ruler at real size along the left edge: a mark every millimetre, longer at 5 mm, longest with the
 * centimetre number at each 10 mm. Millimetres become pixels through the screen's vertical
 * density (ydpi, dots per 25.4 mm).
 */
class RulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        strokeWidth = 2f
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    /** Pixels in one millimetre on this screen. */
    val pxPerMm: Float
        get() = resources.displayMetrics.ydpi / 25.4f

    override fun onDraw(canvas: Canvas) {
        val mm = pxPerMm
        // Example: a 1000 px tall view at ydpi 254 gives 10 px per mm and a count of 100, so marks
        // run from y 0 to y 1000 inclusive.
        val count = (height / mm).toInt()
        for (i in 0..count) {
            val y = i * mm
            // The checks run in this order because every multiple of 10 is also a multiple of 5.
            // That gives 6 mm at each centimetre, 4 mm at each half, and 2.5 mm elsewhere.
            val length = when {
                i % 10 == 0 -> mm * 6
                i % 5 == 0 -> mm * 4
                else -> mm * 2.5f
            }
            canvas.drawLine(0f, y, length, y, paint)
            // The i > 0 test skips a "0" label at the top edge. The label starts one millimetre
            // past the long mark, and textSize / 3 lowers its baseline so the digits sit roughly
            // level with the line.
            if (i % 10 == 0 && i > 0) {
                canvas.drawText((i / 10).toString(), length + mm, y + paint.textSize / 3, paint)
            }
        }
    }
}
