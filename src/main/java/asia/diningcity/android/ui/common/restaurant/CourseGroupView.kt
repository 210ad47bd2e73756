/*
 * Shows a course name and colours every case-insensitive match of a search keyword with the
 * warning text colour. Each bind call replaces the text, so the view can be rebound with new data.
 */
package asia.diningcity.android.ui.common.restaurant

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.utilities.color

class CourseGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvContent: DsTextView by lazy { findViewById(R.id.tv_content) }

    init {
        inflate(context, R.layout.view_course_group, this)
        orientation = HORIZONTAL
    }

    fun bind(course: String, keyword: String?) {
        // A null or empty keyword, or one not found in the course, leaves the text plain.
        if (keyword.isNullOrEmpty() || !course.contains(keyword, true)) {
            tvContent.text = course
            return
        }
        // Highlight every case-insensitive occurrence of the keyword
        val spannable = SpannableString(course)
        var startIndex = 0
        // The found index is stored in startIndex before the check, so the loop stops when indexOf
        // returns -1. For example, "Beef and beef" with "beef" gets spans at 0..4 and 9..13.
        while (course.indexOf(keyword, startIndex, true).also { startIndex = it } != -1) {
            spannable.setSpan(
                ForegroundColorSpan(color(R.color.ds_text_warning)),
                startIndex,
                startIndex + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Skipping past the match keeps spans from overlapping, so "aaa" with keyword "aa"
            // gets only one span, at 0..2.
            startIndex += keyword.length
        }
        tvContent.text = spannable
    }
}
