/*
 * Fills one meal card of the event detail list from a DCEventMealModel. It sets the title, price
 * text and seat rules, a collapsible menu description, VAT and service-fee notes, and one pooled
 * course-group view per course group. RecyclerView reuses the holder, so bind sets or resets every
 * view state it touches, including margins, max lines, icons and visibility. The analytics fields
 * must be assigned before bind, because bind copies them into each course-group view.
 */
package asia.diningcity.android.ui.event.detail

import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.component.ViewPool
import asia.diningcity.android.data.Theme
import asia.diningcity.android.databinding.ViewEventDetailMealItemBinding
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCEventMealModel
import asia.diningcity.android.model.DCProjectConfigModel
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.UiUtil
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.utilities.pixel
import asia.diningcity.android.utilities.pixel100

class EventDetailMealViewHolder(private val binding: ViewEventDetailMealItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Never attached to the layout. It has the same text appearance as the description, so
     * Utils.measureTextViewLines can count wrapped lines before the real view is laid out.
     */
    private val tvMenuDescForMeasure = DsTextView(itemView.context).apply {
        setTextAppearance(itemView.context, R.style.ds_ta_body_xs_regular)
        layoutParams = UiUtil.mlpWW()
    }

    var analyticsProject: String? = null
    var analyticsRestaurantId: Int? = null
    var analyticsRestaurantName: String? = null
    var analyticsSource: String? = null

    fun bind(meal: DCEventMealModel, index: Int, theme: Theme, projectConfig: DCProjectConfigModel?) {
        // True for any menuStyle other than "left_aligned", including when projectConfig or its
        // menuStyle is null. It is passed on to each course-group view.
        val showLeftTag = projectConfig?.menuStyle != "left_aligned"
        binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
            // Only the first row gets the top gap. Other positions set 0 explicitly, so a recycled
            // first-row holder loses the margin.
            topMargin = if (index == 0) binding.root.pixel(R.dimen.ds_scale_200) else 0
        }

        binding.tvMealTitle.text = meal.menuTitle ?: ""
        binding.tvMealPrice.text = meal.desc ?: ""

        binding.tvMinimumSeats.text = meal.minimumSeatsHumanize ?: ""
        binding.lyMinimumSeatsContainer.isVisible = binding.tvMinimumSeats.text.isNotEmpty()

        binding.tvSeatsMultiplier.text = meal.seatsMultiplierHumanize ?: ""
        binding.lySeatsMultiplierContainer.isVisible = binding.tvSeatsMultiplier.text.isNotEmpty()


        // Runs of three or more newlines collapse to one blank line, so "a\n\n\n\nb" becomes
        // "a\n\nb". A null description gives empty text and hides both description blocks.
        binding.tvMenuDesc.text = (meal.extrasMenu?.desc ?: "").replace("\n{3,}".toRegex(), "\n\n")
        binding.lyDesc.isVisible = binding.tvMenuDesc.text.isNotEmpty()
        binding.lyDescTips.isVisible = binding.tvMenuDesc.text.isNotEmpty()

        binding.icSeatsMultiplier.setIconColor(theme.accentColor)
        binding.icMinimumSeats.setIconColor(theme.accentColor)

        // 測量下拉
        tvMenuDescForMeasure.text = binding.tvMenuDesc.text
        val windowSize = Utils.getScreenSize(itemView.context)
        // The measured width is the screen width minus 32dp. A count above 5 shows the expand
        // toggle.
        val totalLines = Utils.measureTextViewLines(
            tvMenuDescForMeasure,
            windowSize.x - ResUtil.dp2px(itemView.context, 32f)
        )
        // Reset on every bind, since a recycled holder may still be expanded from its previous
        // item.
        binding.tvMenuDesc.maxLines = 5
        binding.icShowMore.setIconName(DsIconView.IconName.CHEVRON_DOWN)
        binding.icShowMore.isVisible = totalLines > 5
        binding.icShowMore.setOnClickListener {
            // The current maxLines is the only expand state, so the toggle reads it rather than
            // keeping a separate flag.
            if (binding.tvMenuDesc.maxLines == 5) {
                // 展開
                binding.tvMenuDesc.maxLines = Int.MAX_VALUE
                binding.icShowMore.setIconName(DsIconView.IconName.CHEVRON_UP)
            } else {
                // 收起
                binding.tvMenuDesc.maxLines = 5
                binding.icShowMore.setIconName(DsIconView.IconName.CHEVRON_DOWN)
            }
        }
        if (binding.icShowMore.isVisible) {
            Utils.expandTouchArea(binding.icShowMore, ResUtil.dp2px(itemView.context, 8f))
        }

        // 稅
        var vat = meal.extrasMenu?.vatText ?: ""
        // 收費
        var serviceFee = meal.extrasMenu?.serviceFeeText ?: ""

        // A non-empty note gets a leading "* " and has each full-width slash spaced out, so "A／B"
        // becomes "* A / B".
        vat = if (vat.isNotEmpty()) "* ${vat.replace("／", " / ")}" else ""
        binding.tvVat.text = vat
        binding.tvVat.isVisible = binding.tvVat.text.isNotEmpty()

        serviceFee = if (serviceFee.isNotEmpty()) "* ${serviceFee.replace("／", " / ")}" else ""
        binding.tvServiceFee.text = serviceFee
        binding.tvServiceFee.isVisible = binding.tvServiceFee.text.isNotEmpty()

        if (binding.tvVat.isVisible || binding.tvServiceFee.isVisible) {
            binding.lyServiceFeeVat.isVisible = true
            if (binding.tvVat.isVisible && binding.tvServiceFee.isVisible) {
                // The gap under VAT is needed only when the service-fee line follows it. Otherwise
                // the gap is reset to 0 for recycled holders.
                binding.tvVat.updateLayoutParams<LinearLayout.LayoutParams> {
                    bottomMargin = binding.tvVat.pixel100()
                }
            } else {
                binding.tvVat.updateLayoutParams<LinearLayout.LayoutParams> {
                    bottomMargin = 0
                }
            }
        } else {
            binding.lyServiceFeeVat.isVisible = false
        }

        // 循環組
        ViewPool.removeAndRecycleAllChild(binding.lyCourseGroupContainer)
        val courseGroups = meal.extrasMenu?.courseGroups
        if (!courseGroups.isNullOrEmpty()) {
            binding.lyCourseGroupContainer.isVisible = true

            // Groups are added in list order. ViewPool.obtain is given a factory that builds an
            // EventMenuMealCourseGroupView, and the analytics values are copied before bind so
            // they are in place when it runs.
            courseGroups.forEach { model ->
                val courseGroupView = ViewPool.obtain(EventMenuMealCourseGroupView::class.java) {
                    EventMenuMealCourseGroupView(itemView.context)
                }
                courseGroupView.analyticsProject = analyticsProject
                courseGroupView.analyticsRestaurantId = analyticsRestaurantId
                courseGroupView.analyticsRestaurantName = analyticsRestaurantName
                courseGroupView.analyticsSource = analyticsSource
                courseGroupView.bind(model, theme, showLeftTag)
                binding.lyCourseGroupContainer.addView(courseGroupView)
            }
        } else {
            binding.lyCourseGroupContainer.isVisible = false
        }
    }
}
