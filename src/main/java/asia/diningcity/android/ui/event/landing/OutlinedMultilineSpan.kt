/*
 * Draws a span's text, wrapped to maxWidth, as centered outlined lines. getSize does the wrapping,
 * caches the lines, widest width and line height, and grows the font metrics so the span's line
 * reserves room for every wrapped line. draw ignores its text arguments and paints the cached
 * lines, so getSize must run first, as text layout does for a ReplacementSpan.
 */
package asia.diningcity.android.ui.event.landing

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class OutlinedMultilineSpan(private val strokeColor: Int, private val strokeWidth: Float, val maxWidth: Float) : ReplacementSpan() {

    var maxLineWidth: Float = 0.0f
        private set
    private var lineHeight: Float = 0.0f
    private var lines: List<String> = listOf()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val originalColor = paint.color
        val originalStyle = paint.style
        var index = 0
        for (line in lines) {
            // The last line sits on the given baseline and each earlier one is lineHeight higher;
            // three lines with lineHeight 25 give baselines y-50, y-25 and y.
            val baseline: Float = if (lines.size > 1) {
                y.toFloat() - (((lines.size - 1) - index).toFloat() * lineHeight)
            } else {
                y.toFloat()
            }
            val lineWidth = paint.measureText(line)
            // Shorter lines are centered within the widest one.
            val offset: Float = if (this.maxLineWidth > lineWidth) (this.maxLineWidth - lineWidth) / 2.0f else 0.0f
            val drawX = offset + x
            // Stroking at twice strokeWidth and then filling on top leaves strokeWidth of outline
            // visible outside the glyphs.
            paint.setStyle(Paint.Style.STROKE)
            paint.setStrokeWidth(this.strokeWidth * 2.0f)
            paint.setColor(this.strokeColor)
            canvas.drawText(line, drawX, baseline, paint)
            paint.setStyle(Paint.Style.FILL)
            paint.setColor(originalColor)
            canvas.drawText(line, drawX, baseline, paint)
            index++
        }
        paint.setStyle(originalStyle)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        var remaining = text.subSequence(start, end).toString()
        fm?.let { paint.getFontMetricsInt(it) }
        // With no positive maxWidth or with empty text, the whole range is one unwrapped line and
        // the font metrics are left as read.
        return if (!(this.maxWidth > 0.0f) || remaining.length <= 0) {
            val singleWidth = paint.measureText(remaining)
            this.maxLineWidth = singleWidth
            lines = listOf(remaining)
            singleWidth.toInt()
        } else {
            // Wrap the text into lines no wider than maxWidth, breaking at spaces where possible
            val parsedLines = ArrayList<String>()
            while (remaining.length > 0) {
                // breakText counts the leading characters that fit in maxWidth; zero means even
                // the first is too wide, so it gets a line to itself to keep the loop moving.
                var words = paint.breakText(remaining, true, maxWidth, null)
                if (words == 0) {
                    parsedLines.add(remaining.take(1))
                    remaining = remaining.drop(1)
                } else {
                    // A break inside a word moves back to just after the last space unless that
                    // space is at index 0: breakText returning 8 on "Hello world" ends at 'r', the
                    // last space is at 5, so the line is "Hello" and "world" remains.
                    if (words < remaining.length && remaining[words] != ' ') {
                        val previousIndex = remaining.take(words).lastIndexOf(' ')
                        if (previousIndex > 0) {
                            words = previousIndex + 1
                        }
                    }
                    val line = remaining.take(words)
                    var lineEnd = line.length
                    while (lineEnd > 0 && line[lineEnd - 1].isWhitespace()) {
                        lineEnd--
                    }
                    parsedLines.add(line.subSequence(0, lineEnd).toString())
                    val rest = remaining.drop(words)
                    var restStart = 0
                    while (restStart < rest.length && rest[restStart].isWhitespace()) {
                        restStart++
                    }
                    remaining = rest.subSequence(restStart, rest.length).toString()
                }
            }
            lines = parsedLines
            this.maxLineWidth = parsedLines.maxOfOrNull { paint.measureText(it) } ?: 0.0f
            fm?.let {
                if (lines.size > 1) {
                    val ascent = it.ascent
                    val descent = it.descent
                    lineHeight = (-ascent + descent).toFloat()
                    // Ascent and top rise by the extra lines' height: ascent -20 and descent 5
                    // give lineHeight 25, and three lines make top -(50 + 20) = -70.
                    val bottomOffset = (lineHeight * (lines.size - 1)).toInt()
                    val top = -(bottomOffset - ascent)
                    it.ascent = top
                    it.descent = descent
                    it.top = top
                    it.bottom = descent
                }
            }
            this.maxLineWidth.toInt()
        }
    }
}
