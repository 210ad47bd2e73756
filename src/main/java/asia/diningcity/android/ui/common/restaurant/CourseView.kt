package asia.diningcity.android.ui.common.restaurant

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import asia.diningcity.android.R
import asia.diningcity.android.component.ViewPool
import asia.diningcity.android.utilities.getViewDimensionPixelSize

/**
 * LinearLayout holding one row per course. The two-argument constructor allows XML inflation.
 */
class CourseView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /** One pooled course row per course, each with the keyword highlighted; hidden with none. */
    fun setCourse(courses: List<String>?, keyword: String?) {
        ViewPool.recycleChildren(this)
        if (courses.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        for (course in courses) {
            val item = ViewPool.obtain(CourseGroupView::class.java) { CourseGroupView(context) } as CourseGroupView
            val params = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.topMargin = item.getViewDimensionPixelSize(R.dimen.marginCourseItemTop)
            item.layoutParams = params
            item.bind(course, keyword)
            addView(item)
        }
    }
}
