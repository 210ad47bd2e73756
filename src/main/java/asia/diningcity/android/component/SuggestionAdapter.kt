/*
 * Binds one flat list of SuggestionItem rows as two row kinds. Items with a restaurant get an
 * inflated card with name, cover, rating and distance, and the rest get a single-line text view
 * built in code. Both kinds pass the name through highlighted, which bolds each match of query.
 * The view type from getItemViewType sends a row to SuggestionViewHolder or PlaceholderViewHolder,
 * and onBindViewHolder switches on that holder type. The list and query are plain fields, so
 * callers must notify the adapter after changing them.
 */
package asia.diningcity.android.component

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import asia.diningcity.android.R
import asia.diningcity.android.adapters.ClickDispatcher
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.ds.DsTextView2
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.ConsumerFunction
import asia.diningcity.android.utilities.getContextDimensionPixelSize
import databinding.SuggestionBinding

/**
 * Dropdown adapter for search: text suggestions and restaurant matches in one list.
 * Bolds the typed portion of both the suggestion text and the restaurant name
 * so the match is visually confirmed.
 */
internal class SuggestionAdapter(
    val onItemClick: ConsumerFunction,
    val onRestaurantClick: ConsumerFunction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Also read by SuggestionItemDecoration, which looks at neighbouring items to decide row gaps.
     */
    val suggestions = arrayListOf<SuggestionItem>()
    /**
     * Empty means no bolding; it is read at bind time, so a new query shows only on rows bound
     * afterwards.
     */
    var query: String = ""

    override fun getItemCount(): Int = suggestions.size

    override fun getItemViewType(position: Int): Int {
        return if (suggestions[position].restaurant == null) TYPE_SUGGESTION else TYPE_RESTAURANT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each required child is looked up here, so a mismatched layout fails when the row is
        // created, not when it is first bound.
        if (viewType == TYPE_RESTAURANT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_suggestion_restaurant_item, parent, false)

            // Reports the first required view that is missing from the layout
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            ViewBindings.findChildViewById<DsIconView>(view, R.id.icon) ?: missingView(R.id.icon)
            val image = ViewBindings.findChildViewById<DsImageView>(view, R.id.image)
                ?: missingView(R.id.image)
            val ratingIcon = ViewBindings.findChildViewById<DsIconView>(view, R.id.ratingIcon)
                ?: missingView(R.id.ratingIcon)
            val infoRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.infoRow)
                ?: missingView(R.id.infoRow)
            val distanceText = ViewBindings.findChildViewById<DsTextView2>(view, R.id.distanceText)
                ?: missingView(R.id.distanceText)
            val nameText = ViewBindings.findChildViewById<DsTextView2>(view, R.id.nameText)
                ?: missingView(R.id.nameText)
            val ratingText = ViewBindings.findChildViewById<DsTextView2>(view, R.id.ratingText)
                ?: missingView(R.id.ratingText)
            val ratingDivider = ViewBindings.findChildViewById<View>(view, R.id.ratingDivider)
                ?: missingView(R.id.ratingDivider)

            return SuggestionViewHolder(
                SuggestionBinding(
                    view as LinearLayout,
                    image,
                    ratingIcon,
                    infoRow,
                    distanceText,
                    nameText,
                    ratingText,
                    ratingDivider
                ),
                onRestaurantClick
            )
        }

        // Suggestion rows need no layout file: a DsTextView is set up here with dc_padding sides,
        // dc_padding_small top and bottom, one line and an end ellipsis.
        val context = parent.context
        val textView = DsTextView(context).apply {
            setTextAppearance(parent.context, R.style.dc_textField)
            val vPadding = getContextDimensionPixelSize(R.dimen.dc_padding_small, parent.context)
            val hPadding = getContextDimensionPixelSize(R.dimen.dc_padding, parent.context)
            setPadding(hPadding, vPadding, hPadding, vPadding)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return PlaceholderViewHolder(textView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = suggestions[position]
        // Highlighted once here for both row kinds.
        val name: CharSequence = highlighted(item.name)

        when (holder) {
            is SuggestionViewHolder -> {
                // A restaurant holder only binds items that carry a restaurant; otherwise it
                // returns without touching the row.
                val store = item.restaurant ?: return
                val binding = holder.binding
                val context = holder.itemView.context

                binding.nameText.text = name

                val rating = store.ratingsAvg
                // A rating of zero counts as none, so a 0.0 average hides the rating icon and text
                // just like a null one.
                val hasRating = rating != null && rating > 0.0
                if (hasRating) binding.ratingText.text = AppUtils2.formatWithLocale("%.1f", rating!!)

                // Fall back to the distance to the restaurant when no distance is given.
                val distanceText = AppUtils.formatDistance(store.distance).ifEmpty {
                    AppUtils.formatDistance(store.distanceToRestaurant)
                }
                val hasDistance = distanceText.isNotEmpty()
                binding.distanceText.text = distanceText

                // Example: a rating of 4.5 with no distance shows the icon and rating text, hides
                // the distance and the divider, keeps infoRow visible and limits the name to one
                // line. With neither, infoRow hides and the name may use two lines.
                binding.ratingIcon.isVisible = hasRating
                binding.ratingText.isVisible = hasRating
                binding.distanceText.isVisible = hasDistance
                binding.ratingDivider.isVisible = hasRating && hasDistance
                binding.infoRow.isVisible = hasRating || hasDistance

                // Give the restaurant name a second line whenever there is no rating/distance
                // row to share the row height with.
                binding.nameText.maxLines = if (hasRating || hasDistance) 1 else 2

                val cover = store.cover
                // Clearing the drawable when there is no cover stops a recycled row from showing
                // the previous restaurant's image.
                if (cover != null) {
                    // Loads a square whose sides both equal dc_restaurant_image_height.
                    val size = getContextDimensionPixelSize(R.dimen.dc_restaurant_image_height, context)
                    AppUtils2.loadImageWithCallback(cover, binding.image, size, size, null)
                } else {
                    binding.image.setImageDrawable(null)
                }

                // Restaurant clicks carry the restaurant with code 5 through the holder, while
                // suggestion clicks carry the whole item with code 4 through onItemClick.
                holder.itemView.setOnClickListener(ClickDispatcher(holder, 5, store))
            }

            else -> {
                val textView = (holder as PlaceholderViewHolder).itemView as DsTextView
                textView.text = name

                textView.setOnClickListener(ClickDispatcher(onItemClick, 4, item))
            }
        }
    }

    /**
     * Returns [text] with every case-insensitive occurrence of `query` made bold.
     * If `query` is empty, returns `text` unchanged.
     */
    private fun highlighted(text: String): CharSequence {
        // An empty query would match at every index without advancing start, so this early return
        // also keeps the loop below finite.
        if (query.isEmpty()) return text

        val span = SpannableString(text)
        var start = 0
        while (true) {
            // Example: query "pi" in "Pizza Pie" matches at 0 and 6, bolding 0..2 and 6..8.
            val index = text.indexOf(query, start, ignoreCase = true)
            if (index == -1) break

            span.setSpan(StyleSpan(Typeface.BOLD), index, index + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching resumes after the match, so matches never overlap: query "aa" in "aaa"
            // bolds only the first two characters.
            start = index + query.length
        }
        return span
    }

    private companion object {
        /**
         * Must stay in step with getItemViewType and the check in onCreateViewHolder.
         */
        const val TYPE_SUGGESTION = 0
        const val TYPE_RESTAURANT = 1
    }
}
