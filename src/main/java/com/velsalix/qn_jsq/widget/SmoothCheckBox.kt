package com.velsalix.qn_jsq.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A round check box: a grey ring when unchecked, a filled blue disc with a white tick when checked.
 * A tap toggles it. setChecked reports the change to the listener; setCheckedState only shows it.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tick = Path()
    private var listener: OnCheckedChangeListener? = null

    private var checked = false

    var isChecked: Boolean
        get() = checked
        set(value) = setChecked(value, false)

    init {
        isClickable = true
        setOnClickListener { setChecked(!isChecked, true) }
    }

    fun setOnCheckedChangeListener(l: OnCheckedChangeListener?) {
        listener = l
    }

    fun setChecked(checked: Boolean) = setChecked(checked, false)

    fun setChecked(checked: Boolean, animate: Boolean) {
        val changed = checked != isChecked
        setCheckedState(checked, animate)
        if (changed) listener?.onCheckedChanged(this, checked)
    }

    /** Shows the state without telling the listener. */
    fun setCheckedState(checked: Boolean, animate: Boolean) {
        if (checked == this.checked) return
        this.checked = checked
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (22 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        if (isChecked) {
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#2F80ED")
            canvas.drawCircle(cx, cy, r, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = r / 5
            paint.color = Color.WHITE
            tick.reset()
            tick.moveTo(cx - r / 2, cy)
            tick.lineTo(cx - r / 8, cy + r / 3)
            tick.lineTo(cx + r / 2, cy - r / 3)
            canvas.drawPath(tick, paint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = r / 8
            paint.color = Color.parseColor("#BFBFBF")
            canvas.drawCircle(cx, cy, r - paint.strokeWidth, paint)
        }
    }
}
