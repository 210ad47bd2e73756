/*
 * Holds one review row and switches it between collapsed, expanded and highlighted looks from
 * flags the owner sets before calling refreshLabel and bindActionStyle. refreshLabel picks which
 * text block shows and what the main text says. bindActionStyle restyles the action label and
 * widens the action button's touch area, with highlighted taking precedence over expanded.
 * loadImage shows an image view and loads a URL into it at a fixed square size, and listener only
 * stores a Disposable for the owner.
 */
package asia.diningcity.android.ui.event.detail

import asia.diningcity.android.R
import io.reactivex.rxjava3.disposables.Disposable

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewString
import asia.diningcity.android.utilities.AppUtils2.loadImageWithCallback
import asia.diningcity.android.utilities.viewDpToPx
import app.placeholder.ReviewItemBinding

class EventDetailViewHolder(val binding: ReviewItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_DEFAULT = 0
    }

    @JvmField
    var expanded: Boolean = false
    @JvmField
    var highlighted: Boolean = false
    @JvmField
    var highlightedText: String? = null
    var defaultText: String = ""
    @JvmField
    var listener: Disposable? = null

    fun refreshLabel() {
        binding.secondaryLayout.setVisibility(if (expanded) android.view.View.VISIBLE else android.view.View.GONE)
        // INVISIBLE rather than GONE keeps the main text's space in the layout while the secondary
        // block shows.
        binding.reviewText.setVisibility(if (expanded) android.view.View.INVISIBLE else android.view.View.VISIBLE)
        // highlightedText is used only while highlighted is true, and a null highlightedText still
        // falls back to defaultText.
        val text = if (highlighted) highlightedText else null
        binding.reviewText.setText(text ?: defaultText)
    }

    fun bindActionStyle(secondaryTextColor: Int) {
        // The button is dimmed to 60% opacity while expanded, whatever the highlight state.
        binding.actionButton.setAlpha(if (expanded) 0.6f else 1.0f)
        val actionText = binding.secondaryText
        when {
            highlighted -> {
                actionText.setTextAppearance(itemView.context, R.style.style_action_text_2)
                actionText.setTextColor(getViewColor(actionText, R.color.color_load_failed_view))
                val highlightedLabel = SpannableString(getViewString(itemView, R.string.highlighted_label))
                highlightedLabel.setSpan(UnderlineSpan(), 0, highlightedLabel.length, 33)
                actionText.setText(highlightedLabel)
            }
            expanded -> {
                actionText.setTextAppearance(itemView.context, R.style.style_action_text)
                actionText.setTextColor(getViewColor(actionText, R.color.color_set_color_2))
                actionText.setText(getViewString(itemView, R.string.event_detail_view_holder))
            }
            else -> {
                actionText.setTextAppearance(itemView.context, R.style.style_action_text)
                actionText.setTextColor(secondaryTextColor)
                val defaultLabel = SpannableString(getViewString(itemView, R.string.default_label))
                defaultLabel.setSpan(UnderlineSpan(), 0, defaultLabel.length, 33)
                actionText.setText(defaultLabel)
            }
        }

        // Enlarge the tappable area of the action button within its parent
        val target = binding.actionButton
        // getHitRect gives real bounds only once the button is laid out with no layout pending;
        // otherwise a TouchAreaExpander built from this holder is registered for layout changes
        // instead.
        if (target.isLaidOut && !target.isLayoutRequested) {
            val tappableParent = target.getParent() as? android.view.View
            if (tappableParent != null) {
                val rect = android.graphics.Rect()
                target.getHitRect(rect)
                val verticalPadding = viewDpToPx(itemView, 12.0f)
                val horizontalPadding = viewDpToPx(itemView, 12.0f)
                // Each side grows by 12dp and is clamped to the parent's bounds; at 3x density the
                // padding is 36px, so a hit-rect top of 10 becomes -26 and is clamped to 0.
                rect.top -= verticalPadding
                if (rect.top < 0) rect.top = 0
                rect.bottom += verticalPadding
                if (rect.bottom > tappableParent.height) rect.bottom = tappableParent.height
                rect.left -= horizontalPadding
                if (rect.left < 0) rect.left = 0
                rect.right += horizontalPadding
                if (rect.right > tappableParent.width) rect.right = tappableParent.width
                // A view holds one TouchDelegate, so this replaces any delegate already set on the
                // parent.
                tappableParent.setTouchDelegate(android.view.TouchDelegate(rect, target))
            }
        } else {
            target.addOnLayoutChangeListener(TouchAreaExpander(this))
        }
    }

    fun loadImage(imageView: DsImageView, url: String?) {
        imageView.setVisibility(android.view.View.VISIBLE)
        // The same 120dp pixel value is used as both width and height, with no load callback.
        val size = viewDpToPx(itemView, 120.0f)
        loadImageWithCallback(url, imageView, size, size, null)
    }
}
