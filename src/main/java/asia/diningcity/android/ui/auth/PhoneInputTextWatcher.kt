/*
 * Keeps the phone-input screen in step with the typed number after each edit. It tints the clear
 * icon, enables continue only for non-empty text, pushes the number into the view model's region
 * and clears its error.
 */
package asia.diningcity.android.ui.auth

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import asia.diningcity.android.R
import asia.diningcity.android.utilities.getViewColor

class PhoneInputTextWatcher(val fragment: PhoneInputFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty text; rootView is force-unwrapped below, so it must
        // already be set.
        val text = s?.toString() ?: ""

        // Update clear icon tint
        fragment.clearIcon?.setColorFilter(
            getViewColor(
                fragment.rootView!!,
                if (text.isEmpty()) R.color.gray_400 else R.color.gray_600
            )
        )

        // Update continue button
        fragment.continueButton?.setEnabled(text.isNotEmpty())

        // Update view model with phone number
        fragment.viewModel?.let { viewModel ->
            val regionModel = viewModel.region
            regionModel.phoneNumber = text
            viewModel.selectedLiveData.value = regionModel
            viewModel.errorLiveData.value = ""
        }

        // Clear the pending error message
        if (fragment.hasText) {
            // hasText marks a shown error: the first edit after it clears and hides the error text
            // and refreshes the focus styling, once.
            fragment.hasText = false
            fragment.errorText?.setText("")
            fragment.errorText?.setVisibility(View.GONE)
            fragment.updateFocusState(fragment.phoneInput != null && fragment.phoneInput!!.hasFocus())
        }
    }
}
