/*
 * Handles clicks for several components with one listener class: the integer type picks the action
 * and decides which class target is cast to. Type 1 shows a MoreTextView's full text in a card
 * popup anchored below it. Type 0 runs a LoadFailedView's retry listener, type 2 opens the city
 * picker through a RegionPickerView's fragment, and every other type dismisses a SuggestionPopup.
 * A type paired with a target of another class fails with a ClassCastException when the view is
 * clicked.
 */
package asia.diningcity.android.component

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsCardView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.fragments.shared.DCCityPickerFragment
import asia.diningcity.android.utilities.contextDpToPx
import asia.diningcity.android.utilities.getContextDimensionPixelSize
import asia.diningcity.android.utilities.getViewColor

internal class ClickHandler(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            1 -> { // Show the full text in a card popup below the view
                val moreText = target as MoreTextView

                // The card, its text view and the popup window are all built fresh on every click.
                val card = DsCardView(moreText.context, null, 0)
                val cardLayoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                cardLayoutParams.setMargins(getContextDimensionPixelSize(R.dimen.dc_padding, card.context),
                    getContextDimensionPixelSize(R.dimen.dc_padding, card.context),
                    getContextDimensionPixelSize(R.dimen.dc_padding, card.context),
                    getContextDimensionPixelSize(R.dimen.dc_padding, card.context))
                card.layoutParams = cardLayoutParams
                card.radius = card.context.resources.getDimension(R.dimen.dc_card_radius)
                card.preventCornerOverlap = true
                card.cardElevation = card.context.contextDpToPx(4f).toFloat()
                card.setCardBackgroundColor(card.getViewColor(R.color.dc_body_bg))

                val textView = DsTextView(moreText.context)
                val textLayoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textLayoutParams.setMargins(getContextDimensionPixelSize(R.dimen.dc_padding_medium, textView.context),
                    getContextDimensionPixelSize(R.dimen.dc_padding_medium, textView.context),
                    getContextDimensionPixelSize(R.dimen.dc_padding_medium, textView.context),
                    getContextDimensionPixelSize(R.dimen.dc_padding_medium, textView.context))
                textView.layoutParams = textLayoutParams
                // Copies the text the component's inner text view holds at click time.
                textView.text = moreText.viewText.text
                textView.setTextAppearance(textView.context, R.style.dc_textBody_small)
                textView.setTextColor(textView.getViewColor(R.color.dc_text_1))
                card.addView(textView)
                // The card sits inside a FrameLayout because the popup's root view cannot apply
                // its own margins; as a child of the frame, the card's dc_padding margins take
                // effect.
                val frameLayout = FrameLayout(moreText.context)
                frameLayout.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                frameLayout.addView(card)

                val popupWindow = PopupWindow(
                    frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
                )

                popupWindow.isOutsideTouchable = true
                // Set before showing, focusable together with outside-touchable lets a tap outside
                // the popup or the back key dismiss it, overriding the false passed to the
                // constructor.
                popupWindow.isFocusable = true
                popupWindow.animationStyle = android.R.style.Animation_Dialog
                val marginStart = getContextDimensionPixelSize(R.dimen.dc_padding, moreText.context)
                // Example: a 300 px wide view with a 16 px dc_padding gives a 364 px popup shifted
                // 32 px left and 8 px up, so it overhangs the view by 32 px on each side before
                // the card's own margins.
                popupWindow.width = moreText.getWidth() + (marginStart * 4)
                popupWindow.showAsDropDown(moreText, -(marginStart * 2), -(marginStart / 2))
            }

            0 -> { // Retry after a failed load

                val loadFailedView = target as LoadFailedView
                // A null retry listener makes the click do nothing.
                loadFailedView.retryListener?.run()
            }

            2 -> { // Open the city picker

                val regionPickerView = target as RegionPickerView

                val fragment = regionPickerView.fragment

                fragment?.replaceFragment(DCCityPickerFragment(), null, true)
            }

            else -> {
                // Reached by every unlisted type, including the 3 that PopupFactory gives the
                // suggestion popup's close icon.
                val component = target as SuggestionPopup
                component.dismiss()
            }
        }

    }
}
