/*
 * A rounded chip that shows a tag's optional icon and its name, tinted with the colors of the
 * given Theme. The init block sets the horizontal layout, vertical centering and padding once.
 * bind can run again on the same view, so it resets the icon before deciding whether to show a new
 * one.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.databinding.ViewEventMenuMealTagBinding
import asia.diningcity.android.model.DCTagModel
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.Utils

class EventMenuMealTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated children directly to this LinearLayout.
     */
    val binding: ViewEventMenuMealTagBinding = ViewEventMenuMealTagBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = ResUtil.pixel(context, R.dimen.ds_scale_50)
        val paddingHorizontal = ResUtil.pixel(context, R.dimen.ds_scale_100)
        setPadding(paddingHorizontal, padding, paddingHorizontal, padding)
    }

    fun bind(tag: DCTagModel, theme: Theme) {
        // mutate gives this view its own drawable state, so setting the tint does not recolor
        // other views that use the same background resource.
        val bgDrawable = ResUtil.drawable(
            context,
            R.drawable.bg_rect_radius_s_stroke_none_surface_default
        )?.mutate()
        bgDrawable?.setTint(theme.optionalColor)
        background = bgDrawable

        // The icon is cleared and hidden first, so that a tag with no iconUrl never shows the icon
        // from an earlier bind.
        binding.ivTagIcon.setImageDrawable(null)
        binding.ivTagIcon.visibility = View.GONE
        tag.iconUrl?.let { iconUrl ->
            val iconSize = ResUtil.pixel(context, R.dimen.ds_scale_300)
            Utils.loadImageWithGlide(iconUrl, binding.ivTagIcon, iconSize, iconSize)
            binding.ivTagIcon.visibility = View.VISIBLE
        }

        // A null name shows as empty text.
        binding.tvTagName.text = tag.name.orEmpty()
        binding.tvTagName.setTextColor(theme.accentColor)
    }
}
