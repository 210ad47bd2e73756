/*
 * A vertical tab made of a title and an indicator below it. setTheme stores the theme, colours the
 * title and tints the indicator background. setSelected shows or hides the indicator, and it
 * recolours the title only once a theme has been stored.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.utilities.getViewColor
import app.platform.util.CompatUtils
import asia.diningcity.android.databinding.ViewEventDetailTabItemBinding

public class EventDetailTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewEventDetailTabItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Stays null until setTheme; until then, selection changes only the indicator.
     */
    private var theme: Theme? = null

    init {
        orientation = VERTICAL
    }

    /**
     * INVISIBLE keeps the indicator's space, so the title does not move when the selection
     * changes.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.indicator.visibility = if (selected) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        theme?.let {
            val color = if (selected) {
                it.accentColor
            } else {
                getViewColor(R.color.dark_grey_IND)
            }

            binding.tvTitle.setTextColor(color)
        }
    }

    public fun setTheme(theme: Theme) {
        this.theme = theme

        // The title turns to the accent colour whatever the selection state is; an unselected tab
        // keeps that colour until the next setSelected call.
        binding.tvTitle.setTextColor(theme.accentColor)

        // mutate keeps this tint from changing other users of the same drawable resource.
        val drawable = CompatUtils.loadDrawableById(
            R.drawable.search_tab_item,
            context
        )?.mutate()
        if (drawable != null) {
            drawable.setTint(theme.accentColor)
            binding.indicator.background = drawable
        }
    }

    public fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
