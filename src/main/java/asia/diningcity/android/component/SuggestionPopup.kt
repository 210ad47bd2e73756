/*
 * Holds the suggestion adapter and two lazily built parts, the list content and the PopupWindow
 * that shows it, both made by PopupFactory on first access. dismiss reads the window lazy, so
 * calling it first builds the content and the window before dismissing.
 */
package asia.diningcity.android.component

import android.content.Context
import android.widget.PopupWindow
import asia.diningcity.android.utilities.ConsumerFunction

internal class SuggestionPopup(
    val context: Context,
    onItemClick: ConsumerFunction,
    onRestaurantClick: ConsumerFunction,
) {
    val adapter = SuggestionAdapter(onItemClick, onRestaurantClick)

    val popupLazy: Lazy<Any> = lazy(PopupFactory(0, this))
    val windowLazy: Lazy<Any> = lazy(PopupFactory(1, this))

    fun dismiss() {
        val windowLazy = windowLazy
        val popup = windowLazy.value as PopupWindow
        popup.dismiss()
    }
}
