/*
 * Binds a restaurant profile card with its address, opening hours, tag chips and overview
 * description. Each block is hidden with its divider when its text is empty. Icon taps go out as
 * page events. Opening hours start at one line and get a chevron toggle only when off-screen
 * measuring finds more lines. Theme colours are applied only while the overview is shown.
 */
package asia.diningcity.android.ui.event.detail

import android.graphics.drawable.GradientDrawable
import android.os.Build

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import asia.diningcity.android.R
import asia.diningcity.android.component.ViewPool
import asia.diningcity.android.data.Theme
import asia.diningcity.android.databinding.ViewEventDetailProfileBinding
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.UiUtil
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.utilities.drawable
import asia.diningcity.android.utilities.getPageContext

class EventDetailProfileViewHolder(private val binding: ViewEventDetailProfileBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Off-screen text view used only to measure how many lines the opening hours need
    private val tvOpeningHoursForMeasure = DsTextView(itemView.context).apply {
        setTextAppearance(itemView.context, R.style.ds_ta_body_xs_regular)
        layoutParams = UiUtil.mlpWW()
    }

    fun bind(restaurant: DCRestaurantModel, theme: Theme) {
        binding.tvAddress.text = restaurant.address ?: ""
        // Trimmed so whitespace-only hours count as empty for the visibility check below and add
        // no blank lines to the measured line count.
        binding.tvOpeningHours.text = restaurant.openingHour?.trim() ?: ""

        binding.icLocation.setOnClickListener {
            itemView.getPageContext()?.sendPageEvent("address_click", restaurant)
        }

        if (restaurant.phone.isNullOrEmpty()) {
            binding.icPhone.isVisible = false
        } else {
            binding.icPhone.isVisible = true
            binding.icPhone.setOnClickListener {
                itemView.getPageContext()?.sendPageEvent("phone_click", restaurant.phone)
            }
        }

        binding.lyOpeningHours.isVisible = !binding.tvOpeningHours.text.isNullOrEmpty()
        binding.dividerOpeningHours.isVisible = binding.lyOpeningHours.isVisible
        if (binding.lyOpeningHours.isVisible) {
            tvOpeningHoursForMeasure.text = binding.tvOpeningHours.text
            // Measures against the screen width minus 48dp. For example, if dp2px returns 144 on a
            // 1080px-wide screen, the width is 936px, and the toggle appears only when the
            // returned count exceeds one.
            val measuredLines = Utils.measureTextViewLines(
                tvOpeningHoursForMeasure,
                Utils.getScreenSize(itemView.context).x - ResUtil.dp2px(itemView.context, 48f)
            )
            binding.icShowMore.isVisible = measuredLines > 1
            // Reset on every bind because the holder is reused; without it, hours expanded for an
            // earlier item would stay expanded behind a down chevron.
            binding.tvOpeningHours.maxLines = 1
            binding.icShowMore.setIconName(DsIconView.IconName.CHEVRON_DOWN)
            binding.icShowMore.setOnClickListener {
                // A maxLines of one marks the collapsed state, so each tap flips between one and
                // unlimited lines and swaps the chevron to match.
                if (binding.tvOpeningHours.maxLines == 1) {
                    binding.tvOpeningHours.maxLines = Integer.MAX_VALUE
                    binding.icShowMore.setIconName(DsIconView.IconName.CHEVRON_UP)
                } else {
                    binding.tvOpeningHours.maxLines = 1
                    binding.icShowMore.setIconName(DsIconView.IconName.CHEVRON_DOWN)
                }
            }
            if (binding.icShowMore.isVisible) {
                Utils.expandTouchArea(binding.icShowMore, ResUtil.dp2px(itemView.context, 8f))
            }
        }

        val tags = restaurant.extras ?: emptyList()
        binding.dividerTags.isVisible = tags.isNotEmpty()
        binding.lyTags.isVisible = tags.isNotEmpty()
        // The holder is reused across items, so lyTags may still hold chips from an earlier bind
        // when the new ones are added below.
        ViewPool.recycleChildren(binding.lyTags)
        tags.forEach { tag ->
            val view = ViewPool.obtain(EventDetailProfileTagView::class.java) {
                EventDetailProfileTagView(itemView.context)
            } as EventDetailProfileTagView
            view.setContent(tag.name ?: "")
            binding.lyTags.addView(view)
        }

        binding.tvOverview.text = restaurant.basicInfo?.description ?: ""
        binding.lyOverview.isVisible = !binding.tvOverview.text.isNullOrEmpty()
        if (binding.lyOverview.isVisible) {
            applyTheme(theme)
        }
    }

    private fun applyTheme(theme: Theme) {
        val context = itemView.context
        // getForeground needs API 23. mutate keeps the new stroke from reaching other views that
        // share this drawable's state, and only a GradientDrawable foreground gets the themed
        // stroke.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.lyOverview.foreground
                ?.mutate()
                ?.let { background ->
                    (background as? GradientDrawable)?.setStroke(
                        ResUtil.pixel(context, R.dimen.ds_border_width_xxs),
                        theme.accentColor,
                    )
                    binding.lyOverview.foreground = background
                }
        }
        binding.lyOverviewHeader.setBackgroundColor(theme.optionalColor)

        // Mutated before tinting so the accent tint stays on this icon instead of every user of
        // the shared ic_ai drawable.
        context.drawable(R.drawable.ic_ai)
            ?.mutate()
            ?.let { background ->
                background.setTint(theme.accentColor)
                binding.icOverviewAi.setImageDrawable(background)
            }
        binding.dividerOverview.setBackgroundColor(theme.accentColor)
    }
}
