/*
 * Picks a text size and line count so the text fits the view's width. onSizeChanged, onTextChanged
 * and the public setters call autoFit, which copies the view's paint into measurePaint and
 * measures there. It then takes one of three branches: one line at the largest size found by
 * binary search, several lines at the minimum size, or one line at the minimum size. Changes go
 * through applyMaxLines and applyTextSize, which raise suppressAutoFit so the overridden setters
 * neither recurse nor overwrite the caller's userMaxLines and maxTextSizePx.
 */
package com.velsalix.qn_jsq.widget

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class AutoFitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** 最小字号，单位 sp；设置后重新适配 */
    var minTextSize: Float = 20f
        set(value) {
            field = value
            // Refits with the new minimum; before layout the width is 0, so autoFit falls back to
            // measuredWidth or returns without changes.
            autoFit(text.toString(), width)
        }

    /** 最大字号（像素），记录初始字号 */
    var maxTextSizePx: Float = textSize

    /** 用户设置的最大行数，初始为当前 maxLines */
    private var userMaxLines: Int = maxLines

    /**
     * Separate paint so that trial sizes never touch the paint the view draws with; it is
     * re-copied on every fit to pick up typeface or style changes.
     */
    private val measurePaint = TextPaint().apply { set(paint) }

    // 防止 autoFit 触发 setTextSize / setMaxLines 时递归
    private var suppressAutoFit = false

    init {
        // Horizontal scrolling stays off so the text can wrap, which the multi-line branch needs.
        setHorizontallyScrolling(false)
    }

    // ─── 自适应字号 ───────────────────────────────────────────────────

    fun autoFit(text: String, viewWidth: Int) {
        if (suppressAutoFit) return
        // Callers pass width, which is 0 before the first layout; measuredWidth may already hold a
        // value in that case.
        val effectiveWidth = if (viewWidth > 0) viewWidth else measuredWidth
        if (effectiveWidth <= 0) return

        val paddingH = paddingLeft + paddingRight
        val availableWidth = (effectiveWidth - paddingH).toFloat()
        if (availableWidth <= 0f) return

        // Empty text returns to one line at the largest size, so new text starts from there.
        if (text.isEmpty()) { resetTextSize(); return }

        // minTextSize is in sp, so it depends on the user's font scale, while maxTextSizePx is
        // already in pixels.
        val minPx = android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_SP, minTextSize,
            resources.displayMetrics
        )
        val maxPx = maxTextSizePx

        measurePaint.set(paint)

        var sizeChanged = false
        var linesChanged = false

        // ── 分支 A：最小字号下文本能放进一行 → 单行，二分搜索最大可用字号 ──
        measurePaint.textSize = minPx
        // The test is made at the minimum size: if the text fits on one line even there, some size
        // between minPx and maxPx fits, and the search finds the largest one. Example: 300px at
        // minPx with 400px available takes this branch.
        if (measurePaint.measureText(text) <= availableWidth) {
            if (maxLines != 1) { applyMaxLines(1); linesChanged = true }
            val fitSize = searchTextSize(text, availableWidth, minPx, maxPx, maxLines = 1)
            // The 0.5px tolerance matches the search precision and avoids re-applying a size that
            // differs only by rounding.
            if (Math.abs(textSize - fitSize) > 0.5f) { applyTextSize(fitSize); sizeChanged = true }

        // ── 分支 B：用户允许多行 → 用最小字号多行显示 ─────────────────────
        } else if (userMaxLines > 1) {
            // The caller allowed several lines, so the text wraps at the minimum size instead of
            // being cut off on one line.
            if (maxLines != userMaxLines) { applyMaxLines(userMaxLines); linesChanged = true }
            if (Math.abs(textSize - minPx) > 0.5f) { applyTextSize(minPx); sizeChanged = true }

        // ── 分支 C：只允许单行且最小字号也放不下 → 用最小字号单行 ──────────
        } else {
            if (maxLines != 1) { applyMaxLines(1); linesChanged = true }
            if (Math.abs(textSize - minPx) > 0.5f) { applyTextSize(minPx); sizeChanged = true }
        }

        if (sizeChanged || linesChanged) {
            invalidate()
            // requestLayout is skipped while a layout pass is running, which is when onSizeChanged
            // calls in.
            if (!isInLayout) requestLayout()
        }
    }

    private fun resetTextSize() {
        var sizeChanged = false
        var linesChanged = false
        if (maxLines != 1) { applyMaxLines(1); linesChanged = true }
        if (textSize != maxTextSizePx) { applyTextSize(maxTextSizePx); sizeChanged = true }
        if (sizeChanged || linesChanged) {
            invalidate()
            if (!isInLayout) requestLayout()
        }
    }

    // ─── 覆写系统回调 ─────────────────────────────────────────────────

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0) autoFit(text.toString(), w)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        autoFit(text.toString(), width)
    }

    /**
     * Only external calls set userMaxLines; applyMaxLines reaches this override with the flag
     * raised, so the caller's choice survives automatic changes.
     */
    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        if (!suppressAutoFit) {
            userMaxLines = maxLines
            autoFit(text.toString(), width)
        }
    }

    override fun setSingleLine(singleLine: Boolean) {
        super.setSingleLine(singleLine)
        if (!suppressAutoFit) {
            // Turning single-line off counts as unlimited lines, which lets branch B wrap the
            // text.
            userMaxLines = if (singleLine) 1 else Int.MAX_VALUE
            autoFit(text.toString(), width)
        }
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        if (!suppressAutoFit) {
            // Any size set from outside becomes the new upper bound for the search.
            maxTextSizePx = textSize
            autoFit(text.toString(), width)
        }
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        if (!suppressAutoFit) {
            maxTextSizePx = textSize
            autoFit(text.toString(), width)
        }
    }


    /**
     * Assigning maxLines dispatches to the overridden setMaxLines, so the flag must be up around
     * it and lowered right after.
     */
    private fun applyMaxLines(lines: Int) {
        suppressAutoFit = true
        maxLines = lines
        suppressAutoFit = false
    }

    /**
     * Calls the superclass directly in pixels, so the result of the search is applied without unit
     * conversion.
     */
    private fun applyTextSize(sizePx: Float) {
        suppressAutoFit = true
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
        suppressAutoFit = false
    }

    /**
     * 二分搜索在 maxLines 行内能容纳 text 的最大字号（px）。
     */
    private fun searchTextSize(
        text: String,
        width: Float,
        low: Float,
        high: Float,
        maxLines: Int
    ): Float {
        // lo is assumed to fit, since the caller checked minPx, and hi is the upper bound. Example
        // with 40 and 80: mid 60 fits, so lo becomes 60; mid 70 does not, so hi becomes 70; the
        // loop stops once the gap is 0.5 or less. If high is not above low, the loop never runs
        // and low is returned.
        var lo = low
        var hi = high
        val precision = 0.5f
        while (hi - lo > precision) {
            val mid = (lo + hi) / 2f
            if (fitsWithinLines(text, mid, width, maxLines)) lo = mid
            else hi = mid
        }
        return lo
    }

    /**
     * 判断 text 在 width 内、textSize sizePx 下，行数是否 ≤ maxLines。
     * maxLines == 1 时直接用 measureText（快速路径）；多行时用 StaticLayout。
     */
    private fun fitsWithinLines(
        text: String,
        sizePx: Float,
        width: Float,
        maxLines: Int
    ): Boolean {
        measurePaint.textSize = sizePx
        if (maxLines <= 1) {
            return measurePaint.measureText(text) <= width
        }
        // The same spacing and padding settings as the view are used, so lineCount matches what
        // the view would render; the width is truncated to whole pixels.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, measurePaint, width.toInt())
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
        return layout.lineCount <= maxLines
    }
}
