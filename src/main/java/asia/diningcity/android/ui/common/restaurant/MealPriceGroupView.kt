/*
 * Shows a horizontal row with a themed name chip, an optional icon and a price, all coloured from
 * the passed Theme. bind resets the icon and recomputes visibility on every call, so a reused view
 * never keeps stale values. The name background is tinted with the theme's optional colour, while
 * the icon, name and price use the accent colour.
 */
package asia.diningcity.android.ui.common.restaurant

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.MealWithPriceModel
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.Utils

class MealPriceGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val lyName: ViewGroup by lazy { findViewById(R.id.ly_name) }
    private val ivIcon: DsImageView by lazy { findViewById(R.id.iv_icon) }
    private val tvName: DsTextView by lazy { findViewById(R.id.tv_name) }
    private val tvPrice: DsTextView by lazy { findViewById(R.id.tv_price) }

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_meal_price_group, this, true)
        gravity = Gravity.CENTER_VERTICAL
        // Only the top gets padding, which spaces rows stacked one after another.
        setPadding(0, ResUtil.pixel(context, R.dimen.ds_scale_200), 0, 0)
    }

    fun bind(model: MealWithPriceModel, theme: Theme) {
        // A mutated copy is tinted so the shared drawable used by other views keeps its colour.
        ResUtil.drawable(context, R.drawable.bg_rect_radius_s_stroke_none_surface_default)
            ?.mutate()?.let {
                it.setTint(theme.optionalColor)
                lyName.background = it
            }

        // The icon is cleared and hidden first, so it only appears when iconUrl is not null.
        ivIcon.setImageDrawable(null)
        ivIcon.visibility = View.GONE
        model.iconUrl?.let {
            // The icon loads as a square whose side is the ds_scale_300 dimension.
            val pixel = ResUtil.pixel(context, R.dimen.ds_scale_300)
            Utils.loadImageWithGlide(it, ivIcon, pixel, pixel)
            ivIcon.setColorFilter(theme.accentColor)
            ivIcon.visibility = View.VISIBLE
        }

        // A null title becomes empty, which hides the name view.
        val name = model.menuTitle ?: ""
        tvName.text = name
        tvName.visibility = if (name.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvName.setTextColor(theme.accentColor)

        // A null price shows as empty text, but the price view stays visible.
        tvPrice.text = model.price ?: ""
        tvPrice.setTextColor(theme.accentColor)
    }
}
