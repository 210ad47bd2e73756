package app.ui.handlers

import android.view.View
import asia.diningcity.android.customs.DCSearchBar
import asia.diningcity.android.ui.common.RestaurantSearchFragment
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.ExpiryDateEditText
import com.stripe.android.view.StripeEditText

/**
 * kind selects the branch, and target must match that branch's cast. Kinds above 7 treat target as
 * a StripeEditText.
 */
class FocusChangeDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val holder = target as SearchInputHolder
                // Icon visibility is recomputed on both focus gain and loss.
                holder.setIconVisible(holder.shouldShowIcon())
            }
            1 -> {
                val helper = target as ExposedDropdownHelper
                helper.editTextHasFocus = hasFocus
                helper.refreshIconState()
                // Losing focus also unchecks the end icon and clears the dropdown dirty flag.
                if (!hasFocus) {
                    helper.setEndIconChecked(false)
                    helper.dropdownPopupDirty = false
                }
            }
            2 -> {
                val bar = target as DCSearchBar
                // Focus changes from any view other than the search input are ignored.
                if (v == bar.searchInput) {
                    bar.cancelButton.visibility = if (!hasFocus) View.GONE else View.VISIBLE
                }
            }
            3 -> {
                val fragment = target as RestaurantSearchFragment
                // The hint is only hidden here and is never shown again on focus loss.
                if (hasFocus) {
                    fragment.hintLayout.visibility = View.GONE
                }
            }
            4 -> CardNumberEditText.handleFocusChange(target as CardNumberEditText, hasFocus)
            5 -> CountryTextInputLayout.handleFocusChange(target as CountryTextInputLayout, hasFocus)
            6 -> CvcEditText.handleFocusChange(target as CvcEditText, hasFocus)
            7 -> {
                val editText = target as ExpiryDateEditText
                if (!hasFocus) {
                    val text: CharSequence? = editText.text
                    // The error is set only on focus loss with non-empty, invalid text, and it is
                    // never cleared here.
                    if (text != null && text.length != 0 && !editText.isDateValid) {
                        editText.shouldShowError = true
                    }
                }
            }
            else -> {
                val editText = target as StripeEditText
                // Internal listeners run before the external one.
                for (listener in editText.focusChangeListeners) {
                    listener.onFocusChange(v, hasFocus)
                }
                editText.externalFocusChangeListener?.onFocusChange(v, hasFocus)
            }
        }
    }
}
