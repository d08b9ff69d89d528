package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A coloured line under list rows: under every row but the last, or only under the rows given
 * to setPositions. Height in pixels, side margins in dp.
 */
class ColorDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val paint = Paint().apply { color = Color.LTGRAY }
    private var height = 1f
    private var margin = 0
    private var positions: IntArray? = null

    fun setColor(color: Int): ColorDividerDecoration {
        paint.color = color
        return this
    }

    fun setHeight(height: Float): ColorDividerDecoration {
        this.height = height
        return this
    }

    fun setMargin(marginDp: Int): ColorDividerDecoration {
        margin = (marginDp * density + 0.5f).toInt()
        return this
    }

    fun setPositions(positions: IntArray): ColorDividerDecoration {
        this.positions = positions
        return this
    }

    private fun hasDivider(position: Int, count: Int): Boolean {
        if (position == RecyclerView.NO_POSITION) return false
        return positions?.contains(position) ?: (position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (hasDivider(position, state.itemCount)) {
            outRect.set(0, 0, 0, Math.ceil(height.toDouble()).toInt())
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = (parent.paddingLeft + margin).toFloat()
        val right = (parent.width - parent.paddingRight - margin).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasDivider(parent.getChildAdapterPosition(child), state.itemCount)) {
                val top = child.bottom.toFloat()
                c.drawRect(left, top, right, top + height, paint)
            }
        }
    }
}
