package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import asia.diningcity.android.databinding.ViewEventMenuMealCourseGroupBinding

/**
 * One course group of an event meal: its title and the container for its dish rows. Instances are
 * pooled, so the analytics values are set again on every reuse and handed on to the dish rows.
 */
class EventMenuMealCourseGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var analyticsProject: String? = null
    var analyticsRestaurantId: Int? = null
    var analyticsRestaurantName: String? = null
    var analyticsSource: String? = null

    val binding: ViewEventMenuMealCourseGroupBinding =
        ViewEventMenuMealCourseGroupBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }
}
