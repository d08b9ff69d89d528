/*
 * One SpannableStringBuilder is shared by every call: append records where the newest piece
 * begins, and each style method covers from there to the current end, so a style must follow the
 * append it is meant for. build adds the optional alignment span last and returns that same
 * builder, not a copy.
 */
package app.util

import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last;
 * alignment applies to the whole text.
 */
class SpanBuilder private constructor(text: CharSequence) {

    private val builder = SpannableStringBuilder(text)
    /**
     * Zero until the first append, so a style called straight after the factory covers the whole
     * initial text.
     */
    private var start = 0
    private var alignment: Layout.Alignment? = null

    fun append(text: CharSequence): SpanBuilder {
        start = builder.length
        builder.append(text)
        return this
    }

    /** Appends the drawable, drawn at its bounds, as one character. */
    fun appendDrawable(drawable: Drawable): SpanBuilder {
        // The space is the one character the ImageSpan stands over; append moves start onto it.
        append(" ")
        return span(ImageSpan(drawable))
    }

    fun color(color: Int): SpanBuilder = span(ForegroundColorSpan(color))

    fun foreground(color: Int): SpanBuilder = color(color)

    fun setForegroundColor(color: Int): SpanBuilder = color(color)

    fun background(color: Int): SpanBuilder = span(BackgroundColorSpan(color))

    /** Text size in dp. */
    fun size(dp: Int): SpanBuilder = span(AbsoluteSizeSpan(dp, true))

    fun clickable(span: ClickableSpan): SpanBuilder = span(span)

    fun setClickSpan(span: ClickableSpan): SpanBuilder = span(span)

    fun alignment(alignment: Layout.Alignment): SpanBuilder {
        this.alignment = alignment
        return this
    }

    private fun span(what: Any): SpanBuilder {
        // Exclusive ends keep later appends outside this style. For of("a").append("bc").color(c),
        // start is 1 and length is 3, so only "bc" is coloured.
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun build(): SpannableStringBuilder {
        alignment?.let {
            // Set at build time rather than in alignment(), so it also spans text appended after
            // the alignment call.
            builder.setSpan(AlignmentSpan.Standard(it), 0, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return builder
    }

    fun create(): SpannableStringBuilder = build()

    companion object {
        @JvmStatic
        fun of(text: CharSequence): SpanBuilder = SpanBuilder(text)

        @JvmStatic
        fun from(text: CharSequence): SpanBuilder = SpanBuilder(text)

        @JvmStatic
        fun create(text: CharSequence): SpanBuilder = SpanBuilder(text)

        fun append(text: CharSequence): SpanBuilder = SpanBuilder(text)
    }
}
