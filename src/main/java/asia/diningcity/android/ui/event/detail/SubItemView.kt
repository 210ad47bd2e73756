package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import asia.diningcity.android.databinding.ViewEventMenuMealCourseSubBinding
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCMenuModel
import asia.diningcity.android.utilities.UiUtil
import asia.diningcity.android.utilities.getPageContext

/**
 * One dish row of a course group. The two measure views are off-screen copies of the name and
 * description styles, used only to count how many lines each text needs.
 */
class SubItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var analyticsProject: String? = null
    var analyticsRestaurantId: Int? = null
    var analyticsRestaurantName: String? = null
    var analyticsSource: String? = null

    /** The dish whose "more" icon exposure was last reported, so a rebind does not report it twice. */
    var exposedDishId: String? = null

    val binding: ViewEventMenuMealCourseSubBinding =
        ViewEventMenuMealCourseSubBinding.inflate(LayoutInflater.from(context), this)

    val nameMeasureView: DsTextView = measureViewLike(binding.tvTitle)

    val descMeasureView: DsTextView = measureViewLike(binding.tvDescription)

    init {
        orientation = VERTICAL
    }

    /** Hands the dish to the page, which tracks the click and opens the dish's menu page. */
    fun openDishDetail(dish: DCMenuModel) {
        getPageContext()?.sendPageEvent("meal_menu_click", dish)
    }

    private fun measureViewLike(source: DsTextView) = DsTextView(context).apply {
        layoutParams = UiUtil.mlpWW()
        setTextSize(TypedValue.COMPLEX_UNIT_PX, source.textSize)
        typeface = source.typeface
        setLineSpacing(source.lineSpacingExtra, source.lineSpacingMultiplier)
    }
}
