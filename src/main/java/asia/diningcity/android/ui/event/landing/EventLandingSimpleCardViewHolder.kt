/*
 * Shows a list of quick-access cards as a two-column grid inside a single landing row. bind passes
 * project and source to the nested adapter and then replaces its whole list, so every item is
 * rebound with the current values. Each item shows its title, its tips as the body text, an image
 * sized to half the screen width and a cover gradient. A tap records a quick-access analytics
 * click before sending the card's deep link.
 */
package asia.diningcity.android.ui.event.landing

import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import asia.diningcity.android.databinding.EventLandingSimpleCardItemBinding
import asia.diningcity.android.databinding.EventLandingSimpleCardViewBinding
import asia.diningcity.android.model.ContentCardModel
import asia.diningcity.android.ui.event.data.EventAnalytics
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.utilities.getPageContext

class EventLandingSimpleCardViewHolder(
    private val binding: EventLandingSimpleCardViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One adapter per holder, created with it and kept across binds; only its list and the two
     * tracking values change.
     */
    private val simpleCardAdapter = SimpleCardAdapter()

    init {
        binding.rvSimpleCards.apply {
            layoutManager = GridLayoutManager(itemView.context, 2)
            adapter = simpleCardAdapter
        }
    }

    fun bind(
        data: List<ContentCardModel>,
        project: String?,
        source: String?
    ) {
        // Set before submitList, because onBindViewHolder reads these fields when the items are
        // rebound.
        simpleCardAdapter.project = project
        simpleCardAdapter.source = source
        simpleCardAdapter.submitList(data)
    }

    private class SimpleCardAdapter : RecyclerView.Adapter<SimpleCardItemViewHolder>() {
        private val items = ArrayList<ContentCardModel>()
        var project: String? = null
        var source: String? = null

        /**
         * Copies the list into the adapter's own items, so later changes to the caller's list are
         * not seen, and notifyDataSetChanged rebinds every visible item. An empty list clears the
         * grid.
         */
        fun submitList(data: List<ContentCardModel>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleCardItemViewHolder {
            val binding = EventLandingSimpleCardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SimpleCardItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SimpleCardItemViewHolder, position: Int) {
            holder.bind(items[position], project, source)
        }

        override fun getItemCount(): Int = items.size
    }

    private class SimpleCardItemViewHolder(
        private val binding: EventLandingSimpleCardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            val simpleCoverColor = intArrayOf(
                "#00ffffff".toColorInt(),
                "#ffffff".toColorInt(),
                "#ffffff".toColorInt()
            )
            // The cover becomes opaque from 0.45 instead of the 0.3 stop used by
            // EventLandingFullCardViewHolder.
            val simpleCoverStops = floatArrayOf(0f, 0.45f, 1f)
            binding.vCover.background = EventLandingCardCoverDrawable(simpleCoverColor, simpleCoverStops)
        }

        fun bind(
            card: ContentCardModel,
            project: String?,
            source: String?
        ) {
            binding.tvTitle.text = card.title.orEmpty()
            // The card's tips, not its content field, fill tvContent, which is hidden when tips
            // are null or empty.
            binding.tvContent.text = card.tips.orEmpty()
            binding.tvContent.isVisible = !card.tips.isNullOrEmpty()
            val screenWidth = Utils.getScreenSize(itemView.context).x
            // Half the screen width, matching one of the two grid columns; e.g. a 1080 px wide
            // screen gives a 540 x 540 image.
            val imgSize = screenWidth / 2
            card.imgUrl?.let {
                Utils.loadImageWithGlide(
                    it,
                    binding.ivImage,
                    imgSize,
                    imgSize
                )
            }
            // The listener is replaced on every bind, so it always captures the current card.
            // Without a page context, only the analytics call happens.
            binding.root.setOnClickListener {
                EventAnalytics.trackLandingQuickAccessCardClick(
                    project,
                    card.title,
                    card.position,
                    source
                )
                itemView.getPageContext()?.sendDeepLink(card.link)
            }
        }
    }
}
