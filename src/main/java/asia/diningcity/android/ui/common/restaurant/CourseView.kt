package asia.diningcity.android.ui.common.restaurant

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * LinearLayout with no added behaviour. The two-argument constructor allows XML inflation.
 */
class CourseView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0)
