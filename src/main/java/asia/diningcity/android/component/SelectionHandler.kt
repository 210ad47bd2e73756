/*
 * A callback shared by two pickers. Kind 0 treats target as a CountryCodePopup and the value as a
 * country code; any other kind treats them as a LanguagePicker and an AppLanguage. Each branch
 * updates the selection, refreshes the adapter and closes its window.
 */
package asia.diningcity.android.component

import asia.diningcity.android.model.DCCountryCodeModel
import app.enums.AppLanguage

class SelectionHandler (
    val kind : Int,
    val target : Any?

) : (Any?) -> Unit {

    override fun invoke(value : Any?) {
        when (kind) {
            0 -> {
                // The casts are unchecked, so a kind that does not match the target or the value
                // throws ClassCastException.
                val countryCode = value as DCCountryCodeModel
                (target as CountryCodePopup)
                    .run {
                        selectedCode = countryCode.countryCode
                        adapter.apply {
                            selectedCode = countryCode.countryCode
                            notifyDataSetChanged()
                        }
                        listener.onCountryCodeSelected(countryCode)
                        popup.dismiss()
                    }
            }

            else -> {
                val language = value as AppLanguage
                (target as LanguagePicker)
                    .run {
                        adapter?.apply {
                            selectedLanguage = language
                            notifyDataSetChanged()
                        }
                        viewModel.selectLanguage(language)
                        dialog?.dismiss()
                        dialog = null
                    }
            }
        }
    }

}
