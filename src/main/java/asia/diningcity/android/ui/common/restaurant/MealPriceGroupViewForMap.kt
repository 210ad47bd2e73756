/*
 * Shows a single row on map screens with a meal's optional icon, its title and its price, coloured
 * from a Theme. The init block inflates the row layout into this view. The child views are looked
 * up lazily, the first time bind runs. bind resets the icon and sets every child from the model,
 * so calling it again on the same view replaces the earlier content.
 */
package asia.diningcity.android.ui.common.restaurant

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.MealWithPriceModel
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.Utils

class MealPriceGroupViewForMap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups only work once init has inflated the layout, so they are read from bind and
     * not earlier.
     */
    private val lyName: ViewGroup by lazy { findViewById(R.id.ly_name) }
    private val ivIcon: DsImageView by lazy { findViewById(R.id.iv_icon) }
    private val tvName: DsTextView by lazy { findViewById(R.id.tv_name) }
    private val tvPrice: DsTextView by lazy { findViewById(R.id.tv_price) }

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_meal_price_group_for_map, this, true)
        gravity = Gravity.CENTER_VERTICAL
    }

    fun bind(model: MealWithPriceModel, theme: Theme) {
        lyName.run {
            val backgroundDrawable =
                ResUtil.drawable(context, R.drawable.bg_rect_radius_s_stroke_none_surface_default)
            // mutate gives this drawable its own state, so the theme tint does not carry over to
            // other views that load the same drawable resource. If the drawable is null, the
            // current background stays as it is.
            backgroundDrawable?.mutate()?.apply {
                setTint(theme.optionalColor)
                background = this
            }
        }

        ivIcon.run {
            // The icon is cleared and hidden first, so a model without iconUrl never shows an icon
            // left over from an earlier bind.
            setImageDrawable(null)
            visibility = GONE

            model.iconUrl?.let { iconUrl ->
                val ivSize = ResUtil.pixel(context, R.dimen.ds_scale_300)
                Utils.loadImageWithGlide(iconUrl, this, ivSize, ivSize)
                setColorFilter(theme.accentColor)
                visibility = VISIBLE
            }
        }

        tvName.run {
            text = model.menuTitle ?: ""
            // A null title becomes "" and hides the name; the price below stays visible even when
            // it is empty.
            visibility = if (text.isNotEmpty()) VISIBLE else GONE
            setTextColor(theme.accentColor)
        }

        tvPrice.run {
            text = model.price ?: ""
            setTextColor(theme.accentColor)
        }
    }
}
