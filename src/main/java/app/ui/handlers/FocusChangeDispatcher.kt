/*
 * Dispatches focus changes by kind to search bars, dropdowns and Stripe card fields. Kinds 4, 6
 * and 7 set shouldShowError only when focus leaves a field that holds text but is not valid. They
 * never clear the flag. Kinds 8 and above forward the event to a StripeEditText's internal
 * listeners and then to its own listener.
 */
package app.ui.handlers

import android.view.View
import asia.diningcity.android.customs.DCSearchBar
import asia.diningcity.android.ui.common.RestaurantSearchFragment
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.ExpiryDateEditText
import com.stripe.android.view.StripeEditText

class FocusChangeDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val holder = target as SearchInputHolder
                // The icon visibility follows shouldShowIcon, whatever the value of hasFocus.
                holder.setIconVisible(holder.shouldShowIcon())
            }
            1 -> {
                val helper = target as ExposedDropdownHelper
                // Stored before refreshIconState so the refresh sees the new focus. Losing focus
                // also unchecks the end icon and resets dropdownPopupDirty.
                helper.editTextHasFocus = hasFocus
                helper.refreshIconState()
                if (!hasFocus) {
                    helper.setEndIconChecked(false)
                    helper.dropdownPopupDirty = false
                }
            }
            2 -> {
                val bar = target as DCSearchBar
                if (v == bar.searchInput) {
                    // Only focus changes on searchInput matter. The clear button shows while it
                    // has focus and is gone otherwise.
                    bar.clearButton.visibility = if (!hasFocus) View.GONE else View.VISIBLE
                }
            }
            3 -> {
                val fragment = target as RestaurantSearchFragment
                if (hasFocus) {
                    // Only gaining focus hides the hint. Losing focus leaves it hidden.
                    fragment.hintLayout.visibility = View.GONE
                }
            }
            // Like kind 7: an entry left unfinished shows its error on focus loss.
            4 -> (target as CardNumberEditText).let {
                if (!hasFocus && !it.text.isNullOrEmpty() && !it.isCardNumberValid) it.shouldShowError = true
            }
            5 -> (target as CountryTextInputLayout).countryAutocomplete.let { if (hasFocus) it.showDropDown() }
            6 -> (target as CvcEditText).let {
                // For example, "12" loses focus and shows an error, while "123" or an empty field
                // does not. There is no upper length check.
                if (!hasFocus && !it.text.isNullOrEmpty() && it.text!!.length < 3) it.shouldShowError = true
            }
            7 -> {
                val editText = target as ExpiryDateEditText
                if (!hasFocus) {
                    val text: CharSequence? = editText.text
                    // Null or empty text skips the check, so clearing a field and leaving it
                    // raises no error.
                    if (text != null && text.length != 0 && !editText.isDateValid) {
                        editText.shouldShowError = true
                    }
                }
            }
            else -> {
                val editText = target as StripeEditText
                // Internal listeners run first, in list order. A null onFocusChangeListener is
                // skipped.
                for (listener in editText.internalFocusChangeListeners) {
                    listener.onFocusChange(v, hasFocus)
                }
                editText.onFocusChangeListener?.onFocusChange(v, hasFocus)
            }
        }
    }
}
