package spans

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Appends text and covers just the appended part with each of the given spans. Spans already on a
 * Spanned text are kept by the append.
 */
fun SpannableStringBuilder.appendSpans(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    val start = length
    append(text)
    spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}

object SpanUtils {
    /**
     * Appends text to the builder with one span over the appended part.
     */
    @JvmStatic
    fun appendWithSpan(builder: SpannableStringBuilder, text: CharSequence, span: Any): SpannableStringBuilder =
        builder.appendSpans(text, span)
}

/**
 * Appends text and covers the appended part with each of the given spans.
 */
fun SpannableStringBuilder.append(text: CharSequence, vararg spans: Any): SpannableStringBuilder =
    appendSpans(text, *spans)
